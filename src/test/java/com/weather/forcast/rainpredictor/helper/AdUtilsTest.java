/*
 * Checks when ads appear: the banner and remove-ads icon on MainActivity, and the interstitial
 * that SplashActivity shows before it opens MainActivity. Both tests steer AdUtils through the
 * FIRST_LAUNCH_KEY count in the default shared preferences. The first test also records a
 * remove_ads purchase, after which no banner shows and a fresh interstitial does not load.
 */
package com.weather.forcast.rainpredictor.helper;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.google.android.gms.ads.InterstitialAd;
import com.weather.forcast.rainpredictor.AppTestBase;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.ui.MainActivity;
import com.weather.forcast.rainpredictor.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class AdUtilsTest extends AppTestBase {

    /**
     * commit stores the count synchronously, so the next activity built reads it.
     */
    private void setLaunchCount(int count) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("FIRST_LAUNCH_KEY", count).commit();
    }

    /**
     * Queues one forecast answer, starts MainActivity and waits until its loading view is gone. It
     * then requires the banner and the remove-ads icon to be both visible when ads are expected
     * and both gone otherwise.
     */
    private MainActivity main(boolean adsExpected) throws Exception {
        answer(forecastJson("UTC", "rain", 71.6, 0.45, "rain", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.findViewById(R.id.loadingView).getVisibility() == View.GONE);
        int visibility = adsExpected ? View.VISIBLE : View.GONE;
        assertEquals(visibility, main.findViewById(R.id.adView).getVisibility());
        assertEquals(visibility, main.findViewById(R.id.removeAdsIv).getVisibility());
        return main;
    }

    @Test
    public void bannerShowsOnlyWhileTheLaunchCountIsOneAndNothingIsPurchased() throws Exception {
        savePlace("p1", "Paris", true);
        // With no count stored, and again with a count of 2, the banner stays hidden; only a count
        // of 1 shows it.
        main(false);
        setLaunchCount(2);
        main(false);
        setLaunchCount(1);
        main(true).findViewById(R.id.removeAdsIv).performClick();
        main(true); // the store answered unpaid

        new AdUtils(app).onProductPurchased("remove_ads", null);
        main(false);
        InterstitialAd interstitial = new AdUtils(app).getInterstitialAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void splashShowsTheInterstitialOnlyAtLaunchCountOneAndOpensMainWhenItCloses() {
        savePlace("p1", "Paris", true);
        // Of four consecutive splash starts, only the third (index 2) finds its interstitial
        // loaded after two seconds.
        for (int launch = 0; launch < 4; launch++) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            InterstitialAd ad = ReflectionHelpers.getField(splash, "interstitialAd");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            assertEquals("launch " + launch, launch == 2, ad.isLoaded());
            // Task by task: MainActivity must not start while the ad is still up.
            for (int i = 0; ad.isLoaded() && i < 100; i++) {
                assertNull(shadowOf(splash).getNextStartedActivity());
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
            // The loop stops after 100 tasks, and the ad must have closed by then.
            assertFalse(ad.isLoaded());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            // 600 ms after the ad is gone, MainActivity has been started exactly once, which the
            // following null check confirms.
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertNull(shadowOf(splash).getNextStartedActivity());
        }
    }
}

/*
 * Opens the wind radar screen by clicking its entry on a 360x640 dp xxhdpi screen, then checks the
 * markup loaded into its WebView and how its chrome client drives the loading spinner. Idling the
 * main looper after the click lets the fragment transaction and page load run before the WebView
 * is read.
 */
package com.weather.forcast.rainpredictor.fragments;

import android.os.Looper;
import android.view.View;
import android.webkit.*;

import com.weather.forcast.rainpredictor.*;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WindRadarFragmentTest extends AppTestBase {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void mapIsSizedToTheScreenAndSpinnerHidesPast80() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.windRadarTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView map = activity.findViewById(R.id.windWv);
        ShadowWebView.LoadData loaded = shadowOf(map).getLastLoadData();

        assertTrue(map.getSettings().getJavaScriptEnabled());
        // 1080 x 1920 px
        assertTrue(loaded.data, loaded.data.startsWith("<iframe width=\"352\" height=\"552\" src=\"https://embed.windy.com/"));
        // No literal WIDTH or HEIGHT token may remain anywhere in the loaded markup.
        assertFalse(loaded.data.contains("WIDTH") || loaded.data.contains("HEIGHT"));

        View spinner = activity.findViewById(R.id.loadingView);
        WebChromeClient client = shadowOf(map).getWebChromeClient();
        // Progress 80 must leave the spinner up and 81 must hide it, so the cut-off is strictly
        // above 80.
        client.onProgressChanged(map, 80);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        client.onProgressChanged(map, 81);
        assertEquals(View.GONE, spinner.getVisibility());
    }
}

/*
 * Decides whether ads are shown, loads banner and interstitial ads, and runs the in-app purchase
 * of the "remove_ads" product. The constructor creates a BillingProcessor, which reports purchases
 * back through the IBillingHandler callbacks. A completed purchase sets a flag in the default
 * SharedPreferences. The interstitial and the two normal banner loaders ask shouldShowAds before
 * sending a request. shouldShowAds combines that flag, the billing library's own purchase record
 * and a launch counter kept in the same preferences.
 */
package com.weather.forcast.rainpredictor.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.weather.forcast.rainpredictor.R;

public class AdUtils implements BillingProcessor.IBillingHandler {

    private Context context;

    private BillingProcessor billingProcessor;
    private SharedPreferences prefs;
    private static final String PURCHASED_KEY = "PURCHASED_KEY";
    private static final String FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY";

    public AdUtils(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        billingProcessor = new BillingProcessor(context, context.getString(R.string.in_app_billing_key), this);
        this.context = context;
    }

    /**
     * Starts the purchase flow for "remove_ads". The result does not come back as a return value;
     * it arrives later in onProductPurchased.
     */
    public void purchase(AppCompatActivity activity) {
        billingProcessor.purchase(activity, "remove_ads");
    }


    /**
     * The ad object is always returned with its unit id set, but a request is sent only when ads
     * are allowed. Once ads are removed, callers get an ad that never loads.
     */
    public InterstitialAd getInterstitialAd() {
        InterstitialAd interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_id));
        if (shouldShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        }
        return interstitialAd;
    }

    public void loadBannerAd(AppCompatActivity activity) {
        final AdView adView = activity.findViewById(R.id.adView);
        final ImageView removeAdsIv = activity.findViewById(R.id.removeAdsIv);
        if (shouldShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // Both views are made visible only from onAdLoaded. When no request was sent, they keep
        // whatever visibility the layout gave them.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                removeAdsIv.setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadBannerAd(View view) {
        final AdView adView = view.findViewById(R.id.adView);
        final ImageView removeAdsIv = view.findViewById(R.id.removeAdsIv);
        if (shouldShowAds()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                removeAdsIv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Sends a request on every call and reveals the large banner and its remove-ads icon once an
     * ad arrives.
     */
    public void loadLargeBannerAd(View view) {
        final AdView adView = view.findViewById(R.id.adViewLarge);
        final ImageView removeAdsIv = view.findViewById(R.id.removeAdsIvLarge);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                removeAdsIv.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Ads show only when the launch counter is exactly 1 and neither the billing library nor the
     * stored flag records the purchase. Example: the unset counter reads -1; one setFirstLanch
     * call stores 0 and a second stores 1, so ads show; a third stores 2, and from then on this
     * returns false.
     */
    private boolean shouldShowAds() {
        return isFirstLaunch() == 1 && !billingProcessor.isPurchased("remove_ads") && !isPurchased();
    }

    private void setPurchased() {
        prefs.edit().putBoolean(PURCHASED_KEY, true).apply();
    }

    private boolean isPurchased() {
        return prefs.getBoolean(PURCHASED_KEY, false);
    }


    /**
     * Increments the counter read by isFirstLaunch, starting from its -1 default, so the first
     * call saves 0.
     */
    public void setFirstLanch() {
        prefs.edit().putInt(FIRST_LAUNCH_KEY, isFirstLaunch() + 1).apply();
    }

    private int isFirstLaunch() {
        return prefs.getInt(FIRST_LAUNCH_KEY, -1);
    }

    /**
     * Sets the stored flag for whatever product id is reported, without comparing it to
     * "remove_ads".
     */
    @Override
    public void onProductPurchased(@NonNull String s, @Nullable TransactionDetails transactionDetails) {
        setPurchased();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingError(int i, @Nullable Throwable throwable) {

    }

    @Override
    public void onBillingInitialized() {

    }
}

/*
 * Startup screen that schedules the notification alarm, makes sure a place is saved, and then
 * opens MainActivity. When the database holds no places, it either requests location permission or
 * reads the location and stores it as the home place. Each of these paths, including both
 * explanatory dialogs, ends in moveForward. moveForward waits 2.5 seconds, then shows a loaded
 * interstitial and opens MainActivity once the ad closes, or opens MainActivity directly if none
 * is loaded. onDestroy drops the pending delayed work.
 */
package com.weather.forcast.rainpredictor.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.AdUtils;
import com.weather.forcast.rainpredictor.helper.LocationUtils;
import com.weather.forcast.rainpredictor.helper.NotificationHelper;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.room.SavedPlacesDao;
import com.weather.forcast.rainpredictor.room.WeatherDb;

public class SplashActivity extends AppCompatActivity {
    private SavedPlacesDao placesDao;
    private AdUtils adUtils;
    private InterstitialAd interstitialAd;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        NotificationHelper.setAlarm(SplashActivity.this);
        adUtils = new AdUtils(this);
        // Taken in onCreate; whether it is shown is decided only when the delay in moveForward
        // ends.
        interstitialAd = adUtils.getInterstitialAd();

        placesDao = WeatherDb.getInstance(this).savedPlacesDao();

        // getAll is queried twice here, once for the null check and once for the size; either
        // empty case leads to the location path.
        if (placesDao.getAll() == null || placesDao.getAll().size() == 0) {
            if (LocationUtils.hasLocationPermission(this)) {
                LocationUtils locationUtils = new LocationUtils();
                locationUtils.getLocation(this, new LocationUtils.LocationListener() {
                    @Override
                    public void onLocationAvailable(Location location) {
                        savePlaceAndMoveForward(location);
                    }
                });
            } else {
                // The answer arrives in onRequestPermissionsResult, which repeats the location
                // lookup if permission was granted.
                LocationUtils.requestLocationPermission(this);
            }
        } else {
            moveForward();
        }
    }

    private void moveForward() {
        // Runs on every route to MainActivity, including after the permission-denied and
        // location-not-found dialogs.
        adUtils.setFirstLanch();
        // 2500 ms passes before the ad check, so a splash shown at time 0 moves on at about 2.5
        // seconds, or later if an ad is shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    });
                } else {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                }
            }
        }, 2500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null); // A rotated or closed splash opens nothing
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission is checked again instead of reading requestCode or grantResults, so each
        // result either starts the lookup or shows the denial dialog.
        if (LocationUtils.hasLocationPermission(this)) {
            LocationUtils locationUtils = new LocationUtils();
            locationUtils.getLocation(this, new LocationUtils.LocationListener() {
                @Override
                public void onLocationAvailable(Location location) {
                    savePlaceAndMoveForward(location);
                }
            });
        } else {
            new AlertDialog.Builder(this).setTitle("Permission Denied")
                    .setMessage("Location permission denied, you'll have to enter your location manually in the next screen.")
                    .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            moveForward();
                        }
                    }).setCancelable(false).create().show();
        }
    }

    private void savePlaceAndMoveForward(Location location) {
        if (location != null) {
            SavedPlaces place = new SavedPlaces();
            // The id is the sum of latitude and longitude as text, so 10.5 and 20.25 give "30.75";
            // points whose coordinates add up to the same value get the same id.
            place.setId(String.valueOf(location.getLatitude() + location.getLongitude()));
            place.setLat(location.getLatitude());
            place.setLon(location.getLongitude());
            place.setName("Current Position");
            place.setHome(true);
            placesDao.insert(place);
            moveForward();
        } else {
            // The dialog's button moves forward once the user has read it
            new AlertDialog.Builder(this).setTitle("Location Not Found").setMessage("We were unable to find your location automatically, please choose your location in next screen.")
                    .setPositiveButton("Okay", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            moveForward();
                        }
                    })
                    .setCancelable(false).create().show();
        }
    }
}

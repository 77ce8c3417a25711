/*
 * Application class that, at process start, initialises the Places SDK with the key from string
 * resources and creates a Places client.
 */
package com.weather.forcast.rainpredictor.helper;

import android.support.multidex.MultiDexApplication;

import com.google.android.libraries.places.api.Places;
import com.weather.forcast.rainpredictor.R;

public class WeatherApp extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Places.initialize(getApplicationContext(), getString(R.string.places_api_key));
        Places.createClient(this);
    }
}

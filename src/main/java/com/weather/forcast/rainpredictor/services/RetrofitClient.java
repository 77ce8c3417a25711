package com.weather.forcast.rainpredictor.services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app, reading JSON with Gson. The forecast server's address is the
 * setting named by BASE_URL_PROPERTY (a system property), which defaults to Dark Sky's server.
 */
public class RetrofitClient {

    public static final String BASE_URL_PROPERTY = "forecast.base.url";
    private static final String DEFAULT_BASE_URL = "https://api.darksky.net/";
    private static Retrofit retrofit;

    public static synchronized Retrofit getInstance() {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
        // Built again when the setting has changed since the last call.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}

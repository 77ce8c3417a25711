package com.weather.forcast.rainpredictor.services;

import com.weather.forcast.rainpredictor.models.WeatherForcast;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiClient {
    /**
     * The path is relative to RetrofitClient's base URL; coordinates are filled in as
     * "latitude,longitude".
     */
    @GET("forecast/{key}/{latitude},{longitude}")
    Call<WeatherForcast> getForcast(@Path("key") String apiKey, @Path("latitude") String lat, @Path("longitude") String lon);
}

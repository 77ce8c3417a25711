/*
 * Fetches a forecast for one coordinate pair through the Retrofit ApiClient and reports the
 * outcome through WeatherCallback. getForcast builds and enqueues the call, and Retrofit later
 * invokes either onResponse or onFailure. Each of these ends in one callback: onForcastMade with
 * the parsed body for a successful HTTP status, or onError with a localized message taken from the
 * supplied Context.
 */
package com.weather.forcast.rainpredictor.services;

import android.content.Context;
import android.support.annotation.NonNull;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.models.WeatherForcast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherFactory {
    /**
     * The coordinates become path text through String.valueOf, so 51.5 is sent as "51.5", and a
     * null Double becomes the text "null" instead of throwing.
     */
    public static void getForcast(final Context context, Double lat, Double lon, final WeatherCallback callback) {
        String forcastKey = "YOUR_DARK_SKY_API_KEY";
        RetrofitClient.getInstance().create(ApiClient.class).getForcast(forcastKey, String.valueOf(lat) ,String.valueOf(lon))
                .enqueue(new Callback<WeatherForcast>() {
                    @Override
                    public void onResponse(@NonNull Call<WeatherForcast> call, @NonNull Response<WeatherForcast> response) {
                        // isSuccessful covers HTTP codes 200 to 299; the body handed on can still
                        // be null, for example on a 204.
                        if (response.isSuccessful()){
                            callback.onForcastMade(response.body());
                        }else {
                            callback.onError(context.getString(R.string.something_went_wrong));
                        }
                    }

                    // Reached for transport failures such as a failed lookup or lost connection,
                    // never for HTTP error codes, which arrive in onResponse.
                    @Override
                    public void onFailure(@NonNull Call<WeatherForcast> call, @NonNull Throwable t) {
                        // A failure whose class is named UnknownHostException, in any package,
                        // reports the internet error; any other failure the generic message.
                        if (t.getClass().getSimpleName().equals("UnknownHostException")){
                            callback.onError(context.getString(R.string.internet_error));
                        }else {
                            callback.onError(context.getString(R.string.something_went_wrong));
                        }
                    }
                });
    }

    /**
     * Callers get one of these two methods per request, called from the enqueued Retrofit
     * callback.
     */
    public interface WeatherCallback {
        void onForcastMade(WeatherForcast forcast);
        void onError(String error);
    }
}

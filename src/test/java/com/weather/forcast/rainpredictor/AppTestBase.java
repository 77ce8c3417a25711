/*
 * Gives each Robolectric test three things: a MockWebServer on localhost that the app's Retrofit
 * base-URL property points at, and a WeatherDb singleton that is closed and cleared around every
 * test. It also supplies helpers to store places, pump the main looper and build forecast JSON.
 * JUnit runs startServer before a subclass's own @Before methods and stopServer after the test.
 * Tests enqueue answers first, let the app make its requests, then use idleUntil to wait for the
 * UI to show the result.
 */
package com.weather.forcast.rainpredictor;

import android.app.Application;
import android.os.Looper;

import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.room.WeatherDb;
import com.weather.forcast.rainpredictor.services.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.Callable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every test shares: the app's forecast setting pointed at a MockWebServer on localhost, a
 * fresh database per test (the app keeps one per process), and Dark Sky JSON to answer with.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected MockWebServer server;

    @Before
    public void startServer() throws Exception {
        // Clearing the singleton before anything else means a database left open by an earlier
        // test cannot leak its rows into this one.
        closeDatabase();
        server = new MockWebServer();
        server.start();
        // RetrofitClient rebuilds its instance whenever this property differs from its current
        // base URL, so each test's fresh port takes effect; the trailing "/" from url("/") is what
        // Retrofit requires of a base URL.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        closeDatabase();
    }

    private static void closeDatabase() throws Exception {
        // Reaches the private static field "instance" by reflection, so renaming that field in
        // WeatherDb breaks every test that extends this class.
        Field instance = WeatherDb.class.getDeclaredField("instance");
        instance.setAccessible(true);
        WeatherDb db = (WeatherDb) instance.get(null);
        if (db != null) {
            db.close();
        }
        // With the field null, the next WeatherDb.getInstance call builds a new database.
        instance.set(null, null);
    }

    protected WeatherDb db() {
        return WeatherDb.getInstance(app);
    }

    protected SavedPlaces savePlace(String id, String name, boolean home) {
        SavedPlaces place = new SavedPlaces();
        place.setId(id);
        place.setName(name);
        // Every stored place gets these coordinates, which is why WeatherFragmentTest expects
        // "40.7,-74.0" in the request path.
        place.setLat(40.7);
        place.setLon(-74.0);
        place.setHome(home);
        db().savedPlacesDao().insert(place);
        return place;
    }

    /** Runs the main looper (where Retrofit delivers) until the condition holds, for 10 s at most. */
    protected static void idleUntil(Callable<Boolean> condition) throws Exception {
        // Up to 1000 rounds, each a 10 ms real sleep so OkHttp's background thread can post its
        // callback, then 10 ms of main-looper time to run it.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The final check lets a condition met on the last round pass and fails one never met with
        // a message.
        assertTrue("condition not reached", condition.call());
    }

    /** A zone whose local hour is now the given one. */
    protected static String zoneAtHour(int hour) {
        // Folds the difference into -12..11. For example, asking for hour 18 while it is 10 in UTC
        // gives floorMod(18 - 10 + 12, 24) - 12 = 8.
        int offset = Math.floorMod(hour - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY) + 12, 24) - 12;
        // Etc/GMT IDs carry the inverted sign, so an offset of +8 becomes "Etc/GMT-8", which is
        // UTC+8; an offset of 0 yields "Etc/GMT+0".
        return "Etc/GMT" + (offset > 0 ? "-" : "+") + Math.abs(offset);
    }

    protected void answer(String json) {
        // MockWebServer serves queued responses in order, one per request.
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Dark Sky JSON: 48 hours (50 °F) and 8 days (today 50.4 to 77.6 °F), one alert when asked. */
    protected static String forecastJson(String timezone, String icon, double temperature, double precipProbability, String precipType, boolean alert) {
        StringBuilder hours = new StringBuilder();
        for (int h = 0; h < 48; h++) {
            // Hour h starts at 1700000000 + h·3600, alternates the given icon with "snow", and has
            // precipProbability "0." + h % 10, so hour 13 gives 0.3.
            hours.append(h == 0 ? "" : ",").append("{\"time\":").append(1700000000 + h * 3600)
                    .append(",\"icon\":\"").append(h % 2 == 0 ? icon : "snow").append("\",\"precipProbability\":0.").append(h % 10)
                    .append(",\"apparentTemperature\":50.0}");
        }
        StringBuilder days = new StringBuilder();
        for (int d = 0; d < 8; d++) {
            // Day d has temperatureHigh 77.6 + d (77.6 today up to 84.6); precipType is left out
            // entirely when null.
            days.append(d == 0 ? "" : ",").append("{\"time\":").append(1699920000 + d * 86400)
                    .append(",\"icon\":\"").append(icon).append("\",\"precipProbability\":").append(precipProbability)
                    .append(precipType == null ? "" : ",\"precipType\":\"" + precipType + "\"")
                    .append(",\"temperatureHigh\":").append(77.6 + d).append(",\"temperatureLow\":50.4,\"apparentTemperatureHigh\":77.6}");
        }
        // Only currently.temperature and the daily precipitation values follow the arguments; the
        // alert array is appended only when alert is true.
        return "{\"latitude\":40.7,\"longitude\":-74.0,\"timezone\":\"" + timezone + "\","
                + "\"currently\":{\"time\":1700000000,\"summary\":\"Light Rain\",\"icon\":\"" + icon + "\",\"temperature\":" + temperature
                + ",\"apparentTemperature\":70.1,\"precipProbability\":" + precipProbability + ",\"humidity\":0.8,\"pressure\":1012.5},"
                + "\"hourly\":{\"summary\":\"Rain all day.\",\"icon\":\"rain\",\"data\":[" + hours + "]},"
                + "\"daily\":{\"summary\":\"Rain this week.\",\"icon\":\"rain\",\"data\":[" + days + "]}"
                + (alert ? ",\"alerts\":[{\"title\":\"Flood Watch\",\"severity\":\"watch\",\"time\":1700000000,\"expires\":1700086400,"
                + "\"description\":\"Heavy rain.\",\"uri\":\"https://alerts.example/1\"}]" : "") + "}";
    }
}

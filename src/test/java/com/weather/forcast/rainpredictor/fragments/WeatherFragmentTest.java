package com.weather.forcast.rainpredictor.fragments;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.weather.forcast.rainpredictor.AppTestBase;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.helper.UtilHelper;
import com.weather.forcast.rainpredictor.models.WeatherForcast;
import com.weather.forcast.rainpredictor.services.RetrofitClient;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.SocketPolicy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Tests the forecast page against the mock server, using a zone where the local hour is 18 when
 * the test object is built. Each test saves a home place, opens the main activity and takes its
 * first WeatherFragment. It then queues an answer and waits until the temperature text shows the
 * converted value. A stored forecast appears before the fetch completes; the fetched one replaces
 * it and is written to the database. Refresh fetches again, and errors only hide the spinner.
 */
public class WeatherFragmentTest extends AppTestBase {

    /**
     * Computed once per test instance, so the zone and the expected clock texts agree with each
     * other.
     */
    private final String zone = zoneAtHour(18);
    private MainActivity main;

    /**
     * Throws when the activity holds no WeatherFragment, which gives a clear failure instead of a
     * null.
     */
    private WeatherFragment openFirstPage() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WeatherFragment) {
                return (WeatherFragment) fragment;
            }
        }
        throw new AssertionError("no forecast page");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private int loadingVisibility() {
        return main.findViewById(R.id.loadingView).getVisibility();
    }

    /**
     * Formats the present moment in the test zone, for comparison with the page's clock.
     */
    private String now(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(zone));
        return format.format(new Date());
    }

    @Test
    public void pageShowsStoredForecastThenFetchedOneStoresItAndRefreshes() throws Exception {
        savePlace("p1", "New York", true);
        // The stored copy, parsed with Gson and tied to p1, reads 50.0 °F, shown as 10 °C.
        WeatherForcast stored = new Gson().fromJson(forecastJson("UTC", "clear-day", 50.0, 0.1, null, false), WeatherForcast.class);
        stored.setId("p1");
        db().weatherDao().insert(stored);
        // Accepting either the time before or the time after tolerates a minute boundary passing
        // during the test.
        String before = now("EEE dd MMM yyyy|HH:mm");

        // The server holds the request until it has an answer, so the stored copy shows first.
        WeatherFragment page = openFirstPage();
        assertEquals("10", text(R.id.tempTv));
        answer(forecastJson(zone, "rain", 71.6, 0.456, "rain", false));
        // The fetched 71.6 °F shows as 22 °C.
        idleUntil(() -> text(R.id.tempTv).equals("22"));

        // The path carries the key placeholder and the place's lat,lon from savePlace.
        assertEquals("/forecast/YOUR_DARK_SKY_API_KEY/40.7,-74.0", server.takeRequest().getPath());
        assertEquals("°C", text(R.id.unitTv));
        assertEquals("Light Rain", text(R.id.statusTv));
        // Daily low 50.4 °F gives 10 °C and high 77.6 °F gives 25.3, shown as 25.
        assertEquals("Min 10°C", text(R.id.minTv));
        assertEquals("Max 25°C", text(R.id.maxTv));
        // 0.456 shows as 45%, not 46%, so the percentage is cut rather than rounded.
        assertEquals("Rain 45%", text(R.id.rainTv));
        // With precipType "rain", the whole chance goes on the rain line.
        assertEquals("Snow 0%", text(R.id.snowTv));
        String shown = text(R.id.dateTv) + "|" + text(R.id.timeTv);
        assertTrue(shown, shown.equals(before) || shown.equals(now("EEE dd MMM yyyy|HH:mm")));
        // The 24-hour setting leaves the AM/PM text empty.
        assertEquals("", text(R.id.amPmTv));
        // The JSON has 48 hours, but only 24 are listed; all 8 days are listed.
        assertEquals(24, ((RecyclerView) main.findViewById(R.id.hourlyRv)).getAdapter().getItemCount());
        assertEquals(8, ((RecyclerView) main.findViewById(R.id.dailyRv)).getAdapter().getItemCount());
        assertEquals(View.GONE, loadingVisibility());
        assertEquals(71.6, db().weatherDao().getById("p1").getCurrently().getTemperature(), 0);
        assertEquals(zone, db().weatherDao().getById("p1").getTimezone());
        // Only the stored copy's background (clear-day, UTC) was recorded; the fetched forecast
        // added none.
        assertEquals(Arrays.asList(UtilHelper.getBackgroundImage("clear-day", "UTC")), main.bgResIds);

        // Pull to refresh fetches again; a snowy day puts the chance on the snow line.
        answer(forecastJson(zone, "snow", 23.0, 0.8, "snow", false));
        // Calling onRefresh directly stands in for the pull gesture.
        page.onRefresh();
        assertEquals(View.VISIBLE, loadingVisibility());
        // 23 °F is (23 − 32)·5/9 = −5 °C.
        idleUntil(() -> text(R.id.tempTv).equals("-5"));
        assertEquals("Rain 0%", text(R.id.rainTv));
        assertEquals("Snow 80%", text(R.id.snowTv));
        assertEquals(23.0, db().weatherDao().getById("p1").getCurrently().getTemperature(), 0);
        // One request at open plus one on refresh.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void fahrenheitAndTwelveHourSettingsChangeWhatThePageShows() throws Exception {
        savePlace("p1", "New York", true);
        SettingsHelper settings = new SettingsHelper(app);
        settings.setTempUnit(1);
        settings.setTimeFormat(1);
        String before = now("hh:mm|aaa");

        openFirstPage();
        // Nothing is stored for p1, so the spinner shows until the first answer arrives.
        assertEquals(View.VISIBLE, loadingVisibility());
        answer(forecastJson(zone, "rain", 71.6, 0.456, "rain", false));
        idleUntil(() -> text(R.id.tempTv).equals("72"));

        assertEquals("°F", text(R.id.unitTv));
        assertEquals("Min 50°F", text(R.id.minTv));
        // 77.6 °F rounds to 78.
        assertEquals("Max 78°F", text(R.id.maxTv));
        String shown = text(R.id.timeTv) + "|" + text(R.id.amPmTv);
        assertTrue(shown, shown.equals(before) || shown.equals(now("hh:mm|aaa")));
        // With nothing stored, the background comes from the fetched icon and zone.
        assertEquals(Arrays.asList(UtilHelper.getBackgroundImage("rain", zone)), main.bgResIds);
    }

    @Test
    public void serverErrorDroppedConnectionAndUnknownHostHideTheSpinner() throws Exception {
        savePlace("p1", "New York", true);
        WeatherFragment page = openFirstPage();
        assertEquals(View.VISIBLE, loadingVisibility());
        // A 500 answer hides the spinner and leaves nothing stored.
        server.enqueue(new MockResponse().setResponseCode(500));
        idleUntil(() -> loadingVisibility() == View.GONE);
        assertNull(db().weatherDao().getById("p1"));

        // A dropped connection is no unknown host, and it hides the spinner too.
        server.enqueue(new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START));
        // The server drops the connection at once, so the call fails without any response.
        page.onRefresh();
        assertEquals(View.VISIBLE, loadingVisibility());
        idleUntil(() -> loadingVisibility() == View.GONE);

        // Hosts under .invalid never resolve; RetrofitClient rebuilds for the new property, so the
        // next fetch fails with an unknown host.
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, "http://forecast.invalid/");
        page.onRefresh();
        assertEquals(View.VISIBLE, loadingVisibility());
        idleUntil(() -> loadingVisibility() == View.GONE);
        // No forecast ever loaded, so the temperature stays empty.
        assertEquals("", text(R.id.tempTv));
    }
}

package com.weather.forcast.rainpredictor.broadcasts;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.weather.forcast.rainpredictor.AppTestBase;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.helper.WidgetUpdateService;
import com.weather.forcast.rainpredictor.models.SavedPlaces;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the home-screen widget path. Two WeatherWidgetProvider widgets are created, the test
 * checks that WidgetUpdateService was started with their ids, runs that service against the mock
 * server and reads each widget's text views. The default zone is forced to UTC for every test and
 * restored afterwards, because the expected date and time strings depend on it. Paris is saved as
 * home and Rome is not, and both widgets show Paris.
 */
public class WeatherWidgetProviderTest extends AppTestBase {

    private final TimeZone zone = TimeZone.getDefault();
    private AppWidgetManager manager;
    private int[] ids;

    @Before
    public void placeWidgets() {
        // With the device zone at UTC, a forecast for "UTC" shows 1700000000 as 22:13.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        savePlace("p1", "Paris", true);
        savePlace("p2", "Rome", false);
        manager = AppWidgetManager.getInstance(app);
        // runService expects a started service right after this setup, so creating the widgets is
        // what leads to that start.
        ids = shadowOf(manager).createWidgets(WeatherWidgetProvider.class, R.layout.widget_layout, 2);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    private void runService(int code) throws Exception {
        // getNextStartedService consumes the intent, so a second runService needs a new start,
        // which is why a test calls onUpdate again.
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(WidgetUpdateService.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(ids, intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
        // The same body is sent even with code 500, so an unchanged widget proves the error body
        // was not used.
        server.enqueue(new MockResponse().setResponseCode(code).setBody(forecastJson("UTC", "rain", 71.6, 0.45, "rain", false)));
        WidgetUpdateService service = Robolectric.buildService(WidgetUpdateService.class, intent).create().startCommand(0, 1).get();
        // The service stops itself once it is done, which marks the end of the update.
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
    }

    private void assertWidgets(String... texts) {
        // Texts are matched to these views by position, so passing six strings leaves amPmTv
        // unchecked.
        int[] views = {R.id.summaryTv, R.id.nameTv, R.id.tempTv, R.id.unitTv, R.id.dateTv, R.id.timeTv, R.id.amPmTv};
        for (int id : ids) {
            for (int i = 0; i < texts.length; i++) {
                assertEquals(texts[i], ((TextView) shadowOf(manager).getViewFor(id).findViewById(views[i])).getText().toString());
            }
        }
    }

    @Test
    public void widgetsShowTheFirstPlacesWeatherAndRefreshAsksForAnUpdate() throws Exception {
        runService(200);
        // 71.6 °F becomes (71.6 − 32)·5/9 = 22 °C.
        assertWidgets("Light Rain", "Paris", "22", "°C", "Tuesday, Nov 14", "22:13");

        shadowOf(app).clearBroadcastIntents();
        // Clicking refresh on one widget must send a single update broadcast that carries both
        // widget ids.
        shadowOf(manager).getViewFor(ids[1]).findViewById(R.id.refreshIv).performClick();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, sent.get(0).getAction());
        assertArrayEquals(ids, sent.get(0).getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS));
    }

    @Test
    public void fahrenheitAndTwelveHourSettingsThenAServerErrorKeepsTheWidget() throws Exception {
        SettingsHelper settings = new SettingsHelper(app);
        settings.setTempUnit(1);
        settings.setTimeFormat(1);
        runService(200);
        // 71.6 °F rounds to 72.
        assertWidgets("Light Rain", "Paris", "72", "°F", "Tuesday, Nov 14", "10:13", "PM");

        // Queues a new service start for runService to consume.
        new WeatherWidgetProvider().onUpdate(app, manager, ids);
        runService(500);
        assertWidgets("Light Rain", "Paris", "72", "°F", "Tuesday, Nov 14", "10:13", "PM");
    }

    @Test
    public void aRestartWithoutIntentShowsThePlacesOwnTimeAndNoPlaceStopsTheService() throws Exception {
        answer(forecastJson("Asia/Tokyo", "rain", 71.6, 0.45, "rain", false));
        WidgetUpdateService service = Robolectric.buildService(WidgetUpdateService.class).create().get();
        // A null intent stands for a restart without extras; the service still finds the widgets
        // and updates both of them. In Tokyo (UTC+9), 22:13 on Tuesday becomes 07:13 on Wednesday.
        service.onStartCommand(null, 0, 1);
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        assertWidgets("Light Rain", "Paris", "22", "°C", "Wednesday, Nov 15", "07:13");

        for (SavedPlaces place : db().savedPlacesDao().getAll()) {
            db().savedPlacesDao().delete(place);
        }
        // With no places stored, the service stops at once without sending a request: the count
        // stays at 1 and the widgets keep their earlier text.
        WidgetUpdateService again = Robolectric.buildService(WidgetUpdateService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(again).isStoppedBySelf());
        assertEquals(1, server.getRequestCount());
        assertWidgets("Light Rain", "Paris", "22", "°C", "Wednesday, Nov 15", "07:13");
    }
}

/*
 * Runs NotificationService against queued forecast answers and checks which daily alert, by title,
 * it leaves posted under id 111, and that an alert kind switched off in settings is not posted.
 * Each run waits until the service stops itself, so the fetch and the post have finished before
 * the notification is read.
 */
package com.weather.forcast.rainpredictor.helper;

import android.app.Notification;
import android.app.NotificationManager;

import com.weather.forcast.rainpredictor.AppTestBase;
import com.weather.forcast.rainpredictor.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotificationServiceTest extends AppTestBase {

    private final NotificationManager manager = app.getSystemService(NotificationManager.class);

    /** The alert that stays posted after the service has run and stopped, if any. */
    private List<String> alertsFor(double precipProbability, String icon, double temperature) throws Exception {
        // Clearing first keeps an alert left by an earlier call from being counted in this one.
        manager.cancelAll();
        answer(forecastJson("UTC", icon, temperature, precipProbability, "rain", false));
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        idleUntil(() -> shadowOf(service).isStoppedBySelf());
        List<String> titles = new ArrayList<>();
        Notification alert = shadowOf(manager).getNotification(111);
        if (alert != null) {
            titles.add(alert.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(R.mipmap.rainicon, alert.getSmallIcon().getResId());
        }
        return titles;
    }

    @Test
    public void dailyAlertFollowsTheFirstPlacesForecast() throws Exception {
        savePlace("p1", "Paris", true);
        savePlace("p2", "Rome", false);
        assertEquals(Arrays.asList("Rain Today"), alertsFor(0.45, "rain", 71.6));
        // The request path carries the coordinates that savePlace stores, 40.7 and -74.0.
        assertEquals("/forecast/YOUR_DARK_SKY_API_KEY/40.7,-74.0", server.takeRequest().getPath());
        // These cases pin the choice: sleet at 54.9 gives Cold even at 0.45 precipitation, a 0.2
        // chance of rain at 78.5 gives Hot, clear at 78.4 gives Clear, and clear at 49.9 gives
        // Cold.
        assertEquals(Arrays.asList("Cold Today"), alertsFor(0.45, "sleet", 54.9));
        assertEquals(Arrays.asList("Hot Today"), alertsFor(0.2, "rain", 78.5));
        assertEquals(Arrays.asList("Clear Today"), alertsFor(0.0, "clear-day", 78.4));
        assertEquals(Arrays.asList("Cold Today"), alertsFor(0.0, "clear-day", 49.9));
    }

    @Test
    public void switchedOffAlertsAreNotPosted() throws Exception {
        savePlace("p1", "Paris", true);
        SettingsHelper settings = new SettingsHelper(app);
        settings.setRainInform(false);
        // With rain alerts off, a 0.45 rain forecast at 50.0 falls through to the cold alert.
        assertEquals(Arrays.asList("Cold Today"), alertsFor(0.45, "rain", 50.0));
        settings.setHotInform(false);
        assertFalse(alertsFor(0.0, "clear-day", 90.0).contains("Hot Today"));
    }

    @Test
    public void withNoSavedPlaceTheServiceStopsWithoutAnAlert() {
        // No answer is queued and the looper is not idled, so the service must stop during
        // startCommand without making any request.
        NotificationService service = Robolectric.buildService(NotificationService.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(0, server.getRequestCount());
        assertNull(shadowOf(manager).getNotification(111));
    }
}

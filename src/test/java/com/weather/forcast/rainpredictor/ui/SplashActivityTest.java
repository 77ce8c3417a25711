/*
 * Starts SplashActivity in different location situations and checks what it stores and when it
 * opens MainActivity. Each start must leave exactly one repeating daily wake-up alarm that starts
 * NotificationService. Without saved places, the splash asks for location and stores a fix or the
 * last known position as home, or shows a dialog when permission is denied or no provider is on.
 * With a saved place, it skips location. Time advances on the main looper's clock, and an uptime
 * read before an action marks where the delay starts.
 */
package com.weather.forcast.rainpredictor.ui;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.weather.forcast.rainpredictor.AppTestBase;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.NotificationService;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.models.SavedPlaces;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTestBase {

    private static final String[] PERMS = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
    private final LocationManager lm = app.getSystemService(LocationManager.class);

    /**
     * Runs the main looper tasks that fall due within ms of simulated time; 0 runs only those
     * already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Fails unless exactly one alarm is scheduled, so starting the splash again must leave one
     * alarm, not add another.
     */
    private ScheduledAlarm alarm() {
        List<ScheduledAlarm> alarms = shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        return alarms.get(0);
    }

    private SplashActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ScheduledAlarm alarm = alarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        // 24 * 3,600,000 ms is one day.
        assertEquals(24 * 3600_000L, alarm.getIntervalMs());
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        assertEquals(NotificationService.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        return splash;
    }

    /**
     * Advances to 2499 ms after since and expects nothing started, then to 2600 ms and expects
     * MainActivity started exactly once. MainActivity must therefore launch after 2499 ms and by
     * 2600 ms, measured from since.
     */
    private static void assertMainOpensAfterSplashDelay(Activity splash, long since) {
        idle(since + 2499 - SystemClock.uptimeMillis());
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(since + 2600 - SystemClock.uptimeMillis());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    private static void clickOkay(String title, Activity splash) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The delay is measured from the click, so uptime is read just before it.
        long since = SystemClock.uptimeMillis();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertMainOpensAfterSplashDelay(splash, since);
    }

    @Test
    public void firstStartStoresTheDevicePositionAsHomeThenOpensMain() {
        shadowOf(app).grantPermissions(PERMS);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        SplashActivity splash = start();
        // The expected id below is the sum of the coordinates: 48.5 + 2.25 = 50.75.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.5);
        location.setLongitude(2.25);
        long since = SystemClock.uptimeMillis();
        shadowOf(lm).simulateLocation(location);
        // idle(0) runs the tasks the fix posted without moving the clock.
        idle(0);

        List<SavedPlaces> places = db().savedPlacesDao().getAll();
        assertEquals(1, places.size());
        assertEquals("50.75", places.get(0).getId());
        assertEquals("Current Position", places.get(0).getName());
        assertEquals(48.5, places.get(0).getLat(), 0);
        assertEquals(2.25, places.get(0).getLon(), 0);
        assertTrue(places.get(0).isHome());
        assertNull(ShadowDialog.getLatestDialog());
        assertMainOpensAfterSplashDelay(splash, since);
    }

    @Test
    public void withNoFixInTenSecondsTheLastKnownPositionIsStored() {
        shadowOf(app).grantPermissions(PERMS);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        Location last = new Location(LocationManager.NETWORK_PROVIDER);
        last.setLatitude(10.0);
        last.setLongitude(20.0);
        shadowOf(lm).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, last);
        SplashActivity splash = start();
        // Nothing is stored before ten seconds pass; after them, the last known position 10.0,
        // 20.0 is stored with id 30.0.
        idle(0);
        assertTrue(db().savedPlacesDao().getAll().isEmpty());
        idle(10000);
        assertEquals("30.0", db().savedPlacesDao().getAll().get(0).getId());
        // MainActivity follows 2.5 s after the fallback position is stored.
        idle(2500);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionOrNoLocationShowsADialogThenMain() {
        SplashActivity splash = start();
        // With no permission granted, the splash requests both location permissions.
        assertArrayEquals(PERMS, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
        shadowOf(splash).getNextStartedActivity(); // the permission prompt
        int denied = PackageManager.PERMISSION_DENIED;
        // The denial of both permissions is delivered straight to the activity.
        splash.onRequestPermissionsResult(0, PERMS, new int[]{denied, denied});
        clickOkay("Permission Denied", splash);

        shadowOf(app).grantPermissions(PERMS);
        // With permission granted but GPS and network both off, the next start finds no position
        // and shows the second dialog.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        clickOkay("Location Not Found", start());
        assertTrue(db().savedPlacesDao().getAll().isEmpty());
    }

    @Test
    public void storedPlacesGoStraightToMainAndTheAlarmIsAtTheInformHour() {
        savePlace("p1", "Paris", true);
        TimeZone zone = TimeZone.getDefault();
        try {
            // For the zones that zoneAtHour gives for hours 5 and 11, the alarm lands on 08:00
            // within the next 24 hours: later the same day from 05:00, the next day from 11:00.
            for (int hour : new int[]{5, 11}) {
                TimeZone.setDefault(TimeZone.getTimeZone(zoneAtHour(hour)));
                long since = SystemClock.uptimeMillis();
                SplashActivity splash = start();
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm().getTriggerAtMs());
                assertEquals(8, at.get(Calendar.HOUR_OF_DAY));
                long ahead = at.getTimeInMillis() - System.currentTimeMillis();
                assertTrue(ahead > 0 && ahead < 24 * 3600_000L);
                assertNull(ShadowDialog.getLatestDialog());
                assertMainOpensAfterSplashDelay(splash, since);
            }
            // A time saved on an earlier day still rings next at that time of day.
            new SettingsHelper(app).setInformTime(System.currentTimeMillis() - 23 * 3600_000L);
            start();
            long ahead = alarm().getTriggerAtMs() - System.currentTimeMillis();
            assertTrue(ahead > 0 && ahead <= 3600_000L);
        } finally {
            // Restoring the default zone keeps the changed zone from leaking into later tests.
            TimeZone.setDefault(zone);
        }
        // When a place already exists, it is kept and no position is added.
        assertEquals(1, db().savedPlacesDao().getAll().size());
    }
}

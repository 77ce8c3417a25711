package com.weather.forcast.rainpredictor.fragments;

import android.app.*;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.*;

import com.weather.forcast.rainpredictor.*;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import java.util.Calendar;

import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the "be prepared" screen from the main activity and checks that it mirrors SettingsHelper.
 * The inform time is shown in 24-hour or 12-hour form, and each checkbox reflects its rain, snow
 * or hot flag and writes it back when clicked. A time picked in the dialog must be stored and
 * scheduled as a daily alarm.
 */
public class BePreparedFragmentTest extends AppTestBase {

    /**
     * Field initializers run after the base class's app field is set, so app is ready here.
     */
    private final SettingsHelper settings = new SettingsHelper(app);
    private MainActivity activity;

    /**
     * Sets 07:05 today in the default zone, keeping the current seconds; per the assertions,
     * format 0 means 24-hour and format 1 means 12-hour.
     */
    private TextView open(int timeFormat) {
        Calendar at = Calendar.getInstance();
        at.set(HOUR_OF_DAY, 7);
        at.set(MINUTE, 5);
        settings.setInformTime(at.getTimeInMillis());
        settings.setTimeFormat(timeFormat);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.bePreparedTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.timeTv);
    }

    /**
     * Minutes are not zero-padded, so 18:05 would read "18:5"; the test only compares 18:30.
     */
    private static String hourMinute(long millis) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        return time.get(HOUR_OF_DAY) + ":" + time.get(MINUTE);
    }

    private boolean checked(int id) {
        return ((CheckBox) activity.findViewById(id)).isChecked();
    }

    @Test
    public void switchesShowAndKeepTheirSettingsAndTimeIs24Hour() {
        settings.setRainInform(false);
        settings.setHotInform(false);
        assertEquals("07:05", open(0).getText().toString());
        assertFalse(checked(R.id.rainCb));
        // Snow is never set in this test, so this relies on the snow flag being on by default.
        assertTrue(checked(R.id.snowCb));
        assertFalse(checked(R.id.hotCb));
        assertFalse(settings.getRainInform());
        assertTrue(settings.getSnowInform());
        assertFalse(settings.getHotInform());

        // A click toggles the box and saves the setting at once, with no separate save step.
        activity.findViewById(R.id.snowCb).performClick();
        assertFalse(settings.getSnowInform());
    }

    @Test
    public void pickedTimeIsShownKeptAndRescheduled() {
        TextView timeTv = open(1);
        assertEquals("07:05 AM", timeTv.getText().toString());
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // Opening the screen alone must not schedule any alarm.
        assertNull(alarms.peekNextScheduledAlarm());

        timeTv.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 18:30 before confirming, as if the user had scrolled the picker.
        dialog.updateTime(18, 30);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("06:30 PM", timeTv.getText().toString());
        assertEquals("18:30", hourMinute(settings.getInformTime()));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The alarm repeats every day at the picked time.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        assertEquals("18:30", hourMinute(alarm.triggerAtTime));
    }
}

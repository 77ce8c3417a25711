/*
 * Reads and writes the user's settings in the default SharedPreferences, one key per setting. It
 * also loads the wind, pressure and precipitation unit names from string array resources. Unit and
 * format settings are stored as integer positions with a default of 0. The notification toggles
 * default to true. The inform time defaults to 08:00 of the current day, and
 * NotificationHelper.setAlarm reads it to schedule the daily alarm. Every setter uses apply, so
 * writes are saved in the background while later reads through the same preferences see the new
 * value.
 */
package com.weather.forcast.rainpredictor.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.weather.forcast.rainpredictor.R;

import java.util.Calendar;

public class SettingsHelper {

    private SharedPreferences prefs;
    private static final String FIRST_LAUNCH_KEY = "FIRST_LAUNCH_KEY";
    private static final String TEMP_UNIT_KEY = "TEMP_UNIT_KEY";
    private static final String TIME_FORMAT_KEY = "TIME_FORMAT_KEY";
    private static final String WIND_UNIT_KEY = "WIND_UNIT_KEY";
    private static final String PRESSURE_UNIT_KEY = "PRESSURE_UNIT_KEY";
    private static final String PRECIPITATION_UNIT_KEY = "PRECIPITATION_UNIT_KEY";
    private static final String NOTIFICATIONS_KEY = "NOTIFICATIONS_KEY";
    private static final String STATUS_BAR_KEY = "STATUS_BAR_KEY";
    private static final String RAIN_INFORM_KEY = "RAIN_INFORM_KEY";
    private static final String SNOW_INFORM_KEY = "SNOW_INFORM_KEY";
    private static final String HOT_INFORM_KEY = "HOT_INFORM_KEY";
    private static final String TIME_INFORM_KEY = "TIME_INFORM_KEY";

    private String[] windUnits;
    private String[] pressureUnits;
    private String[] precipitationsUnits;


    /**
     * The unit arrays are read once here, so the instance keeps the names from the resources as
     * they were at construction.
     */
    public SettingsHelper(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        windUnits = context.getResources().getStringArray(R.array.wind_units);
        pressureUnits = context.getResources().getStringArray(R.array.pressure_units);
        precipitationsUnits = context.getResources().getStringArray(R.array.precipitations_units);
    }

    /**
     * Storing false marks the first launch as done; isFirstLaunch reads true until this is called.
     */
    public void setFirstLaunch() {
        prefs.edit().putBoolean(FIRST_LAUNCH_KEY, false).apply();
    }

    public boolean isFirstLaunch() {
        return prefs.getBoolean(FIRST_LAUNCH_KEY, true);
    }

    public void setTempUnit(int position) {
        prefs.edit().putInt(TEMP_UNIT_KEY, position).apply();
    }

    public int getTempUnit() {
        return prefs.getInt(TEMP_UNIT_KEY, 0);
    }

    public void setTimeFormat(int position) {
        prefs.edit().putInt(TIME_FORMAT_KEY, position).apply();
    }

    public int getTimeFormat() {
        return prefs.getInt(TIME_FORMAT_KEY, 0);
    }

    public void setWindUnit(int position) {
        prefs.edit().putInt(WIND_UNIT_KEY, position).apply();
    }

    public int getWindUnit() {
        return prefs.getInt(WIND_UNIT_KEY, 0);
    }

    public void setPressureUnit(int position) {
        prefs.edit().putInt(PRESSURE_UNIT_KEY, position).apply();
    }

    public int getPressureUnit() {
        return prefs.getInt(PRESSURE_UNIT_KEY, 0);
    }

    public void setPrecipitationUnit(int position) {
        prefs.edit().putInt(PRECIPITATION_UNIT_KEY, position).apply();
    }

    public int getPrecipitationUnit() {
        return prefs.getInt(PRECIPITATION_UNIT_KEY, 0);
    }

    public void setNotificationsStatus(boolean enabled) {
        prefs.edit().putBoolean(NOTIFICATIONS_KEY, enabled).apply();
    }

    /**
     * Notifications and the status bar entry both default to enabled when nothing was saved.
     */
    public boolean getNotificationsStatus() {
        return prefs.getBoolean(NOTIFICATIONS_KEY, true);
    }

    public void setStatusBarStatus(boolean enabled) {
        prefs.edit().putBoolean(STATUS_BAR_KEY, enabled).apply();
    }

    public boolean getStatusBarStatus() {
        return prefs.getBoolean(STATUS_BAR_KEY, true);
    }

    /**
     * Returns the array held by this instance itself, so a caller that changes an entry changes
     * what later calls return.
     */
    public String[] getWindUnits() {
        return windUnits;
    }

    public String[] getPressureUnits() {
        return pressureUnits;
    }

    public String[] getPrecipitationsUnits() {
        return precipitationsUnits;
    }

    public void setRainInform(boolean enabled) {
        prefs.edit().putBoolean(RAIN_INFORM_KEY, enabled).apply();
    }

    public boolean getRainInform() {
        // The rain, cold and heat toggles all default to true, so each alert is on until the user
        // turns it off.
        return prefs.getBoolean(RAIN_INFORM_KEY, true);
    }

    public void setSnowInform(boolean enabled) {
        prefs.edit().putBoolean(SNOW_INFORM_KEY, enabled).apply();
    }

    public boolean getSnowInform() {
        return prefs.getBoolean(SNOW_INFORM_KEY, true);
    }

    public void setHotInform(boolean enabled) {
        prefs.edit().putBoolean(HOT_INFORM_KEY, enabled).apply();
    }

    public boolean getHotInform() {
        return prefs.getBoolean(HOT_INFORM_KEY, true);
    }

    /**
     * Stores a full timestamp; setAlarm later keeps only its time of day and moves the date.
     */
    public void setInformTime(long timeMillis) {
        prefs.edit().putLong(TIME_INFORM_KEY, timeMillis).apply();
    }

    /**
     * The default is built fresh on each call: today at 08:00:00, with the milliseconds of the
     * current moment left as they are. Example: called at 14:22:05.123, the default is
     * 08:00:00.123 on the same day. It is used only when no time was saved.
     */
    public long getInformTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return prefs.getLong(TIME_INFORM_KEY, calendar.getTimeInMillis());
    }
}

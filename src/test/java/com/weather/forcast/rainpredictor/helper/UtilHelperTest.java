/*
 * Checks how UtilHelper maps a condition text plus a zone id or an hour to background and icon
 * drawables, and checks its 12-hour time text. Also checks LocationUtils.getAddress against a
 * shadowed Geocoder. FixedGeocoder answers every Geocoder lookup from a static list that the test
 * sets before each lookup.
 */
package com.weather.forcast.rainpredictor.helper;

import android.location.*;

import com.weather.forcast.rainpredictor.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.*;

import java.util.*;

import static com.weather.forcast.rainpredictor.R.drawable.*;
import static org.junit.Assert.*;

public class UtilHelperTest extends AppTestBase {

    // ShadowGeocoder's addresses are per instance; getAddress makes its own Geocoder
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static List<Address> addresses;

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Returns the first min(max, size) entries, so an empty list yields an empty result.
            return addresses.subList(0, Math.min(max, addresses.size()));
        }
    }

    @Test
    public void backgroundAndIconFollowTextAndHour() {
        String day = zoneAtHour(12), night = zoneAtHour(23);
        String[] texts = {"clear-day", "partly-cloudy-night", "snow", "cloudy", "rain", "wind"};
        // The four tables are parallel to texts: entry i is the expected drawable for texts[i].
        // wind maps to the clear drawables, and its icon stays the day one even at night.
        int[] dayBg = {day_clear, day_cloudy, day_snowy, day_cloudy, day_rainy, day_clear};
        int[] nightBg = {night_clear, night_cloudy, night_snowy, night_cloudy, night_rainy, night_clear};
        int[] dayIcon = {ic_weather_day_clear, ic_weather_day_partly_cloudy, ic_weather_snow, ic_weather_cloudy, ic_weather_rain, ic_weather_day_clear};
        int[] nightIcon = {ic_weather_night_clear, ic_weather_night_partly_cloudy, ic_weather_snow, ic_weather_cloudy, ic_weather_rain, ic_weather_day_clear};
        for (int i = 0; i < texts.length; i++) {
            String t = texts[i];
            assertEquals(t, dayBg[i], UtilHelper.getBackgroundImage(t, day));
            assertEquals(t, nightBg[i], UtilHelper.getBackgroundImage(t, night));
            assertEquals(t, dayIcon[i], UtilHelper.getWeatherIcon(t, day));
            assertEquals(t, nightIcon[i], UtilHelper.getWeatherIcon(t, night));
            // the hour overload's night is 20:00 to 07:59
            assertEquals(t, dayIcon[i], UtilHelper.getWeatherIcon(t, 8));
            assertEquals(t, dayIcon[i], UtilHelper.getWeatherIcon(t, 19));
            assertEquals(t, nightIcon[i], UtilHelper.getWeatherIcon(t, 7));
            assertEquals(t, nightIcon[i], UtilHelper.getWeatherIcon(t, 20));
        }
        // fog is outside the table and gets ic_partly_cloudy.
        assertEquals(ic_partly_cloudy, UtilHelper.getWeatherIcon("fog", night));
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void twelveHourTimeAndAddressLookup() {
        // Hour 0 shows as 12 AM and hour 12 as 12 PM, and hours are zero-padded, so 13 gives 01
        // PM.
        assertEquals("12:05 AM", UtilHelper.getTime(0, 5));
        assertEquals("12:00 PM", UtilHelper.getTime(12, 0));
        assertEquals("01:05 PM", UtilHelper.getTime(13, 5));

        Address first = new Address(Locale.US);
        first.setAddressLine(0, "1 Main St, Springfield");
        first.setAddressLine(1, "USA");
        FixedGeocoder.addresses = Arrays.asList(first, new Address(Locale.US));
        // Only the first address's first line is returned; its second line and the second address
        // are ignored.
        assertEquals("1 Main St, Springfield", LocationUtils.getAddress(app, 40.7, -74.0));
        FixedGeocoder.addresses = Collections.emptyList();
        assertNull(LocationUtils.getAddress(app, 40.7, -74.0));
    }
}

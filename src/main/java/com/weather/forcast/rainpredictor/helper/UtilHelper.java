/*
 * Maps forecast icon strings and condition text to drawable resources, and formats clock times for
 * display. The background lookup and the zone-based icon lookup read the current hour in a named
 * time zone to choose a night or day drawable, while the other icon lookup takes the hour from the
 * caller. getWeatherType reduces condition text to a code from 0 to 4, which getWeatherIcon(int)
 * turns back into a drawable. Every method is static and keeps no state.
 */
package com.weather.forcast.rainpredictor.helper;

import com.weather.forcast.rainpredictor.R;

import java.util.Calendar;
import java.util.TimeZone;

public class UtilHelper {
    /**
     * Night is 21:00 to 06:59 in the given zone, and an unknown zone id falls back to GMT, as
     * TimeZone.getTimeZone does. The first matching substring wins, so "partly-cloudy" is tested
     * before the "cloudy" it contains. Text that matches nothing, such as "wind", gets the clear
     * picture. Example: "rain" at 22:30 gives night_rainy. The icon text must not be null.
     */
    public static int getBackgroundImage(String icon, String timezone) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        int hourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        if (hourOfDay > 20 || hourOfDay < 7) {
            //night

            if (icon.contains("clear")) {
                return R.drawable.night_clear;
            } else if (icon.contains("partly-cloudy")) {
                return R.drawable.night_cloudy;
            } else if (icon.contains("snow")) {
                return R.drawable.night_snowy;
            } else if (icon.contains("cloudy")) {
                return R.drawable.night_cloudy;
            } else if (icon.contains("rain")) {
                return R.drawable.night_rainy;
            } else {
                return R.drawable.night_clear;
            }


        } else {
            //day


            if (icon.contains("clear")) {
                return R.drawable.day_clear;
            } else if (icon.contains("partly-cloudy")) {
                return R.drawable.day_cloudy;
            } else if (icon.contains("snow")) {
                return R.drawable.day_snowy;
            } else if (icon.contains("cloudy")) {
                return R.drawable.day_cloudy;
            } else if (icon.contains("rain")) {
                return R.drawable.day_rainy;
            } else {
                return R.drawable.day_clear;
            }
        }
    }

    /**
     * Only clear and partly cloudy have separate night and day icons, and every other condition
     * falls through to the shared checks below. Example: "partly-cloudy-night" at 23:00 returns
     * ic_weather_night_partly_cloudy before the later "cloudy" test can see it.
     */
    public static int getWeatherIcon(String iconText, String timezone) {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour > 20 || hour < 7) {
            //night
            if (iconText.contains("clear")) {
                return R.drawable.ic_weather_night_clear;
            } else if (iconText.contains("partly-cloudy")) {
                return R.drawable.ic_weather_night_partly_cloudy;
            }
        } else {
            //day
            if (iconText.contains("clear")) {
                return R.drawable.ic_weather_day_clear;
            } else if (iconText.contains("partly-cloudy")) {
                return R.drawable.ic_weather_day_partly_cloudy;
            }
        }


        // Here "snow" is tested before "cloudy" and "rain", so text holding two of these words
        // takes the first one listed.
        if (iconText.contains("snow")) {
            return R.drawable.ic_weather_snow;
        } else if (iconText.contains("cloudy")) {
            return R.drawable.ic_weather_cloudy;
        } else if (iconText.contains("rain")) {
            return R.drawable.ic_weather_rain;
        } else if (iconText.contains("fog")) {
            return R.drawable.ic_partly_cloudy;
        } else {
            return R.drawable.ic_weather_day_clear;
        }
    }

    /**
     * The caller supplies the hour, 0 to 23, and night here is 20:00 to 07:59, so hour 7 with
     * "clear" gives ic_weather_night_clear.
     */
    public static int getWeatherIcon(String iconText, int hour) {
        if (hour > 19 || hour < 8) {
            //night
            if (iconText.contains("clear")) {
                return R.drawable.ic_weather_night_clear;
            } else if (iconText.contains("partly-cloudy")) {
                return R.drawable.ic_weather_night_partly_cloudy;
            }
        } else {
            //day
            if (iconText.contains("clear")) {
                return R.drawable.ic_weather_day_clear;
            } else if (iconText.contains("partly-cloudy")) {
                return R.drawable.ic_weather_day_partly_cloudy;
            }
        }


        if (iconText.contains("snow")) {
            return R.drawable.ic_weather_snow;
        } else if (iconText.contains("cloudy")) {
            return R.drawable.ic_weather_cloudy;
        } else if (iconText.contains("rain")) {
            return R.drawable.ic_weather_rain;
        } else if (iconText.contains("fog")) {
            return R.drawable.ic_partly_cloudy;
        } else {
            return R.drawable.ic_weather_day_clear;
        }
    }

    /**
     * Matching is case-sensitive on fixed spellings, so "RAIN" yields 0. Cloud words are tested
     * first, so "Rain, Overcast" yields 1, not 2. The text must not be null.
     */
    public static int getWeatherType(String weatherState) {
        //1 for cloudy
        //2 for rain
        //3 for drizzles / showers
        //4 for snowy

        if (weatherState.contains("cloud") || weatherState.contains("Cloud") || weatherState.contains("Overcast"))
            return 1;
        else if (weatherState.contains("rain") || weatherState.contains("Rain"))
            return 2;
        else if (weatherState.contains("drizzle") || weatherState.contains("Drizzle"))
            return 3;
        else if (weatherState.contains("shower") || weatherState.contains("Shower"))
            return 3;
        else if (weatherState.contains("snow") || weatherState.contains("Snow"))
            return 4;
        else
            return 0;

    }


    /**
     * The hour is expected as 0 to 23. Hour 0 shows as 12 AM and hour 12 as 12 PM, and later hours
     * are taken modulo 12, so (13, 5) gives "01:05 PM" and (0, 7) gives "12:07 AM".
     */
    public static String getTime(int hour, int min) {


        String time = "";


        if (hour == 0) {
            time = String.format("%02d:%02d", 12, min) + " AM";
        } else if (hour < 12) {
            time = String.format("%02d:%02d", hour, min) + " AM";
        } else if (hour == 12) {
            time = String.format("%02d:%02d", hour, min) + " PM";
        } else {
            time = String.format("%02d:%02d", hour % 12, min) + " PM";
        }


        return time;
    }

    /**
     * Any value outside 0 to 4 falls back to the clear icon, the same as code 0.
     */
    public static int getWeatherIcon(int weatherIconMode) {

        if (weatherIconMode == 0) {
            return R.drawable.ic_weather_clear;
        } else if (weatherIconMode == 1) {
            return R.drawable.ic_clouds;
        } else if (weatherIconMode == 2) {
            return R.drawable.ic_rain;
        } else if (weatherIconMode == 3) {
            return R.drawable.ic_drizzles;
        } else if (weatherIconMode == 4) {
            return R.drawable.ic_snowy;
        } else {
            return R.drawable.ic_weather_clear;
        }
    }


}

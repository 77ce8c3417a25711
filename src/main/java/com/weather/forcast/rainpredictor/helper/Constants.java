/*
 * Shared key strings, so the code that stores a value and the code that reads it use the same
 * name.
 */
package com.weather.forcast.rainpredictor.helper;

public class Constants {
    public static final String LAT_PASS_KEY = "LAT_PASS_KEY";
    public static final String LON_PASS_KEY = "LON_PASS_KEY";
    public static final String LOCATION_NAME_PASS_KEY = "LOCATION_NAME_PASS_KEY";
    public static final String DATA_PASS_KEY = "DATA_PASS_KEY";
}

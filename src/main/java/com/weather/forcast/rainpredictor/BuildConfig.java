package com.weather.forcast.rainpredictor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final boolean LOG = false;
    public static final String APPLICATION_ID = "tech.zaths.rain.predictor";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "2.0.1";
    // Fields from build type: release
    public static final boolean ENABLE_CRASHLYTICS = true;
    public static final boolean USE_PRODUCTION_URL = true;
}

/*
 * Holds one entry of Daily's data list. Gson fills it both from the forecast response and from the
 * JSON text that DailyConverter keeps in the dailyData column.
 */
package com.weather.forcast.rainpredictor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day of the daily forecast; temperatures are in °F and the probability is a 0..1 fraction.
 * A day without precipitation has no precipType.
 */
public class DailyData {

    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("precipProbability")
    @Expose
    private Double precipProbability;
    @SerializedName("precipType")
    @Expose
    private String precipType;
    @SerializedName("temperatureHigh")
    @Expose
    private Double temperatureHigh;
    @SerializedName("temperatureLow")
    @Expose
    private Double temperatureLow;
    @SerializedName("apparentTemperatureHigh")
    @Expose
    private Double apparentTemperatureHigh;

    /**
     * Getters only: Gson sets the fields by reflection, and Room stores this class as JSON rather
     * than as columns, so no setters are needed.
     */
    public String getIcon() {
        return icon;
    }

    public Double getPrecipProbability() {
        return precipProbability;
    }

    public String getPrecipType() {
        return precipType;
    }

    public Double getTemperatureHigh() {
        return temperatureHigh;
    }

    public Double getTemperatureLow() {
        return temperatureLow;
    }

    public Double getApparentTemperatureHigh() {
        return apparentTemperatureHigh;
    }
}

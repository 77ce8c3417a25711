/*
 * Maps a forecast response through Gson and stores it through Room as one row. The three embedded
 * blocks add their fields as columns of the WeatherForcast table, and the alert list goes through
 * AlertsConverter into a single text column. The id carries no Gson annotation, unlike the other
 * fields. It must hold the place's id before the row is written, because WeatherDao finds rows by
 * it.
 */
package com.weather.forcast.rainpredictor.models;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.support.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weather.forcast.rainpredictor.room.AlertsConverter;

import java.util.List;

/**
 * A Dark Sky forecast as Gson reads it, and the row Room keeps of it under the id of its saved
 * place. Currently, Hourly and Daily are spread over the table's columns.
 */
@Entity
public class WeatherForcast {

    /**
     * A second insert under an existing id fails, so a stored forecast is replaced through update
     * instead.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;
    @SerializedName("timezone")
    @Expose
    private String timezone;
    /**
     * Stays null when the response has no alerts.
     */
    @SerializedName("alerts")
    @Expose
    @TypeConverters(AlertsConverter.class)
    private List<Alert> alerts = null;
    /**
     * Embedded without a prefix, so Currently's field names become column names directly and must
     * not repeat a name from Hourly or Daily.
     */
    @SerializedName("currently")
    @Expose
    @Embedded
    private Currently currently;
    /**
     * Hourly's fields become the hourlySummary, hourlyIcon and houlyData columns.
     */
    @SerializedName("hourly")
    @Expose
    @Embedded
    private Hourly hourly;
    /**
     * Daily's fields become the dailySummary, dailyIcon and dailyData columns; the last holds the
     * day list as JSON.
     */
    @SerializedName("daily")
    @Expose
    @Embedded
    private Daily daily;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public List<Alert> getAlerts() {
        return alerts;
    }

    public void setAlerts(List<Alert> alerts) {
        this.alerts = alerts;
    }

    public Currently getCurrently() {
        return currently;
    }

    public void setCurrently(Currently currently) {
        this.currently = currently;
    }

    public Hourly getHourly() {
        return hourly;
    }

    public void setHourly(Hourly hourly) {
        this.hourly = hourly;
    }

    public Daily getDaily() {
        return daily;
    }

    public void setDaily(Daily daily) {
        this.daily = daily;
    }
}

/*
 * Holds the daily block of a forecast. It is embedded in WeatherForcast, where its summary and
 * icon become the dailySummary and dailyIcon columns.
 */
package com.weather.forcast.rainpredictor.models;

import android.arch.persistence.room.TypeConverters;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weather.forcast.rainpredictor.room.DailyConverter;

import java.util.List;

/**
 * Gson fills the fields from the JSON keys summary, icon and data. Room stores the data list
 * through DailyConverter.
 */
public class Daily {

    @SerializedName("summary")
    @Expose
    private String dailySummary;
    @SerializedName("icon")
    @Expose
    private String dailyIcon;
    /**
     * Stays null when the response has no data key. DailyConverter stores the list as JSON text in
     * the single dailyData column, and a null list reads back as null.
     */
    @SerializedName("data")
    @Expose
    @TypeConverters(DailyConverter.class)
    private List<DailyData> dailyData = null;

    public String getDailySummary() {
        return dailySummary;
    }

    public void setDailySummary(String dailySummary) {
        this.dailySummary = dailySummary;
    }

    public String getDailyIcon() {
        return dailyIcon;
    }

    public void setDailyIcon(String dailyIcon) {
        this.dailyIcon = dailyIcon;
    }

    public List<DailyData> getDailyData() {
        return dailyData;
    }

    public void setDailyData(List<DailyData> dailyData) {
        this.dailyData = dailyData;
    }
}

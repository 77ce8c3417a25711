/*
 * Holds the current-conditions block of a forecast. Gson fills it from the response. Through
 * WeatherForcast's embedding, Room writes each field to a column of the same name and builds the
 * object back through the setters.
 */
package com.weather.forcast.rainpredictor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The forecast's current conditions. Gson fills the fields from the JSON keys of the same names,
 * summary and icon going to currentSummary and currentIcon; Room stores them as columns of the
 * WeatherForcast table.
 */
public class Currently {

    /**
     * Each field is a boxed Double, so a key missing from the response stays null in memory and is
     * stored as NULL; callers must check for null before unboxing.
     */
    @SerializedName("time")
    @Expose
    private Double time;
    /**
     * Named apart from the hourly and daily summaries, whose columns are hourlySummary and
     * dailySummary; all embedded blocks share the WeatherForcast table, so their column names must
     * be unique.
     */
    @SerializedName("summary")
    @Expose
    private String currentSummary;
    /**
     * Kept apart from the hourlyIcon and dailyIcon columns for the same reason.
     */
    @SerializedName("icon")
    @Expose
    private String currentIcon;
    /**
     * Renaming any field here renames its column in WeatherForcast, which changes the schema Room
     * checks when it opens the database.
     */
    @SerializedName("nearestStormDistance")
    @Expose
    private Double nearestStormDistance;
    @SerializedName("nearestStormBearing")
    @Expose
    private Double nearestStormBearing;
    @SerializedName("precipIntensity")
    @Expose
    private Double precipIntensity;
    @SerializedName("precipProbability")
    @Expose
    private Double precipProbability;
    /**
     * Comes from the same response as DailyData's temperatures, so it is in the same unit.
     */
    @SerializedName("temperature")
    @Expose
    private Double temperature;
    @SerializedName("apparentTemperature")
    @Expose
    private Double apparentTemperature;
    @SerializedName("dewPoint")
    @Expose
    private Double dewPoint;
    @SerializedName("humidity")
    @Expose
    private Double humidity;
    @SerializedName("pressure")
    @Expose
    private Double pressure;
    @SerializedName("windSpeed")
    @Expose
    private Double windSpeed;
    @SerializedName("windGust")
    @Expose
    private Double windGust;
    @SerializedName("windBearing")
    @Expose
    private Double windBearing;
    @SerializedName("cloudCover")
    @Expose
    private Double cloudCover;
    @SerializedName("uvIndex")
    @Expose
    private Double uvIndex;
    @SerializedName("visibility")
    @Expose
    private Double visibility;
    @SerializedName("ozone")
    @Expose
    private Double ozone;

    /**
     * Room reaches these private fields only through a getter and setter pair, so removing either
     * half of a pair stops the build.
     */
    public Double getTime() {
        return time;
    }

    public void setTime(Double time) {
        this.time = time;
    }

    public String getCurrentSummary() {
        return currentSummary;
    }

    public void setCurrentSummary(String currentSummary) {
        this.currentSummary = currentSummary;
    }

    public String getCurrentIcon() {
        return currentIcon;
    }

    public void setCurrentIcon(String currentIcon) {
        this.currentIcon = currentIcon;
    }

    public Double getNearestStormDistance() {
        return nearestStormDistance;
    }

    public void setNearestStormDistance(Double nearestStormDistance) {
        this.nearestStormDistance = nearestStormDistance;
    }

    public Double getNearestStormBearing() {
        return nearestStormBearing;
    }

    public void setNearestStormBearing(Double nearestStormBearing) {
        this.nearestStormBearing = nearestStormBearing;
    }

    public Double getPrecipIntensity() {
        return precipIntensity;
    }

    public void setPrecipIntensity(Double precipIntensity) {
        this.precipIntensity = precipIntensity;
    }

    public Double getPrecipProbability() {
        return precipProbability;
    }

    public void setPrecipProbability(Double precipProbability) {
        this.precipProbability = precipProbability;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getApparentTemperature() {
        return apparentTemperature;
    }

    public void setApparentTemperature(Double apparentTemperature) {
        this.apparentTemperature = apparentTemperature;
    }

    public Double getDewPoint() {
        return dewPoint;
    }

    public void setDewPoint(Double dewPoint) {
        this.dewPoint = dewPoint;
    }

    public Double getHumidity() {
        return humidity;
    }

    public void setHumidity(Double humidity) {
        this.humidity = humidity;
    }

    public Double getPressure() {
        return pressure;
    }

    public void setPressure(Double pressure) {
        this.pressure = pressure;
    }

    public Double getWindSpeed() {
        return windSpeed;
    }

    public void setWindSpeed(Double windSpeed) {
        this.windSpeed = windSpeed;
    }

    public Double getWindGust() {
        return windGust;
    }

    public void setWindGust(Double windGust) {
        this.windGust = windGust;
    }

    public Double getWindBearing() {
        return windBearing;
    }

    public void setWindBearing(Double windBearing) {
        this.windBearing = windBearing;
    }

    public Double getCloudCover() {
        return cloudCover;
    }

    public void setCloudCover(Double cloudCover) {
        this.cloudCover = cloudCover;
    }

    public Double getUvIndex() {
        return uvIndex;
    }

    public void setUvIndex(Double uvIndex) {
        this.uvIndex = uvIndex;
    }

    public Double getVisibility() {
        return visibility;
    }

    public void setVisibility(Double visibility) {
        this.visibility = visibility;
    }

    public Double getOzone() {
        return ozone;
    }

    public void setOzone(Double ozone) {
        this.ozone = ozone;
    }
}

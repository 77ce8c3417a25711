package com.weather.forcast.rainpredictor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One severe weather alert of the forecast; Room stores the list as JSON through AlertsConverter.
 */
public class Alert {

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("severity")
    @Expose
    private String severity;
    @SerializedName("time")
    @Expose
    private Double time;
    @SerializedName("expires")
    @Expose
    private Double expires;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("uri")
    @Expose
    private String uri;
}

/*
 * Holds one entry of the hourly list. Gson fills it from the response or from HourlyConverter's
 * JSON text, and Parcelable lets entries travel in a Bundle or an Intent.
 */
package com.weather.forcast.rainpredictor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One hour of the hourly forecast; the temperature is in °F and the probability is a 0..1
 * fraction.
 */
public class HourlyData implements Parcelable {

    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("precipProbability")
    @Expose
    private Double precipProbability;
    @SerializedName("apparentTemperature")
    @Expose
    private Double apparentTemperature;

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected HourlyData(Parcel in) {
        icon = in.readString();
        // readValue and writeValue carry a type tag, so a null Double survives the round trip,
        // which readDouble could not do.
        precipProbability = (Double) in.readValue(Double.class.getClassLoader());
        apparentTemperature = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android finds this field by the name CREATOR when rebuilding HourlyData from a parcel, so it
     * must stay public and static and keep its name.
     */
    public static final Creator<HourlyData> CREATOR = new Creator<HourlyData>() {
        @Override
        public HourlyData createFromParcel(Parcel in) {
            return new HourlyData(in);
        }

        @Override
        public HourlyData[] newArray(int size) {
            return new HourlyData[size];
        }
    };

    public String getIcon() {
        return icon;
    }

    public Double getPrecipProbability() {
        return precipProbability;
    }

    public Double getApparentTemperature() {
        return apparentTemperature;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must stay in step with the Parcel constructor; changing one without the other
        // shifts every later field.
        dest.writeString(icon);
        dest.writeValue(precipProbability);
        dest.writeValue(apparentTemperature);
    }
}

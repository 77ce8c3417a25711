/*
 * Holds the hourly block of a forecast: a summary, an icon name and the list of per-hour entries.
 * Gson fills these fields from JSON under the serialized names, and the object can be passed
 * between Android components as a Parcelable. Room converts the list through HourlyConverter.
 * Reading from and writing to a parcel must handle the fields in the same order.
 */
package com.weather.forcast.rainpredictor.models;

import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.weather.forcast.rainpredictor.room.HourlyConverter;

import java.util.List;

public class Hourly  implements Parcelable {

    @SerializedName("summary")
    @Expose
    private String hourlySummary;
    @SerializedName("icon")
    @Expose
    private String hourlyIcon;
    @SerializedName("data")
    @Expose
    @TypeConverters(HourlyConverter.class)
    private List<HourlyData> houlyData = null;

    /**
     * Reads in the order writeToParcel writes: summary, icon, then the typed list. Changing one
     * order without the other would put values into the wrong fields.
     */
    protected Hourly(Parcel in) {
        hourlySummary = in.readString();
        hourlyIcon = in.readString();
        houlyData = in.createTypedArrayList(HourlyData.CREATOR);
    }

    public Hourly(){

    }

    public static final Creator<Hourly> CREATOR = new Creator<Hourly>() {
        @Override
        public Hourly createFromParcel(Parcel in) {
            return new Hourly(in);
        }

        @Override
        public Hourly[] newArray(int size) {
            return new Hourly[size];
        }
    };

    public String getHourlySummary() {
        return hourlySummary;
    }

    public void setHourlySummary(String hourlySummary) {
        this.hourlySummary = hourlySummary;
    }

    public String getHourlyIcon() {
        return hourlyIcon;
    }

    public void setHourlyIcon(String hourlyIcon) {
        this.hourlyIcon = hourlyIcon;
    }

    public List<HourlyData> getHoulyData() {
        return houlyData;
    }

    public void setHoulyData(List<HourlyData> houlyData) {
        this.houlyData = houlyData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(hourlySummary);
        dest.writeString(hourlyIcon);
        dest.writeTypedList(houlyData);
    }
}

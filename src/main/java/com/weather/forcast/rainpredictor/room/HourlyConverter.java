package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weather.forcast.rainpredictor.models.HourlyData;

import java.util.List;

/**
 * Stores the hourly list in one text column as JSON, and reads it back; a null list reads back as null.
 */
public class HourlyConverter {

    @TypeConverter
    public static String listToString(List<HourlyData> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<HourlyData> stringToList(String value) {
        return new Gson().fromJson(value, new TypeToken<List<HourlyData>>() {
        }.getType());
    }
}

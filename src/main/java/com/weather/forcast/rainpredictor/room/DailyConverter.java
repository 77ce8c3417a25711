package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weather.forcast.rainpredictor.models.DailyData;

import java.util.List;

/**
 * Stores the daily list in one text column as JSON, and reads it back; a null list reads back as null.
 */
public class DailyConverter {

    @TypeConverter
    public static String listToString(List<DailyData> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<DailyData> stringToList(String value) {
        return new Gson().fromJson(value, new TypeToken<List<DailyData>>() {
        }.getType());
    }
}

package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.weather.forcast.rainpredictor.models.WeatherForcast;

/**
 * The stored forecasts, one per saved place, under the place's id. Room's generated
 * WeatherDao_Impl implements it.
 */
@Dao
public interface WeatherDao {

    @Insert
    void insert(WeatherForcast weatherForcast);

    @Delete
    void delete(WeatherForcast weatherForcast);

    @Update
    void update(WeatherForcast weatherForcast);

    @Query("SELECT * FROM WeatherForcast WHERE :id = id")
    WeatherForcast getById(String id);
}

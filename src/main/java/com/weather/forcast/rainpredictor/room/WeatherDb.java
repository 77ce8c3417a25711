/*
 * Builds the single Room database that holds the forecast and saved-place tables, and hands out
 * its two DAOs. Changing either entity's fields changes the schema, and Room will not open the
 * existing file without a higher version and a migration.
 */
package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.models.WeatherForcast;

/**
 * The app's database, one per process. Its callers query on the main thread, so it allows that.
 */
@Database(entities = {WeatherForcast.class, SavedPlaces.class}, version = 1, exportSchema = false)
public abstract class WeatherDb extends RoomDatabase {

    // Built on the first getInstance call and reused after that.
    private static WeatherDb instance;

    public abstract WeatherDao weatherDao();

    public abstract SavedPlacesDao savedPlacesDao();

    // Synchronized so two threads cannot both see null and build two databases; the application
    // context keeps the instance from holding an activity.
    public static synchronized WeatherDb getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), WeatherDb.class, "weather_db")
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }
}

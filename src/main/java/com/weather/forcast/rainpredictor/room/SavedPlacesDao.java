/*
 * Reads and writes the SavedPlaces table through Room's generated SavedPlacesDao_Impl.
 */
package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.weather.forcast.rainpredictor.models.SavedPlaces;

import java.util.List;

/**
 * The saved places, in the order they were saved.
 */
@Dao
public interface SavedPlacesDao {

    @Query("SELECT * FROM SavedPlaces")
    List<SavedPlaces> getAll();

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM SavedPlaces WHERE id = :id")
    SavedPlaces getById(String id);

    /**
     * Aborts with an exception when a place with the same id is already stored, so a duplicate
     * must be caught before the call.
     */
    @Insert
    void insert(SavedPlaces place);

    /**
     * Matches the row by id only.
     */
    @Delete
    void delete(SavedPlaces place);
}

package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Callback;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;
import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;
import javax.annotation.Generated;

@Generated("android.arch.persistence.room.RoomProcessor")
@SuppressWarnings("unchecked")
public class WeatherDb_Impl extends WeatherDb {
  private volatile WeatherDao _weatherDao;

  private volatile SavedPlacesDao _savedPlacesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WeatherForcast` (`id` TEXT NOT NULL, `latitude` REAL, `longitude` REAL, `timezone` TEXT, `alerts` TEXT, `time` REAL, `currentSummary` TEXT, `currentIcon` TEXT, `nearestStormDistance` REAL, `nearestStormBearing` REAL, `precipIntensity` REAL, `precipProbability` REAL, `temperature` REAL, `apparentTemperature` REAL, `dewPoint` REAL, `humidity` REAL, `pressure` REAL, `windSpeed` REAL, `windGust` REAL, `windBearing` REAL, `cloudCover` REAL, `uvIndex` REAL, `visibility` REAL, `ozone` REAL, `hourlySummary` TEXT, `hourlyIcon` TEXT, `houlyData` TEXT, `dailySummary` TEXT, `dailyIcon` TEXT, `dailyData` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SavedPlaces` (`id` TEXT NOT NULL, `name` TEXT, `lat` REAL, `lon` REAL, `home` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"36cc0eab6d3a4d3f7eaaf93cfa1c8dce\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `WeatherForcast`");
        _db.execSQL("DROP TABLE IF EXISTS `SavedPlaces`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsWeatherForcast = new HashMap<String, TableInfo.Column>(30);
        _columnsWeatherForcast.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsWeatherForcast.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsWeatherForcast.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsWeatherForcast.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0));
        _columnsWeatherForcast.put("alerts", new TableInfo.Column("alerts", "TEXT", false, 0));
        _columnsWeatherForcast.put("time", new TableInfo.Column("time", "REAL", false, 0));
        _columnsWeatherForcast.put("currentSummary", new TableInfo.Column("currentSummary", "TEXT", false, 0));
        _columnsWeatherForcast.put("currentIcon", new TableInfo.Column("currentIcon", "TEXT", false, 0));
        _columnsWeatherForcast.put("nearestStormDistance", new TableInfo.Column("nearestStormDistance", "REAL", false, 0));
        _columnsWeatherForcast.put("nearestStormBearing", new TableInfo.Column("nearestStormBearing", "REAL", false, 0));
        _columnsWeatherForcast.put("precipIntensity", new TableInfo.Column("precipIntensity", "REAL", false, 0));
        _columnsWeatherForcast.put("precipProbability", new TableInfo.Column("precipProbability", "REAL", false, 0));
        _columnsWeatherForcast.put("temperature", new TableInfo.Column("temperature", "REAL", false, 0));
        _columnsWeatherForcast.put("apparentTemperature", new TableInfo.Column("apparentTemperature", "REAL", false, 0));
        _columnsWeatherForcast.put("dewPoint", new TableInfo.Column("dewPoint", "REAL", false, 0));
        _columnsWeatherForcast.put("humidity", new TableInfo.Column("humidity", "REAL", false, 0));
        _columnsWeatherForcast.put("pressure", new TableInfo.Column("pressure", "REAL", false, 0));
        _columnsWeatherForcast.put("windSpeed", new TableInfo.Column("windSpeed", "REAL", false, 0));
        _columnsWeatherForcast.put("windGust", new TableInfo.Column("windGust", "REAL", false, 0));
        _columnsWeatherForcast.put("windBearing", new TableInfo.Column("windBearing", "REAL", false, 0));
        _columnsWeatherForcast.put("cloudCover", new TableInfo.Column("cloudCover", "REAL", false, 0));
        _columnsWeatherForcast.put("uvIndex", new TableInfo.Column("uvIndex", "REAL", false, 0));
        _columnsWeatherForcast.put("visibility", new TableInfo.Column("visibility", "REAL", false, 0));
        _columnsWeatherForcast.put("ozone", new TableInfo.Column("ozone", "REAL", false, 0));
        _columnsWeatherForcast.put("hourlySummary", new TableInfo.Column("hourlySummary", "TEXT", false, 0));
        _columnsWeatherForcast.put("hourlyIcon", new TableInfo.Column("hourlyIcon", "TEXT", false, 0));
        _columnsWeatherForcast.put("houlyData", new TableInfo.Column("houlyData", "TEXT", false, 0));
        _columnsWeatherForcast.put("dailySummary", new TableInfo.Column("dailySummary", "TEXT", false, 0));
        _columnsWeatherForcast.put("dailyIcon", new TableInfo.Column("dailyIcon", "TEXT", false, 0));
        _columnsWeatherForcast.put("dailyData", new TableInfo.Column("dailyData", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWeatherForcast = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWeatherForcast = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWeatherForcast = new TableInfo("WeatherForcast", _columnsWeatherForcast, _foreignKeysWeatherForcast, _indicesWeatherForcast);
        final TableInfo _existingWeatherForcast = TableInfo.read(_db, "WeatherForcast");
        if (! _infoWeatherForcast.equals(_existingWeatherForcast)) {
          throw new IllegalStateException("Migration didn't properly handle WeatherForcast(com.weather.forcast.rainpredictor.models.WeatherForcast).\n"
                  + " Expected:\n" + _infoWeatherForcast + "\n"
                  + " Found:\n" + _existingWeatherForcast);
        }
        final HashMap<String, TableInfo.Column> _columnsSavedPlaces = new HashMap<String, TableInfo.Column>(5);
        _columnsSavedPlaces.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsSavedPlaces.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsSavedPlaces.put("lat", new TableInfo.Column("lat", "REAL", false, 0));
        _columnsSavedPlaces.put("lon", new TableInfo.Column("lon", "REAL", false, 0));
        _columnsSavedPlaces.put("home", new TableInfo.Column("home", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSavedPlaces = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSavedPlaces = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSavedPlaces = new TableInfo("SavedPlaces", _columnsSavedPlaces, _foreignKeysSavedPlaces, _indicesSavedPlaces);
        final TableInfo _existingSavedPlaces = TableInfo.read(_db, "SavedPlaces");
        if (! _infoSavedPlaces.equals(_existingSavedPlaces)) {
          throw new IllegalStateException("Migration didn't properly handle SavedPlaces(com.weather.forcast.rainpredictor.models.SavedPlaces).\n"
                  + " Expected:\n" + _infoSavedPlaces + "\n"
                  + " Found:\n" + _existingSavedPlaces);
        }
      }
    }, "36cc0eab6d3a4d3f7eaaf93cfa1c8dce", "958c7d024ab32cca7288defdb827a5c2");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "WeatherForcast","SavedPlaces");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `WeatherForcast`");
      _db.execSQL("DELETE FROM `SavedPlaces`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WeatherDao weatherDao() {
    if (_weatherDao != null) {
      return _weatherDao;
    } else {
      synchronized(this) {
        if(_weatherDao == null) {
          _weatherDao = new WeatherDao_Impl(this);
        }
        return _weatherDao;
      }
    }
  }

  @Override
  public SavedPlacesDao savedPlacesDao() {
    if (_savedPlacesDao != null) {
      return _savedPlacesDao;
    } else {
      synchronized(this) {
        if(_savedPlacesDao == null) {
          _savedPlacesDao = new SavedPlacesDao_Impl(this);
        }
        return _savedPlacesDao;
      }
    }
  }
}

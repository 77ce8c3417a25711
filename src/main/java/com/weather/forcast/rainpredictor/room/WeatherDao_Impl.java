/*
 * Stores one WeatherForcast per row of the WeatherForcast table and rebuilds it from that row.
 * Top-level values get their own columns. The nested Currently, Hourly and Daily objects are
 * spread across parameter slots 6–24, 25–27 and 28–30. The alert, hourly and daily lists pass
 * through converter classes as single strings. The constructor builds three statement adapters
 * once: insert, delete by id and update by id. The matching public methods run these adapters
 * inside a transaction on the shared RoomDatabase. getById reverses the mapping, and it rebuilds a
 * nested object only when at least one of that object's columns holds a value.
 */
package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.weather.forcast.rainpredictor.models.Currently;
import com.weather.forcast.rainpredictor.models.Daily;
import com.weather.forcast.rainpredictor.models.Hourly;
import com.weather.forcast.rainpredictor.models.WeatherForcast;

/**
 * The adapter fields are declared with raw types, so calling insert and handle on them would raise
 * unchecked warnings; this annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class WeatherDao_Impl implements WeatherDao {
    /**
     * The database that every adapter and query in this class runs against. It is passed in by the
     * caller and shared with every adapter, so transactions begun here cover the adapters'
     * statements.
     */
    private final RoomDatabase __db;
    /**
     * Holds the INSERT text and the 30-slot binding for a WeatherForcast; it is built once in the
     * constructor and reused by every insert call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfWeatherForcast;
    /**
     * Holds the DELETE text, which binds only the id; it is reused by every delete call.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfWeatherForcast;
    /**
     * Holds the UPDATE text, with 30 SET slots plus the id in slot 31 for the WHERE clause; it is
     * reused by every update call.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfWeatherForcast;

    /**
     * Builds all three adapters up front against the same database, so later calls only bind
     * values and execute. The column lists in the SQL strings, the slot numbers in each bind
     * method and the column names read in getById must all describe the same table layout.
     */
    public WeatherDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWeatherForcast = new EntityInsertionAdapter<WeatherForcast>(__db) {
            // Supplies the SQL the adapter prepares. The 30 placeholders follow the column list
            // left to right, so slot 1 is id and slot 30 is dailyData.
            @Override
            public String createQuery() {
                // OR ABORT means that if the new row breaks a table constraint, SQLite aborts this
                // statement and the insert call throws. An existing row is never replaced.
                return "INSERT OR ABORT INTO `WeatherForcast`(`id`,`latitude`,`longitude`,`timezone`,`alerts`,`time`,`currentSummary`,`currentIcon`,`nearestStormDistance`,`nearestStormBearing`,`precipIntensity`,`precipProbability`,`temperature`,`apparentTemperature`,`dewPoint`,`humidity`,`pressure`,`windSpeed`,`windGust`,`windBearing`,`cloudCover`,`uvIndex`,`visibility`,`ozone`,`hourlySummary`,`hourlyIcon`,`houlyData`,`dailySummary`,`dailyIcon`,`dailyData`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills slots 1 to 30 in the same order as the column list above. A value that is
            // null, or that a converter turns into null, gets an explicit NULL in its slot.
            @Override
            public void bind(SupportSQLiteStatement stmt, WeatherForcast value) {
                // Slot numbers start at 1, not 0. The id goes in first because it is the first
                // column listed in the INSERT.
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                // The getters for latitude and the other numbers return Double objects. Passing a
                // null one straight to bindDouble would unbox it and throw a NullPointerException,
                // so each number is checked first.
                if (value.getLatitude() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindDouble(2, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLongitude());
                }
                if (value.getTimezone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTimezone());
                }
                // The alert list is stored as one string made by AlertsConverter. If the converter
                // returns null, the alerts column holds NULL.
                final String _tmp = AlertsConverter.listToString(value.getAlerts());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // The Currently object has no table of its own: its 19 values fill slots 6 through
                // 24 of this row. Each value is checked for null on its own, so a partly filled
                // Currently keeps its missing fields as NULL.
                Currently _tmpCurrently = value.getCurrently();
                if (_tmpCurrently != null) {
                    if (_tmpCurrently.getTime() == null) {
                        stmt.bindNull(6);
                    } else {
                        // The time is written as a REAL through bindDouble, and getById reads it
                        // back with getDouble into a Double.
                        stmt.bindDouble(6, _tmpCurrently.getTime());
                    }
                    if (_tmpCurrently.getCurrentSummary() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpCurrently.getCurrentSummary());
                    }
                    if (_tmpCurrently.getCurrentIcon() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpCurrently.getCurrentIcon());
                    }
                    if (_tmpCurrently.getNearestStormDistance() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindDouble(9, _tmpCurrently.getNearestStormDistance());
                    }
                    if (_tmpCurrently.getNearestStormBearing() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindDouble(10, _tmpCurrently.getNearestStormBearing());
                    }
                    if (_tmpCurrently.getPrecipIntensity() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindDouble(11, _tmpCurrently.getPrecipIntensity());
                    }
                    if (_tmpCurrently.getPrecipProbability() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindDouble(12, _tmpCurrently.getPrecipProbability());
                    }
                    if (_tmpCurrently.getTemperature() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, _tmpCurrently.getTemperature());
                    }
                    if (_tmpCurrently.getApparentTemperature() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindDouble(14, _tmpCurrently.getApparentTemperature());
                    }
                    if (_tmpCurrently.getDewPoint() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindDouble(15, _tmpCurrently.getDewPoint());
                    }
                    if (_tmpCurrently.getHumidity() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindDouble(16, _tmpCurrently.getHumidity());
                    }
                    if (_tmpCurrently.getPressure() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindDouble(17, _tmpCurrently.getPressure());
                    }
                    if (_tmpCurrently.getWindSpeed() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindDouble(18, _tmpCurrently.getWindSpeed());
                    }
                    if (_tmpCurrently.getWindGust() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindDouble(19, _tmpCurrently.getWindGust());
                    }
                    if (_tmpCurrently.getWindBearing() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindDouble(20, _tmpCurrently.getWindBearing());
                    }
                    if (_tmpCurrently.getCloudCover() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindDouble(21, _tmpCurrently.getCloudCover());
                    }
                    if (_tmpCurrently.getUvIndex() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, _tmpCurrently.getUvIndex());
                    }
                    if (_tmpCurrently.getVisibility() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindDouble(23, _tmpCurrently.getVisibility());
                    }
                    if (_tmpCurrently.getOzone() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindDouble(24, _tmpCurrently.getOzone());
                    }
                } else {
                    // With no Currently, all 19 slots are bound to NULL. getById reads an all-NULL
                    // group as a null Currently, so null goes in and null comes out. A Currently
                    // whose every field is null is stored the same way, so it also reads back as
                    // null rather than as an empty object.
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
                // Hourly fills slots 25 to 27, and its list goes through HourlyConverter into a
                // string. The column is spelled houlyData in both SQL strings and in the cursor
                // lookup, and all three spellings must stay identical.
                Hourly _tmpHourly = value.getHourly();
                if (_tmpHourly != null) {
                    if (_tmpHourly.getHourlySummary() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpHourly.getHourlySummary());
                    }
                    if (_tmpHourly.getHourlyIcon() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpHourly.getHourlyIcon());
                    }
                    final String _tmp_1 = HourlyConverter.listToString(_tmpHourly.getHoulyData());
                    if (_tmp_1 == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmp_1);
                    }
                } else {
                    // A null Hourly leaves all three of its columns NULL. getById reads that back
                    // as a null Hourly.
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
                // Daily fills slots 28 to 30, and its list goes through DailyConverter the same
                // way the hourly list does.
                Daily _tmpDaily = value.getDaily();
                if (_tmpDaily != null) {
                    if (_tmpDaily.getDailySummary() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpDaily.getDailySummary());
                    }
                    if (_tmpDaily.getDailyIcon() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpDaily.getDailyIcon());
                    }
                    final String _tmp_2 = DailyConverter.listToString(_tmpDaily.getDailyData());
                    if (_tmp_2 == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmp_2);
                    }
                } else {
                    // A null Daily leaves slots 28 to 30 NULL, which getById reads back as a null
                    // Daily.
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                }
            }
        };
        this.__deletionAdapterOfWeatherForcast = new EntityDeletionOrUpdateAdapter<WeatherForcast>(__db) {
            // The statement matches rows only on id. None of the other fields affect which row is
            // removed.
            @Override
            public String createQuery() {
                // If no row has this id, the statement deletes nothing and raises no error.
                return "DELETE FROM `WeatherForcast` WHERE `id` = ?";
            }

            // Only the id is bound. A null id binds NULL, and in SQL `id = NULL` is never true, so
            // an entity without an id deletes nothing.
            @Override
            public void bind(SupportSQLiteStatement stmt, WeatherForcast value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
            }
        };
        this.__updateAdapterOfWeatherForcast = new EntityDeletionOrUpdateAdapter<WeatherForcast>(__db) {
            // The statement rewrites all 30 columns of the row whose id matches slot 31. OR ABORT
            // makes a constraint violation fail the call instead of skipping the row.
            @Override
            public String createQuery() {
                // Slot 1 (the new id) and slot 31 (the id to match) both come from getId, so the
                // id is written back unchanged. An update cannot move a row to a different id.
                return "UPDATE OR ABORT `WeatherForcast` SET `id` = ?,`latitude` = ?,`longitude` = ?,`timezone` = ?,`alerts` = ?,`time` = ?,`currentSummary` = ?,`currentIcon` = ?,`nearestStormDistance` = ?,`nearestStormBearing` = ?,`precipIntensity` = ?,`precipProbability` = ?,`temperature` = ?,`apparentTemperature` = ?,`dewPoint` = ?,`humidity` = ?,`pressure` = ?,`windSpeed` = ?,`windGust` = ?,`windBearing` = ?,`cloudCover` = ?,`uvIndex` = ?,`visibility` = ?,`ozone` = ?,`hourlySummary` = ?,`hourlyIcon` = ?,`houlyData` = ?,`dailySummary` = ?,`dailyIcon` = ?,`dailyData` = ? WHERE `id` = ?";
            }

            // Slots 1 to 30 follow the same mapping as the insert adapter, so a null nested object
            // or a null list clears its columns to NULL here too. Slot 31 is then set separately
            // for the WHERE clause.
            @Override
            public void bind(SupportSQLiteStatement stmt, WeatherForcast value) {
                if (value.getId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getId());
                }
                if (value.getLatitude() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindDouble(2, value.getLatitude());
                }
                if (value.getLongitude() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindDouble(3, value.getLongitude());
                }
                if (value.getTimezone() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getTimezone());
                }
                // The same converters as in the insert are used, so a row written by update reads
                // back the same way as one written by insert.
                final String _tmp = AlertsConverter.listToString(value.getAlerts());
                if (_tmp == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp);
                }
                // This follows the insert layout: Currently goes into slots 6 to 24, and a null
                // Currently clears all 19 of them.
                Currently _tmpCurrently = value.getCurrently();
                if (_tmpCurrently != null) {
                    if (_tmpCurrently.getTime() == null) {
                        stmt.bindNull(6);
                    } else {
                        stmt.bindDouble(6, _tmpCurrently.getTime());
                    }
                    if (_tmpCurrently.getCurrentSummary() == null) {
                        stmt.bindNull(7);
                    } else {
                        stmt.bindString(7, _tmpCurrently.getCurrentSummary());
                    }
                    if (_tmpCurrently.getCurrentIcon() == null) {
                        stmt.bindNull(8);
                    } else {
                        stmt.bindString(8, _tmpCurrently.getCurrentIcon());
                    }
                    if (_tmpCurrently.getNearestStormDistance() == null) {
                        stmt.bindNull(9);
                    } else {
                        stmt.bindDouble(9, _tmpCurrently.getNearestStormDistance());
                    }
                    if (_tmpCurrently.getNearestStormBearing() == null) {
                        stmt.bindNull(10);
                    } else {
                        stmt.bindDouble(10, _tmpCurrently.getNearestStormBearing());
                    }
                    if (_tmpCurrently.getPrecipIntensity() == null) {
                        stmt.bindNull(11);
                    } else {
                        stmt.bindDouble(11, _tmpCurrently.getPrecipIntensity());
                    }
                    if (_tmpCurrently.getPrecipProbability() == null) {
                        stmt.bindNull(12);
                    } else {
                        stmt.bindDouble(12, _tmpCurrently.getPrecipProbability());
                    }
                    if (_tmpCurrently.getTemperature() == null) {
                        stmt.bindNull(13);
                    } else {
                        stmt.bindDouble(13, _tmpCurrently.getTemperature());
                    }
                    if (_tmpCurrently.getApparentTemperature() == null) {
                        stmt.bindNull(14);
                    } else {
                        stmt.bindDouble(14, _tmpCurrently.getApparentTemperature());
                    }
                    if (_tmpCurrently.getDewPoint() == null) {
                        stmt.bindNull(15);
                    } else {
                        stmt.bindDouble(15, _tmpCurrently.getDewPoint());
                    }
                    if (_tmpCurrently.getHumidity() == null) {
                        stmt.bindNull(16);
                    } else {
                        stmt.bindDouble(16, _tmpCurrently.getHumidity());
                    }
                    if (_tmpCurrently.getPressure() == null) {
                        stmt.bindNull(17);
                    } else {
                        stmt.bindDouble(17, _tmpCurrently.getPressure());
                    }
                    if (_tmpCurrently.getWindSpeed() == null) {
                        stmt.bindNull(18);
                    } else {
                        stmt.bindDouble(18, _tmpCurrently.getWindSpeed());
                    }
                    if (_tmpCurrently.getWindGust() == null) {
                        stmt.bindNull(19);
                    } else {
                        stmt.bindDouble(19, _tmpCurrently.getWindGust());
                    }
                    if (_tmpCurrently.getWindBearing() == null) {
                        stmt.bindNull(20);
                    } else {
                        stmt.bindDouble(20, _tmpCurrently.getWindBearing());
                    }
                    if (_tmpCurrently.getCloudCover() == null) {
                        stmt.bindNull(21);
                    } else {
                        stmt.bindDouble(21, _tmpCurrently.getCloudCover());
                    }
                    if (_tmpCurrently.getUvIndex() == null) {
                        stmt.bindNull(22);
                    } else {
                        stmt.bindDouble(22, _tmpCurrently.getUvIndex());
                    }
                    if (_tmpCurrently.getVisibility() == null) {
                        stmt.bindNull(23);
                    } else {
                        stmt.bindDouble(23, _tmpCurrently.getVisibility());
                    }
                    if (_tmpCurrently.getOzone() == null) {
                        stmt.bindNull(24);
                    } else {
                        stmt.bindDouble(24, _tmpCurrently.getOzone());
                    }
                } else {
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                }
                // Hourly maps to slots 25 to 27 exactly as on insert.
                Hourly _tmpHourly = value.getHourly();
                if (_tmpHourly != null) {
                    if (_tmpHourly.getHourlySummary() == null) {
                        stmt.bindNull(25);
                    } else {
                        stmt.bindString(25, _tmpHourly.getHourlySummary());
                    }
                    if (_tmpHourly.getHourlyIcon() == null) {
                        stmt.bindNull(26);
                    } else {
                        stmt.bindString(26, _tmpHourly.getHourlyIcon());
                    }
                    final String _tmp_1 = HourlyConverter.listToString(_tmpHourly.getHoulyData());
                    if (_tmp_1 == null) {
                        stmt.bindNull(27);
                    } else {
                        stmt.bindString(27, _tmp_1);
                    }
                } else {
                    stmt.bindNull(25);
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                }
                // Daily maps to slots 28 to 30 exactly as on insert.
                Daily _tmpDaily = value.getDaily();
                if (_tmpDaily != null) {
                    if (_tmpDaily.getDailySummary() == null) {
                        stmt.bindNull(28);
                    } else {
                        stmt.bindString(28, _tmpDaily.getDailySummary());
                    }
                    if (_tmpDaily.getDailyIcon() == null) {
                        stmt.bindNull(29);
                    } else {
                        stmt.bindString(29, _tmpDaily.getDailyIcon());
                    }
                    final String _tmp_2 = DailyConverter.listToString(_tmpDaily.getDailyData());
                    if (_tmp_2 == null) {
                        stmt.bindNull(30);
                    } else {
                        stmt.bindString(30, _tmp_2);
                    }
                } else {
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                }
                // Slot 31 is the WHERE `id = ?` parameter. A null id binds NULL, which matches no
                // row, so the update changes nothing.
                if (value.getId() == null) {
                    stmt.bindNull(31);
                } else {
                    stmt.bindString(31, value.getId());
                }
            }
        };
    }

    /**
     * Runs the insert inside a transaction on the shared database. If the insert throws,
     * setTransactionSuccessful is skipped, endTransaction rolls back, and the exception goes on to
     * the caller.
     */
    @Override
    public void insert(WeatherForcast weatherForcast) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfWeatherForcast.insert(weatherForcast);
            // The transaction is marked successful only after the insert returns. endTransaction
            // then commits, because the mark is present.
            __db.setTransactionSuccessful();
        } finally {
            // This sits in finally so that the transaction always ends, even after an exception.
            // Leaving it open would keep the database locked in the transaction.
            __db.endTransaction();
        }
    }

    /**
     * Deletes the row whose id equals the entity's id, inside a transaction. Nothing is returned,
     * so the caller cannot tell whether a row was actually removed.
     */
    @Override
    public void delete(WeatherForcast weatherForcast) {
        __db.beginTransaction();
        try {
            // Zero matched rows is not an error here. The transaction still commits with no
            // change.
            __deletionAdapterOfWeatherForcast.handle(weatherForcast);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Overwrites the stored row that has the same id, in a transaction that rolls back if the
     * statement throws. When no row matches, nothing changes and no error is raised, so this never
     * inserts a new row.
     */
    @Override
    public void update(WeatherForcast weatherForcast) {
        __db.beginTransaction();
        try {
            __updateAdapterOfWeatherForcast.handle(weatherForcast);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Loads the row for one id and rebuilds the entity, or returns null when no row matches. It
     * runs without a transaction and only reads.
     */
    @Override
    public WeatherForcast getById(String id) {
        // The condition `? = id` works the same as `id = ?`. The single placeholder is slot 1.
        final String _sql = "SELECT * FROM WeatherForcast WHERE ? = id";
        // Takes a query object from Room's pool, sized for one argument. It must be released after
        // use, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        // A null id binds NULL, and NULL never equals any id, so getById(null) always returns
        // null.
        if (id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, id);
        }
        // The cursor holds the database result and must be closed. Closing it is the first step of
        // the finally block.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each column index is looked up once by name, so the code does not rely on the column
            // order of SELECT *. If any of these 30 columns is missing, getColumnIndexOrThrow
            // throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
            final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
            final int _cursorIndexOfTimezone = _cursor.getColumnIndexOrThrow("timezone");
            final int _cursorIndexOfAlerts = _cursor.getColumnIndexOrThrow("alerts");
            final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
            final int _cursorIndexOfCurrentSummary = _cursor.getColumnIndexOrThrow("currentSummary");
            final int _cursorIndexOfCurrentIcon = _cursor.getColumnIndexOrThrow("currentIcon");
            final int _cursorIndexOfNearestStormDistance = _cursor.getColumnIndexOrThrow("nearestStormDistance");
            final int _cursorIndexOfNearestStormBearing = _cursor.getColumnIndexOrThrow("nearestStormBearing");
            final int _cursorIndexOfPrecipIntensity = _cursor.getColumnIndexOrThrow("precipIntensity");
            final int _cursorIndexOfPrecipProbability = _cursor.getColumnIndexOrThrow("precipProbability");
            final int _cursorIndexOfTemperature = _cursor.getColumnIndexOrThrow("temperature");
            final int _cursorIndexOfApparentTemperature = _cursor.getColumnIndexOrThrow("apparentTemperature");
            final int _cursorIndexOfDewPoint = _cursor.getColumnIndexOrThrow("dewPoint");
            final int _cursorIndexOfHumidity = _cursor.getColumnIndexOrThrow("humidity");
            final int _cursorIndexOfPressure = _cursor.getColumnIndexOrThrow("pressure");
            final int _cursorIndexOfWindSpeed = _cursor.getColumnIndexOrThrow("windSpeed");
            final int _cursorIndexOfWindGust = _cursor.getColumnIndexOrThrow("windGust");
            final int _cursorIndexOfWindBearing = _cursor.getColumnIndexOrThrow("windBearing");
            final int _cursorIndexOfCloudCover = _cursor.getColumnIndexOrThrow("cloudCover");
            final int _cursorIndexOfUvIndex = _cursor.getColumnIndexOrThrow("uvIndex");
            final int _cursorIndexOfVisibility = _cursor.getColumnIndexOrThrow("visibility");
            final int _cursorIndexOfOzone = _cursor.getColumnIndexOrThrow("ozone");
            final int _cursorIndexOfHourlySummary = _cursor.getColumnIndexOrThrow("hourlySummary");
            final int _cursorIndexOfHourlyIcon = _cursor.getColumnIndexOrThrow("hourlyIcon");
            final int _cursorIndexOfHoulyData = _cursor.getColumnIndexOrThrow("houlyData");
            final int _cursorIndexOfDailySummary = _cursor.getColumnIndexOrThrow("dailySummary");
            final int _cursorIndexOfDailyIcon = _cursor.getColumnIndexOrThrow("dailyIcon");
            final int _cursorIndexOfDailyData = _cursor.getColumnIndexOrThrow("dailyData");
            final WeatherForcast _result;
            // Only the first row is read. Any further rows with the same id are ignored, and an
            // empty result goes to the null branch.
            if(_cursor.moveToFirst()) {
                _result = new WeatherForcast();
                final String _tmpId;
                // Text columns are passed through as the cursor returns them, without an isNull
                // check. Number columns below are checked with isNull first, because getDouble has
                // no null result.
                _tmpId = _cursor.getString(_cursorIndexOfId);
                _result.setId(_tmpId);
                final Double _tmpLatitude;
                if (_cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmpLatitude = null;
                } else {
                    _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
                }
                _result.setLatitude(_tmpLatitude);
                final Double _tmpLongitude;
                if (_cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmpLongitude = null;
                } else {
                    _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
                }
                _result.setLongitude(_tmpLongitude);
                final String _tmpTimezone;
                _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
                _result.setTimezone(_tmpTimezone);
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfAlerts);
                // The raw alerts text, which may be null, goes to AlertsConverter. Its result
                // becomes the entity's alert list.
                _result.setAlerts(AlertsConverter.stringToList(_tmp));
                final Currently _tmpCurrently;
                // A Currently is built only if at least one of its 19 columns is non-NULL. For
                // example, a row whose only non-NULL group value is temperature 21.5 gives a
                // Currently with temperature 21.5 and every other field null. A row whose 19
                // columns are all NULL gives a null Currently.
                if (_cursor.isNull(_cursorIndexOfTime) && _cursor.isNull(_cursorIndexOfCurrentSummary) && _cursor.isNull(_cursorIndexOfCurrentIcon) && _cursor.isNull(_cursorIndexOfNearestStormDistance) && _cursor.isNull(_cursorIndexOfNearestStormBearing) && _cursor.isNull(_cursorIndexOfPrecipIntensity) && _cursor.isNull(_cursorIndexOfPrecipProbability) && _cursor.isNull(_cursorIndexOfTemperature) && _cursor.isNull(_cursorIndexOfApparentTemperature) && _cursor.isNull(_cursorIndexOfDewPoint) && _cursor.isNull(_cursorIndexOfHumidity) && _cursor.isNull(_cursorIndexOfPressure) && _cursor.isNull(_cursorIndexOfWindSpeed) && _cursor.isNull(_cursorIndexOfWindGust) && _cursor.isNull(_cursorIndexOfWindBearing) && _cursor.isNull(_cursorIndexOfCloudCover) && _cursor.isNull(_cursorIndexOfUvIndex) && _cursor.isNull(_cursorIndexOfVisibility) && _cursor.isNull(_cursorIndexOfOzone)) {
                    _tmpCurrently = null;
                } else {
                    // Each field is copied on its own, so NULL columns become null fields in the
                    // new object rather than zero.
                    _tmpCurrently = new Currently();
                    final Double _tmpTime;
                    if (_cursor.isNull(_cursorIndexOfTime)) {
                        _tmpTime = null;
                    } else {
                        _tmpTime = _cursor.getDouble(_cursorIndexOfTime);
                    }
                    _tmpCurrently.setTime(_tmpTime);
                    final String _tmpCurrentSummary;
                    _tmpCurrentSummary = _cursor.getString(_cursorIndexOfCurrentSummary);
                    _tmpCurrently.setCurrentSummary(_tmpCurrentSummary);
                    final String _tmpCurrentIcon;
                    _tmpCurrentIcon = _cursor.getString(_cursorIndexOfCurrentIcon);
                    _tmpCurrently.setCurrentIcon(_tmpCurrentIcon);
                    final Double _tmpNearestStormDistance;
                    if (_cursor.isNull(_cursorIndexOfNearestStormDistance)) {
                        _tmpNearestStormDistance = null;
                    } else {
                        _tmpNearestStormDistance = _cursor.getDouble(_cursorIndexOfNearestStormDistance);
                    }
                    _tmpCurrently.setNearestStormDistance(_tmpNearestStormDistance);
                    final Double _tmpNearestStormBearing;
                    if (_cursor.isNull(_cursorIndexOfNearestStormBearing)) {
                        _tmpNearestStormBearing = null;
                    } else {
                        _tmpNearestStormBearing = _cursor.getDouble(_cursorIndexOfNearestStormBearing);
                    }
                    _tmpCurrently.setNearestStormBearing(_tmpNearestStormBearing);
                    final Double _tmpPrecipIntensity;
                    if (_cursor.isNull(_cursorIndexOfPrecipIntensity)) {
                        _tmpPrecipIntensity = null;
                    } else {
                        _tmpPrecipIntensity = _cursor.getDouble(_cursorIndexOfPrecipIntensity);
                    }
                    _tmpCurrently.setPrecipIntensity(_tmpPrecipIntensity);
                    final Double _tmpPrecipProbability;
                    if (_cursor.isNull(_cursorIndexOfPrecipProbability)) {
                        _tmpPrecipProbability = null;
                    } else {
                        _tmpPrecipProbability = _cursor.getDouble(_cursorIndexOfPrecipProbability);
                    }
                    _tmpCurrently.setPrecipProbability(_tmpPrecipProbability);
                    final Double _tmpTemperature;
                    if (_cursor.isNull(_cursorIndexOfTemperature)) {
                        _tmpTemperature = null;
                    } else {
                        _tmpTemperature = _cursor.getDouble(_cursorIndexOfTemperature);
                    }
                    _tmpCurrently.setTemperature(_tmpTemperature);
                    final Double _tmpApparentTemperature;
                    if (_cursor.isNull(_cursorIndexOfApparentTemperature)) {
                        _tmpApparentTemperature = null;
                    } else {
                        _tmpApparentTemperature = _cursor.getDouble(_cursorIndexOfApparentTemperature);
                    }
                    _tmpCurrently.setApparentTemperature(_tmpApparentTemperature);
                    final Double _tmpDewPoint;
                    if (_cursor.isNull(_cursorIndexOfDewPoint)) {
                        _tmpDewPoint = null;
                    } else {
                        _tmpDewPoint = _cursor.getDouble(_cursorIndexOfDewPoint);
                    }
                    _tmpCurrently.setDewPoint(_tmpDewPoint);
                    final Double _tmpHumidity;
                    if (_cursor.isNull(_cursorIndexOfHumidity)) {
                        _tmpHumidity = null;
                    } else {
                        _tmpHumidity = _cursor.getDouble(_cursorIndexOfHumidity);
                    }
                    _tmpCurrently.setHumidity(_tmpHumidity);
                    final Double _tmpPressure;
                    if (_cursor.isNull(_cursorIndexOfPressure)) {
                        _tmpPressure = null;
                    } else {
                        _tmpPressure = _cursor.getDouble(_cursorIndexOfPressure);
                    }
                    _tmpCurrently.setPressure(_tmpPressure);
                    final Double _tmpWindSpeed;
                    if (_cursor.isNull(_cursorIndexOfWindSpeed)) {
                        _tmpWindSpeed = null;
                    } else {
                        _tmpWindSpeed = _cursor.getDouble(_cursorIndexOfWindSpeed);
                    }
                    _tmpCurrently.setWindSpeed(_tmpWindSpeed);
                    final Double _tmpWindGust;
                    if (_cursor.isNull(_cursorIndexOfWindGust)) {
                        _tmpWindGust = null;
                    } else {
                        _tmpWindGust = _cursor.getDouble(_cursorIndexOfWindGust);
                    }
                    _tmpCurrently.setWindGust(_tmpWindGust);
                    final Double _tmpWindBearing;
                    if (_cursor.isNull(_cursorIndexOfWindBearing)) {
                        _tmpWindBearing = null;
                    } else {
                        _tmpWindBearing = _cursor.getDouble(_cursorIndexOfWindBearing);
                    }
                    _tmpCurrently.setWindBearing(_tmpWindBearing);
                    final Double _tmpCloudCover;
                    if (_cursor.isNull(_cursorIndexOfCloudCover)) {
                        _tmpCloudCover = null;
                    } else {
                        _tmpCloudCover = _cursor.getDouble(_cursorIndexOfCloudCover);
                    }
                    _tmpCurrently.setCloudCover(_tmpCloudCover);
                    final Double _tmpUvIndex;
                    if (_cursor.isNull(_cursorIndexOfUvIndex)) {
                        _tmpUvIndex = null;
                    } else {
                        _tmpUvIndex = _cursor.getDouble(_cursorIndexOfUvIndex);
                    }
                    _tmpCurrently.setUvIndex(_tmpUvIndex);
                    final Double _tmpVisibility;
                    if (_cursor.isNull(_cursorIndexOfVisibility)) {
                        _tmpVisibility = null;
                    } else {
                        _tmpVisibility = _cursor.getDouble(_cursorIndexOfVisibility);
                    }
                    _tmpCurrently.setVisibility(_tmpVisibility);
                    final Double _tmpOzone;
                    if (_cursor.isNull(_cursorIndexOfOzone)) {
                        _tmpOzone = null;
                    } else {
                        _tmpOzone = _cursor.getDouble(_cursorIndexOfOzone);
                    }
                    _tmpCurrently.setOzone(_tmpOzone);
                }
                _result.setCurrently(_tmpCurrently);
                final Hourly _tmpHourly;
                // Hourly is null only when all three of its columns are NULL. If only houlyData
                // holds text, an Hourly is still built, with a null summary and icon and the list
                // returned by HourlyConverter.
                if (_cursor.isNull(_cursorIndexOfHourlySummary) && _cursor.isNull(_cursorIndexOfHourlyIcon) && _cursor.isNull(_cursorIndexOfHoulyData)) {
                    _tmpHourly = null;
                } else {
                    _tmpHourly = new Hourly();
                    final String _tmpHourlySummary;
                    _tmpHourlySummary = _cursor.getString(_cursorIndexOfHourlySummary);
                    _tmpHourly.setHourlySummary(_tmpHourlySummary);
                    final String _tmpHourlyIcon;
                    _tmpHourlyIcon = _cursor.getString(_cursorIndexOfHourlyIcon);
                    _tmpHourly.setHourlyIcon(_tmpHourlyIcon);
                    final String _tmp_1;
                    _tmp_1 = _cursor.getString(_cursorIndexOfHoulyData);
                    // The converter gets the stored string as read, and it may be null when only
                    // the summary or the icon was set.
                    _tmpHourly.setHoulyData(HourlyConverter.stringToList(_tmp_1));
                }
                _result.setHourly(_tmpHourly);
                final Daily _tmpDaily;
                // Daily follows the same rule as Hourly: it is built unless all three of its
                // columns are NULL.
                if (_cursor.isNull(_cursorIndexOfDailySummary) && _cursor.isNull(_cursorIndexOfDailyIcon) && _cursor.isNull(_cursorIndexOfDailyData)) {
                    _tmpDaily = null;
                } else {
                    _tmpDaily = new Daily();
                    final String _tmpDailySummary;
                    _tmpDailySummary = _cursor.getString(_cursorIndexOfDailySummary);
                    _tmpDaily.setDailySummary(_tmpDailySummary);
                    final String _tmpDailyIcon;
                    _tmpDailyIcon = _cursor.getString(_cursorIndexOfDailyIcon);
                    _tmpDaily.setDailyIcon(_tmpDailyIcon);
                    final String _tmp_2;
                    _tmp_2 = _cursor.getString(_cursorIndexOfDailyData);
                    // DailyConverter turns the stored text back into the daily list, the reverse
                    // of the listToString call used when writing.
                    _tmpDaily.setDailyData(DailyConverter.stringToList(_tmp_2));
                }
                _result.setDaily(_tmpDaily);
            } else {
                // No matching row gives null, not an empty WeatherForcast, so callers must check
                // the result.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query object released in finally, even if reading a
            // column or a converter throws. The statement is returned to Room's pool, so it must
            // not be used after this point.
            _cursor.close();
            _statement.release();
        }
    }
}

package com.weather.forcast.rainpredictor.room;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import java.lang.Double;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Generated;

@Generated("android.arch.persistence.room.RoomProcessor")
@SuppressWarnings("unchecked")
public class SavedPlacesDao_Impl implements SavedPlacesDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSavedPlaces;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfSavedPlaces;

  public SavedPlacesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSavedPlaces = new EntityInsertionAdapter<SavedPlaces>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `SavedPlaces`(`id`,`name`,`lat`,`lon`,`home`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedPlaces value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getLat() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindDouble(3, value.getLat());
        }
        if (value.getLon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getLon());
        }
        final int _tmp;
        _tmp = value.isHome() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__deletionAdapterOfSavedPlaces = new EntityDeletionOrUpdateAdapter<SavedPlaces>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `SavedPlaces` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedPlaces value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(SavedPlaces place) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfSavedPlaces.insert(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(SavedPlaces place) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfSavedPlaces.handle(place);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<SavedPlaces> getAll() {
    final String _sql = "SELECT * FROM SavedPlaces";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfHome = _cursor.getColumnIndexOrThrow("home");
      final List<SavedPlaces> _result = new ArrayList<SavedPlaces>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedPlaces _item;
        _item = new SavedPlaces();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _item.setLat(_tmpLat);
        final Double _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        }
        _item.setLon(_tmpLon);
        final boolean _tmpHome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHome);
        _tmpHome = _tmp != 0;
        _item.setHome(_tmpHome);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public SavedPlaces getById(String id) {
    final String _sql = "SELECT * FROM SavedPlaces WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLat = _cursor.getColumnIndexOrThrow("lat");
      final int _cursorIndexOfLon = _cursor.getColumnIndexOrThrow("lon");
      final int _cursorIndexOfHome = _cursor.getColumnIndexOrThrow("home");
      final SavedPlaces _result;
      if(_cursor.moveToFirst()) {
        _result = new SavedPlaces();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final Double _tmpLat;
        if (_cursor.isNull(_cursorIndexOfLat)) {
          _tmpLat = null;
        } else {
          _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        }
        _result.setLat(_tmpLat);
        final Double _tmpLon;
        if (_cursor.isNull(_cursorIndexOfLon)) {
          _tmpLon = null;
        } else {
          _tmpLon = _cursor.getDouble(_cursorIndexOfLon);
        }
        _result.setLon(_tmpLon);
        final boolean _tmpHome;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHome);
        _tmpHome = _tmp != 0;
        _result.setHome(_tmpHome);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}

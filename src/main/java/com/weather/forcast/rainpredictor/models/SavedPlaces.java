/*
 * Holds one saved place as both a Room row and a Parcelable. Room builds each row through the
 * empty constructor and the setters. The parcel constructor and writeToParcel copy the same five
 * fields in one fixed order.
 */
package com.weather.forcast.rainpredictor.models;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

/**
 * A place whose forecast the app shows. The home place is the device's own location, saved at the
 * first start; a picked place takes its id from the place picker.
 */
@Entity
public class SavedPlaces implements Parcelable {

    /**
     * Primary key, also used as the key of the place's forecast row. It starts non-null so a new
     * object never sends null to the NOT NULL column, and inserting a second place with the same
     * id aborts.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    private Double lat;
    private Double lon;
    /**
     * Primitive, so its column is INTEGER NOT NULL and every row has a value, false unless set.
     */
    private boolean home;

    /**
     * Room creates each row object through this constructor before calling the setters.
     */
    public SavedPlaces() {

    }

    /**
     * Reads fields in the order writeToParcel writes them.
     */
    protected SavedPlaces(Parcel in) {
        id = in.readString();
        name = in.readString();
        lat = (Double) in.readValue(Double.class.getClassLoader());
        lon = (Double) in.readValue(Double.class.getClassLoader());
        // Any nonzero byte reads as true; writeToParcel writes 1 or 0 because older Parcel APIs
        // have no boolean writer.
        home = in.readByte() != 0;
    }

    /**
     * Android looks this field up by name to rebuild the object from a parcel.
     */
    public static final Creator<SavedPlaces> CREATOR = new Creator<SavedPlaces>() {
        @Override
        public SavedPlaces createFromParcel(Parcel in) {
            return new SavedPlaces(in);
        }

        @Override
        public SavedPlaces[] newArray(int size) {
            return new SavedPlaces[size];
        }
    };

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public boolean isHome() {
        return home;
    }

    public void setHome(boolean home) {
        this.home = home;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeValue(lat);
        dest.writeValue(lon);
        dest.writeByte((byte) (home ? 1 : 0));
    }
}

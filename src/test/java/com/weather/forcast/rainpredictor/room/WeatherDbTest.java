/*
 * Round-trips Dark Sky style forecast JSON and saved places through the Room DAOs. A forecast
 * parsed with Gson is stored under an id, read back by that id, and then replaced under the same
 * id. Places are stored, looked up, listed and deleted. storeAndReadBack is the shared path for
 * forecasts and checks the stored row against what went in.
 */
package com.weather.forcast.rainpredictor.room;

import com.google.gson.Gson;
import com.weather.forcast.rainpredictor.AppTestBase;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.models.WeatherForcast;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class WeatherDbTest extends AppTestBase {

    private final Gson gson = new Gson();

    private WeatherForcast storeAndReadBack(String json) {
        WeatherForcast forcast = gson.fromJson(json, WeatherForcast.class);
        forcast.setId("place-1");
        db().weatherDao().insert(forcast);
        WeatherForcast stored = db().weatherDao().getById("place-1");
        // Every value, nested lists included, comes back as it went in.
        assertEquals(gson.toJson(forcast), gson.toJson(stored));
        return stored;
    }

    @Test
    public void forecastFromDarkSkyJsonIsStoredAndReadBackById() {
        // With its last argument true, the forecast carries the single alert asserted below.
        WeatherForcast stored = storeAndReadBack(forecastJson("America/New_York", "rain", 71.6, 0.45, "rain", true));

        assertEquals("America/New_York", stored.getTimezone());
        assertEquals("Light Rain", stored.getCurrently().getCurrentSummary());
        assertEquals("rain", stored.getCurrently().getCurrentIcon());
        assertEquals(1.7e9, stored.getCurrently().getTime(), 0);
        assertEquals(71.6, stored.getCurrently().getTemperature(), 0);
        // The fixture has 48 hourly and 8 daily entries; the values checked come from fixed
        // positions in those lists.
        assertEquals(48, stored.getHourly().getHoulyData().size());
        assertEquals("snow", stored.getHourly().getHoulyData().get(1).getIcon());
        assertEquals(0.3, stored.getHourly().getHoulyData().get(3).getPrecipProbability(), 0);
        assertEquals(8, stored.getDaily().getDailyData().size());
        assertEquals(50.4, stored.getDaily().getDailyData().get(0).getTemperatureLow(), 0);
        assertEquals(78.6, stored.getDaily().getDailyData().get(1).getTemperatureHigh(), 0);
        assertEquals("rain", stored.getDaily().getDailyData().get(0).getPrecipType());
        assertEquals(1, stored.getAlerts().size());
        // An id that was never stored gives null rather than an exception.
        assertNull(db().weatherDao().getById("place-2"));
    }

    @Test
    public void forecastWithoutAlertsIsReplacedUnderTheSameId() {
        storeAndReadBack(forecastJson("UTC", "rain", 71.6, 0.45, "rain", true));
        // A null precipitation type and false as the last argument give the replacement no alerts
        // and no daily precipType. Those fields must therefore read back as null and must not keep
        // the old row's values.
        WeatherForcast replacement = gson.fromJson(forecastJson("UTC", "clear-day", 60.0, 0.0, null, false), WeatherForcast.class);
        replacement.setId("place-1");
        // As WeatherFragment does: the stored row goes before the fresh one is inserted.
        db().weatherDao().delete(replacement);
        db().weatherDao().insert(replacement);

        WeatherForcast stored = db().weatherDao().getById("place-1");
        assertNull(stored.getAlerts());
        assertNull(stored.getDaily().getDailyData().get(0).getPrecipType());
        assertEquals(60.0, stored.getCurrently().getTemperature(), 0);
    }

    @Test
    public void savedPlaceIsStoredFoundListedAndDeleted() {
        SavedPlaces home = savePlace("home", "Current Position", true);
        savePlace("ChIJ-paris", "Paris", false);

        SavedPlaces found = db().savedPlacesDao().getById("ChIJ-paris");
        assertEquals("Paris", found.getName());
        assertEquals(40.7, found.getLat(), 0);
        assertEquals(-74.0, found.getLon(), 0);
        assertEquals(false, found.isHome());
        assertEquals(2, db().savedPlacesDao().getAll().size());
        // getAll is expected to list the home place first.
        assertEquals(true, db().savedPlacesDao().getAll().get(0).isHome());

        // Deleting the object that was read back removes the row with its id.
        db().savedPlacesDao().delete(found);
        assertNull(db().savedPlacesDao().getById("ChIJ-paris"));
        assertEquals(Collections.singletonList("home"), Collections.singletonList(db().savedPlacesDao().getAll().get(0).getId()));
        assertEquals(1, db().savedPlacesDao().getAll().size());
        assertEquals(home.getName(), db().savedPlacesDao().getById("home").getName());
    }
}

package com.weather.forcast.rainpredictor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.adapter.SavedPlacesAdapter;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.room.SavedPlacesDao;
import com.weather.forcast.rainpredictor.room.WeatherDb;

import java.util.Arrays;
import java.util.List;

/**
 * Lists the saved places and adds new ones chosen through the Places autocomplete screen.
 */
public class SavedPlacesFragment extends Fragment implements View.OnClickListener {

    private RecyclerView placesRv;
    private Context context;
    /**
     * Request code that ties the autocomplete result back to onActivityResult.
     */
    private final int PLACES_KEY = 100;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);  // Linking the context
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) { //  Inflating this Fragment
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_manage_locations, container, false);

        placesRv = view.findViewById(R.id.locationsRv);
        view.findViewById(R.id.addTv).setOnClickListener(this); // Ading the event handler on the Click Listner

        setAdapter(); // Calling the set adapter meth
        return view;
    }

    private void setAdapter() { // Defining the Adapter for the set Place Rv
        SavedPlacesAdapter savedPlacesAdapter = new SavedPlacesAdapter(context); // Set up the saved Places Adapter
        placesRv.setAdapter(savedPlacesAdapter); // Set the Adapter to the Recycler View
        placesRv.setLayoutManager(new LinearLayoutManager(context)); // Layout Manager
    }

    @Override
    public void onClick(View v) {
        // Set the fields to specify which types of place data to return after the
// user has made a selection.
        List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

// Start the autocomplete intent.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(context); // Creating a Auto Complete location View Activity when clicked on this add location view
        startActivityForResult(intent, PLACES_KEY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks come back with another result code and are ignored without a
        // message.
        if (requestCode == PLACES_KEY && resultCode == Activity.RESULT_OK) {
            try {
                // Picking a place that is already stored changes nothing but still shows "Place
                // Added".
                savePickedPlace(context, data);

                // A new adapter is built so the list picks up the inserted row.
                setAdapter();
                Toast.makeText(context, "Place Added", Toast.LENGTH_SHORT).show(); // Toast place add
            } catch (Exception e) {
                e.printStackTrace(); // Catching external Exceptions
                Toast.makeText(context, "Failed to add place", Toast.LENGTH_SHORT).show(); // Toast place add was Failed
            }
        }
    }

    /**
     * Saves the place picked in the autocomplete screen, unless a place with its id is stored
     * already, and returns it. Throws when the result holds no place.
     */
    static SavedPlaces savePickedPlace(Context context, Intent data) {
        Place place = Autocomplete.getPlaceFromIntent(data); // Using the Places API here
        SavedPlaces savedPlaces = new SavedPlaces(); // Saving the place Saved places Object
        savedPlaces.setId(place.getId());
        savedPlaces.setName(place.getName());
        savedPlaces.setLat(place.getLatLng().latitude);
        savedPlaces.setLon(place.getLatLng().longitude);

        SavedPlacesDao savedPlacesDao = WeatherDb.getInstance(context).savedPlacesDao();
        if (savedPlacesDao.getById(place.getId()) == null) {
            savedPlacesDao.insert(savedPlaces); // Save the place only if it is not stored yet
        }
        return savedPlaces;
    }
}

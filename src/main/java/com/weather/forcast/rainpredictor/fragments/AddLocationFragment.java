/*
 * Lets the user pick a place through the Places autocomplete overlay and passes it to the host
 * activity. A tap on the add-location label starts the picker for a result under request code 100.
 * When the picker returns OK, SavedPlacesFragment.savePickedPlace turns the result into a saved
 * place, and MainActivity.onPlaceAdded receives it. Both steps use the context kept from onAttach,
 * so the fragment must be attached before either runs.
 */
package com.weather.forcast.rainpredictor.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import java.util.Arrays;

/**
 * The pager's last page. A place chosen through the Places autocomplete screen is saved, unless it
 * is stored already, and handed to MainActivity, which rebuilds the screen with its page.
 */
public class AddLocationFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until onAttach; afterwards it builds the picker intent and is cast to MainActivity when
     * the result comes back.
     */
    private Context context;
    /**
     * onActivityResult matches on this code, so only the picker's result is handled here.
     */
    private final int PLACES_KEY = 100;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_location, container, false);
        view.findViewById(R.id.addLocationTv).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only these three fields are requested, so only they are filled on the returned place.
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY,
                Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)).build(context);
        startActivityForResult(intent, PLACES_KEY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns a code other than RESULT_OK and leaves everything unchanged.
        if (requestCode == PLACES_KEY && resultCode == Activity.RESULT_OK) {
            // Any exception from saving, or from the cast when the host is not a MainActivity, is
            // caught below, logged and reported with a toast, so a failed add never reaches
            // onPlaceAdded.
            try {
                ((MainActivity) context).onPlaceAdded(SavedPlacesFragment.savePickedPlace(context, data));
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Failed to add place", Toast.LENGTH_SHORT).show();
            }
        }
    }
}

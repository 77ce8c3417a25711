package com.weather.forcast.rainpredictor.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.weather.forcast.rainpredictor.*;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives adding a place from the main screen. Clicking addLocationTv starts an autocomplete
 * request; the test answers it with Rome, and the activity then finishes and starts itself again
 * with an equal intent. Picking the same place twice must store it only once, and the restarted
 * activity must open on Rome's page.
 */
public class AddLocationFragmentTest extends AppTestBase {

    @Test
    public void pickedPlaceIsStoredOnceAndTheScreenRestartsWithItsPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // The same place id "rome" is returned on both rounds, which tests that the stored place
        // is not duplicated.
        Intent picked = new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place("rome", "Rome", new LatLng(41.9, 12.5)));
        Intent restart = null;
        for (int pick = 0; pick < 2; pick++) {
            activity.findViewById(R.id.addLocationTv).performClick();
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, request.intent.getAction());
            shadow.receiveResult(request.intent, Activity.RESULT_OK, picked);
            // Idling runs the result handling, that is the insert and the restart, before the
            // checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            restart = shadow.getNextStartedActivity();
            // filterEquals compares action, data, type, class and categories but ignores extras.
            assertTrue(restart.filterEquals(activity.getIntent()));
        }
        assertEquals(1, db().savedPlacesDao().getAll().size());

        // Building from the captured restart intent reproduces what the system would launch.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        assertEquals(2, ((ViewPager) restarted.findViewById(R.id.fragmentsVp)).getAdapter().getCount());
        assertEquals("Rome", ((TextView) restarted.findViewById(R.id.titleTv)).getText().toString());
    }
}

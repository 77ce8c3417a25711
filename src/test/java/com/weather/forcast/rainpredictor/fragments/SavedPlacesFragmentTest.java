package com.weather.forcast.rainpredictor.fragments;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.weather.forcast.rainpredictor.*;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import org.junit.*;
import org.robolectric.Robolectric;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tests the manage-locations list. Home and Paris are stored before the main activity opens it,
 * and the rows are read as RecyclerView children. The home row offers no remove button, and
 * removing Paris asks for confirmation and then deletes it from the database. Added places come
 * from a faked autocomplete result, where a repeated id is stored once and a missing result brings
 * an error toast.
 */
public class SavedPlacesFragmentTest extends AppTestBase {

    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openManageLocations() {
        savePlace("home", "Home", true);
        savePlace("paris", "Paris", false);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.manageLocationsTv).performClick();
        // Idling lets the fragment transaction and the list load finish before the list is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.locationsRv);
    }

    private View row(int position) {
        // Each read idles first so that adapter changes are laid out; getChildAt indexes laid-out
        // child views, not adapter positions.
        shadowOf(Looper.getMainLooper()).idle();
        return list.getChildAt(position);
    }

    private String name(int position) {
        return ((TextView) row(position).findViewById(R.id.nameTv)).getText().toString();
    }

    private void pick(Intent result) {
        activity.findViewById(R.id.addTv).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeCannotBeRemovedAndRemovalAsksThenDropsThePlace() {
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Home", name(0));
        // The home row hides its remove button, so home cannot be deleted from here.
        assertEquals(View.GONE, row(0).findViewById(R.id.removeBtn).getVisibility());
        assertEquals("Paris", name(1));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.removeBtn).getVisibility());

        row(1).findViewById(R.id.removeBtn).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Remove Place", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The positive button confirms; only after that does the row leave the list and the place
        // leave the database.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertNull(db().savedPlacesDao().getById("paris"));
    }

    @Test
    public void pickedPlaceIsAddedOnceAndAFailedPickIsReported() {
        Intent rome = new Intent().putExtra(Autocomplete.EXTRA_PLACE, new Place("rome", "Rome", new LatLng(41.9, 12.5)));
        pick(rome);
        assertEquals("Place Added", ShadowToast.getTextOfLatestToast());
        // The second pick of id "rome" leaves the count at 3 (Home, Paris, Rome) rather than 4.
        pick(rome);
        assertEquals(3, db().savedPlacesDao().getAll().size());
        assertEquals("Rome", name(2));

        // A null result intent carries no place, so a failure toast appears and nothing is stored.
        pick(null);
        assertEquals("Failed to add place", ShadowToast.getTextOfLatestToast());
        assertEquals(3, db().savedPlacesDao().getAll().size());
    }
}

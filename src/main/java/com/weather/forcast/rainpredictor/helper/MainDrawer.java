/*
 * Wires the drawer's four labels to the main activity. The constructor registers one shared
 * listener on all of them. Each click either swaps the secondary panel's fragment through
 * MainActivity.loadFragment or starts SettingsActivity, and then asks the activity to close the
 * drawer.
 */
package com.weather.forcast.rainpredictor.helper;

import android.content.Intent;
import android.view.View;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.fragments.BePreparedFragment;
import com.weather.forcast.rainpredictor.fragments.SavedPlacesFragment;
import com.weather.forcast.rainpredictor.fragments.WindRadarFragment;
import com.weather.forcast.rainpredictor.ui.MainActivity;
import com.weather.forcast.rainpredictor.ui.SettingsActivity;

/**
 * The main screen's drawer. Manage Locations, Be Prepared and Wind Radar open in the secondary
 * panel and Settings as its own screen; every item closes the drawer.
 */
public class MainDrawer implements View.OnClickListener {

    private MainActivity activity;

    /**
     * Must run after the activity's layout is set: findViewById returns null for a missing view,
     * and setOnClickListener would then throw.
     */
    public MainDrawer(MainActivity activity) {
        this.activity = activity;
        activity.findViewById(R.id.manageLocationsTv).setOnClickListener(this);
        activity.findViewById(R.id.bePreparedTv).setOnClickListener(this);
        activity.findViewById(R.id.windRadarTv).setOnClickListener(this);
        activity.findViewById(R.id.settingsTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap creates a fresh fragment; Be Prepared comes from its factory method, the other
        // two from plain constructors.
        switch (v.getId()) {
            case R.id.manageLocationsTv:
                activity.loadFragment(new SavedPlacesFragment());
                break;
            case R.id.bePreparedTv:
                activity.loadFragment(BePreparedFragment.newInstance());
                break;
            case R.id.windRadarTv:
                activity.loadFragment(new WindRadarFragment());
                break;
            case R.id.settingsTv:
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
        }
        // Placed after the switch so the drawer also closes when a click matches no case.
        activity.closeDrawer();
    }
}

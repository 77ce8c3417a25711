/*
 * Backs a ViewPager with one WeatherFragment per saved place, in list order, plus one trailing
 * page holding AddLocationFragment. The title lookup and the item lookup both treat the position
 * equal to the list size as that extra page, so getCount is one more than the number of places.
 */
package com.weather.forcast.rainpredictor.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.weather.forcast.rainpredictor.fragments.AddLocationFragment;
import com.weather.forcast.rainpredictor.fragments.WeatherFragment;
import com.weather.forcast.rainpredictor.models.SavedPlaces;

import java.util.List;

public class FragmentsAdapter extends FragmentPagerAdapter {
    private List<SavedPlaces> savedPlaces;
    public FragmentsAdapter(FragmentManager fm, List<SavedPlaces> list) {
        super(fm);
        this.savedPlaces = list;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return position == savedPlaces.size() ? "Add Location" : savedPlaces.get(position).getName();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created each time the pager asks for this position;
        // WeatherFragment.newInstance receives the place at that index.
        return position == savedPlaces.size() ? new AddLocationFragment() : WeatherFragment.newInstance(savedPlaces.get(position));
    }

    @Override
    public int getCount() {
        return savedPlaces.size()+1;
    }
}

/*
 * Walks the main screen's drawer. Each tap on the drawer button must open it, and each item tap
 * must close it and show that item's screen: a fragment in the secondary holder, or
 * SettingsActivity for the settings entry. The test sets the activity and drawerLayout fields
 * before the helpers use them.
 */
package com.weather.forcast.rainpredictor.helper;

import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.weather.forcast.rainpredictor.*;
import com.weather.forcast.rainpredictor.fragments.*;
import com.weather.forcast.rainpredictor.ui.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainDrawerTest extends AppTestBase {

    private MainActivity activity;
    private DrawerLayout drawerLayout;

    private void settle() {
        // Robolectric doesn't draw, so the drawer's slide is driven by hand.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawerLayout.computeScroll();
        }
    }

    private void clickInOpenDrawer(int itemId) {
        View drawer = activity.findViewById(R.id.drawer);
        activity.findViewById(R.id.drawerBtn).performClick();
        settle();
        assertTrue(drawerLayout.isDrawerOpen(drawer));
        activity.findViewById(itemId).performClick();
        settle();
        assertFalse(drawerLayout.isDrawerOpen(drawer));
    }

    @Test
    public void drawerButtonOpensAndEachItemOpensItsScreenAndClosesTheDrawer() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawerLayout = activity.findViewById(R.id.drawerLayout);
        // items and screens are parallel arrays: the item at index i must put the fragment class
        // at index i in the holder.
        int[] items = {R.id.manageLocationsTv, R.id.bePreparedTv, R.id.windRadarTv};
        Class<?>[] screens = {SavedPlacesFragment.class, BePreparedFragment.class, WindRadarFragment.class};
        for (int i = 0; i < items.length; i++) {
            clickInOpenDrawer(items[i]);
            assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.secondaryFragmentHolder).getClass());
        }
        clickInOpenDrawer(R.id.settingsTv);
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}

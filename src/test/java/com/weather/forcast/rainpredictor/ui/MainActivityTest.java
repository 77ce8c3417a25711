/*
 * Checks MainActivity's pager and back handling with two saved places. Each place gets one page,
 * plus a final add page; the title follows the current page; and background ids fill in as
 * forecasts arrive. Back first closes the secondary panel and reloads places from the database,
 * and only a second back finishes the activity.
 */
package com.weather.forcast.rainpredictor.ui;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.*;
import android.widget.TextView;

import com.weather.forcast.rainpredictor.*;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTestBase {

    @Test
    public void onePagePerPlacePlusAddTitlesBackgroundsAndIndicator() throws Exception {
        savePlace("home", "Home", true);
        savePlace("paris", "Paris", false);
        // One answer is queued per saved place; a noon zone and rain give day_rainy for both
        // backgrounds.
        for (int i = 0; i < 2; i++) answer(forecastJson(zoneAtHour(12), "rain", 60, 0.5, "rain", false));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.fragmentsVp);
        TextView title = activity.findViewById(R.id.titleTv);

        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());
        assertEquals("Home", title.getText().toString());
        // bgResIds fills as each forecast loads, so the test waits for both entries before
        // comparing.
        idleUntil(() -> activity.bgResIds.size() == 2);
        assertEquals(Arrays.asList(R.drawable.day_rainy, R.drawable.day_rainy), activity.bgResIds);
        pager.setCurrentItem(1);
        assertEquals("Paris", title.getText().toString());
        pager.setCurrentItem(2);
        assertEquals("Add Location", title.getText().toString());
    }

    @Test
    public void backClosesThePanelAndReloadsThenFinishes() {
        savePlace("home", "Home", true);
        savePlace("paris", "Paris", false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View holder = activity.findViewById(R.id.secondaryFragmentHolder);
        activity.findViewById(R.id.manageLocationsTv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, holder.getVisibility());
        // Paris is removed directly in the database, so only the reload on closing the panel can
        // drop its page.
        db().savedPlacesDao().delete(db().savedPlacesDao().getById("paris"));

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.fragmentsVp);
        assertEquals(View.GONE, holder.getVisibility());
        assertFalse(activity.isFinishing());
        // Home plus the add page make two pages.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Add Location", pager.getAdapter().getPageTitle(1));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}

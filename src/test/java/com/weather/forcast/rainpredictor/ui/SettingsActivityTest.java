/*
 * Drives SettingsActivity and checks that each choice is written through SettingsHelper and shown
 * on screen, and that stored choices are shown when the activity opens. The settings field and the
 * activity share the app's preferences. Values set before the activity is built therefore appear
 * in it, and clicks in it can be read back through the field.
 */
package com.weather.forcast.rainpredictor.ui;

import android.graphics.Color;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.*;

import com.weather.forcast.rainpredictor.*;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsActivityTest extends AppTestBase {

    private final SettingsHelper settings = new SettingsHelper(app);
    private SettingsActivity activity;

    private TextView view(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Passes only when the chosen label has colorPrimary and the other label is plain white.
     */
    private void assertHighlighted(int chosen, int other) {
        assertEquals(app.getColor(R.color.colorPrimary), view(chosen).getCurrentTextColor());
        assertEquals(Color.WHITE, view(other).getCurrentTextColor());
    }

    /**
     * Opens the popup for tvId, requires one menu item per unit, then clicks each item from last
     * to first through the popup's listener. After each click, the label must show the item's
     * title and the stored index must equal that title's position in units. A title missing from
     * units gives -1 and fails.
     */
    private void pickEachUnit(int tvId, String[] units, Callable<Integer> stored) throws Exception {
        click(tvId);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertEquals(units.length, menu.size());
        for (int i = menu.size() - 1; i >= 0; i--) {
            String title = menu.getItem(i).getTitle().toString();
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
            assertEquals(title, view(tvId).getText().toString());
            assertEquals(Arrays.asList(units).indexOf(title), (int) stored.call());
        }
    }

    @Test
    public void togglesMenusAndSwitchesAreKept() throws Exception {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // By default Celsius and 24-hour are highlighted; each switch click stores 1 and swaps the
        // highlight.
        assertHighlighted(R.id.cTv, R.id.fTv);
        assertHighlighted(R.id.t24Tv, R.id.t12Tv);
        click(R.id.tempSwitch);
        click(R.id.timeFormatSwitch);
        assertEquals(1, settings.getTempUnit());
        assertEquals(1, settings.getTimeFormat());
        assertHighlighted(R.id.fTv, R.id.cTv);
        assertHighlighted(R.id.t12Tv, R.id.t24Tv);

        pickEachUnit(R.id.windUnitTv, settings.getWindUnits(), settings::getWindUnit);
        pickEachUnit(R.id.pressureUnitTv, settings.getPressureUnits(), settings::getPressureUnit);
        pickEachUnit(R.id.precipitationUnitTv, settings.getPrecipitationsUnits(), settings::getPrecipitationUnit);

        // Both switches start on, so a single click stores false.
        click(R.id.notificationsSwitch);
        assertFalse(settings.getNotificationsStatus());
        click(R.id.statusBarSwitch);
        assertFalse(settings.getStatusBarStatus());

        // With no launch count stored, Done finishes at once.
        click(R.id.doneBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedChoicesAreShownAndDoneWaitsForALoadedAd() {
        settings.setTempUnit(1);
        settings.setTimeFormat(1);
        settings.setPressureUnit(4);
        settings.setPrecipitationUnit(2);
        settings.setNotificationsStatus(false);
        // AdUtils shows ads from the second launch on
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("FIRST_LAUNCH_KEY", 1).commit();
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Stored indexes 4 and 2 show as the unit names at those positions, mmHg and in.
        assertEquals("mmHg", view(R.id.pressureUnitTv).getText().toString());
        assertEquals("in", view(R.id.precipitationUnitTv).getText().toString());
        assertHighlighted(R.id.fTv, R.id.cTv);
        assertHighlighted(R.id.t12Tv, R.id.t24Tv);
        assertFalse(((Switch) view(R.id.notificationsSwitch)).isChecked());

        // Idling first lets the interstitial load; Done then does not finish until the work queued
        // after the click has run.
        shadowOf(Looper.getMainLooper()).idle();
        click(R.id.doneBtn);
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}

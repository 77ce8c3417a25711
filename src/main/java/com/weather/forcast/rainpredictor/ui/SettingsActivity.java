/*
 * Shows and edits display preferences, saving each change at once through SettingsHelper. onCreate
 * wires the views and listeners first, then initData reads the stored values and paints them.
 * Temperature and time format are two-state toggles driven by onClick; wind, pressure and
 * precipitation units are chosen from popup menus whose items map to fixed indexes in the unit
 * arrays. The two switches write their checked state straight back. Leaving through back or the
 * done button shows a loaded interstitial first and finishes only after it closes.
 */
package com.weather.forcast.rainpredictor.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.AdUtils;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;

public class SettingsActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PopupMenu.OnMenuItemClickListener {
    private SettingsHelper settingsHelper;
    /**
     * True while the cTv option is shown as selected; it is saved as temp unit 0, while the fTv
     * option is saved as 1.
     */
    private boolean isCSelected = true;
    /**
     * True while the t24Tv option is selected; saved as time format 0, the t12Tv option as 1.
     */
    private boolean is24Selected = true;
    private TextView fTv, cTv, t12Tv, t24Tv, windUnitTv, pressureUnitTv, precipitationUnitTv;
    private Switch notificationsSwitch, statusBarSwitch;
    private ConstraintLayout tempSwitch, timeFormatSwitch;
    private String[] windUnits;
    private String[] pressureUnits;
    private String[] precipitationUnits;
    private InterstitialAd interstitialAd;
    private AdUtils adUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        settingsHelper = new SettingsHelper(this);
        initView();
        initData();
    }

    private void initView() {
        fTv = findViewById(R.id.fTv);
        cTv = findViewById(R.id.cTv);
        t12Tv = findViewById(R.id.t12Tv);
        t24Tv = findViewById(R.id.t24Tv);
        windUnitTv = findViewById(R.id.windUnitTv);
        pressureUnitTv = findViewById(R.id.pressureUnitTv);
        precipitationUnitTv = findViewById(R.id.precipitationUnitTv);
        notificationsSwitch = findViewById(R.id.notificationsSwitch);
        statusBarSwitch = findViewById(R.id.statusBarSwitch);
        tempSwitch = findViewById(R.id.tempSwitch);
        tempSwitch.setOnClickListener(this);
        timeFormatSwitch = findViewById(R.id.timeFormatSwitch);
        timeFormatSwitch.setOnClickListener(this);
        windUnitTv.setOnClickListener(this);
        pressureUnitTv.setOnClickListener(this);
        precipitationUnitTv.setOnClickListener(this);
        notificationsSwitch.setOnCheckedChangeListener(this);
        statusBarSwitch.setOnCheckedChangeListener(this);
        findViewById(R.id.doneBtn).setOnClickListener(this);

        adUtils = new AdUtils(this);
    }

    private void initData() {
        windUnits = settingsHelper.getWindUnits();
        pressureUnits = settingsHelper.getPressureUnits();
        precipitationUnits = settingsHelper.getPrecipitationsUnits();

        // The flag is deliberately set to the opposite of the stored value because the click that
        // follows flips it back and paints the views. Stored 0 gives false here; the click
        // highlights cTv, sets the flag to true and saves 0 again. Stored 1 gives true; the click
        // highlights fTv, sets false and saves 1.
        isCSelected = settingsHelper.getTempUnit() != 0;
        tempSwitch.callOnClick();
        // Same inversion as above: stored 0 gives false, and the click highlights t24Tv, sets true
        // and saves 0 again.
        is24Selected = settingsHelper.getTimeFormat() != 0;
        timeFormatSwitch.callOnClick();
        // Stored indexes are used directly, so they must lie within each array: onMenuItemClick
        // writes 0 to 3 for wind, 0 to 4 for pressure and 0 to 2 for precipitation.
        windUnitTv.setText(windUnits[settingsHelper.getWindUnit()]);
        pressureUnitTv.setText(pressureUnits[settingsHelper.getPressureUnit()]);
        precipitationUnitTv.setText(precipitationUnits[settingsHelper.getPrecipitationUnit()]);
        // setChecked fires onCheckedChanged only when the state changes, and then the listener
        // writes the same value back.
        notificationsSwitch.setChecked(settingsHelper.getNotificationsStatus());
        statusBarSwitch.setChecked(settingsHelper.getStatusBarStatus());
    }

    private void showPopupMenu(int menuRes, TextView tv) {
        PopupMenu popupMenu = new PopupMenu(this, tv);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        popupMenu.show();
        popupMenu.setOnMenuItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.doneBtn:
                onBackPressed();
                break;
            case R.id.windUnitTv:
                showPopupMenu(R.menu.menu_wind_unit, windUnitTv);
                break;
            case R.id.pressureUnitTv:
                showPopupMenu(R.menu.menu_pressure_unit, pressureUnitTv);
                break;
            case R.id.precipitationUnitTv:
                showPopupMenu(R.menu.menu_precipitation_unit, precipitationUnitTv);
                break;
            case R.id.tempSwitch:
                // Highlights the option being switched to: it gets the foreground drawable and the
                // primary text colour, while the other goes transparent with white text.
                if (isCSelected) {
                    fTv.setBackgroundResource(R.drawable.fg_switch_btns);
                    cTv.setBackgroundColor(Color.TRANSPARENT);
                    fTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    cTv.setTextColor(Color.WHITE);
                } else {
                    cTv.setBackgroundResource(R.drawable.fg_switch_btns);
                    fTv.setBackgroundColor(Color.TRANSPARENT);
                    cTv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    fTv.setTextColor(Color.WHITE);
                }

                isCSelected = !isCSelected;
                // After the flip, 0 is stored when cTv is selected and 1 when fTv is.
                settingsHelper.setTempUnit(isCSelected ? 0 : 1);
                break;
            case R.id.timeFormatSwitch:
                if (is24Selected) {
                    t12Tv.setBackgroundResource(R.drawable.fg_switch_btns);
                    t24Tv.setBackgroundColor(Color.TRANSPARENT);
                    t12Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    t24Tv.setTextColor(Color.WHITE);
                } else {
                    t24Tv.setBackgroundResource(R.drawable.fg_switch_btns);
                    t12Tv.setBackgroundColor(Color.TRANSPARENT);
                    t24Tv.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    t12Tv.setTextColor(Color.WHITE);
                }

                is24Selected = !is24Selected;
                // After the flip, 0 is stored when t24Tv is selected and 1 when t12Tv is.
                settingsHelper.setTimeFormat(is24Selected ? 0 : 1);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Any other compound button is ignored.
        if (buttonView.getId() == R.id.notificationsSwitch) {
            settingsHelper.setNotificationsStatus(isChecked);
        } else if (buttonView.getId() == R.id.statusBarSwitch) {
            settingsHelper.setStatusBarStatus(isChecked);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Each item writes the same index to the label and to the stored setting, so the arrays
        // must list units in this index order. For wind this is not menu order: actionKmh is 0,
        // actionMps 1, actionMph 2 and actionKnots 3.
        switch (item.getItemId()) {
            case R.id.actionMps:
                windUnitTv.setText(windUnits[1]);
                settingsHelper.setWindUnit(1);
                break;
            case R.id.actionKmh:
                windUnitTv.setText(windUnits[0]);
                settingsHelper.setWindUnit(0);
                break;
            case R.id.actionMph:
                windUnitTv.setText(windUnits[2]);
                settingsHelper.setWindUnit(2);
                break;
            case R.id.actionKnots:
                windUnitTv.setText(windUnits[3]);
                settingsHelper.setWindUnit(3);
                break;
            case R.id.actionMBar:
                pressureUnitTv.setText(pressureUnits[0]);
                settingsHelper.setPressureUnit(0);
                break;
            case R.id.actionInHg:
                pressureUnitTv.setText(pressureUnits[1]);
                settingsHelper.setPressureUnit(1);
                break;
            case R.id.actionPsi:
                pressureUnitTv.setText(pressureUnits[2]);
                settingsHelper.setPressureUnit(2);
                break;
            case R.id.actionBar:
                pressureUnitTv.setText(pressureUnits[3]);
                settingsHelper.setPressureUnit(3);
                break;
            case R.id.actionMmHg:
                pressureUnitTv.setText(pressureUnits[4]);
                settingsHelper.setPressureUnit(4);
                break;
            case R.id.actionMm:
                precipitationUnitTv.setText(precipitationUnits[0]);
                settingsHelper.setPrecipitationUnit(0);
                break;
            case R.id.actionCm:
                precipitationUnitTv.setText(precipitationUnits[1]);
                settingsHelper.setPrecipitationUnit(1);
                break;
            case R.id.actionIn:
                precipitationUnitTv.setText(precipitationUnits[2]);
                settingsHelper.setPrecipitationUnit(2);
                break;
        }

        // Returning false reports the click as not consumed by this listener.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so onBackPressed checks the instance current at that
        // point.
        interstitialAd = adUtils.getInterstitialAd();
    }

    @Override
    public void onBackPressed() {
        // When an ad is loaded, finish waits for it to close, so this screen stays open beneath it
        // until then; otherwise the activity finishes immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}

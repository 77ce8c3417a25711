/*
 * Dialog that shows the settings layout; it sets its content view and adds no behavior of its own.
 */
package com.weather.forcast.rainpredictor.helper;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;

import com.weather.forcast.rainpredictor.R;

public class SettingsDialog extends Dialog {

    public SettingsDialog(@NonNull Context context) {
        super(context);
        setContentView(R.layout.activity_settings);
    }
}

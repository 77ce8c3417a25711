/*
 * On each widget update broadcast, collects the ids of every placed instance of this widget, not
 * just the ones passed in, and hands them all to WidgetUpdateService in a single intent.
 */
package com.weather.forcast.rainpredictor.broadcasts;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.weather.forcast.rainpredictor.helper.WidgetUpdateService;

public class WeatherWidgetProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) { // Update Widgets
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        ComponentName thisWidget = new ComponentName(context,
                WeatherWidgetProvider.class);
        int[] allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
        Intent intent = new Intent(context.getApplicationContext(), WidgetUpdateService.class); // Use the widget service to update the widget
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
        // From API 26 (O) onward a background app must start the service as a foreground service,
        // so older versions use a plain start instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }

    }
}

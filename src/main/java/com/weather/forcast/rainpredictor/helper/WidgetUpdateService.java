/*
 * Refreshes the home-screen weather widgets with the current forecast for one saved place.
 * onStartCommand resolves the widget ids, builds one RemoteViews layout and asks WeatherFactory
 * for a forecast, passing itself as the callback; onForcastMade or onError then finishes the work.
 * The fields are set in onStartCommand and read by the callbacks, so a callback depends on that
 * call having run first. Either callback ends by entering the foreground on Android O and later,
 * then stopping the service.
 */
package com.weather.forcast.rainpredictor.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.broadcasts.WeatherWidgetProvider;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.models.WeatherForcast;
import com.weather.forcast.rainpredictor.room.WeatherDb;
import com.weather.forcast.rainpredictor.services.WeatherFactory;
import com.weather.forcast.rainpredictor.ui.SplashActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class WidgetUpdateService extends Service implements WeatherFactory.WeatherCallback {
    private AppWidgetManager appWidgetManager;
    private int[] allWidgetIds;
    private RemoteViews remoteViews;
    private SettingsHelper settings;
    /**
     * The place being shown, kept so the callback can write its name into the widget.
     */
    private SavedPlaces place;
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
        // A sticky restart brings no intent, so the ids are then asked for as the provider does.
        allWidgetIds = intent != null ? intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)
                : appWidgetManager.getAppWidgetIds(new ComponentName(this, WeatherWidgetProvider.class));
        settings=new SettingsHelper(this);
        remoteViews = new RemoteViews(getApplicationContext().getPackageName(), R.layout.widget_layout);
        List<SavedPlaces> places = WeatherDb.getInstance(this).savedPlacesDao().getAll();
        if (places.isEmpty()) { // No place is saved yet, so the widgets keep their content
            onError(null);
            return START_NOT_STICKY;
        }
        // Only the first entry is used, so the order in which the database returns places decides
        // which one the widgets show.
        place=places.get(0);
        // The result arrives later through onForcastMade or onError, and nothing in this method
        // waits for it.
        WeatherFactory.getForcast(this, place.getLat(), place.getLon(), this);


        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns null because the service is only started, never bound.
        return null;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onForcastMade(WeatherForcast forcast) {
        // Every widget gets identical content, because the one shared RemoteViews is refilled and
        // pushed for each id in turn.
        for (int widgetId : allWidgetIds) {
            Intent intent = new Intent(this.getApplicationContext(), WeatherWidgetProvider.class);
            remoteViews.setTextViewText(R.id.summaryTv,forcast.getCurrently().getCurrentSummary());
            Calendar calendar=Calendar.getInstance();
            // The forecast time is in seconds, so it is scaled to milliseconds: 1,500 seconds
            // becomes 1,500,000 ms.
            calendar.setTimeInMillis((long) (forcast.getCurrently().getTime()*1000));
            // Setting the zone after the instant keeps the instant and changes only how its fields
            // are read, and the formatter below takes this zone.
            calendar.setTimeZone(TimeZone.getTimeZone(forcast.getTimezone()));
            Date date=new Date();
            date.setTime(calendar.getTimeInMillis());
            SimpleDateFormat simpleDateFormat;
            // The '|' lets one formatted string be split into date and time parts below. Format 0
            // is the 24-hour clock; with format 1, the time part carries the AM/PM marker after a
            // space, so "07:05 PM" becomes "07:05" and "PM".
            if(settings.getTimeFormat()==0)
                simpleDateFormat=new SimpleDateFormat("EEEE, MMM dd|HH:mm", Locale.getDefault());
            else
                simpleDateFormat=new SimpleDateFormat("EEEE, MMM dd|hh:mm aaa", Locale.getDefault());
            simpleDateFormat.setTimeZone(calendar.getTimeZone()); // Date and time in the place's zone
            String timeDate=simpleDateFormat.format(date);
            // Date and time come from one format call, so both parts describe the same moment.
            remoteViews.setTextViewText(R.id.dateTv,timeDate.split("\\|")[0]);
            String time=timeDate.split("\\|")[1];
            if(settings.getTimeFormat()==0)
                remoteViews.setTextViewText(R.id.timeTv,time);
            else{
                // amPm[1] exists only if the formatted time holds a space, and the marker wording
                // follows the default locale.
                String[] amPm=time.split(" ");
                remoteViews.setTextViewText(R.id.timeTv,amPm[0]);
                remoteViews.setTextViewText(R.id.amPmTv,amPm[1]);
            }
            // Rounds to the nearest degree, so 72.6 becomes 73. The value is treated as Fahrenheit,
            // and Celsius is rounded from the unrounded value, so 73 becomes 23.
            int temp=(int)Math.round(forcast.getCurrently().getTemperature());
            // Unit setting 0 means Celsius, and any other value shows Fahrenheit.
            boolean isCelcius=settings.getTempUnit()==0;
            remoteViews.setTextViewText(R.id.tempTv,String.valueOf(isCelcius ? Math.round((forcast.getCurrently().getTemperature()-32)*5/9) : temp));
            remoteViews.setTextViewText(R.id.unitTv,getString(isCelcius ?  R.string.degree_celsius : R.string.degree_farenheit));
            remoteViews.setTextViewText(R.id.nameTv, place.getName());
            // The day or night variant of the icon follows the current hour in the forecast's
            // zone, not the device's.
            remoteViews.setImageViewResource(R.id.iconIv,UtilHelper.getWeatherIcon(forcast.getCurrently().getCurrentIcon(),forcast.getTimezone()));


            // The refresh button broadcasts an update action with all widget ids to the provider.
            // Request code 0 with FLAG_UPDATE_CURRENT means each pass reuses one PendingIntent and
            // replaces its extras with the same ids.
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, allWidgetIds);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.refreshIv, pendingIntent);

            // Pushes the filled views to this one widget, and the changes show only after this
            // call.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }

        // This is the same foreground step as in onError, run once after every widget has been
        // drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(112, generateNotification());
        }
        stopSelf();
    }

    @Override
    public void onError(String message) {

        // On failure the widgets keep their old content and the message is dropped. A service
        // started with startForegroundService must still go to the foreground before it stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(112, generateNotification());
        }
        stopSelf();
    }

    /**
     * Builds the notification that startForeground needs. The channel id is the package name and
     * the builder uses the same id, so the notification lands in that channel. Creating a channel
     * whose id already exists does not add a second one, so this can run on every update.
     * IMPORTANCE_NONE gives the channel the lowest importance Android offers, and tapping the
     * notification opens SplashActivity.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification generateNotification() {

        PendingIntent intent = PendingIntent.getActivity(this,
                0,
                new Intent(this, SplashActivity.class),
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationChannel channel = new NotificationChannel(
                getPackageName(),
                "Weather Update",
                NotificationManager.IMPORTANCE_NONE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getPackageName());
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.rainicon)
                .setTicker("Updating Weather")
                .setContentTitle(getString(R.string.app_name))
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(intent)
                .setContentInfo("Info");


        return builder.build();

    }


}

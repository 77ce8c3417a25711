/*
 * Runs when the daily alarm fires. It loads the first saved place from the Room database, asks
 * WeatherFactory for that place's forecast and turns the result into notifications. WeatherFactory
 * answers through onForcastMade or onError, and both paths end with stopSelf. The callback reads
 * the user's rain, cold and heat choices from the SettingsHelper created in onStartCommand. On
 * Android 8.0 and later, the service also posts a silent foreground notification before stopping.
 */
package com.weather.forcast.rainpredictor.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.models.WeatherForcast;
import com.weather.forcast.rainpredictor.room.WeatherDb;
import com.weather.forcast.rainpredictor.services.WeatherFactory;
import com.weather.forcast.rainpredictor.ui.SplashActivity;

import java.util.List;

public class NotificationService extends Service implements WeatherFactory.WeatherCallback {

    private SettingsHelper settings;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is started rather than bound, so binding returns null.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        settings = new SettingsHelper(this);
        WeatherDb db = WeatherDb.getInstance(this);
        List<SavedPlaces> savedPlaceList = db.savedPlacesDao().getAll();
        if (savedPlaceList.isEmpty()) { // No place is saved yet, so there is nothing to tell
            onError(null);
            return START_NOT_STICKY;
        }
        // Only the first saved place is checked; other saved places produce no notification.
        SavedPlaces place = savedPlaceList.get(0);
        WeatherFactory.getForcast(this, place.getLat(), place.getLon(), this);
        // Returns the superclass's default start mode while the forecast request is still pending.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onForcastMade(WeatherForcast forcast) {
        // Example: probability 0.3, an icon containing "rain", temperature 50 and both options on.
        // The rain notice is posted, then the cold notice, both under the same notification id.
        if (forcast.getCurrently().getPrecipProbability() > 0.2) {
            if (forcast.getCurrently().getCurrentIcon().toLowerCase().contains("rain") && settings.getRainInform()) {
                NotificationHelper.showNotification(this, "Rain Today", "It might rain today, better bring an umbrella with you.");
            }
            if (forcast.getCurrently().getTemperature() < 55 && settings.getSnowInform()) {
                NotificationHelper.showNotification(this, "Cold Today", "It might get cold today, better bring a coat with you.");
            }
        } else {
            // Adding 0.5 before the int cast rounds positive values to the nearest whole number.
            // Example: 78.4 becomes 78 and is not hot, while 78.5 becomes 79 and is.
            int roundedTemp = (int) (forcast.getCurrently().getTemperature() + 0.5);
            // When rain is unlikely, the cold limit is the raw temperature below 50 rather than
            // 55. One message is always posted here. Example: temperature 40 with the cold option
            // off is not above 78, so the clear notice is shown.
            if (forcast.getCurrently().getTemperature() < 50 && settings.getSnowInform()) {
                NotificationHelper.showNotification(this, "Cold Today", "It might get cold today, better bring a coat with you.");
            } else if (roundedTemp > 78 && settings.getHotInform()) {
                NotificationHelper.showNotification(this, "Hot Today", "It might get hot today, better wear light clothes.");
            } else {
                NotificationHelper.showNotification(this, "Clear Today", "The weather seems to be clear today.");
            }
        }
        // On Android 8.0 and later, a foreground notification is shown under id 112 before the
        // service stops.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(112, generateNotification());
        }
        stopSelf();
    }

    @Override
    public void onError(String error) {
        // Also reached with null when no place is saved; no notification is posted and the service
        // just stops.
        stopSelf();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private Notification generateNotification() {
        Intent intent = new Intent(this, SplashActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // IMPORTANCE_NONE keeps this channel silent; its id is the package name, the same one the
        // builder below uses.
        NotificationChannel notificationChannel = new NotificationChannel(getPackageName(), "Weather Update", NotificationManager.IMPORTANCE_NONE);
        NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotifyManager != null) {
            mNotifyManager.createNotificationChannel(notificationChannel);
        }
        NotificationCompat.Builder notification = new NotificationCompat.Builder(this, getPackageName());
        notification.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.rainicon)
                .setTicker("Updating Weather")
                .setContentTitle(getString(R.string.app_name))
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent)
                .setContentInfo("Info");
        return notification.build();
    }
}

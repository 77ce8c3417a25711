/*
 * Schedules the daily weather alarm and posts notifications for the user. setAlarm reads the
 * inform time from SettingsHelper and moves it to today or tomorrow, so the first trigger lies in
 * the future. It then registers a repeating daily alarm that starts NotificationService.
 * showNotification creates a notification channel on Android 8.0 and later and posts a
 * notification that opens SplashActivity when tapped.
 */
package com.weather.forcast.rainpredictor.helper;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.ui.SplashActivity;

import java.util.Calendar;

public class NotificationHelper {

    public static void setAlarm(Context context) {
        Intent intent = new Intent(context, NotificationService.class);
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent on every call.
        // Calling setAlarm again therefore replaces the earlier alarm instead of adding a second
        // one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent
                .FLAG_UPDATE_CURRENT);
        Calendar calendar = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        calendar.setTimeInMillis(new SettingsHelper(context).getInformTime());
        // The inform time may have been saved on an earlier day: it is taken for today
        calendar.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        // Inform time already passed today: move the first alarm to the next day
        if (!calendar.after(now)) {
            // Example: inform time 08:00 and now January 31 09:00. Day 32 exceeds 31, so the month
            // becomes February and the day 1. On December 31 the month wraps to (11 + 1) % 12 = 0
            // and the year is raised by one.
            int currentDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
            int currentMonth = calendar.get(Calendar.MONTH);
            int monthLength = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (currentDayOfMonth + 1 > monthLength) {
                calendar.set(Calendar.MONTH, (currentMonth + 1) % 12);
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                if (currentMonth + 1 > 11) {
                    int currentYear = calendar.get(Calendar.YEAR);
                    calendar.set(Calendar.YEAR, currentYear + 1);
                }
            } else {
                calendar.set(Calendar.DAY_OF_MONTH, currentDayOfMonth + 1);
            }
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC_WAKEUP fires on wall-clock time and wakes the device; the alarm then repeats
            // every INTERVAL_DAY.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

    public static void showNotification(Context context, String title, String body) {
        NotificationManager mNotifyManager = (NotificationManager) context.getSystemService(Context
                .NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0. The channel id is the package name, which the
        // builder below uses as well.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(context
                    .getPackageName(), context.getString(R.string.app_name), NotificationManager
                    .IMPORTANCE_DEFAULT);
            if (mNotifyManager != null) {
                mNotifyManager.createNotificationChannel(notificationChannel);
            }
        }
        Intent intent = new Intent(context, SplashActivity.class);
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, context
                .getPackageName());
        // The later setDefaults call replaces the first, so lights and sound are the defaults
        // applied.
        notification.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.rainicon)
                .setTicker("Be Prepared")
                .setContentTitle(title)
                .setContentText(body)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_SOUND)
                .setContentIntent(pendingIntent);
        if (mNotifyManager != null) {
            // Because the id 111 is fixed, each new notification replaces the previous one instead
            // of stacking.
            mNotifyManager.notify(111, notification.build());
        }
    }

}

/*
 * Runs the app's launch path end to end in one Robolectric test. It starts a local forecast server
 * and sets the app's forecast base URL property to it before any activity is built, then grants
 * location permission, enables GPS and builds the launch activity. After a GPS fix is fed in, it
 * builds whichever activity the launcher started. It polls the main looper until the temperature
 * field fills, then prints the main screen's text views and renders the window into a PNG.
 */
package com.weather.forcast.rainpredictor;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.weather.forcast.rainpredictor.services.RetrofitClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import darksky.ForecastServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: launches the app as a device would, under Robolectric, against the forecast
 * stand-in on localhost; prints what the main screen shows and saves a picture of it. Run it with
 * `mvn -q -Pstart test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl reports the chosen one.
        ForecastServer server = new ForecastServer(0);
        server.start();
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, server.baseUrl());

        // The device: location permission granted and a location (Paris) from the GPS.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() takes the launch activity through create, start and resume before the GPS fix
        // below is simulated.
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.8566);
        location.setLongitude(2.3522);
        location.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(location);
        // This advances the virtual clock by 2.5 s so that posted and delayed main-thread work
        // runs; the started activity is read only after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        // Robolectric records the Intent passed to startActivity but does not launch it, so the
        // next activity is built by hand from that Intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(activityClass(next), next).setup().get();
        TextView tempTv = main.findViewById(R.id.tempTv);
        // The loop runs at most 500 rounds. Each round sleeps 20 ms of real time for work off the
        // main thread and idles the looper by 20 ms so posted results apply, which gives up after
        // about 10 s without failing.
        for (int i = 0; i < 500 && tempTv.getText().length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Another pause and idle let the remaining views update after the temperature text
        // appears.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("Main screen: " + text(main, R.id.titleTv));
        System.out.println("  " + text(main, R.id.dateTv) + " " + text(main, R.id.timeTv) + " " + text(main, R.id.amPmTv));
        System.out.println("  Temperature: " + text(main, R.id.tempTv) + " " + text(main, R.id.unitTv));
        System.out.println("  Summary: " + text(main, R.id.statusTv));
        System.out.println("  " + text(main, R.id.minTv) + ", " + text(main, R.id.maxTv));

        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws, and the target directory
        // must already exist.
        try (FileOutputStream out = new FileOutputStream("target/app-start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  Picture: target/app-start.png");
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // A launch Intent names an explicit component, and the unchecked cast assumes that class
        // is an Activity.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        // If the id is missing, findViewById returns null and this throws a NullPointerException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

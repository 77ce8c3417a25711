/*
 * Finds the device's current location once and hands it to a callback the caller supplies, with
 * helpers for reverse geocoding and location permissions. getLocation registers listeners on
 * whichever of the GPS and network providers are enabled and starts a ten-second timeout. The
 * first fix from either listener cancels the timeout and unregisters both listeners. If no fix
 * arrives in time, GetLastLocation unregisters them and falls back to the providers' last known
 * locations. The instance keeps the provider flags, the callback and the timer between these
 * steps, and a second getLocation call replaces the stored callback and timer.
 */
package com.weather.forcast.rainpredictor.helper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;

import java.util.List;
import java.util.Locale;

import javax.annotation.Nullable;

public class LocationUtils {

    private LocationManager lm;
    private Handler timer;
    private boolean gps_enabled = false;
    private boolean network_enabled = false;
    private LocationListener locationListener;

    @SuppressLint("MissingPermission")
    public void getLocation(Context context, LocationListener locationListener) {
        // Kept in a field because the provider listeners and the timeout runnable report to it
        // later, after this method has returned.
        this.locationListener = locationListener;
        // The LocationManager is fetched once and reused by later calls on the same instance.
        if (lm == null) {
            lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        // If the provider check throws, the exception is logged and the flag keeps its previous
        // value, which is false on a fresh instance.
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With no provider enabled, the callback gets null at once and no timer is started.
        if (!gps_enabled && !network_enabled) {
            locationListener.onLocationAvailable(null);
            return;
        }
        if (gps_enabled) {
            // A minimum time and distance of zero ask for updates as soon as any are available;
            // only the first update is used.
            lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListenerGps);
        }
        if (network_enabled) {
            lm.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, locationListenerNetwork);
        }
        // The timeout runs on the main thread, like the listeners, so only one of them reports
        timer = new Handler(Looper.getMainLooper());
        // After 10000 ms with no fix, GetLastLocation takes over.
        timer.postDelayed(new GetLastLocation(), 10000);
    }

    private android.location.LocationListener locationListenerGps = new android.location.LocationListener() {
        // Clears the pending timeout before reporting, so GetLastLocation cannot deliver a second
        // result. It then unregisters itself and the network listener.
        public void onLocationChanged(Location location) {
            timer.removeCallbacksAndMessages(null);
            locationListener.onLocationAvailable(location);
            lm.removeUpdates(this);
            lm.removeUpdates(locationListenerNetwork);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private android.location.LocationListener locationListenerNetwork = new android.location.LocationListener() {
        // Mirrors the GPS listener: a network fix wins the same way and stops the GPS updates.
        public void onLocationChanged(Location location) {
            timer.removeCallbacksAndMessages(null);
            locationListener.onLocationAvailable(location);
            lm.removeUpdates(this);
            lm.removeUpdates(locationListenerGps);
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    class GetLastLocation implements Runnable {
        @SuppressLint("MissingPermission")
        @Override
        public void run() {
            // Live updates are stopped first, so no late fix reaches the callback after this
            // fallback answer.
            lm.removeUpdates(locationListenerGps);
            lm.removeUpdates(locationListenerNetwork);

            Location net_loc = null, gps_loc = null;
            if (gps_enabled)
                gps_loc = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (network_enabled)
                net_loc = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);

            //if there are both values use the latest one
            if (gps_loc != null && net_loc != null) {
                // Example: a GPS fix stamped 1000 and a network fix stamped 2000 gives the network
                // fix. Equal times also pick the network fix, because the comparison is strictly
                // greater.
                if (gps_loc.getTime() > net_loc.getTime()) {
                    locationListener.onLocationAvailable(gps_loc);
                } else {
                    locationListener.onLocationAvailable(net_loc);
                }
                return;
            }

            if (gps_loc != null) {
                locationListener.onLocationAvailable(gps_loc);
                return;
            }
            if (net_loc != null) {
                locationListener.onLocationAvailable(net_loc);
                return;
            }
            // Neither provider had a stored location, so the callback must handle null.
            locationListener.onLocationAvailable(null);
        }
    }

    @Nullable
    public static String getAddress(Context context, double lattitude, double longitude) {
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            // Asks for at most one result. An empty list makes get(0) throw, and that is caught
            // like any geocoder error, so the method returns null.
            List<Address> addresses = geocoder.getFromLocation(lattitude, longitude, 1);
            return addresses.get(0).getAddressLine(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Callback for getLocation results; the location it receives may be null.
     */
    public abstract static class LocationListener {
        public abstract void onLocationAvailable(Location loc);
    }

    /**
     * Returns true only when both the fine and the coarse location permissions are granted.
     */
    public static boolean hasLocationPermission(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    public static void requestLocationPermission(Activity activity) {
        // Request code 0 is the value the activity's permission result callback receives.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
    }
}

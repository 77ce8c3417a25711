/*
 * Stand-in for the Google Places SDK's entry point. The SDK's search is a Google server, which is
 * not here, so there is nothing to set up or connect to.
 */
package com.google.android.libraries.places.api;

import android.content.Context;

public class Places {

    public static void initialize(Context context, String apiKey) {
    }

    public static void createClient(Context context) {
    }
}

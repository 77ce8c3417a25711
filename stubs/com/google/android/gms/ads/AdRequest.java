/*
 * Stand-in for Google Mobile Ads' AdRequest (no ad network here): only what the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

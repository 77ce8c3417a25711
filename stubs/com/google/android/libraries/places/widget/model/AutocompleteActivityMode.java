/*
 * Stand-in for the Google Places SDK's picker modes.
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    OVERLAY, FULLSCREEN
}

package com.weather.forcast.rainpredictor.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.weather.forcast.rainpredictor.R;

/**
 * Shows a wind map in a WebView through an iframe whose size is set at runtime.
 */
public class WindRadarFragment extends Fragment {

    private WebView windWv; // Declaring the web view
    private Context context;
    private ProgressBar loadingView;
    /**
     * WIDTH and HEIGHT are placeholders that fitMapToScreen replaces before loading.
     */
    private String defaultMap = "<iframe width=\"WIDTH\" height=\"HEIGHT\" src=\"https://embed.windy.com/embed2.html?lat=33.706&lon=72.993&zoom=5&level=surface&overlay=wind&menu=&message=&marker=&calendar=&pressure=&type=map&location=coordinates&detail=&detailLat=33.706&detailLon=72.993&metricWind=default&metricTemp=default&radarRange=-1\" frameborder=\"0\"></iframe>";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) { // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wind_radar, container, false);

        windWv = view.findViewById(R.id.windWv);
        loadingView = view.findViewById(R.id.loadingView);

        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        windWv.getSettings().setJavaScriptEnabled(true); // Enable JavaScript for the embedded map


        // Must run before loadData, or the literal placeholders reach the page.
        fitMapToScreen(); // Fit the map size to the screen



        windWv.loadData(defaultMap, "text/html", "UTF-8"); // Format required in html
        windWv.setWebChromeClient(new WebChromeClient() { // Hide the loading view once the page is mostly loaded
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress > 80) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The host must be an AppCompatActivity. The field is rewritten in place, so a later call
     * finds no placeholders and keeps the first sizes.
     */
    private void fitMapToScreen() { // Replace the size placeholders in the map html
        DisplayMetrics displayMetrics = new DisplayMetrics(); // Get the current size of the window dimensions
        ((AppCompatActivity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // A 1080 × 1920 screen gives 352 × 552 after the int casts.
        double percentageWidth = displayMetrics.widthPixels / 3.063829;
        double percentageHeight = displayMetrics.heightPixels / 3.477697;

            defaultMap = defaultMap.replace("WIDTH", String.valueOf((int) percentageWidth));
            defaultMap = defaultMap.replace("HEIGHT", String.valueOf((int) percentageHeight));


    }
}

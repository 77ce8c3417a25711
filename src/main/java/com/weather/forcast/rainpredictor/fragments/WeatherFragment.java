package com.weather.forcast.rainpredictor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.adapter.DailyAdapter;
import com.weather.forcast.rainpredictor.adapter.HourlyAdapter;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.helper.UtilHelper;
import com.weather.forcast.rainpredictor.models.DailyData;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.models.WeatherForcast;
import com.weather.forcast.rainpredictor.room.WeatherDao;
import com.weather.forcast.rainpredictor.room.WeatherDb;
import com.weather.forcast.rainpredictor.services.WeatherFactory;
import com.weather.forcast.rainpredictor.ui.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Shows the forecast for one saved place: the stored copy first if there is one, then a fresh one
 * fetched through WeatherFactory.
 */
public class WeatherFragment extends Fragment implements WeatherFactory.WeatherCallback, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private TextView timeTv, amPmTv, dateTv, tempTv, unitTv, minTv, maxTv, statusTv, rainTv, snowTv, nextDayTv;
    private ImageView iconIv;
    private RecyclerView hourlyRv, dailyRv;
    private ProgressBar loadingView;
    private SavedPlaces currentPlace;
    private WeatherDao weatherDao;
    private SettingsHelper settings;
    private boolean loadFromDb = true;
    private boolean bgResAdded = true;
    private SwipeRefreshLayout refreshView;
    private ScrollView parentView;

    /**
     * The place travels under "DATA_PASS_KEY"; without arguments onCreateView shows nothing and
     * fetches nothing.
     */
    public static WeatherFragment newInstance(SavedPlaces savedPlaces) { // Create a fragment for the given place
        Bundle args = new Bundle();
        args.putParcelable("DATA_PASS_KEY", savedPlaces);
        WeatherFragment fragment = new WeatherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_weather, container, false);

        // Views must be bound before the stored forecast is shown below, since onForcastMade
        // writes to them.
        initView(view); // Initialize the views to show the desired data

        settings = new SettingsHelper(context); // Get a settings instance for the context
        weatherDao = WeatherDb.getInstance(context).weatherDao(); // Get the weather DAO from the database

        if (getArguments() != null) {
            currentPlace = getArguments().getParcelable("DATA_PASS_KEY"); // Get the saved place from the arguments

            // Forecasts are stored under the place id, so this finds the copy saved by
            // onForcastMade.
            WeatherForcast weatherForcast = weatherDao.getById(currentPlace.getId()); // Find by the getBYId method
            if (weatherForcast == null) {
                loadingView.setVisibility(View.VISIBLE); // Show loading until the forecast arrives
                loadFromDb = false;
                bgResAdded =false;
            } else {
                loadFromDb = true;
                onForcastMade(weatherForcast); // Display the stored forecast
                bgResAdded =true;
                ((MainActivity) context).bgResIds.add(UtilHelper.getBackgroundImage(weatherForcast.getCurrently().getCurrentIcon(), weatherForcast.getTimezone()));
            }

            WeatherFactory.getForcast(context, currentPlace.getLat(), currentPlace.getLon(), this); // Fetch a fresh forecast
        }
        return view;
    }

    private void initView(View view) {
            refreshView = view.findViewById(R.id.refreshView);
            parentView = view.findViewById(R.id.parentView);
            refreshView.setOnRefreshListener(this);

        timeTv = view.findViewById(R.id.timeTv);
        amPmTv = view.findViewById(R.id.amPmTv);
        dateTv = view.findViewById(R.id.dateTv);
        tempTv = view.findViewById(R.id.tempTv);
        unitTv = view.findViewById(R.id.unitTv);
        minTv = view.findViewById(R.id.minTv);
        maxTv = view.findViewById(R.id.maxTv);
        iconIv = view.findViewById(R.id.iconIv);
        statusTv = view.findViewById(R.id.statusTv);
        rainTv = view.findViewById(R.id.rainTv);
        snowTv = view.findViewById(R.id.snowTv);
        nextDayTv = view.findViewById(R.id.nextDayTv);
        nextDayTv.setOnClickListener(this);

        hourlyRv = view.findViewById(R.id.hourlyRv);
        dailyRv = view.findViewById(R.id.dailyRv);

        loadingView = view.findViewById(R.id.loadingView); // add and remove the loading Views as required
    }

    @Override
    public void onForcastMade(WeatherForcast data) // When you get a forcast wit Data

    {
        // While the flag is set, storing is skipped once and the flag is cleared, so later results
        // are written to the database.
        if (loadFromDb) { // Data came from the database, no need to store it again
            loadFromDb = false;
        } else {
            // The forecast takes the place id so getById can find it again; the old row is deleted
            // before the new one is inserted.
            data.setId(currentPlace.getId()); // Get the id From the place
            weatherDao.delete(data); // Replace the stored forecast
            weatherDao.insert(data);
        }

        // The first result adds the page's background id to the host, which must be MainActivity
        // or the cast fails.
        if (!bgResAdded) {
            bgResAdded = true;
            // Sets the Backgound Image Id from the Values from Weather Api Data and Timezone
            ((MainActivity) context).bgResIds.add(UtilHelper.getBackgroundImage(data.getCurrently().getCurrentIcon(), data.getTimezone())); // to the set backgound Images
        }



        Glide.with(context) // With Glide library icons
                .load(UtilHelper.getWeatherIcon(data.getCurrently().getCurrentIcon(), data.getTimezone()))
                .into(iconIv);

        // The time is read and formatted in the place's own zone, not the device's.
        Calendar currentTime = Calendar.getInstance(TimeZone.getTimeZone(data.getTimezone()));

        SimpleDateFormat dateFormat; // Setting up the date time format
        if (settings.getTimeFormat() == 0) { // Current Time Format is 24hr Format
            dateFormat = new SimpleDateFormat("EEE dd MMM yyyy,HH:mm", Locale.getDefault());
        } else {
            dateFormat = new SimpleDateFormat("EEE dd MMM yyyy,hh:mm aaa", Locale.getDefault());
        }
        dateFormat.setTimeZone(TimeZone.getTimeZone(data.getTimezone())); // Assign timezone
        String dateTime = dateFormat.format(currentTime.getTime()); // Format the current time
        // The pattern has one comma between date and time, so index 0 is the date and index 1 the
        // time, such as "14:30" or "02:30 PM".
        dateTv.setText(dateTime.split(",")[0]);
        String time = dateTime.split(",")[1];
        if (settings.getTimeFormat() == 0) { // Current time formt is 24 hr
            timeTv.setText(time);
        } else { // Use 12 hr format
            // In 12 hour form the space separates the clock from the AM/PM marker.
            timeTv.setText(time.split(" ")[0]);
            amPmTv.setText(time.split(" ")[1]);
        }

        // Rounds the value, so 71.6 becomes 72.
        int temperature = (int) Math.round(data.getCurrently().getTemperature()); // Round to the nearest degree
        boolean isMetric = settings.getTempUnit() == 0; // 0 means Celsius
        if (isMetric) {
            // Fahrenheit to Celsius on the unrounded value, then rounded: (71 - 32) × 0.5555556 =
            // 21.7, shown as 22.
            temperature = (int) Math.round((data.getCurrently().getTemperature() - 32) * 0.5555556F);
        }
        tempTv.setText(String.valueOf(temperature));
        unitTv.setText(getString(isMetric ? R.string.degree_celsius : R.string.degree_farenheit));

        statusTv.setText(data.getCurrently().getCurrentSummary());

        // The first daily entry gives today's low and high; an empty daily list throws here.
        DailyData dailyData = data.getDaily().getDailyData().get(0);
        int minTemperature = (int) Math.round(dailyData.getTemperatureLow());
        if (isMetric) {
            minTemperature = (int) Math.round((dailyData.getTemperatureLow() - 32) * 0.5555556F);
        }

        String minTempString = String.valueOf(minTemperature);
        int maxTemperature = (int) Math.round(dailyData.getTemperatureHigh());
        if (isMetric) {
            maxTemperature = (int) Math.round((dailyData.getTemperatureHigh() - 32) * 0.5555556F);
        }
        String maxTempString = String.valueOf(maxTemperature);
        minTv.setText(getString(isMetric ? R.string.min_temp_celsius : R.string.min_temp_farenheit, minTempString));
        maxTv.setText(getString(isMetric ? R.string.max_temp_celsius : R.string.max_temp_farenheit, maxTempString));

        // The probability is a fraction; 0.456 shows as 45 because the cast truncates.
        String percentageString = String.valueOf((int) (data.getCurrently().getPrecipProbability() * 100));
        String rainText;
        String snowText;
        // The single probability goes wholly to rain or to snow, and the other line shows 0.
        if (isGoingToSnow(dailyData)) {
            rainText = getString(R.string.rain_probabilty, "0");
            snowText = getString(R.string.snow_probabilty, percentageString);
        } else {
            rainText = getString(R.string.rain_probabilty, percentageString);
            snowText = getString(R.string.snow_probabilty, "0");
        }
        rainTv.setText(rainText);
        snowTv.setText(snowText);

        HourlyAdapter hourlyAdapter = new HourlyAdapter(context, data.getHourly().getHoulyData(), data.getTimezone()); // Show the hourly forecast
        hourlyRv.setAdapter(hourlyAdapter);
        hourlyRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(data.getTimezone()));
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // The hour in the place's zone, not the device's, is used as the list index.
        hourlyRv.scrollToPosition(hour); // Scroll to the current hour

        DailyAdapter dailyAdapter = new DailyAdapter(context, data.getDaily().getDailyData(), data.getTimezone()); // Show the daily forecast
        dailyRv.setAdapter(dailyAdapter);
        dailyRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));

        loadingView.setVisibility(View.GONE);// The Loading View was hidden to see the Data
    }

    @Override
    public void onError(String errorMessage) { // Loading the forecast failed
        loadingView.setVisibility(View.GONE); // Hide the loading indicator
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * A null type means no snow; any type other than "rain", in any letter case, counts as snow.
     */
    private boolean isGoingToSnow(DailyData data) { // Check whether there is snow
        if (data.getPrecipType() == null) {
            return false;
        }
        return !data.getPrecipType().equalsIgnoreCase("rain");
    }

    @Override
    public void onRefresh() { // Reload the forecast
        // Without arguments no fetch starts, yet the loading view is still shown.
        if (getArguments() != null) {
        WeatherFactory.getForcast(context, currentPlace.getLat(), currentPlace.getLon(), this);
        }

        loadingView.setVisibility(View.VISIBLE);
        // The spinner stops after one second whatever the fetch does; the loading view is hidden
        // by onForcastMade or onError.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshView.setRefreshing(false); // stop the refresh animation
            }
        }, 1000);

    }
}

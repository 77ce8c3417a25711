/*
 * Shows and edits the alert settings: three checkboxes for rain, snow and heat alerts, and a time
 * of day for the alert. onAttach creates the SettingsHelper that every later step reads and
 * writes, so it must run before onCreateView. The view then binds listeners that write each
 * checkbox change straight to the settings, fills the widgets from stored values, and opens a time
 * picker when the time is tapped. A picked time is stored as a millisecond timestamp, and the
 * alarm is rescheduled through NotificationHelper.
 */
package com.weather.forcast.rainpredictor.fragments;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.NotificationHelper;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.helper.UtilHelper;

import java.util.Calendar;

public class BePreparedFragment extends Fragment {

    private CheckBox rainCb, hotCb,snowCb;
    private TextView timeTv;
    private Context context;
    private SettingsHelper settings;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settings = new SettingsHelper(context);
        this.context = context;
    }

    public static BePreparedFragment newInstance() { // Create a new instance with empty arguments
        Bundle args = new Bundle();


        BePreparedFragment fragment = new BePreparedFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) { // inflate the layout view
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_be_prepared, container, false);

        initView(view);

        return view;
    }

    private void initView(View view) { // Bind the checkboxes to the notification settings
        rainCb = view.findViewById(R.id.rainCb);

        rainCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new state at once, and nothing else saves the checkboxes.
                settings.setRainInform(isChecked);
            }
        });

        snowCb = view.findViewById(R.id.snowCb);

        snowCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setSnowInform(isChecked);
            }
        });

        hotCb = view.findViewById(R.id.hotCb);
        hotCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                settings.setHotInform(isChecked);
            }
        });

        timeTv = view.findViewById(R.id.timeTv);

        // Listeners are attached before setData, so setting the stored values there also fires
        // them and writes the same values back.
        setData(); // call the set data method
    }

    @SuppressLint("DefaultLocale")
    private void setData() {

        rainCb.setChecked(settings.getRainInform());
        snowCb.setChecked(settings.getSnowInform());
        hotCb.setChecked(settings.getHotInform());

        Calendar currentTime = Calendar.getInstance();
        // Only the hour and minute of the stored timestamp are read and its date is ignored, so a
        // time saved on an earlier day still shows the same clock time.
        currentTime.setTimeInMillis(settings.getInformTime());
        int hour = currentTime.get(Calendar.HOUR_OF_DAY);
        int minutes = currentTime.get(Calendar.MINUTE);
        // Format 0 is 24-hour with zero padding, so 7 and 5 give 07:05, while any other value goes
        // through UtilHelper.getTime.
        if (settings.getTimeFormat() == 0) { // 24 hr format
            timeTv.setText(String.format("%02d:%02d", hour, minutes)); // Sets the string hours and mins to text View
        } else {
            timeTv.setText(UtilHelper.getTime(hour, minutes));
        }

        timeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePickerDialog();
            }
        });
    }

    private void showTimePickerDialog() {

        // The picker always opens at 8:00 rather than the stored time, and its last argument
        // selects the 24-hour view when the format is 0.
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) { // Show and save the selected time
                String time;
                if (settings.getTimeFormat() == 0) { // 24 h format
                    time = String.format("%02d:%02d", hourOfDay, minute);
                } else {
                    time = UtilHelper.getTime(hourOfDay, minute);
                }
                timeTv.setText(time);

                // Starts from now and replaces only the hour and minute, so seconds and
                // milliseconds keep their current values and the date is today even if that time
                // has already passed.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

                settings.setInformTime(calendar.getTimeInMillis());
                NotificationHelper.setAlarm(context); // Reschedule the alarm with the new time
            }
        }, 8, 0, settings.getTimeFormat() == 0);

        timePickerDialog.setTitle("Select Time");
        timePickerDialog.show();
    }
}

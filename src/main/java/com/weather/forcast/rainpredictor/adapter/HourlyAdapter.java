/*
 * Fills a RecyclerView with the first 24 hourly forecast entries. Each row's clock label comes
 * from its position, read as the hour of the day from 00 to 23. The label is shown in 24-hour or
 * 12-hour form according to settings. The apparent temperature, precipitation chance and snow or
 * rain marker come from the matching HourlyData. UtilHelper looks up the icon from the icon name
 * and that same hour position.
 */
package com.weather.forcast.rainpredictor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.helper.SettingsHelper;
import com.weather.forcast.rainpredictor.helper.UtilHelper;
import com.weather.forcast.rainpredictor.models.HourlyData;

import java.util.List;

public class HourlyAdapter extends RecyclerView.Adapter<HourlyAdapter.HA_ViewHolder> {

    private Context context;
    private List<HourlyData> dataList;
    private SettingsHelper settings;
    private String timeZone;

    public HourlyAdapter(Context context, List<HourlyData> dataList, String timeZone) {
        this.context = context;
        this.dataList = dataList;
        this.settings = new SettingsHelper(context);
        this.timeZone = timeZone;
    }

    @NonNull
    @Override
    public HA_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HA_ViewHolder(LayoutInflater.from(context).inflate(R.layout.li_hourly_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HA_ViewHolder holder, int position) {
        holder.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A non-null list always shows exactly 24 rows, so it must hold at least 24 entries for
        // dataList.get to succeed on every bind; a null list shows no rows.
        return dataList == null ? 0 : 24;
    }

    class HA_ViewHolder extends RecyclerView.ViewHolder {

        TextView timeTv, amPmTv, tempTv, precipitationTv;
        ImageView iconIv;

        HA_ViewHolder(View view) {
            super(view);
            timeTv = view.findViewById(R.id.timeTv);
            amPmTv = view.findViewById(R.id.amPmTv);
            iconIv = view.findViewById(R.id.iconIv);
            precipitationTv = view.findViewById(R.id.precipitationTv);
            tempTv = view.findViewById(R.id.tempTv);
        }

        @SuppressLint("DefaultLocale")
        void setData(HourlyData data, int position) {
            String h, ap = "";
            // Format code 0 gives 24-hour labels with empty AM/PM text, e.g. position 7 gives
            // 07:00.
            if (settings.getTimeFormat() == 0) {
                h = String.format("%02d:00", position);
            } else {
                // 12-hour labels work as follows: hour 0 shows 12:00 AM, 1–11 show as is with AM,
                // 12 shows 12:00 PM, and 13–23 drop 12 with PM, e.g. position 15 gives 03:00 PM.
                if (position == 0) {
                    ap = "AM";
                    h = String.format("%02d:00", 12);
                } else if (position < 12) {
                    ap = "AM";
                    h = String.format("%02d:00", position);
                } else if (position == 12) {
                    ap = "PM";
                    h = String.format("%02d:00", position);
                } else {
                    ap = "PM";
                    h = String.format("%02d:00", position % 12);
                }
            }
            timeTv.setText(h);
            amPmTv.setText(ap);

            // Same rounding and Fahrenheit-to-Celsius conversion as the daily rows: 50 becomes 10,
            // rounded from the unrounded value.
            int temp = (int) Math.round(data.getApparentTemperature());
            boolean isCelcius = settings.getTempUnit() == 0;
            if (isCelcius) {
                temp = (int) Math.round((data.getApparentTemperature() - 32) * 0.5555556f);
            }
            String s = String.valueOf(temp);
            tempTv.setText(context.getString(isCelcius ? R.string.temp_celsius : R.string.temp_farenheit, s));
            if(data.getIcon().contains("snow"))
                precipitationTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snow_small,0,0,0);
            else
                precipitationTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rain_small,0,0,0);
            // The probability fraction is scaled by 100 and truncated, e.g. 0.25 gives 25.
            precipitationTv.setText(context.getString(R.string.percent, String.valueOf((int) (data.getPrecipProbability() * 100))));
            // This getWeatherIcon overload receives the hour position, where the daily rows pass
            // the time zone string.
            Glide.with(context).load(UtilHelper.getWeatherIcon(data.getIcon(), position)).into(iconIv);
        }
    }
}

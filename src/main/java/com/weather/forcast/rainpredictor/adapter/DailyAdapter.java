/*
 * Fills a RecyclerView with one row per day of forecast data. Each row gets a weekday name and a
 * day/month label, which are worked out from today's date plus the row's position. It also gets
 * the chance of precipitation as a percentage, the high apparent temperature in the unit chosen in
 * settings, and a weather icon loaded by Glide. Position 0 is read as today and position 1 as
 * tomorrow, so the list is expected to start with today's entry. The view holder's calendar
 * helpers do the date arithmetic, and the settings helper is read on every bind.
 */
package com.weather.forcast.rainpredictor.adapter;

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
import com.weather.forcast.rainpredictor.models.DailyData;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DailyAdapter extends RecyclerView.Adapter<DailyAdapter.DA_ViewHolder> {
    private Context context;
    private List<DailyData> dataList;
    private SettingsHelper settings;
    /**
     * Time zone string handed only to UtilHelper.getWeatherIcon. The date labels do not use it;
     * they use the device's default calendar.
     */
    private String timeZone;

    public DailyAdapter(Context context, List<DailyData> dataList, String timeZone) {
        this.context = context;
        this.dataList = dataList;
        // One settings helper per adapter, queried on each bind for the temperature unit.
        this.settings = new SettingsHelper(context);
        this.timeZone = timeZone;
    }

    @NonNull
    @Override
    public DA_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DA_ViewHolder(LayoutInflater.from(context).inflate(R.layout.li_daily_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DA_ViewHolder holder, int position) {
        // The position is passed along because the day and date labels come from it rather than
        // from the DailyData.
        holder.setData(dataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class DA_ViewHolder extends RecyclerView.ViewHolder {

        TextView dayTv, dateTv, precipitationTv, tempTv;
        ImageView iconIv;

        DA_ViewHolder(View view) {
            super(view);
            dayTv = view.findViewById(R.id.dayTv);
            dateTv = view.findViewById(R.id.dateTv);
            iconIv = view.findViewById(R.id.iconIv);
            precipitationTv = view.findViewById(R.id.precipitationTv);
            tempTv = view.findViewById(R.id.tempTv);
        }

        void setData(DailyData data, int position) {
            dayTv.setText(getDayName(position));
            dateTv.setText(getDate(position));
            // The probability is a fraction scaled to percent and truncated by the int cast, e.g.
            // 0.379 gives 37, then formatted into the percent string resource.
            precipitationTv.setText(context.getString(R.string.percent, String.valueOf((int)(data.getPrecipProbability()*100))));
            // Rounds to the nearest degree, e.g. 71.6 becomes 72 and -3.7 becomes -4.
            int temp = (int) Math.round(data.getApparentTemperatureHigh());
            // Unit code 0 means Celsius; any other value keeps the Fahrenheit figure computed
            // above.
            boolean isCelcius = settings.getTempUnit() == 0;
            if(isCelcius) {
                // Celsius is rounded from the unrounded value, e.g. 50 gives 10.
                temp = (int) Math.round((data.getApparentTemperatureHigh() - 32) * 0.5555556f);
            }
            String s = String.valueOf(temp);
            // Any icon name containing "snow" puts the snow drawable beside the percentage; every
            // other name gets the rain drawable.
            if(data.getIcon().contains("snow"))
                precipitationTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_snow_small,0,0,0);
            else
                precipitationTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rain_small,0,0,0);
            tempTv.setText(context.getString(isCelcius ? R.string.temp_celsius : R.string.temp_farenheit, s));
            // UtilHelper picks the icon resource from the icon name and the time zone, and Glide
            // loads it into the image view.
            Glide.with(context).load(UtilHelper.getWeatherIcon(data.getIcon(), timeZone)).into(iconIv);
        }

        private String getDayName(int afterDays){
            Calendar calendar = getUpdatedCalendar(afterDays);
            return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault());
        }

        private String getDate(int afterDays){
            Calendar calendar = getUpdatedCalendar(afterDays);
            // Day comes first, then month, both zero-padded. Calendar.MONTH is zero-based, hence
            // the +1, e.g. the 5th of March gives 05/03.
            return String.format("%02d/%02d", calendar.get(Calendar.DATE), calendar.get(Calendar.MONTH)+1);
        }

        // Moves the date into the next month once it passes the current month's last day
        private Calendar getUpdatedCalendar(int afterDays) {
            // Starts from the current device date on every call, so the labels follow the day on
            // which the row is bound.
            Calendar calendar = Calendar.getInstance();
            int newDate;
            int newMonth;
            int mDate = calendar.get(Calendar.DATE) + afterDays;
            int mMonth = calendar.get(Calendar.MONTH);
            int mYear = calendar.get(Calendar.YEAR);
            // For month indices 0–6 (January–July), an even index has 31 days and an odd one has
            // 30, except index 1 (February), which has 28 or 29. From index 7 (August) on, the
            // pattern flips to even 30 and odd 31. For example, the 30th of January plus 3 days
            // gives 33, which is over 31, so the result is date 2 of month 1.
            if (mMonth < 7) {
                if (mMonth == 1) {
                    if (isLeapYear(mYear)) {
                        if (mDate > 29) {
                            newDate = mDate - 29;
                            newMonth = mMonth + 1;
                        } else {
                            newMonth = mMonth;
                            newDate = mDate;
                        }
                    } else if (mDate > 28) {
                        newDate = mDate - 28;
                        newMonth = mMonth + 1;
                    } else {
                        newMonth = mMonth;
                        newDate = mDate;
                    }
                } else if (mMonth % 2 == 0) {
                    if (mDate > 31) {
                        newDate = mDate - 31;
                        newMonth = mMonth + 1;
                    } else {
                        newMonth = mMonth;
                        newDate = mDate;
                    }
                } else {
                    if (mDate > 30) {
                        newDate = mDate - 30;
                        newMonth = mMonth + 1;
                    } else {
                        newMonth = mMonth;
                        newDate = mDate;
                    }
                }
            } else {
                if (mMonth % 2 == 0) {
                    if (mDate > 30) {
                        newDate = mDate - 30;
                        newMonth = mMonth + 1;
                    } else {
                        newMonth = mMonth;
                        newDate = mDate;
                    }
                } else {
                    if (mDate > 31) {
                        newDate = mDate - 31;
                        newMonth = mMonth + 1;
                    } else {
                        newMonth = mMonth;
                        newDate = mDate;
                    }
                }
            }
            // Only one month length is subtracted, which covers offsets shorter than a month.
            // After December, month index 12 is passed to the lenient default Calendar, which
            // carries it into January of the next year.
            calendar.set(Calendar.DATE, newDate);
            calendar.set(Calendar.MONTH, newMonth);
            return calendar;
        }

        /**
         * Gregorian rule used for February's length: a year is leap if divisible by 4, except when
         * it is divisible by 100 but not by 400.
         */
        private boolean isLeapYear(int year) {
            if (year % 4 == 0) {
                if (year % 100 == 0) {
                    return year % 400 == 0;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }
}

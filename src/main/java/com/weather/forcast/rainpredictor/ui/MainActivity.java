/*
 * Hosts a swipeable pager with one page per saved place, a side drawer, a banner ad and a
 * secondary container that overlays full-screen fragments. onResume reloads places from the Room
 * database through setAdapter, which rebuilds the FragmentsAdapter, attaches the page listener and
 * the circle indicator, and shows the first page's title. Page changes update the title and
 * cross-fade the background to the matching entry in bgResIds, with the day_clear image as the
 * fallback. Fragments opened by loadFragment stay over the pager until back is pressed, which
 * hides the container and reloads the places.
 */
package com.weather.forcast.rainpredictor.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.weather.forcast.rainpredictor.R;
import com.weather.forcast.rainpredictor.adapter.FragmentsAdapter;
import com.weather.forcast.rainpredictor.helper.AdUtils;
import com.weather.forcast.rainpredictor.helper.MainDrawer;
import com.weather.forcast.rainpredictor.models.SavedPlaces;
import com.weather.forcast.rainpredictor.room.WeatherDb;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager fragmentVp;
    private FragmentsAdapter adapter;
    private TextView titleTv;
    private ImageView background;
    /**
     * Nothing in this class adds entries; it is cleared on each resume, and positions beyond its
     * size fall back to the default background.
     */
    public List<Integer> bgResIds = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private LinearLayout drawer;
    private FrameLayout secondaryFragmentHolder;
    private List<SavedPlaces> places = new ArrayList<>();
    private AdUtils adUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initView();

        adUtils = new AdUtils(this);
        new MainDrawer(this);
    }

    private void initView() {
        fragmentVp = findViewById(R.id.fragmentsVp);
        titleTv = findViewById(R.id.titleTv);
        titleTv.setSelected(true);
        background = findViewById(R.id.background);
        findViewById(R.id.removeAdsIv).setOnClickListener(this);
        findViewById(R.id.drawerBtn).setOnClickListener(this);
        Glide.with(this).load(R.drawable.day_clear).into(background);
        drawerLayout = findViewById(R.id.drawerLayout);
        drawer = findViewById(R.id.drawer);
        secondaryFragmentHolder = findViewById(R.id.secondaryFragmentHolder);
    }

    private void setAdapter() {
        places = WeatherDb.getInstance(this).savedPlacesDao().getAll();

        // A null result becomes an empty list, so FragmentsAdapter never receives null.
        if (places == null) {
            places = new ArrayList<>();
        }

        adapter = new FragmentsAdapter(getSupportFragmentManager(), places);
        fragmentVp.setAdapter(adapter);
        fragmentVp.addOnPageChangeListener(this);
        // The title is read for position 0 even when no places are saved; what it returns then is
        // up to FragmentsAdapter.
        titleTv.setText(adapter.getPageTitle(0));

        CircleIndicator indicator = findViewById(R.id.indicator);
        indicator.setViewPager(fragmentVp);
    }

    public void onRemoveAdsClicked() {
        adUtils.purchase(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.removeAdsIv:
                onRemoveAdsClicked();
                break;
            case R.id.drawerBtn:
                drawerLayout.openDrawer(drawer);
                break;
        }
    }

    /**
     * Recreates the activity from its own intent so the pager is rebuilt from the database on the
     * next resume, sliding in with the given animations instead of the default transition.
     */
    public void onPlaceAdded(SavedPlaces place) {
        finish();
        startActivity(getIntent());
        overridePendingTransition(R.anim.in_from_left, R.anim.out_from_right);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        titleTv.setText(adapter.getPageTitle(position));

        // With two background ids, positions 0 and 1 use them and position 2 falls back to
        // day_clear.
        if (position < bgResIds.size()) {
            Glide.with(this).load(bgResIds.get(position)).transition(DrawableTransitionOptions.withCrossFade()).into(background);
        } else {
            Glide.with(this).load(R.drawable.day_clear).transition(DrawableTransitionOptions.withCrossFade()).into(background);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(drawer);
    }

    public void loadFragment(Fragment fragment) {
        // The back stack entry added here is what onBackPressed pops; commitAllowingStateLoss lets
        // the transaction run even after state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.secondaryFragmentHolder, fragment).addToBackStack(null).commitAllowingStateLoss();
        secondaryFragmentHolder.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the secondary container is visible, back hides it, reloads places so the pager
        // reflects any change, and pops the fragment instead of leaving the activity.
        if (secondaryFragmentHolder.getVisibility() == View.VISIBLE) {
            secondaryFragmentHolder.setVisibility(View.GONE);
            setAdapter();
            try {
                getSupportFragmentManager().popBackStack();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are emptied before setAdapter refills places from the database.
        bgResIds.clear();
        places.clear();
        setAdapter();
        adUtils.loadBannerAd(MainActivity.this);
    }
}

/*
 * Shows the tutorial images in a swipeable pager with dot indicators and a blinking swipe hint.
 * onCreate sets the layout, then initViews finds the views and builds the adapter, then listeners
 * attaches handlers. That order is needed because the handlers use the pager and cancel views
 * found in initViews. The hint disappears at the first scroll of the pager, and the cancel view
 * closes the screen.
 */
package com.solvefen.QuickTutorialSlider;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvefen.Base.MyApplication;
import com.solvefen.QuickTutorialSlider.ImageAdapter.ImageAdapter;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.material.tabs.TabLayout;

public class QuickTutorialSlider extends AppCompatActivity {
    ViewPager mViewPager;
    RelativeLayout cancel;
    PagerAdapter adapterView;
    private Animation blinkAnim;
    private LinearLayout linearLayout_swipe_layout;
    private TextView textView_swipe;
    private MyApplication globals;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_tutorial_slider);
        initViews();
        listeners();

    }

    /**
     * Init All Views
     */
    private void initViews() {
        linearLayout_swipe_layout = findViewById(R.id.linearLayout_swipe_layout);
        textView_swipe = findViewById(R.id.textview_swipe);
        blinkAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
        mViewPager = findViewById(R.id.viewPage);
        cancel = findViewById(R.id.cancel);


        globals = (MyApplication) getApplication();

        // The country is compared case-insensitively, so both "gb" and "GB" select the UK image
        // list; the value returned must not be null here.
        if (globals.getSearchCountry().equalsIgnoreCase("gb")) {
            adapterView = new ImageAdapter(QuickTutorialSlider.this, true);

        } else {
            adapterView = new ImageAdapter(QuickTutorialSlider.this, false);
        }

        mViewPager.setAdapter(adapterView);
        TabLayout tableLayout = findViewById(R.id.tabDots);
        // Adds one dot tab per adapter page and, with autoRefresh true, rebuilds the dots if the
        // adapter's data changes.
        tableLayout.setupWithViewPager(mViewPager, true);
        linearLayout_swipe_layout.startAnimation(blinkAnim);

    }


    /**
     * Listeners Of View Objects
     */
    private void listeners() {

        // Every scroll change calls this, but only the first has a visible effect; later calls
        // clear an already stopped animation and hide an already hidden view.
        mViewPager.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogsAndToasts.showLogD("scrollChange", "" + scrollX + ", " + scrollY);

                // Clearing the animation before hiding stops the blink from running on the gone
                // view.
                linearLayout_swipe_layout.clearAnimation();
                linearLayout_swipe_layout.setVisibility(View.GONE);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


}

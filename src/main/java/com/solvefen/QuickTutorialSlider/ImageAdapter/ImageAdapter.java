/*
 * Feeds a ViewPager with one centred ImageView per tutorial page, choosing between two fixed
 * drawable lists by the flag given at construction. The UK list is the general list without the
 * icy_5a image, so it has 14 pages against 15. getCount and instantiateItem read the same flag, so
 * the page count and the indexes asked for always match one list. Each page view is created on
 * demand, added to the pager and removed again in destroyItem.
 */
package com.solvefen.QuickTutorialSlider.ImageAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solvefen.R;

public class ImageAdapter extends PagerAdapter {
    Context mContext;
    /**
     * Set only through the constructor; true selects sliderImagesUKId, false selects
     * sliderImageGeneralId.
     */
    boolean UK = false;


    public ImageAdapter(Context context, boolean UK) {
        mContext = context;
        this.UK = UK;
    }


    /**
     * These are Tutorials images of common country
     */
    private int[] sliderImageGeneralId = new int[]{
            R.drawable.departure_1,
            R.drawable.sky_color_2,
            R.drawable.weather_3,
            R.drawable.wind_4,
            R.drawable.forecast_mode_5,
            R.drawable.icy_5a,
            R.drawable.night_6,
            R.drawable.speed_7,
            R.drawable.weather_alert_area7a,
            R.drawable.details_8,
            R.drawable.slider_detail_9,
            R.drawable.stop_1_10,
            R.drawable.stop_2_11,
            R.drawable.stop_3_12,
            R.drawable.stop_4_android_13,

    };

    /**
     * These are Tutorials images for UK
     */
    private int[] sliderImagesUKId = new int[]{
            R.drawable.departure_1,
            R.drawable.sky_color_2,
            R.drawable.weather_3,
            R.drawable.wind_4,
            R.drawable.forecast_mode_5,
            R.drawable.night_6,
            R.drawable.speed_7,
            R.drawable.weather_alert_area7a,
            R.drawable.details_8,
            R.drawable.slider_detail_9,
            R.drawable.stop_1_10,
            R.drawable.stop_2_11,
            R.drawable.stop_3_12,
            R.drawable.stop_4_android_13,


    };

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The identity check works because instantiateItem returns the ImageView itself as the
        // page key.
        return view == (ImageView) object;
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // position runs from 0 to getCount() - 1 of the same list, so the index stays in bounds;
        // for example UK position 5 is night_6, while general position 5 is icy_5a.
        if (UK)
            imageView.setImageResource(sliderImagesUKId[position]);
        else
            imageView.setImageResource(sliderImageGeneralId[position]);

        ((ViewPager) container).addView(imageView, 0);

        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    @Override
    public int getCount() {

        if (UK)
            return sliderImagesUKId.length;
        else
            return sliderImageGeneralId.length;
    }
}

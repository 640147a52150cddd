/*
 * Binds the twelve named views of the view_speed_factor layout, under a ConstraintLayout root,
 * into public final fields. The inflate overloads create the layout and pass its root to bind.
 * Bind looks up each view by id in a fixed order and calls the private constructor only after all
 * twelve are found. Otherwise it throws NullPointerException naming the first missing id. The
 * fields hold a SettingTabBar, a SeekBar, AppCompat image and text views, a Guideline, a nested
 * ConstraintLayout and one plain View.
 */
package com.solvefen.android.essentials.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.R;
import com.solvefen.android.essentials.widget.SettingTabBar;

public final class ViewSpeedFactorBinding implements ViewBinding {
    /**
     * Bind casts the root to ConstraintLayout, so a layout with another root class throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dismissPopUp;

    /**
     * Looked up under R.id.guideline_filter_center. Field names use camel case while several ids
     * keep underscores, as with mode_txt, seek_bar_view, selected_speed and speed_factor.
     */
    @NonNull
    public final Guideline guidelineFilterCenter;

    @NonNull
    public final SettingTabBar modeTabBar;

    @NonNull
    public final AppCompatTextView modeTxt;

    @NonNull
    public final AppCompatImageView rabbitImg;

    @NonNull
    public final ConstraintLayout seekBarView;

    @NonNull
    public final AppCompatTextView selectedSpeed;

    @NonNull
    public final AppCompatTextView speedFactor;

    @NonNull
    public final AppCompatImageView speedPin;

    /**
     * Declared as plain View, so bind accepts a view of any class under R.id.tabBarDisableView
     * without a cast failure.
     */
    @NonNull
    public final View tabBarDisableView;

    @NonNull
    public final SeekBar timeTweakerSeekbar;

    @NonNull
    public final AppCompatImageView tortoiseImg;

    private ViewSpeedFactorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView dismissPopUp, @NonNull Guideline guidelineFilterCenter,
            @NonNull SettingTabBar modeTabBar, @NonNull AppCompatTextView modeTxt,
            @NonNull AppCompatImageView rabbitImg, @NonNull ConstraintLayout seekBarView,
            @NonNull AppCompatTextView selectedSpeed, @NonNull AppCompatTextView speedFactor,
            @NonNull AppCompatImageView speedPin, @NonNull View tabBarDisableView,
            @NonNull SeekBar timeTweakerSeekbar, @NonNull AppCompatImageView tortoiseImg) {
        this.rootView = rootView;
        this.dismissPopUp = dismissPopUp;
        this.guidelineFilterCenter = guidelineFilterCenter;
        this.modeTabBar = modeTabBar;
        this.modeTxt = modeTxt;
        this.rabbitImg = rabbitImg;
        this.seekBarView = seekBarView;
        this.selectedSpeed = selectedSpeed;
        this.speedFactor = speedFactor;
        this.speedPin = speedPin;
        this.tabBarDisableView = tabBarDisableView;
        this.timeTweakerSeekbar = timeTweakerSeekbar;
        this.tortoiseImg = tortoiseImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSpeedFactorBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the root gets no layout parameters from a parent, and false leaves
        // it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSpeedFactorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters. With
        // attachToParent true, the explicit addView attaches the root, and a null parent then
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.view_speed_factor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSpeedFactorBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so a break leaves id pointing at the first
        // view that was not found. Reaching the end of the block returns, skipping the throw.
        missingId: {
            id = R.id.dismissPopUp;
            // findChildViewById returns a generic type. A view of a different class under this id
            // throws ClassCastException at this assignment rather than taking the break path.
            AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
            if (dismissPopUp == null) {
                break missingId;
            }

            id = R.id.guideline_filter_center;
            Guideline guidelineFilterCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineFilterCenter == null) {
                break missingId;
            }

            id = R.id.modeTabBar;
            SettingTabBar modeTabBar = ViewBindings.findChildViewById(rootView, id);
            if (modeTabBar == null) {
                break missingId;
            }

            id = R.id.mode_txt;
            AppCompatTextView modeTxt = ViewBindings.findChildViewById(rootView, id);
            if (modeTxt == null) {
                break missingId;
            }

            id = R.id.rabbitImg;
            AppCompatImageView rabbitImg = ViewBindings.findChildViewById(rootView, id);
            if (rabbitImg == null) {
                break missingId;
            }

            id = R.id.seek_bar_view;
            ConstraintLayout seekBarView = ViewBindings.findChildViewById(rootView, id);
            if (seekBarView == null) {
                break missingId;
            }

            id = R.id.selected_speed;
            AppCompatTextView selectedSpeed = ViewBindings.findChildViewById(rootView, id);
            if (selectedSpeed == null) {
                break missingId;
            }

            id = R.id.speed_factor;
            AppCompatTextView speedFactor = ViewBindings.findChildViewById(rootView, id);
            if (speedFactor == null) {
                break missingId;
            }

            id = R.id.speedPin;
            AppCompatImageView speedPin = ViewBindings.findChildViewById(rootView, id);
            if (speedPin == null) {
                break missingId;
            }

            id = R.id.tabBarDisableView;
            View tabBarDisableView = ViewBindings.findChildViewById(rootView, id);
            if (tabBarDisableView == null) {
                break missingId;
            }

            // Check order decides which id gets reported when several are missing. For example, if
            // both speedPin and timeTweakerSeekbar are absent, speedPin is checked first, so only
            // its name appears in the message.
            id = R.id.timeTweakerSeekbar;
            SeekBar timeTweakerSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (timeTweakerSeekbar == null) {
                break missingId;
            }

            id = R.id.tortoiseImg;
            AppCompatImageView tortoiseImg = ViewBindings.findChildViewById(rootView, id);
            if (tortoiseImg == null) {
                break missingId;
            }

            return new ViewSpeedFactorBinding((ConstraintLayout) rootView, dismissPopUp,
                    guidelineFilterCenter, modeTabBar, modeTxt, rabbitImg, seekBarView,
                    selectedSpeed, speedFactor, speedPin, tabBarDisableView, timeTweakerSeekbar,
                    tortoiseImg);
        }
        // Converts the stored integer id to its resource name so the exception text identifies the
        // layout id rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

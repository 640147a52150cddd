/*
 * Gives typed access to the views of the activity_units layout: eighteen TextViews, five
 * LinearLayouts, one ImageView and one ConstraintLayout under a ConstraintLayout root. Both
 * inflate methods inflate that layout and pass its root to bind. bind looks up each child by id in
 * alphabetical order of the id names and passes the results to the private constructor. If any
 * lookup comes back empty, bind stops at that point and throws a NullPointerException carrying
 * that id's resource name. The object only stores references taken at bind time, with nothing
 * shared between instances.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * Only bind can create instances, and it does so only after all twenty-five lookups return a view.
 * Code holding an instance can therefore use any field without a null check.
 */
public final class ActivityUnitsBinding implements ViewBinding {
    /**
     * Exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    /**
     * btn12hour and btn24hour are plain TextViews, not Buttons. In bind, the view with each of
     * these ids must be a TextView or a subclass.
     */
    @NonNull
    public final TextView btn12hour;

    @NonNull
    public final TextView btn24hour;

    @NonNull
    public final TextView centigrade;

    /**
     * Each ButtonsLayout field is cast to LinearLayout in bind. Changing the container in the
     * layout to another ViewGroup type would make bind throw a ClassCastException.
     */
    @NonNull
    public final LinearLayout distanceUnitButtonsLayout;

    @NonNull
    public final TextView distanceUnitText;

    @NonNull
    public final TextView fahrenheit;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final TextView kmBtn;

    /**
     * level1, level2 and level3 are separate required lookups. Removing any one of them from the
     * layout makes bind fail, even if the other two are present.
     */
    @NonNull
    public final TextView level1;

    @NonNull
    public final TextView level2;

    @NonNull
    public final TextView level3;

    @NonNull
    public final TextView medium;

    @NonNull
    public final TextView milesBtn;

    @NonNull
    public final LinearLayout routeWidthButtonsLayout;

    @NonNull
    public final TextView routeWidthText;

    @NonNull
    public final LinearLayout tempButtonsLayout;

    @NonNull
    public final TextView tempText;

    @NonNull
    public final TextView thick;

    @NonNull
    public final TextView thin;

    @NonNull
    public final LinearLayout timeFormatButtonsLayout;

    @NonNull
    public final TextView timeFormatText;

    @NonNull
    public final ConstraintLayout topBar;

    @NonNull
    public final LinearLayout weatherdisplaylevelButtonsLayout;

    @NonNull
    public final TextView weatherdisplaylevelText;

    /**
     * Eighteen of these parameters share the TextView type, so the compiler cannot catch a swapped
     * argument. The call in bind must list them in exactly this order, or fields would silently
     * point at the wrong views.
     */
    private ActivityUnitsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                 @NonNull TextView btn12hour, @NonNull TextView btn24hour,
                                 @NonNull TextView centigrade, @NonNull LinearLayout distanceUnitButtonsLayout,
                                 @NonNull TextView distanceUnitText, @NonNull TextView fahrenheit,
                                 @NonNull TextView headerText, @NonNull TextView kmBtn, @NonNull TextView level1,
                                 @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView medium,
                                 @NonNull TextView milesBtn, @NonNull LinearLayout routeWidthButtonsLayout,
                                 @NonNull TextView routeWidthText, @NonNull LinearLayout tempButtonsLayout,
                                 @NonNull TextView tempText, @NonNull TextView thick, @NonNull TextView thin,
                                 @NonNull LinearLayout timeFormatButtonsLayout, @NonNull TextView timeFormatText,
                                 @NonNull ConstraintLayout topBar,
                                 @NonNull LinearLayout weatherdisplaylevelButtonsLayout,
                                 @NonNull TextView weatherdisplaylevelText) {
        this.rootView = rootView;
        this.back = back;
        this.btn12hour = btn12hour;
        this.btn24hour = btn24hour;
        this.centigrade = centigrade;
        this.distanceUnitButtonsLayout = distanceUnitButtonsLayout;
        this.distanceUnitText = distanceUnitText;
        this.fahrenheit = fahrenheit;
        this.headerText = headerText;
        this.kmBtn = kmBtn;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.medium = medium;
        this.milesBtn = milesBtn;
        this.routeWidthButtonsLayout = routeWidthButtonsLayout;
        this.routeWidthText = routeWidthText;
        this.tempButtonsLayout = tempButtonsLayout;
        this.tempText = tempText;
        this.thick = thick;
        this.thin = thin;
        this.timeFormatButtonsLayout = timeFormatButtonsLayout;
        this.timeFormatText = timeFormatText;
        this.topBar = topBar;
        this.weatherdisplaylevelButtonsLayout = weatherdisplaylevelButtonsLayout;
        this.weatherdisplaylevelText = weatherdisplaylevelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root view that bind was given, narrowed to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityUnitsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root's layout params are not derived
        // from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUnitsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attachment is never requested from the inflater, because that would make it return the
        // parent rather than the layout root that bind needs.
        View root = inflater.inflate(R.layout.activity_units, parent, false);
        if (attachToParent) {
            // A null parent together with attachToParent set to true throws a NullPointerException
            // here, before bind runs.
            parent.addView(root);
        }
        // Any missing or mistyped child makes bind throw, so inflate either returns a fully
        // populated binding or fails.
        return bind(root);
    }

    @NonNull
    public static ActivityUnitsBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. The error path below reads it to name the missing view.
        int id;
        missingId: {
            // Lookups run in alphabetical order of id name, which decides which view is reported
            // when several are missing. For example, if kmBtn and milesBtn are both absent, kmBtn
            // is reported.
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.btn12hour;
            TextView btn12hour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btn12hour == null) {
                break missingId;
            }
            id = R.id.btn24hour;
            TextView btn24hour = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (btn24hour == null) {
                break missingId;
            }
            id = R.id.centigrade;
            TextView centigrade = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (centigrade == null) {
                break missingId;
            }
            id = R.id.distanceUnitButtonsLayout;
            // A view with this id that is not a LinearLayout fails this cast with a
            // ClassCastException, not the missing-view exception.
            LinearLayout distanceUnitButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (distanceUnitButtonsLayout == null) {
                break missingId;
            }
            id = R.id.distanceUnitText;
            TextView distanceUnitText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (distanceUnitText == null) {
                break missingId;
            }
            id = R.id.fahrenheit;
            TextView fahrenheit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (fahrenheit == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.kmBtn;
            TextView kmBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (kmBtn == null) {
                break missingId;
            }
            id = R.id.level1;
            TextView level1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (level1 == null) {
                break missingId;
            }
            id = R.id.level2;
            TextView level2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (level2 == null) {
                break missingId;
            }
            id = R.id.level3;
            TextView level3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (level3 == null) {
                break missingId;
            }
            id = R.id.medium;
            TextView medium = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (medium == null) {
                break missingId;
            }
            id = R.id.milesBtn;
            TextView milesBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (milesBtn == null) {
                break missingId;
            }
            id = R.id.routeWidthButtonsLayout;
            LinearLayout routeWidthButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (routeWidthButtonsLayout == null) {
                break missingId;
            }
            id = R.id.routeWidthText;
            TextView routeWidthText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (routeWidthText == null) {
                break missingId;
            }
            id = R.id.tempButtonsLayout;
            LinearLayout tempButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tempButtonsLayout == null) {
                break missingId;
            }
            id = R.id.tempText;
            TextView tempText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tempText == null) {
                break missingId;
            }
            id = R.id.thick;
            TextView thick = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thick == null) {
                break missingId;
            }
            id = R.id.thin;
            TextView thin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (thin == null) {
                break missingId;
            }
            id = R.id.timeFormatButtonsLayout;
            LinearLayout timeFormatButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (timeFormatButtonsLayout == null) {
                break missingId;
            }
            id = R.id.timeFormatText;
            TextView timeFormatText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeFormatText == null) {
                break missingId;
            }
            id = R.id.topBar;
            // topBar is the only child cast to ConstraintLayout. A nested layout of another type
            // with this id would fail the cast.
            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }
            id = R.id.weatherdisplaylevelButtonsLayout;
            LinearLayout weatherdisplaylevelButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (weatherdisplaylevelButtonsLayout == null) {
                break missingId;
            }
            id = R.id.weatherdisplaylevelText;
            TextView weatherdisplaylevelText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (weatherdisplaylevelText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child has been found. A root
            // of another type therefore throws here and not at the start.
            return new ActivityUnitsBinding((ConstraintLayout) rootView, back, btn12hour, btn24hour, centigrade,
                    distanceUnitButtonsLayout, distanceUnitText, fahrenheit, headerText, kmBtn, level1, level2,
                    level3, medium, milesBtn, routeWidthButtonsLayout, routeWidthText, tempButtonsLayout, tempText,
                    thick, thin, timeFormatButtonsLayout, timeFormatText, topBar, weatherdisplaylevelButtonsLayout,
                    weatherdisplaylevelText);
        }
        // Produces the full resource name for the last id attempted. If topBar were the first
        // missing view, the message would carry topBar's name, and the two weatherdisplaylevel ids
        // would never be checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds typed references to the views of the dialog_choose_date_time layout, so callers reach its
 * pickers, tabs and button without repeated lookups. Both inflate overloads build the view tree
 * and hand it to bind. bind resolves each child by id and constructs the holder only when all
 * seven are found; otherwise it throws and no holder is produced.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;
import com.solvefen.android.essentials.widget.ScrollHmsPicker;
import com.solvefen.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.tabs.TabLayout;

public final class DialogChooseDateTimeBinding implements ViewBinding {
    /**
     * Kept private; getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatButton btnDone;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final ScrollHmsPicker scrollHmsPicker;
    @NonNull
    public final SingleDateAndTimePicker singleDayPicker;
    @NonNull
    public final TabLayout tabLayoutChooseFloatFixed;
    @NonNull
    public final ConstraintLayout timeSelectLayout;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private DialogChooseDateTimeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatButton btnDone, @NonNull ConstraintLayout constraintLayout1, @NonNull ScrollHmsPicker scrollHmsPicker, @NonNull SingleDateAndTimePicker singleDayPicker, @NonNull TabLayout tabLayoutChooseFloatFixed, @NonNull ConstraintLayout timeSelectLayout) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.btnDone = btnDone;
        this.constraintLayout1 = constraintLayout1;
        this.scrollHmsPicker = scrollHmsPicker;
        this.singleDayPicker = singleDayPicker;
        this.tabLayoutChooseFloatFixed = tabLayoutChooseFloatFixed;
        this.timeSelectLayout = timeSelectLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogChooseDateTimeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the inflater has no parent from which to derive the root's layout
        // params, and nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogChooseDateTimeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Always inflates with attach set to false, so the result is the layout root rather than
        // the parent; a given parent only supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_choose_date_time, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogChooseDateTimeBinding bind(@NonNull View view) {
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.appCompatTextView;
        // Lookups nest in a fixed order, so the first missing id ends the chain. If btnDone is
        // absent, i was last set to R.id.btnDone, and the message names that id without checking
        // the later views.
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView);
        if (textView != null) {
            i = R.id.btnDone;
            AppCompatButton doneButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnDone);
            if (doneButton != null) {
                i = R.id.constraintLayout1;
                ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout1);
                if (innerLayout != null) {
                    i = R.id.scrollHmsPicker;
                    ScrollHmsPicker hmsPicker = (ScrollHmsPicker) ViewBindings.findChildViewById(view, R.id.scrollHmsPicker);
                    if (hmsPicker != null) {
                        i = R.id.single_day_picker;
                        SingleDateAndTimePicker dayPicker = (SingleDateAndTimePicker) ViewBindings.findChildViewById(view, R.id.single_day_picker);
                        if (dayPicker != null) {
                            i = R.id.tabLayoutChooseFloatFixed;
                            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayoutChooseFloatFixed);
                            if (tabLayout != null) {
                                i = R.id.timeSelectLayout;
                                ConstraintLayout selectLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.timeSelectLayout);
                                if (selectLayout != null) {
                                    // The root is cast to ConstraintLayout, so a tree with a
                                    // different root type throws ClassCastException here, after
                                    // every child was found.
                                    return new DialogChooseDateTimeBinding((ConstraintLayout) view, textView, doneButton, innerLayout, hmsPicker, dayPicker, tabLayout, selectLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

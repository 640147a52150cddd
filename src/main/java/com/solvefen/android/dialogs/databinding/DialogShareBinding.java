/*
 * Provides a holder for the dialog_share layout with typed fields for a cancel label, four option
 * labels and three untyped divider views. inflate builds the tree from the layout and hands it to
 * bind. bind looks each child up by id and returns the holder only when all eight exist; otherwise
 * it throws with the name of the first missing id.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class DialogShareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView cancel;
    @NonNull
    public final AppCompatTextView tvGoogle;
    @NonNull
    public final AppCompatTextView tvShareApp;
    @NonNull
    public final AppCompatTextView tvSnap;
    @NonNull
    public final AppCompatTextView tvWaze;
    /**
     * The three divider fields are plain View, so bind applies no cast to them, and any widget
     * type in the layout is accepted.
     */
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;

    /**
     * Only bind constructs this, after all eight lookups have succeeded.
     */
    private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView cancel, @NonNull AppCompatTextView tvGoogle, @NonNull AppCompatTextView tvShareApp, @NonNull AppCompatTextView tvSnap, @NonNull AppCompatTextView tvWaze, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.tvGoogle = tvGoogle;
        this.tvShareApp = tvShareApp;
        this.tvSnap = tvSnap;
        this.tvWaze = tvWaze;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching; the caller decides where the root goes.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false, so the returned view is this layout's root; a given parent only
        // supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.dialog_share, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogShareBinding bind(@NonNull View view) {
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.cancel;
        // Lookups nest in declaration order, and i is set before each one. If tvShareApp is
        // missing, i holds R.id.tvShareApp, and none of the later five ids are looked up.
        AppCompatTextView cancelView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancelView != null) {
            i = R.id.tvGoogle;
            AppCompatTextView googleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvGoogle);
            if (googleView != null) {
                i = R.id.tvShareApp;
                AppCompatTextView shareAppView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvShareApp);
                if (shareAppView != null) {
                    i = R.id.tvSnap;
                    AppCompatTextView snapView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvSnap);
                    if (snapView != null) {
                        i = R.id.tvWaze;
                        AppCompatTextView wazeView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvWaze);
                        if (wazeView != null) {
                            i = R.id.view2;
                            // No cast is needed here, since only the View type is required.
                            View firstDivider = ViewBindings.findChildViewById(view, R.id.view2);
                            if (firstDivider != null) {
                                i = R.id.view3;
                                View secondDivider = ViewBindings.findChildViewById(view, R.id.view3);
                                if (secondDivider != null) {
                                    i = R.id.view4;
                                    View thirdDivider = ViewBindings.findChildViewById(view, R.id.view4);
                                    if (thirdDivider != null) {
                                        // The root passed in must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return new DialogShareBinding((ConstraintLayout) view, cancelView, googleView, shareAppView, snapView, wazeView, firstDivider, secondDivider, thirdDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; the message names the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

/*
 * Gives typed access to the seven child views of the dialog_location_permission layout: the title,
 * description, scroll container, image, dismiss icon and the two permission controls. inflate
 * creates the tree and delegates to bind, which looks each child up by id. A holder exists only if
 * every lookup succeeds; otherwise bind throws, naming the id that was missing.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class DialogLocationPermissionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView appCompatImageView2;
    @NonNull
    public final AppCompatTextView btnDenyPermission;
    @NonNull
    public final AppCompatButton btnRequestPermission;
    @NonNull
    public final AppCompatImageView dismissPopUp;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final AppCompatTextView tvDescription;
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Reachable only through bind, which has checked all arguments for null.
     */
    private DialogLocationPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView btnDenyPermission, @NonNull AppCompatButton btnRequestPermission, @NonNull AppCompatImageView dismissPopUp, @NonNull ScrollView scrollView, @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.appCompatImageView2 = appCompatImageView2;
        this.btnDenyPermission = btnDenyPermission;
        this.btnRequestPermission = btnRequestPermission;
        this.dismissPopUp = dismissPopUp;
        this.scrollView = scrollView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent, so nothing is attached and the root gets no parent-derived
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogLocationPermissionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attach is always false here; attaching is done below, so bind receives the inflated root
        // and not the parent.
        View inflate = layoutInflater.inflate(R.layout.dialog_location_permission, viewGroup, false);
        // A true flag needs a non-null viewGroup, or addView throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogLocationPermissionBinding bind(@NonNull View view) {
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.appCompatImageView2;
        // Each lookup runs only after the previous one succeeded, and i is updated first. If
        // scrollView is missing, the chain stops with i equal to R.id.scrollView, and
        // tvDescription and tvTitle are never looked up.
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.appCompatImageView2);
        if (imageView != null) {
            i = R.id.btnDenyPermission;
            AppCompatTextView denyButton = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btnDenyPermission);
            if (denyButton != null) {
                i = R.id.btnRequestPermission;
                AppCompatButton requestButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btnRequestPermission);
                if (requestButton != null) {
                    i = R.id.dismissPopUp;
                    AppCompatImageView dismissView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.dismissPopUp);
                    if (dismissView != null) {
                        i = R.id.scrollView;
                        ScrollView scroll = (ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView);
                        if (scroll != null) {
                            i = R.id.tvDescription;
                            AppCompatTextView descriptionView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvDescription);
                            if (descriptionView != null) {
                                i = R.id.tvTitle;
                                AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                if (titleView != null) {
                                    // The passed view must itself be a ConstraintLayout; any other
                                    // root type throws ClassCastException at this cast.
                                    return new DialogLocationPermissionBinding((ConstraintLayout) view, imageView, denyButton, requestButton, dismissView, scroll, descriptionView, titleView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup gets here; the exception message carries the resource name of the id
        // stored in i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

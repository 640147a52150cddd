/*
 * Gives typed access to the views of the activity_subscriptions layout. Both inflate methods
 * inflate that layout and pass its root to bind, and callers may also call bind directly on a root
 * they already have. bind looks up each required child by id, one at a time, then hands them all
 * to the private constructor. The resulting object only holds view references: every field is
 * final and set once, so it reflects the view tree as it was when bind ran. If a required child is
 * absent, bind throws a NullPointerException that names that child's resource instead of returning
 * an object.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * Instances can only come from bind, because the constructor is private. Every public field is
 * therefore non-null once an instance exists: bind refuses to construct one unless all seventeen
 * child lookups succeed.
 */
public final class ActivitySubscriptionsBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is what the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView annualSub;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * Declared as a plain View, so bind applies no cast to it and accepts a view of any class with
     * this id.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView expires;

    @NonNull
    public final ConstraintLayout expiresLayout;

    @NonNull
    public final TextView expiresValue;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RelativeLayout loaderView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView restorePurchase;

    @NonNull
    public final ImageView settings;

    @NonNull
    public final TextView status;

    @NonNull
    public final ConstraintLayout statusLayout;

    @NonNull
    public final TextView statusValue;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Stores the references without checking them. It relies on bind having already rejected
     * nulls. Arguments are matched by position, so two TextView arguments passed in swapped order
     * would still compile but bind the wrong views.
     */
    private ActivitySubscriptionsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView annualSub,
                                         @NonNull ImageView back, @NonNull ConstraintLayout bottomBar,
                                         @NonNull View divider, @NonNull TextView expires,
                                         @NonNull ConstraintLayout expiresLayout, @NonNull TextView expiresValue,
                                         @NonNull TextView headerText, @NonNull RelativeLayout loaderView,
                                         @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
                                         @NonNull TextView restorePurchase, @NonNull ImageView settings,
                                         @NonNull TextView status, @NonNull ConstraintLayout statusLayout,
                                         @NonNull TextView statusValue, @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.annualSub = annualSub;
        this.back = back;
        this.bottomBar = bottomBar;
        this.divider = divider;
        this.expires = expires;
        this.expiresLayout = expiresLayout;
        this.expiresValue = expiresValue;
        this.headerText = headerText;
        this.loaderView = loaderView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.restorePurchase = restorePurchase;
        this.settings = settings;
        this.status = status;
        this.statusLayout = statusLayout;
        this.statusValue = statusValue;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attachment, so the inflated root gets no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params for the root. Attachment is
        // always false here because, with attachment requested, the inflater returns the parent
        // rather than the layout root, and bind needs the layout root.
        View root = inflater.inflate(R.layout.activity_subscriptions, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that when a lookup fails it still holds the id of the view
        // that was missing.
        int id;
        // Any break jumps past the return to the error path below. The only other way out of this
        // block is a successful return.
        missingId: {
            id = R.id.annualSub;
            // A view with this id but a different class fails the cast with a ClassCastException,
            // not the missing-view exception.
            TextView annualSub = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (annualSub == null) {
                break missingId;
            }
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.bottomBar;
            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.expires;
            TextView expires = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expires == null) {
                break missingId;
            }
            id = R.id.expiresLayout;
            ConstraintLayout expiresLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (expiresLayout == null) {
                break missingId;
            }
            id = R.id.expiresValue;
            TextView expiresValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (expiresValue == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.loaderView;
            RelativeLayout loaderView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (loaderView == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.restorePurchase;
            TextView restorePurchase = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (restorePurchase == null) {
                break missingId;
            }
            id = R.id.settings;
            ImageView settings = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            id = R.id.status;
            TextView status = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }
            id = R.id.statusLayout;
            ConstraintLayout statusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }
            id = R.id.statusValue;
            TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusValue == null) {
                break missingId;
            }
            id = R.id.topBar;
            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root cast happens only after every child has been found. A root that is not a
            // ConstraintLayout therefore throws a ClassCastException here.
            return new ActivitySubscriptionsBinding((ConstraintLayout) rootView, annualSub, back, bottomBar, divider,
                    expires, expiresLayout, expiresValue, headerText, loaderView, progressBar, recyclerView,
                    restorePurchase, settings, status, statusLayout, statusValue, topBar);
        }
        // Example: if annualSub is present but back is absent, id was last set to R.id.back, so
        // the message carries back's resource name. Views later in the sequence are never looked
        // up, so only the first missing view is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

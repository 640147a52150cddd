/*
 * Gives typed access to the views of the activity_subscriptions_new layout. Both inflate methods
 * inflate that layout and pass its root to bind, which looks up eleven required children by id in
 * a fixed order. If all are found, bind passes them to the private constructor; otherwise it
 * throws a NullPointerException naming the first one that was absent. The object only stores
 * references taken at bind time and never looks them up again.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * The private constructor means every instance passed through bind's checks, so none of the public
 * fields can be null.
 */
public final class ActivitySubscriptionsNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView backText;

    @NonNull
    public final Button buySub;

    @NonNull
    public final TextView features;

    /**
     * A Guideline must be a child under the root like any other view. Removing it from the layout
     * makes bind fail.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final RelativeLayout loaderView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as Button, so bind needs the view with this id to be a Button or a subclass of it, or
     * the cast fails.
     */
    @NonNull
    public final Button restorePurchase;

    @NonNull
    public final RelativeLayout subLayout;

    @NonNull
    public final TextView subscribed;

    @NonNull
    public final TextView subscriptionDays;

    /**
     * Assigns the arguments by position without checks. Correctness depends on bind passing them
     * in this order.
     */
    private ActivitySubscriptionsNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                            @NonNull TextView backText, @NonNull Button buySub,
                                            @NonNull TextView features, @NonNull Guideline guideline1,
                                            @NonNull RelativeLayout loaderView, @NonNull ProgressBar progressBar,
                                            @NonNull Button restorePurchase, @NonNull RelativeLayout subLayout,
                                            @NonNull TextView subscribed, @NonNull TextView subscriptionDays) {
        this.rootView = rootView;
        this.back = back;
        this.backText = backText;
        this.buySub = buySub;
        this.features = features;
        this.guideline1 = guideline1;
        this.loaderView = loaderView;
        this.progressBar = progressBar;
        this.restorePurchase = restorePurchase;
        this.subLayout = subLayout;
        this.subscribed = subscribed;
        this.subscriptionDays = subscriptionDays;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionsNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionsNewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. Otherwise the inflater would return the parent instead of the
        // layout root, and bind would look up children from the wrong view.
        View root = inflater.inflate(R.layout.activity_subscriptions_new, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionsNewBinding bind(@NonNull View rootView) {
        int id;
        // Each break below leaves the block with id still holding the id whose lookup just failed.
        missingId: {
            id = R.id.back;
            ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            // The resource id is back_text, while the field is backText, so renaming either one
            // needs both to be kept in step.
            id = R.id.back_text;
            TextView backText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (backText == null) {
                break missingId;
            }
            id = R.id.buySub;
            Button buySub = (Button) ViewBindings.findChildViewById(rootView, id);
            if (buySub == null) {
                break missingId;
            }
            id = R.id.features;
            TextView features = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (features == null) {
                break missingId;
            }
            id = R.id.guideline1;
            Guideline guideline1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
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
            id = R.id.restorePurchase;
            Button restorePurchase = (Button) ViewBindings.findChildViewById(rootView, id);
            if (restorePurchase == null) {
                break missingId;
            }
            id = R.id.subLayout;
            RelativeLayout subLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (subLayout == null) {
                break missingId;
            }
            id = R.id.subscribed;
            TextView subscribed = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscribed == null) {
                break missingId;
            }
            id = R.id.subscriptionDays;
            TextView subscriptionDays = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subscriptionDays == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws a ClassCastException after
            // all the children were already found.
            return new ActivitySubscriptionsNewBinding((ConstraintLayout) rootView, back, backText, buySub, features,
                    guideline1, loaderView, progressBar, restorePurchase, subLayout, subscribed, subscriptionDays);
        }
        // Turns the numeric id into its resource name for the message. For example, a layout
        // missing buySub (with back and back_text present) reports buySub's name, and later ids
        // are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

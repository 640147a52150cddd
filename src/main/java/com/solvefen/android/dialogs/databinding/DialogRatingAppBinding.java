/*
 * Wraps the dialog_rating_app layout in a holder with typed fields for its nine child views: two
 * labels, the later and submit buttons, a cancel icon and its container, the star bar with its
 * caption, and an editable review box. The inflate overloads create the tree and pass it to bind.
 * bind finds every child by id, in a fixed order, and builds the holder only if none is missing.
 * Callers keep the returned holder and read widgets from its fields instead of searching the tree
 * again.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class DialogRatingAppBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final AppCompatTextView appCompatTextView2;
    @NonNull
    public final AppCompatButton buttonLater;
    @NonNull
    public final AppCompatButton buttonSubmit;
    /**
     * The cancel icon and its RelativeLayout container are bound separately, so each can be
     * reached on its own.
     */
    @NonNull
    public final AppCompatImageView cancel;
    @NonNull
    public final RelativeLayout cancelLayout;
    @NonNull
    public final RatingBar ratingStars;
    @NonNull
    public final AppCompatTextView ratingStarsText;
    /**
     * The only editable field in the holder; it is typed AppCompatEditText, so the layout must
     * declare that type.
     */
    @NonNull
    public final AppCompatEditText reviewText;

    /**
     * Private; bind is the only place that constructs it, after all ten references are known to be
     * non-null.
     */
    private DialogRatingAppBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatButton buttonLater, @NonNull AppCompatButton buttonSubmit, @NonNull AppCompatImageView cancel, @NonNull RelativeLayout cancelLayout, @NonNull RatingBar ratingStars, @NonNull AppCompatTextView ratingStarsText, @NonNull AppCompatEditText reviewText) {
        this.rootView = rootView;
        this.appCompatTextView = appCompatTextView;
        this.appCompatTextView2 = appCompatTextView2;
        this.buttonLater = buttonLater;
        this.buttonSubmit = buttonSubmit;
        this.cancel = cancel;
        this.cancelLayout = cancelLayout;
        this.ratingStars = ratingStars;
        this.ratingStarsText = ratingStarsText;
        this.reviewText = reviewText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingAppBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent and no attaching, the caller must place the returned root into a
        // window or parent itself.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DialogRatingAppBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach set to false keeps the return value as this layout's root, which
        // bind needs as its argument.
        View inflate = layoutInflater.inflate(R.layout.dialog_rating_app, viewGroup, false);
        // Manual attaching requires a non-null viewGroup; with null, addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static DialogRatingAppBinding bind(@NonNull View view) {
        // i tracks the id of the view being looked up, for the error message
        int i = R.id.appCompatTextView;
        // The nine lookups nest, so a later id is checked only if every earlier one was found. If
        // ratingStars is missing, the first six views were found, i holds R.id.ratingStars, and
        // ratingStarsText and reviewText are skipped.
        AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView);
        if (firstTextView != null) {
            i = R.id.appCompatTextView2;
            AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.appCompatTextView2);
            if (secondTextView != null) {
                i = R.id.buttonLater;
                AppCompatButton laterButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonLater);
                if (laterButton != null) {
                    i = R.id.buttonSubmit;
                    AppCompatButton submitButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.buttonSubmit);
                    if (submitButton != null) {
                        i = R.id.cancel;
                        AppCompatImageView cancelView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.cancel);
                        if (cancelView != null) {
                            i = R.id.cancelLayout;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.cancelLayout);
                            if (relativeLayout != null) {
                                i = R.id.ratingStars;
                                RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view, R.id.ratingStars);
                                if (ratingBar != null) {
                                    i = R.id.ratingStarsText;
                                    AppCompatTextView starsTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.ratingStarsText);
                                    if (starsTextView != null) {
                                        i = R.id.reviewText;
                                        AppCompatEditText reviewEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.reviewText);
                                        if (reviewEditText != null) {
                                            // Casting the root to ConstraintLayout means a
                                            // differently typed root fails here with
                                            // ClassCastException, even when all nine children
                                            // exist.
                                            return new DialogRatingAppBinding((ConstraintLayout) view, firstTextView, secondTextView, laterButton, submitButton, cancelView, relativeLayout, ratingBar, starsTextView, reviewEditText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs whenever any lookup returned null; the resource name of the id in i identifies
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

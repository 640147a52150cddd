/*
 * Holds typed references to the views of the progress-update layout: a text view, two progress
 * bars and an inner ConstraintLayout under a ConstraintLayout root. Inflation always ends in bind,
 * which resolves the four children in the order message_text, progressBar, waitingCircle,
 * waitingLayout. It throws a NullPointerException naming the first child it cannot find. The
 * fields are final and set only by the private constructor.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class FragmentProgressUpdateBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar waitingCircle;

    @NonNull
    public final ConstraintLayout waitingLayout;

    /**
     * Only bind calls this, after each argument has been checked for null.
     */
    private FragmentProgressUpdateBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView messageText, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar waitingCircle, @NonNull ConstraintLayout waitingLayout) {
        this.rootView = rootView;
        this.messageText = messageText;
        this.progressBar = progressBar;
        this.waitingCircle = waitingCircle;
        this.waitingLayout = waitingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProgressUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgressUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so that layout params are generated for
        // it. Attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_progress_update, parent, false);
        if (attachToParent) {
            // This throws a NullPointerException if attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProgressUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        missingId: {
            // Assigning id before the lookup keeps it pointing at the view being searched for when
            // the block is left.
            id = R.id.message_text;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.waitingCircle;
            ProgressBar waitingCircle = ViewBindings.findChildViewById(rootView, id);
            if (waitingCircle == null) {
                break missingId;
            }

            id = R.id.waitingLayout;
            ConstraintLayout waitingLayout = ViewBindings.findChildViewById(rootView, id);
            if (waitingLayout == null) {
                break missingId;
            }

            // This is reached only once all four children are found. The cast requires the layout
            // root to be a ConstraintLayout, or it throws ClassCastException.
            return new FragmentProgressUpdateBinding((ConstraintLayout) rootView, messageText,
                    progressBar, waitingCircle, waitingLayout);
        }
        // Example: with message_text and progressBar present but waitingCircle absent, the third
        // check breaks out of the block, and the exception names waitingCircle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the progress layout, a ConstraintLayout root containing a ProgressBar and a nested
 * ConstraintLayout, and exposes both as fields. The inflate overloads inflate the layout and hand
 * its root to bind. bind checks both children in order and throws on the first one not found, so a
 * binding it returns never holds a null view.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class FragmentProgressBinding implements ViewBinding {

    /**
     * This must be a ConstraintLayout, because bind casts the given view to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar waitingCircle;

    @NonNull
    public final ConstraintLayout waitingLayout;

    private FragmentProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar waitingCircle, @NonNull ConstraintLayout waitingLayout) {
        this.rootView = rootView;
        this.waitingCircle = waitingCircle;
        this.waitingLayout = waitingLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is not attached to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_progress, parent, false);
        if (attachToParent) {
            // A non-null parent is required whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProgressBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        missingId: {
            // id is set before each lookup so that the failure path reports the view that was
            // actually absent.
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

            return new FragmentProgressBinding((ConstraintLayout) rootView, waitingCircle,
                    waitingLayout);
        }
        // Example: if waitingCircle exists but waitingLayout does not, id holds R.id.waitingLayout
        // at this point, and the message carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

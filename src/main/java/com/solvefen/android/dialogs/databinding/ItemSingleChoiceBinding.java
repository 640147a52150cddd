/*
 * Binds one row of a single-choice list, a ConstraintLayout root with an image view and a text
 * view. inflate creates the row, optionally adds it to a parent, and passes it to bind. bind finds
 * the two children by id and throws a NullPointerException naming whichever one it cannot find
 * first.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class ItemSingleChoiceBinding implements ViewBinding {

    /**
     * bind casts its argument to ConstraintLayout, so the row layout's root has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView checkbox;

    @NonNull
    public final AppCompatTextView title;

    private ItemSingleChoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView checkbox, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives the root layout params for that parent
        // without adding it. The flag below controls attaching.
        View root = inflater.inflate(R.layout.item_single_choice, parent, false);
        if (attachToParent) {
            // This runs only when attachToParent is true, and it needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSingleChoiceBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        missingId: {
            // Setting id before each lookup is what lets the error below name the view that was
            // not found.
            id = R.id.checkbox;
            AppCompatImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ItemSingleChoiceBinding((ConstraintLayout) rootView, checkbox, title);
        }
        // Example: if checkbox is found but title is not, id equals R.id.title when the block is
        // left, so the message names title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

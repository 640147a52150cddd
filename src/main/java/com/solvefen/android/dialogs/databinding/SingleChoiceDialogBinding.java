/*
 * Binds the single-choice dialog layout, a ConstraintLayout root with a RecyclerView and a title
 * text view. The inflate overloads inflate that layout and call bind. bind resolves recyclerView
 * and then title and throws on the first one not found, so every binding it returns holds both
 * views.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class SingleChoiceDialogBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the RecyclerView reference is kept here. This class sets no adapter or layout manager
     * on it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView title;

    private SingleChoiceDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent and no layout params derived from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.single_choice_dialog, parent, false);
        if (attachToParent) {
            // A non-null parent is needed here, because this runs only when attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleChoiceDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        missingId: {
            // id is assigned ahead of each search so that a break leaves it naming the view just
            // searched for.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the dialog layout's root element to be a ConstraintLayout, or it
            // throws ClassCastException.
            return new SingleChoiceDialogBinding((ConstraintLayout) rootView, recyclerView, title);
        }
        // Example: if recyclerView is not found, the first check breaks out at once. title is
        // never searched for, and the message names recyclerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the stop edit/delete alert layout: two buttons, a RelativeLayout and an image view under a
 * ConstraintLayout root. Inflation goes through bind, which checks btn_delete, btn_edit, cancel
 * and dismissPopUp in that order and throws on the first one not found. Any binding that is
 * returned holds all four views. The views are fixed at construction in final fields and cannot be
 * replaced afterwards.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class StopEditDeleteAlertBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnDelete;

    /**
     * The same id, R.id.btn_edit, is typed AppCompatTextView in the upgrade binding but
     * AppCompatButton here. Each layout's element must match its own binding's type, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton btnEdit;

    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final AppCompatImageView dismissPopUp;

    /**
     * The constructor is private, so every instance is produced by bind after its null checks.
     */
    private StopEditDeleteAlertBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnEdit,
            @NonNull RelativeLayout cancel, @NonNull AppCompatImageView dismissPopUp) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.cancel = cancel;
        this.dismissPopUp = dismissPopUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StopEditDeleteAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // This uses no parent and does not attach, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StopEditDeleteAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false gives layout params that fit parent. Attaching
        // is done below, only if requested.
        View root = inflater.inflate(R.layout.stop_edit_delete_alert, parent, false);
        if (attachToParent) {
            // This throws a NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StopEditDeleteAlertBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        missingId: {
            // Each id assignment comes before its lookup so the failure message can name the view
            // that was not found.
            id = R.id.btn_delete;
            AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.cancel;
            RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.dismissPopUp;
            AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
            if (dismissPopUp == null) {
                break missingId;
            }

            // This is reached only when all four lookups succeed. The cast requires a
            // ConstraintLayout root, or it throws ClassCastException.
            return new StopEditDeleteAlertBinding((ConstraintLayout) rootView, btnDelete, btnEdit,
                    cancel, dismissPopUp);
        }
        // Example: with btn_delete and btn_edit present but cancel absent, the third check breaks
        // out with id set to R.id.cancel, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

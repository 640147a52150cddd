/*
 * Binds the upgrade layout and gives direct fields for its title and description text, a text view
 * named btnEdit, a RelativeLayout, an image view and a ScrollView. The inflate overloads inflate
 * the layout, optionally attach it to a parent, and pass the root to bind. bind looks up the six
 * children one after another and either constructs the binding or throws naming the first view it
 * cannot find, so a caller never receives a partly filled binding.
 */
package com.solvefen.android.dialogs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.dialogs.R;

public final class FragmentUpgradeBinding implements ViewBinding {

    /**
     * getRoot returns this. It is the view passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView alertDescription;

    /**
     * This is declared and looked up as an AppCompatTextView, so the layout element with this id
     * must be an AppCompatTextView or a subclass. The generic result of findChildViewById is cast
     * when assigned, and a type mismatch fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView btnEdit;

    @NonNull
    public final RelativeLayout cancel;

    @NonNull
    public final AppCompatImageView dismissPopUp;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView title;

    /**
     * The constructor is private. bind is its only caller, after confirming that none of the six
     * views is null.
     */
    private FragmentUpgradeBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView alertDescription, @NonNull AppCompatTextView btnEdit,
            @NonNull RelativeLayout cancel, @NonNull AppCompatImageView dismissPopUp,
            @NonNull ScrollView scrollView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.alertDescription = alertDescription;
        this.btnEdit = btnEdit;
        this.cancel = cancel;
        this.dismissPopUp = dismissPopUp;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates with no parent, so the result is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_upgrade, parent, false);
        if (attachToParent) {
            // This line is reached only when attachToParent is true, and it calls addView on
            // parent, so parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUpgradeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found
        int id;
        missingId: {
            // id is updated before each search so that, after a break, it identifies the view that
            // was not found.
            id = R.id.alertDescription;
            AppCompatTextView alertDescription = ViewBindings.findChildViewById(rootView, id);
            if (alertDescription == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // This is reached only when all six views were found. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new FragmentUpgradeBinding((ConstraintLayout) rootView, alertDescription, btnEdit,
                    cancel, dismissPopUp, scrollView, title);
        }
        // Example: if alertDescription, btn_edit and cancel resolve but dismissPopUp does not, the
        // fourth check breaks out with id equal to R.id.dismissPopUp. Its resource name then goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the views of the activity_wx_icon_legend layout. Both inflate methods
 * inflate that layout and pass its root to bind, which looks up six required children by id in a
 * fixed order. If all are found, bind passes them to the private constructor; otherwise it throws
 * a NullPointerException naming the first missing id. The object only holds the references taken
 * at bind time.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * The private constructor means every instance passed through bind, so all six public fields are
 * non-null.
 */
public final class ActivityWxIconLegendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ConstraintLayout bottomBar;

    /**
     * Typed as ImageView, so bind requires the view with id circleview to be an ImageView or a
     * subclass of it.
     */
    @NonNull
    public final ImageView circleview;

    @NonNull
    public final TextView headerText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout topBar;

    /**
     * Fields are assigned by position with no checks. bind must pass the views in this order.
     */
    private ActivityWxIconLegendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
                                        @NonNull ConstraintLayout bottomBar, @NonNull ImageView circleview,
                                        @NonNull TextView headerText, @NonNull RecyclerView recyclerView,
                                        @NonNull ConstraintLayout topBar) {
        this.rootView = rootView;
        this.back = back;
        this.bottomBar = bottomBar;
        this.circleview = circleview;
        this.headerText = headerText;
        this.recyclerView = recyclerView;
        this.topBar = topBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxIconLegendBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxIconLegendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // Always inflates detached, so the returned view is the layout root that bind expects. The
        // parent is used only to build layout params.
        View root = inflater.inflate(R.layout.activity_wx_icon_legend, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxIconLegendBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id holding the id of the lookup that returned null.
        missingId: {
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
            id = R.id.circleview;
            ImageView circleview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (circleview == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.topBar;
            ConstraintLayout topBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws a ClassCastException here, after all
            // the children were found.
            return new ActivityWxIconLegendBinding((ConstraintLayout) rootView, back, bottomBar, circleview,
                    headerText, recyclerView, topBar);
        }
        // For example, if back and bottomBar are present but circleview is missing, the message
        // carries circleview's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

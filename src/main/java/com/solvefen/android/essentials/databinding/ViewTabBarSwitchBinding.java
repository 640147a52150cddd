/*
 * Wraps the view_tab_bar_switch layout, whose root is a RecyclerView exposed both through getRoot
 * and as tabbarLinear; bind makes no child lookups.
 */
package com.solvefen.android.essentials.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solvefen.android.essentials.R;

public final class ViewTabBarSwitchBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    /**
     * Same object as rootView, since bind passes the single cast root for both constructor
     * arguments.
     */
    @NonNull
    public final RecyclerView tabbarLinear;

    private ViewTabBarSwitchBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView tabbarLinear) {
        this.rootView = rootView;
        this.tabbarLinear = tabbarLinear;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTabBarSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTabBarSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_tab_bar_switch, parent, false);
        // Setting attachToParent with a null parent makes parent.addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewTabBarSwitchBinding bind(@NonNull View rootView) {
        // Throws for a null root, which the @NonNull annotation alone does not prevent at run
        // time. A non-null root that is not a RecyclerView fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        RecyclerView tabbarLinear = (RecyclerView) rootView;

        return new ViewTabBarSwitchBinding((RecyclerView) rootView, tabbarLinear);
    }
}

/*
 * Wraps the view_setting_tabbar layout, whose root is itself the LinearLayout exposed as
 * tabbarLinear; inflate builds that root and bind wraps it without any child lookups.
 */
package com.solvefen.android.essentials.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvefen.android.essentials.R;

public final class ViewSettingTabbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, since bind passes the one cast root for both constructor arguments.
     */
    @NonNull
    public final LinearLayout tabbarLinear;

    private ViewSettingTabbarBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout tabbarLinear) {
        this.rootView = rootView;
        this.tabbarLinear = tabbarLinear;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSettingTabbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSettingTabbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_setting_tabbar, parent, false);
        // Setting attachToParent while parent is null makes parent.addView throw
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSettingTabbarBinding bind(@NonNull View rootView) {
        // The @NonNull annotation does not stop a null at run time, so this check throws first. A
        // non-null root that is not a LinearLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout tabbarLinear = (LinearLayout) rootView;

        return new ViewSettingTabbarBinding((LinearLayout) rootView, tabbarLinear);
    }
}

/*
 * Binds the view_setting_tabbar layout, whose root LinearLayout is also exposed as tabbarLinear,
 * so getRoot and tabbarLinear return the same view. inflate inflates without attaching, adds the
 * root to the parent only when asked, and then hands it to bind.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvefen.R;

public final class ViewSettingTabbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
    // parent is passed only to resolve the root's layout params. Attaching happens below, and
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_setting_tabbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingTabbarBinding bind(@NonNull View rootView) {
    // Without this check, casting null would succeed and a binding holding null views would be
    // returned.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done because the tab bar is the root itself; a root that is not a
    // LinearLayout throws ClassCastException.
    LinearLayout tabbarLinear = (LinearLayout) rootView;

    return new ViewSettingTabbarBinding((LinearLayout) rootView, tabbarLinear);
  }
}

/*
 * Binds the item_setting layout: a ConstraintLayout root, two plain divider views and a title text
 * view. inflate passes the inflated root to bind, which requires every child and throws naming the
 * first one missing.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvefen.presentation.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under that id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View lineViewBold;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineView,
      @NonNull View lineViewBold,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.lineViewBold = lineViewBold;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order lineView, lineViewBold, tvTitle. If the layout lacks both
    // lines, only lineView is named in the exception.
    missingId: {
      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.lineViewBold;
      View lineViewBold = ViewBindings.findChildViewById(rootView, id);
      if (lineViewBold == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Returned only after all three lookups succeed, so every public field is non-null.
      return new ItemSettingBinding((ConstraintLayout) rootView, lineView, lineViewBold, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reuses NullPointerException for a layout that lacks a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

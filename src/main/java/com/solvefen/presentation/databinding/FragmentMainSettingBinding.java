/*
 * Binds the fragment_main_setting layout to eight typed child views plus its ConstraintLayout
 * root. The inflate overloads build the tree and delegate to bind. bind looks the children up one
 * by one and either throws for the first missing id or passes them all to the private constructor.
 * A caller gets either a fully populated binding or an exception, never a binding with a null
 * field.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

/**
 * Each field's declared type is the type that bind asks findChildViewById for. If the view in the
 * layout has another class, bind fails with a ClassCastException when the lookup result is
 * assigned.
 */
public final class FragmentMainSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView settingRecyclerView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentMainSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull TextView headerText,
      @NonNull RelativeLayout loaderView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView settingRecyclerView, @NonNull ImageView settingsIcon,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.back = back;
    this.headerText = headerText;
    this.loaderView = loaderView;
    this.progressBar = progressBar;
    this.settingRecyclerView = settingRecyclerView;
    this.settingsIcon = settingsIcon;
    this.topBar = topBar;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attaching is put off until addView,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_main_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups run in field order; a break leaves id at the failing view's id and skips straight
    // past the return.
    missingId: {
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.loaderView;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.settingRecyclerView;
      RecyclerView settingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingRecyclerView == null) {
        break missingId;
      }

      id = R.id.settingsIcon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      // topBar is found by R.id.topBar, the same id name used in other layouts. The lookup
      // searches only under this rootView, so those layouts do not clash.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Example: with all eight children present, the block reaches this return; the root cast
      // then requires rootView itself to be a ConstraintLayout.
      return new FragmentMainSettingBinding((ConstraintLayout) rootView, back, headerText,
          loaderView, progressBar, settingRecyclerView, settingsIcon, topBar, tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

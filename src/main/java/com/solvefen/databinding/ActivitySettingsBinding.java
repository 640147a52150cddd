/*
 * Gives typed access to the views of the activity_settings layout: a top bar with a back image,
 * header text and settings icon, a RecyclerView of settings, and a bottom bar with a version text.
 * inflate turns the resource into a view tree and passes its root to bind. bind looks up the seven
 * ids in order and stores them through the private constructor, or throws naming the first id it
 * cannot find.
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

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind casts it to ConstraintLayout only after every
   * lookup succeeds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Unlike the personal minimums layouts, where bottomBar is a RelativeLayout, here the view with
   * this id must be a ConstraintLayout or its lookup fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView headerText;

  /**
   * No adapter or layout manager is set here, so the caller must supply both before any settings
   * rows show.
   */
  @NonNull
  public final RecyclerView settingRecyclerView;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ConstraintLayout topBar;

  /**
   * Only exposed here; no text is set on it by this binding.
   */
  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, after each argument has been checked against null.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView headerText,
      @NonNull RecyclerView settingRecyclerView, @NonNull ImageView settingsIcon,
      @NonNull ConstraintLayout topBar, @NonNull TextView version) {
    this.rootView = rootView;
    this.back = back;
    this.bottomBar = bottomBar;
    this.headerText = headerText;
    this.settingRecyclerView = settingRecyclerView;
    this.settingsIcon = settingsIcon;
    this.topBar = topBar;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the parent only supplies layout params and the inflater
   * returns the layout's own root, which is then added by hand; attachToParent true with a null
   * parent fails at addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up ids in field order and stops at the first absent one; for example, if both back and
   * version are missing, the error names back.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and gives null when no view has the id.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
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

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, back, bottomBar, headerText,
          settingRecyclerView, settingsIcon, topBar, version);
    }
    // Reached only through a break, with id holding the first missing view; its package:type/entry
    // name becomes the message of a plain NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

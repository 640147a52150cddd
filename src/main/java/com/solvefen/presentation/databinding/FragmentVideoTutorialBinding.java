/*
 * Ties the fragment_video_tutorial layout to typed view references: inflate builds the view tree
 * and hands its root to bind, which looks up five child views by id and stores them with the root
 * in a new instance. A caller either inflates through this class or passes an already inflated
 * root to bind. In both cases the root must be a ConstraintLayout holding every listed id, or bind
 * throws.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.solvefen.R;

public final class FragmentVideoTutorialBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  @NonNull
  public final AppCompatTextView headerText;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final VimeoPlayerView vimeoPlayerView;

  private FragmentVideoTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView dismissPopUp,
      @NonNull AppCompatTextView headerText, @NonNull ConstraintLayout topBar,
      @NonNull VimeoPlayerView vimeoPlayerView) {
    this.rootView = rootView;
    this.back = back;
    this.dismissPopUp = dismissPopUp;
    this.headerText = headerText;
    this.topBar = topBar;
    this.vimeoPlayerView = vimeoPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no layout params come from a parent and nothing is attached; the
    // caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params from it without
    // attaching. Attaching is done by hand below, so bind always receives the layout's own root
    // rather than the parent. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_video_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoTutorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it holds the first view that was not
      // found; the lookups after it never run.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vimeoPlayerView;
      VimeoPlayerView vimeoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view handed to bind is not a
      // ConstraintLayout.
      return new FragmentVideoTutorialBinding((ConstraintLayout) rootView, back, dismissPopUp,
          headerText, topBar, vimeoPlayerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so a
    // missing headerText is reported by the name of R.id.headerText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

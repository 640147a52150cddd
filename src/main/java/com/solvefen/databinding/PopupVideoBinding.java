/*
 * Binds the popup_video layout: a ConstraintLayout root with two dismiss images, a Guideline, a
 * title TextView, and a VideoView with a FrameLayout wrapper. bind looks up the six children by id
 * in a fixed order and builds the binding only after all are found. A missing child ends the
 * search and is reported by resource name through a NullPointerException. The inflate overloads
 * are used when no view exists yet, and both finish by calling bind.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class PopupVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dismissPopUp;

  @NonNull
  public final ImageView dismissPopUpBack;

  /**
   * A Guideline is a view too, so it is looked up by id and required like the others.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final FrameLayout videoViewWrapper;

  /**
   * Found by id under the root, not necessarily as a direct child of videoViewWrapper; bind does
   * not check how they are nested.
   */
  @NonNull
  public final VideoView videoview;

  private PopupVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dismissPopUp,
      @NonNull ImageView dismissPopUpBack, @NonNull Guideline guideline,
      @NonNull TextView videoTitle, @NonNull FrameLayout videoViewWrapper,
      @NonNull VideoView videoview) {
    this.rootView = rootView;
    this.dismissPopUp = dismissPopUp;
    this.dismissPopUpBack = dismissPopUpBack;
    this.guideline = guideline;
    this.videoTitle = videoTitle;
    this.videoViewWrapper = videoViewWrapper;
    this.videoview = videoview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.dismissPopUp;
      ImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.dismissPopUpBack;
      ImageView dismissPopUpBack = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUpBack == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.videoViewWrapper;
      FrameLayout videoViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (videoViewWrapper == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = ViewBindings.findChildViewById(rootView, id);
      if (videoview == null) {
        break missingId;
      }

      // rootView is cast only after all six lookups, so a wrong root type shows up as
      // ClassCastException rather than the missing-view message.
      return new PopupVideoBinding((ConstraintLayout) rootView, dismissPopUp, dismissPopUpBack,
          guideline, videoTitle, videoViewWrapper, videoview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

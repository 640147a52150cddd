/*
 * Binds the view_default_control_panel layout, a FrameLayout holding the player's control views.
 * inflate creates the tree and passes its root to bind. bind finds all twelve children by id in a
 * fixed order and packs them with the root into one holder whose fields are final. A missing child
 * stops the search at that point and raises a NullPointerException naming its id, so an instance
 * exists only when every view is present.
 */
package com.solvefen.vimeoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.vimeoPlayer.R;

public final class ViewDefaultControlPanelBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it typed as FrameLayout. It is the view passed to bind, while
   * controlsRootView is found by id under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout controlsRootView;

  @NonNull
  public final TextView vimeoCurrentTimeTextView;

  @NonNull
  public final ImageView vimeoFullscreenButton;

  @NonNull
  public final ImageView vimeoMenuButton;

  /**
   * Typed as plain View, like vimeoShadeView, so the layout may use any view class for these ids;
   * callers get only View methods on them.
   */
  @NonNull
  public final View vimeoPanelView;

  @NonNull
  public final ImageView vimeoPauseButton;

  @NonNull
  public final ImageView vimeoPlayButton;

  @NonNull
  public final ImageView vimeoReplayButton;

  @NonNull
  public final SeekBar vimeoSeekBar;

  @NonNull
  public final View vimeoShadeView;

  @NonNull
  public final ImageView vimeoThumbnailImageView;

  @NonNull
  public final TextView vimeoTitleTextView;

  /**
   * Every argument is non-null here, since bind calls this only after all twelve lookups succeed.
   */
  private ViewDefaultControlPanelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout controlsRootView, @NonNull TextView vimeoCurrentTimeTextView,
      @NonNull ImageView vimeoFullscreenButton, @NonNull ImageView vimeoMenuButton,
      @NonNull View vimeoPanelView, @NonNull ImageView vimeoPauseButton,
      @NonNull ImageView vimeoPlayButton, @NonNull ImageView vimeoReplayButton,
      @NonNull SeekBar vimeoSeekBar, @NonNull View vimeoShadeView,
      @NonNull ImageView vimeoThumbnailImageView, @NonNull TextView vimeoTitleTextView) {
    this.rootView = rootView;
    this.controlsRootView = controlsRootView;
    this.vimeoCurrentTimeTextView = vimeoCurrentTimeTextView;
    this.vimeoFullscreenButton = vimeoFullscreenButton;
    this.vimeoMenuButton = vimeoMenuButton;
    this.vimeoPanelView = vimeoPanelView;
    this.vimeoPauseButton = vimeoPauseButton;
    this.vimeoPlayButton = vimeoPlayButton;
    this.vimeoReplayButton = vimeoReplayButton;
    this.vimeoSeekBar = vimeoSeekBar;
    this.vimeoShadeView = vimeoShadeView;
    this.vimeoThumbnailImageView = vimeoThumbnailImageView;
    this.vimeoTitleTextView = vimeoTitleTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultControlPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultControlPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, then added by addView when attachToParent is true; parent must
    // be non-null in that case or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_default_control_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultControlPanelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in this order, and id is updated before each, so the first missing view
      // decides the error. If vimeoMenuButton is absent, the block breaks after its fourth lookup
      // with id equal to R.id.vimeoMenuButton, and the eight lookups after it never run.
      id = R.id.controlsRootView;
      FrameLayout controlsRootView = ViewBindings.findChildViewById(rootView, id);
      if (controlsRootView == null) {
        break missingId;
      }

      id = R.id.vimeoCurrentTimeTextView;
      TextView vimeoCurrentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoCurrentTimeTextView == null) {
        break missingId;
      }

      id = R.id.vimeoFullscreenButton;
      ImageView vimeoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.vimeoMenuButton;
      ImageView vimeoMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoMenuButton == null) {
        break missingId;
      }

      id = R.id.vimeoPanelView;
      View vimeoPanelView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPanelView == null) {
        break missingId;
      }

      id = R.id.vimeoPauseButton;
      ImageView vimeoPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPauseButton == null) {
        break missingId;
      }

      id = R.id.vimeoPlayButton;
      ImageView vimeoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayButton == null) {
        break missingId;
      }

      id = R.id.vimeoReplayButton;
      ImageView vimeoReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (vimeoReplayButton == null) {
        break missingId;
      }

      id = R.id.vimeoSeekBar;
      SeekBar vimeoSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (vimeoSeekBar == null) {
        break missingId;
      }

      id = R.id.vimeoShadeView;
      View vimeoShadeView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoShadeView == null) {
        break missingId;
      }

      id = R.id.vimeoThumbnailImageView;
      ImageView vimeoThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.vimeoTitleTextView;
      TextView vimeoTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoTitleTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even though every
      // lookup succeeded.
      return new ViewDefaultControlPanelBinding((FrameLayout) rootView, controlsRootView,
          vimeoCurrentTimeTextView, vimeoFullscreenButton, vimeoMenuButton, vimeoPanelView,
          vimeoPauseButton, vimeoPlayButton, vimeoReplayButton, vimeoSeekBar, vimeoShadeView,
          vimeoThumbnailImageView, vimeoTitleTextView);
    }
    // getResourceName gives the full resource name of id, so the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

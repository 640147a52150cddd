/*
 * Binds the activity_vimeo_player layout, whose root is a FrameLayout, to a single typed player
 * view. inflate creates the tree and bind finds vimeoPlayerView under it, failing with a
 * NullPointerException that names the id when that view is absent.
 */
package com.solvefen.vimeoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ct7ct7ct7.androidvimeoplayer.view.VimeoPlayerView;
import com.solvefen.vimeoPlayer.R;

public final class ActivityVimeoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VimeoPlayerView vimeoPlayerView;

  private ActivityVimeoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull VimeoPlayerView vimeoPlayerView) {
    this.rootView = rootView;
    this.vimeoPlayerView = vimeoPlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVimeoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; with attachToParent true it is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_vimeo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVimeoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vimeoPlayerView;
      VimeoPlayerView vimeoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vimeoPlayerView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVimeoPlayerBinding((FrameLayout) rootView, vimeoPlayerView);
    }
    // Only reached when the lookup returned null, so id still holds R.id.vimeoPlayerView and the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

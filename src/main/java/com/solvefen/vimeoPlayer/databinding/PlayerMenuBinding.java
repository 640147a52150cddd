/*
 * Gives typed access to the player_menu layout: its LinearLayout root and a RecyclerView found by
 * id. Inflate and bind follow the same path as the other bindings, but the root is exposed twice,
 * through getRoot and through menuRoot.
 */
package com.solvefen.vimeoPlayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.vimeoPlayer.R;

public final class PlayerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root rather than looking it up.
   */
  @NonNull
  public final LinearLayout menuRoot;

  @NonNull
  public final RecyclerView recyclerView;

  private PlayerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout menuRoot,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.menuRoot = menuRoot;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added to parent only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.player_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // menuRoot is the root itself, so it is taken by cast instead of a child lookup and can
      // never be reported as missing. A root that is not a LinearLayout throws ClassCastException.
      LinearLayout menuRoot = (LinearLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PlayerMenuBinding((LinearLayout) rootView, menuRoot, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only recycler_view can be missing, so the message always names that id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

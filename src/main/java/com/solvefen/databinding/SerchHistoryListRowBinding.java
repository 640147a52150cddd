/*
 * Binds one row of the search history list. inflate expands R.layout.serch_history_list_row, and
 * bind collects the address TextView, the LinearLayout with id linearLayout_address and the
 * optionmenu ImageView. With attachToParent false, the three-argument inflate lets a caller pass a
 * container for layout params while attaching the row itself.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class SerchHistoryListRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * The field is named linearLayoutAddress but is looked up by id linearLayout_address; if that id
   * is renamed in the layout, the lookup in bind must change with it.
   */
  @NonNull
  public final LinearLayout linearLayoutAddress;

  @NonNull
  public final ImageView optionmenu;

  private SerchHistoryListRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull LinearLayout linearLayoutAddress, @NonNull ImageView optionmenu) {
    this.rootView = rootView;
    this.address = address;
    this.linearLayoutAddress = linearLayoutAddress;
    this.optionmenu = optionmenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SerchHistoryListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SerchHistoryListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached here when attachToParent is false, so the returned binding's root
    // has no parent yet.
    View root = inflater.inflate(R.layout.serch_history_list_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SerchHistoryListRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Order is address, linearLayout_address, optionmenu; with both address and optionmenu absent,
    // the message names R.id.address.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.linearLayout_address;
      LinearLayout linearLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutAddress == null) {
        break missingId;
      }

      id = R.id.optionmenu;
      ImageView optionmenu = ViewBindings.findChildViewById(rootView, id);
      if (optionmenu == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root type, after all
      // three lookups have already passed.
      return new SerchHistoryListRowBinding((ConstraintLayout) rootView, address,
          linearLayoutAddress, optionmenu);
    }
    // getResourceName turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

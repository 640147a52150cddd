/*
 * Binds the area screen layout. `inflate` loads `R.layout.fragment_area` and calls `bind`. `bind`
 * finds seven required children and wraps them, with the root, in an instance whose public final
 * fields expose them. A missing child makes `bind` throw a `NullPointerException` naming the first
 * absent id.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class FragmentAreaBinding implements ViewBinding {
  /**
   * The layout root; `getRoot` returns it, and it is the view that was passed to `bind`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAreaWeather;

  /**
   * Declared as a plain `View`, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View disableAreaRadiusView;

  @NonNull
  public final RecyclerView recentRecyclerView;

  @NonNull
  public final AppCompatTextView tvAreaSearch;

  @NonNull
  public final AppCompatEditText tvRadius;

  @NonNull
  public final AppCompatTextView tvRadiusTxt;

  @NonNull
  public final AppCompatTextView tvRadiusType;

  /**
   * Only `bind` calls this, after confirming every argument is non-null.
   */
  private FragmentAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAreaWeather, @NonNull View disableAreaRadiusView,
      @NonNull RecyclerView recentRecyclerView, @NonNull AppCompatTextView tvAreaSearch,
      @NonNull AppCompatEditText tvRadius, @NonNull AppCompatTextView tvRadiusTxt,
      @NonNull AppCompatTextView tvRadiusType) {
    this.rootView = rootView;
    this.btnAreaWeather = btnAreaWeather;
    this.disableAreaRadiusView = disableAreaRadiusView;
    this.recentRecyclerView = recentRecyclerView;
    this.tvAreaSearch = tvAreaSearch;
    this.tvRadius = tvRadius;
    this.tvRadiusTxt = tvRadiusTxt;
    this.tvRadiusType = tvRadiusType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so root layout attributes are not resolved into `LayoutParams` at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends `LayoutParams` here. Attachment happens in the next step so that
    // `bind` gets the layout root and not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the message: the first id in this sequence that is not found is the one
   * reported.
   */
  @NonNull
  public static FragmentAreaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnAreaWeather;
      AppCompatButton btnAreaWeather = ViewBindings.findChildViewById(rootView, id);
      if (btnAreaWeather == null) {
        break missingId;
      }

      id = R.id.disableAreaRadiusView;
      // The `View` type here cannot fail a cast, but the view must still exist.
      View disableAreaRadiusView = ViewBindings.findChildViewById(rootView, id);
      if (disableAreaRadiusView == null) {
        break missingId;
      }

      id = R.id.recentRecyclerView;
      RecyclerView recentRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvAreaSearch;
      AppCompatTextView tvAreaSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaSearch == null) {
        break missingId;
      }

      id = R.id.tvRadius;
      AppCompatEditText tvRadius = ViewBindings.findChildViewById(rootView, id);
      if (tvRadius == null) {
        break missingId;
      }

      id = R.id.tvRadiusTxt;
      AppCompatTextView tvRadiusTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusTxt == null) {
        break missingId;
      }

      id = R.id.tvRadiusType;
      AppCompatTextView tvRadiusType = ViewBindings.findChildViewById(rootView, id);
      if (tvRadiusType == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a `ConstraintLayout`; any other root
      // class throws here.
      return new FragmentAreaBinding((ConstraintLayout) rootView, btnAreaWeather,
          disableAreaRadiusView, recentRecyclerView, tvAreaSearch, tvRadius, tvRadiusTxt,
          tvRadiusType);
    }
    // `id` was last set by the failed lookup, so this resolves that view's resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

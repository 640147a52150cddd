/*
 * Binds the rating popup layout to typed view fields. inflate expands R.layout.rating_app_popup,
 * optionally adds it to a parent, then hands the root to bind. bind looks up six child views by id
 * and builds the object only when every one is found. The root must be a ConstraintLayout. All
 * fields are final and set once in the private constructor, so callers reach the views through the
 * public fields after inflate or bind returns.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

public final class RatingAppPopupBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLater;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Typed as RelativeLayout because this layout defines R.id.cancel as one; other bindings in this
   * package look up the same id as a different view type.
   */
  @NonNull
  public final RelativeLayout cancel;

  @NonNull
  public final RatingBar ratingStars;

  @NonNull
  public final TextView ratingStarsText;

  @NonNull
  public final EditText reviewText;

  private RatingAppPopupBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonLater,
      @NonNull Button buttonSubmit, @NonNull RelativeLayout cancel,
      @NonNull RatingBar ratingStars, @NonNull TextView ratingStarsText,
      @NonNull EditText reviewText) {
    this.rootView = rootView;
    this.buttonLater = buttonLater;
    this.buttonSubmit = buttonSubmit;
    this.cancel = cancel;
    this.ratingStars = ratingStars;
    this.ratingStarsText = ratingStarsText;
    this.reviewText = reviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingAppPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingAppPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so the call returns the inflated root rather
    // than the parent, which bind needs; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.rating_app_popup, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingAppPopupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    // Lookups run in a fixed order, so when several views are absent the error names the earliest
    // one; if both buttonSubmit and reviewText are missing, id still holds R.id.buttonSubmit when
    // the break happens.
    missingId: {
      id = R.id.buttonLater;
      Button buttonLater = ViewBindings.findChildViewById(rootView, id);
      if (buttonLater == null) {
        break missingId;
      }

      id = R.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.cancel;
      RelativeLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ratingStars;
      RatingBar ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.ratingStarsText;
      TextView ratingStarsText = ViewBindings.findChildViewById(rootView, id);
      if (ratingStarsText == null) {
        break missingId;
      }

      id = R.id.reviewText;
      EditText reviewText = ViewBindings.findChildViewById(rootView, id);
      if (reviewText == null) {
        break missingId;
      }

      // Reached only when all six lookups return non-null; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new RatingAppPopupBinding((ConstraintLayout) rootView, buttonLater, buttonSubmit,
          cancel, ratingStars, ratingStarsText, reviewText);
    }
    // Runs only after a break, when id holds the view that was not found; its resource name goes
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

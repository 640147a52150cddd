/*
 * Wraps the views of the fragment_image_slider layout so callers get typed, non-null references
 * instead of repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, which finds eleven child views by id, checks each one and only then calls the private
 * constructor. bind can also be called on a root inflated elsewhere. Once built, the object holds
 * fixed references and does no further lookups.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.denzcoskun.imageslider.ImageSlider;
import com.solvefen.presentation.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every public field is final and set once in the constructor, so a binding never points at a
 * different view after bind returns; a new view tree needs a new binding.
 */
public final class FragmentImageSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDone;

  @NonNull
  public final AppCompatTextView btnSkip;

  @NonNull
  public final MaterialButton btnStartSearch;

  @NonNull
  public final AppCompatImageView dismissPopUp;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageSlider imageSlider;

  /**
   * This field is typed as a ConstraintLayout container, so progress-bar methods are not available
   * on it.
   */
  @NonNull
  public final ConstraintLayout progress;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final AppCompatTextView tvSlideCount;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The constructor is private, so bind is the only way in, and bind passes only views it has
   * already checked for null.
   */
  private FragmentImageSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDone, @NonNull AppCompatTextView btnSkip,
      @NonNull MaterialButton btnStartSearch, @NonNull AppCompatImageView dismissPopUp,
      @NonNull Guideline guideline3, @NonNull ImageSlider imageSlider,
      @NonNull ConstraintLayout progress, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topBar, @NonNull AppCompatTextView tvSlideCount,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnSkip = btnSkip;
    this.btnStartSearch = btnStartSearch;
    this.dismissPopUp = dismissPopUp;
    this.guideline3 = guideline3;
    this.imageSlider = imageSlider;
    this.progress = progress;
    this.title = title;
    this.topBar = topBar;
    this.tvSlideCount = tvSlideCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching. Attaching, if asked for, happens next through addView, so the same root reaches
    // bind either way.
    View root = inflater.inflate(R.layout.fragment_image_slider, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSliderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the failing id. Control reaches the return only when all eleven lookups succeed.
    missingId: {
      id = R.id.btnDone;
      AppCompatButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // Example: if btnDone is found but btnSkip is not, the break happens here with id set to
      // R.id.btnSkip, so the message names btnSkip rather than btnDone.
      id = R.id.btnSkip;
      AppCompatTextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btnStartSearch;
      MaterialButton btnStartSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSearch == null) {
        break missingId;
      }

      id = R.id.dismissPopUp;
      AppCompatImageView dismissPopUp = ViewBindings.findChildViewById(rootView, id);
      if (dismissPopUp == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.image_slider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.progress;
      ConstraintLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tvSlideCount;
      AppCompatTextView tvSlideCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSlideCount == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type fails here
      // with ClassCastException even though every child was found.
      return new FragmentImageSliderBinding((ConstraintLayout) rootView, btnDone, btnSkip,
          btnStartSearch, dismissPopUp, guideline3, imageSlider, progress, title, topBar,
          tvSlideCount, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message can be
    // read without looking up the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

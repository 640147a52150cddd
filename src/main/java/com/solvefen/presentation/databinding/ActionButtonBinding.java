/*
 * Binds the action_button layout. It inflates a root view or takes an existing one, looks up five
 * required buttons by id, and keeps them as final fields alongside the root ConstraintLayout. Both
 * inflate overloads end in bind, the only place that creates instances, so a layout missing any of
 * these ids fails at binding time rather than on later use.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;
import com.google.android.material.button.MaterialButton;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinueSlides;

  @NonNull
  public final MaterialButton features;

  @NonNull
  public final MaterialButton learnMode;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final MaterialButton videoTutorial;

  private ActionButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinueSlides, @NonNull MaterialButton features,
      @NonNull MaterialButton learnMode, @NonNull MaterialButton search,
      @NonNull MaterialButton videoTutorial) {
    this.rootView = rootView;
    this.btnContinueSlides = btnContinueSlides;
    this.features = features;
    this.learnMode = learnMode;
    this.search = search;
    this.videoTutorial = videoTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned view is the layout
    // root itself, then adds it by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.action_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Labeled block: a lookup that returns null breaks out with id still set to that view and
    // skips the constructor. Lookups run in field order, so the first missing id is the one
    // reported.
    missingId: {
      id = R.id.btnContinueSlides;
      AppCompatButton btnContinueSlides = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueSlides == null) {
        break missingId;
      }

      id = R.id.features;
      MaterialButton features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.learnMode;
      MaterialButton learnMode = ViewBindings.findChildViewById(rootView, id);
      if (learnMode == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.videoTutorial;
      MaterialButton videoTutorial = ViewBindings.findChildViewById(rootView, id);
      if (videoTutorial == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast expects the layout's root to be a
      // ConstraintLayout.
      return new ActionButtonBinding((ConstraintLayout) rootView, btnContinueSlides, features,
          learnMode, search, videoTutorial);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing search
    // button is reported by its resource name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

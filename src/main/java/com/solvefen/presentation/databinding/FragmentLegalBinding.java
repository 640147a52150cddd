/*
 * Gives typed, non-null access to the five child views of the fragment_legal layout. Both inflate
 * overloads build the layout and pass its root to bind. bind resolves agree, bottomView, disAgree,
 * legalText and topBar in that order and throws on the first one that is absent, so a returned
 * binding always has every field set.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

/**
 * The root and all five children are final, so each binding stays tied to the one view tree it was
 * built from.
 */
public final class FragmentLegalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView agree;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatTextView disAgree;

  @NonNull
  public final AppCompatTextView legalText;

  @NonNull
  public final ConstraintLayout topBar;

  private FragmentLegalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView agree,
      @NonNull ConstraintLayout bottomView, @NonNull AppCompatTextView disAgree,
      @NonNull AppCompatTextView legalText, @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.agree = agree;
    this.bottomView = bottomView;
    this.disAgree = disAgree;
    this.legalText = legalText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLegalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // addView step below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_legal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLegalBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Example: if legalText is missing, the first three lookups pass and id is left at
    // R.id.legalText. The break then skips the return, so the exception names legalText.
    missingId: {
      id = R.id.agree;
      AppCompatTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.disAgree;
      AppCompatTextView disAgree = ViewBindings.findChildViewById(rootView, id);
      if (disAgree == null) {
        break missingId;
      }

      id = R.id.legalText;
      AppCompatTextView legalText = ViewBindings.findChildViewById(rootView, id);
      if (legalText == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a ConstraintLayout.
      return new FragmentLegalBinding((ConstraintLayout) rootView, agree, bottomView, disAgree,
          legalText, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

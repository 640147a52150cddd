/*
 * Binds the views of the fragment_subscription layout to typed fields, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind.
 * bind looks up each child id under the root and throws a NullPointerException naming the first
 * required view that is absent; if none is absent, it builds the binding through the private
 * constructor. Three views (featuresTrial, guideline1 and tvSubscription) are looked up but not
 * required, so their fields may hold null.
 */
package com.solvefen.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.presentation.R;

public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot; bind casts the given view to
   * ConstraintLayout, so a layout with another root type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final NestedScrollView constraintLayout4;

  @NonNull
  public final AppCompatTextView currentPurchaseDetail;

  @NonNull
  public final AppCompatTextView features;

  @NonNull
  public final AppCompatTextView featuresDetail;

  /**
   * May be null because bind never requires this view, so callers must check it before use, unlike
   * the non-null fields around it.
   */
  @Nullable
  public final AppCompatTextView featuresTrial;

  @Nullable
  public final Guideline guideline1;

  @NonNull
  public final RelativeLayout loaderView;

  @NonNull
  public final AppCompatButton manageSubscription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressLoadProduct;

  @NonNull
  public final RecyclerView recSubscription;

  @NonNull
  public final AppCompatButton restorePurchase;

  /**
   * Optional like featuresTrial and guideline1; null when no view with this id exists under the
   * root.
   */
  @Nullable
  public final AppCompatTextView tvSubscription;

  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView back, @NonNull NestedScrollView constraintLayout4,
      @NonNull AppCompatTextView currentPurchaseDetail, @NonNull AppCompatTextView features,
      @NonNull AppCompatTextView featuresDetail, @Nullable AppCompatTextView featuresTrial,
      @Nullable Guideline guideline1, @NonNull RelativeLayout loaderView,
      @NonNull AppCompatButton manageSubscription, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressLoadProduct, @NonNull RecyclerView recSubscription,
      @NonNull AppCompatButton restorePurchase, @Nullable AppCompatTextView tvSubscription) {
    this.rootView = rootView;
    this.back = back;
    this.constraintLayout4 = constraintLayout4;
    this.currentPurchaseDetail = currentPurchaseDetail;
    this.features = features;
    this.featuresDetail = featuresDetail;
    this.featuresTrial = featuresTrial;
    this.guideline1 = guideline1;
    this.loaderView = loaderView;
    this.manageSubscription = manageSubscription;
    this.progressBar = progressBar;
    this.progressLoadProduct = progressLoadProduct;
    this.recSubscription = recSubscription;
    this.restorePurchase = restorePurchase;
    this.tvSubscription = tvSubscription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's root gets no LayoutParams from a container.
   */
  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent here only supplies LayoutParams, and
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id; optional views may stay null.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the missing view.
    // Optional lookups also set id but never break, so the reported id is always a required one.
    // Checks run in field order, and only the first absent view is reported.
    missingId: {
      id = R.id.back;
      // The found view is cast to the variable's type; if the layout has another class at this id,
      // the cast throws ClassCastException instead of breaking out.
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      NestedScrollView constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.currentPurchaseDetail;
      AppCompatTextView currentPurchaseDetail = ViewBindings.findChildViewById(rootView, id);
      if (currentPurchaseDetail == null) {
        break missingId;
      }

      id = R.id.features;
      AppCompatTextView features = ViewBindings.findChildViewById(rootView, id);
      if (features == null) {
        break missingId;
      }

      id = R.id.features_detail;
      AppCompatTextView featuresDetail = ViewBindings.findChildViewById(rootView, id);
      if (featuresDetail == null) {
        break missingId;
      }

      // No null check here, so a missing featuresTrial or guideline1 reaches the constructor as
      // null.
      id = R.id.features_trial;
      AppCompatTextView featuresTrial = ViewBindings.findChildViewById(rootView, id);

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.loaderView;
      RelativeLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.manageSubscription;
      AppCompatButton manageSubscription = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscription == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressLoadProduct;
      ProgressBar progressLoadProduct = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadProduct == null) {
        break missingId;
      }

      id = R.id.recSubscription;
      RecyclerView recSubscription = ViewBindings.findChildViewById(rootView, id);
      if (recSubscription == null) {
        break missingId;
      }

      id = R.id.restorePurchase;
      AppCompatButton restorePurchase = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchase == null) {
        break missingId;
      }

      id = R.id.tvSubscription;
      AppCompatTextView tvSubscription = ViewBindings.findChildViewById(rootView, id);

      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, back, constraintLayout4,
          currentPurchaseDetail, features, featuresDetail, featuresTrial, guideline1, loaderView,
          manageSubscription, progressBar, progressLoadProduct, recSubscription, restorePurchase,
          tvSubscription);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the interfacerow layout, exposing ten views under a ConstraintLayout root. These are a
 * LinearLayout, two RelativeLayouts, an EditText, a Switch and five TextViews. inflate builds the
 * tree and delegates to bind. bind searches for each child by id in declaration order and stops at
 * the first absent one, reporting its resource name in a NullPointerException. The binding is
 * constructed only after all ten lookups succeed, so every public field refers to a real view.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * The constructor is private and called only from bind, which is what lets all ten fields be
 * declared NonNull.
 */
public final class InterfacerowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final RelativeLayout cloudLayerLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final Switch mySwitch;

  @NonNull
  public final TextView pickerTextView;

  @NonNull
  public final TextView unit1;

  @NonNull
  public final TextView unit2;

  @NonNull
  public final TextView unit3;

  private InterfacerowBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull RelativeLayout cloudLayerLayout,
      @NonNull EditText editText, @NonNull TextView headerText, @NonNull RelativeLayout layout,
      @NonNull Switch mySwitch, @NonNull TextView pickerTextView, @NonNull TextView unit1,
      @NonNull TextView unit2, @NonNull TextView unit3) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cloudLayerLayout = cloudLayerLayout;
    this.editText = editText;
    this.headerText = headerText;
    this.layout = layout;
    this.mySwitch = mySwitch;
    this.pickerTextView = pickerTextView;
    this.unit1 = unit1;
    this.unit2 = unit2;
    this.unit3 = unit3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterfacerowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterfacerowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done through addView; parent still supplies
    // layout params for the root, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.interfacerow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterfacerowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Ten sequential lookups share one exit path. Suppose unit2 is missing: the first eight
    // succeed, id is then set to R.id.unit2, the null check breaks out, and the message names
    // unit2 even if unit3 is also absent.
    missingId: {
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cloudLayerLayout;
      RelativeLayout cloudLayerLayout = ViewBindings.findChildViewById(rootView, id);
      if (cloudLayerLayout == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mySwitch;
      // android.widget.Switch is the framework class, so the view in the layout must be that type
      // or a subclass for this field to hold it.
      Switch mySwitch = ViewBindings.findChildViewById(rootView, id);
      if (mySwitch == null) {
        break missingId;
      }

      id = R.id.pickerTextView;
      TextView pickerTextView = ViewBindings.findChildViewById(rootView, id);
      if (pickerTextView == null) {
        break missingId;
      }

      id = R.id.unit1;
      TextView unit1 = ViewBindings.findChildViewById(rootView, id);
      if (unit1 == null) {
        break missingId;
      }

      id = R.id.unit2;
      TextView unit2 = ViewBindings.findChildViewById(rootView, id);
      if (unit2 == null) {
        break missingId;
      }

      id = R.id.unit3;
      TextView unit3 = ViewBindings.findChildViewById(rootView, id);
      if (unit3 == null) {
        break missingId;
      }

      // Five TextViews and two RelativeLayouts share types, so misordered arguments here would
      // compile yet attach fields to the wrong views; the order must match the constructor's
      // parameter list exactly.
      return new InterfacerowBinding((ConstraintLayout) rootView, buttonsLayout, cloudLayerLayout,
          editText, headerText, layout, mySwitch, pickerTextView, unit1, unit2, unit3);
    }
    // The failing id becomes a "package:id/name" string, for example ending in
    // "id/pickerTextView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

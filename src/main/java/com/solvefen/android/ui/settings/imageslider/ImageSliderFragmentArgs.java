/*
 * Carries one boolean navigation argument, fromSplash, for the image slider screen and converts it
 * to and from a Bundle or a SavedStateHandle. Both static readers store true when the key is
 * absent, and the writers emit true in the same case. equals, hashCode and toString read the value
 * through getFromSplash.
 */
package com.solvefen.android.ui.settings.imageslider;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageSliderFragmentArgs implements NavArgs {
  /**
   * Map keyed by argument name; the only key used is "fromSplash", with a Boolean value.
   */
  private final HashMap arguments = new HashMap();

  private ImageSliderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private ImageSliderFragmentArgs(HashMap argumentsMap) {
    // Copies the entries, so later changes to the builder's map do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageSliderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    ImageSliderFragmentArgs __result = new ImageSliderFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(ImageSliderFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("fromSplash")) {
      boolean fromSplash;
      fromSplash = bundle.getBoolean("fromSplash");
      __result.arguments.put("fromSplash", fromSplash);
    } else {
      // A missing key means the default true: an empty bundle gives getFromSplash() == true.
      __result.arguments.put("fromSplash", true);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static ImageSliderFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    ImageSliderFragmentArgs __result = new ImageSliderFragmentArgs();
    if (savedStateHandle.contains("fromSplash")) {
      boolean fromSplash;
      fromSplash = savedStateHandle.get("fromSplash");
      __result.arguments.put("fromSplash", fromSplash);
    } else {
      __result.arguments.put("fromSplash", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getFromSplash() {
    // Unboxes the stored Boolean, so the key must be present; an instance built from a Builder
    // that never set it throws NullPointerException here.
    return (boolean) arguments.get("fromSplash");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Falls back to true, the same default the readers use, so reading and then writing keeps the
    // value.
    if (arguments.containsKey("fromSplash")) {
      boolean fromSplash = (boolean) arguments.get("fromSplash");
      __result.putBoolean("fromSplash", fromSplash);
    } else {
      __result.putBoolean("fromSplash", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("fromSplash")) {
      boolean fromSplash = (boolean) arguments.get("fromSplash");
      __result.set("fromSplash", fromSplash);
    } else {
      __result.set("fromSplash", true);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ImageSliderFragmentArgs that = (ImageSliderFragmentArgs) object;
    // Unequal when only one side holds the key; when both hold it, the two booleans decide.
    if (arguments.containsKey("fromSplash") != that.arguments.containsKey("fromSplash")) {
      return false;
    }
    if (getFromSplash() != that.getFromSplash()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // Starts at 1 and adds 31 * 1 plus the flag, giving 32 for true and 31 for false.
    result = 31 * result + (getFromSplash() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "ImageSliderFragmentArgs{"
        + "fromSplash=" + getFromSplash()
        + "}";
  }

  /**
   * Builds args either empty or from a copy of an existing instance's map; build passes the map to
   * the private constructor, which copies it again.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull ImageSliderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder() {
    }

    @NonNull
    public ImageSliderFragmentArgs build() {
      ImageSliderFragmentArgs result = new ImageSliderFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setFromSplash(boolean fromSplash) {
      this.arguments.put("fromSplash", fromSplash);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getFromSplash() {
      return (boolean) arguments.get("fromSplash");
    }
  }
}

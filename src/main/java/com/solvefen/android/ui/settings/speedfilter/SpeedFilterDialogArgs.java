/*
 * Holds the single required boolean navigation argument allowDriveMode for the speed filter
 * dialog, in a private map keyed by the argument's name. The map is filled from a Bundle or
 * SavedStateHandle, or through the nested Builder, and written back out with toBundle or
 * toSavedStateHandle. The two readers throw IllegalArgumentException when the key is absent. Every
 * construction path stores the key, so the getter's cast back to boolean finds a value.
 */
package com.solvefen.android.ui.settings.speedfilter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SpeedFilterDialogArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed value; each getter casts its entry back to boolean.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which put the key in the map or throw before returning.
   */
  private SpeedFilterDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private SpeedFilterDialogArgs(HashMap argumentsMap) {
    // Copies the Builder's map, so later Builder setters do not alter an instance already built.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SpeedFilterDialogArgs fromBundle(@NonNull Bundle bundle) {
    SpeedFilterDialogArgs __result = new SpeedFilterDialogArgs();
    // Set before any read so that class-typed values in the bundle resolve against this app's
    // classes.
    bundle.setClassLoader(SpeedFilterDialogArgs.class.getClassLoader());
    if (bundle.containsKey("allowDriveMode")) {
      boolean allowDriveMode;
      allowDriveMode = bundle.getBoolean("allowDriveMode");
      __result.arguments.put("allowDriveMode", allowDriveMode);
    } else {
      // The argument has no default, so a bundle without it is rejected here instead of producing
      // an args object whose getter cannot return a value.
      throw new IllegalArgumentException("Required argument \"allowDriveMode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SpeedFilterDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    SpeedFilterDialogArgs __result = new SpeedFilterDialogArgs();
    if (savedStateHandle.contains("allowDriveMode")) {
      boolean allowDriveMode;
      allowDriveMode = savedStateHandle.get("allowDriveMode");
      __result.arguments.put("allowDriveMode", allowDriveMode);
    } else {
      throw new IllegalArgumentException("Required argument \"allowDriveMode\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getAllowDriveMode() {
    return (boolean) arguments.get("allowDriveMode");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present; if it were left out, fromBundle would reject the
    // resulting bundle.
    if (arguments.containsKey("allowDriveMode")) {
      boolean allowDriveMode = (boolean) arguments.get("allowDriveMode");
      __result.putBoolean("allowDriveMode", allowDriveMode);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("allowDriveMode")) {
      boolean allowDriveMode = (boolean) arguments.get("allowDriveMode");
      // Mirrors toBundle, so fromSavedStateHandle can read back what this writes.
      __result.set("allowDriveMode", allowDriveMode);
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
    SpeedFilterDialogArgs that = (SpeedFilterDialogArgs) object;
    // Key presence is compared first, so two instances differ when only one of them holds the
    // argument.
    if (arguments.containsKey("allowDriveMode") != that.arguments.containsKey("allowDriveMode")) {
      return false;
    }
    if (getAllowDriveMode() != that.getAllowDriveMode()) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unchecked")
  public int hashCode() {
    int result = 1;
    // From the seed 1, true gives 31*1+1 = 32 and false gives 31*1+0 = 31, so equal args give
    // equal hashes.
    result = 31 * result + (getAllowDriveMode() ? 1 : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public String toString() {
    return "SpeedFilterDialogArgs{"
        + "allowDriveMode=" + getAllowDriveMode()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull SpeedFilterDialogArgs original) {
      // Copies the original's map, so changes made through this Builder leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(boolean allowDriveMode) {
      this.arguments.put("allowDriveMode", allowDriveMode);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public SpeedFilterDialogArgs build() {
      SpeedFilterDialogArgs result = new SpeedFilterDialogArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public Builder setAllowDriveMode(boolean allowDriveMode) {
      // Returns this so that calls can be chained before build().
      arguments.put("allowDriveMode", allowDriveMode);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    public boolean getAllowDriveMode() {
      return (boolean) arguments.get("allowDriveMode");
    }
  }
}

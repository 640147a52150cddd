/*
 * Carries the two navigation arguments of a vehicle dialog in one HashMap: a required Setting
 * under "args" and a boolean under "allowDismiss". Instances come from a Bundle via fromBundle,
 * from a SavedStateHandle via fromSavedStateHandle, or from Builder.build. Each of these paths
 * either stores both keys or throws, so the getters and the containsKey checks below always find
 * both entries. toBundle and toSavedStateHandle write the same keys back out, so the values
 * survive a round trip through either container.
 */
package com.solvefen.android.ui.settings.vehicledialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.solvefen.android.domain.model.setting.Setting;

import java.io.Serializable;
import java.util.HashMap;

public class VehicleDialogArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VehicleDialogArgs() {
  }

  /**
   * Only Builder.build calls this. putAll copies the builder's entries into this object's own map,
   * so later builder setters do not change an instance that is already built.
   */
  private VehicleDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VehicleDialogArgs fromBundle(@NonNull Bundle bundle) {
    VehicleDialogArgs __result = new VehicleDialogArgs();
    // Sets the class loader before any read, so that a Setting written as a Parcelable or
    // Serializable is rebuilt with the class loader that loaded this class.
    bundle.setClassLoader(VehicleDialogArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      // The check looks at the declared Setting type, not the stored value. If Setting were
      // neither Parcelable nor Serializable, a bundle could not hold it, so the method throws
      // instead of reading.
      if (Parcelable.class.isAssignableFrom(Setting.class) || Serializable.class.isAssignableFrom(Setting.class)) {
        Setting args;
        args = (Setting) bundle.get("args");
        if (args == null) {
          throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("args", args);
      } else {
        throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // A missing "allowDismiss" is treated as an error, because getBoolean would quietly return
    // false for an absent key.
    if (bundle.containsKey("allowDismiss")) {
      boolean allowDismiss;
      allowDismiss = bundle.getBoolean("allowDismiss");
      __result.arguments.put("allowDismiss", allowDismiss);
    } else {
      throw new IllegalArgumentException("Required argument \"allowDismiss\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static VehicleDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    VehicleDialogArgs __result = new VehicleDialogArgs();
    if (savedStateHandle.contains("args")) {
      Setting args;
      args = savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("allowDismiss")) {
      boolean allowDismiss;
      // The stored value is unboxed into a primitive, so a key that is present but holds null
      // throws NullPointerException here, not the IllegalArgumentException used for "args".
      allowDismiss = savedStateHandle.get("allowDismiss");
      __result.arguments.put("allowDismiss", allowDismiss);
    } else {
      throw new IllegalArgumentException("Required argument \"allowDismiss\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public boolean getAllowDismiss() {
    // Unboxes the stored Boolean. A missing key would throw NullPointerException, which cannot
    // happen here because every construction path stores this key.
    return (boolean) arguments.get("allowDismiss");
  }

  @NonNull
  public Setting getArgs() {
    return (Setting) arguments.get("args");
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
    VehicleDialogArgs that = (VehicleDialogArgs) object;
    // Key presence is compared before the values, so an instance lacking a key never equals one
    // that has it. With the shown construction paths, both sides always hold both keys.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    if (arguments.containsKey("allowDismiss") != that.arguments.containsKey("allowDismiss")) {
      return false;
    }
    if (getAllowDismiss() != that.getAllowDismiss()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with a 31 multiplier, in the same order equals compares them. For
    // example, an args hash of 5 with allowDismiss true gives 31*1+5 = 36, then 31*36+1 = 1117.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    result = 31 * result + (getAllowDismiss() ? 1 : 0);
    return result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      Setting args = (Setting) arguments.get("args");
      // The branch is chosen by the declared class. A Parcelable Setting goes through
      // putParcelable and a Serializable one through putSerializable, and fromBundle reads either
      // form back with bundle.get.
      if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(Setting.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("allowDismiss")) {
      boolean allowDismiss = (boolean) arguments.get("allowDismiss");
      __result.putBoolean("allowDismiss", allowDismiss);
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("args")) {
      Setting args = (Setting) arguments.get("args");
      if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
        __result.set("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(Setting.class)) {
        __result.set("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("allowDismiss")) {
      boolean allowDismiss = (boolean) arguments.get("allowDismiss");
      __result.set("allowDismiss", allowDismiss);
    }
    return __result;
  }

  @Override
  public String toString() {
    return "VehicleDialogArgs{"
        + "args=" + getArgs()
        + ", allowDismiss=" + getAllowDismiss()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull VehicleDialogArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull Setting args, boolean allowDismiss) {
      // @NonNull is not enforced at run time, so this check keeps "args" non-null for every
      // instance built through the builder.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      this.arguments.put("allowDismiss", allowDismiss);
    }

    @NonNull
    public VehicleDialogArgs build() {
      VehicleDialogArgs result = new VehicleDialogArgs(arguments);
      return result;
    }

    public boolean getAllowDismiss() {
      return (boolean) arguments.get("allowDismiss");
    }

    @NonNull
    public Setting getArgs() {
      return (Setting) arguments.get("args");
    }

    @NonNull
    public Builder setAllowDismiss(boolean allowDismiss) {
      this.arguments.put("allowDismiss", allowDismiss);
      return this;
    }

    @NonNull
    public Builder setArgs(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }
  }
}

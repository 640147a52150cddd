/*
 * Carries the country dialog's two navigation arguments in one untyped map: a required Setting
 * under "args" and a boolean under "fromSearch". fromBundle and fromSavedStateHandle check and
 * fill the map, and the Builder either copies an existing map or starts a new one. toBundle and
 * toSavedStateHandle write the same two keys back out. Both readers throw IllegalArgumentException
 * when "args" is missing or null and store false when "fromSearch" is missing, so an instance read
 * this way holds both keys. The typed getters cast values straight out of the shared map.
 */
package com.solvefen.android.ui.settings.countrydialog;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.solvefen.android.domain.model.setting.Setting;

import java.io.Serializable;
import java.util.HashMap;

public class CountryDialogArgs implements NavArgs {
  /**
   * Keyed by argument name. The readers, writers, getters and Builder all use the literal keys
   * "args" and "fromSearch", so renaming a key means changing every one of those places.
   */
  private final HashMap arguments = new HashMap();

  private CountryDialogArgs() {
  }

  @SuppressWarnings("unchecked")
  private CountryDialogArgs(HashMap argumentsMap) {
    // The entries are copied into this instance's own map, so later setter calls on the Builder do
    // not change an instance that is already built. The Setting object itself is shared, not
    // cloned.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CountryDialogArgs fromBundle(@NonNull Bundle bundle) {
    CountryDialogArgs __result = new CountryDialogArgs();
    // The class loader is set before any read so the bundle can rebuild the app's Setting class
    // when it unmarshals the stored value.
    bundle.setClassLoader(CountryDialogArgs.class.getClassLoader());
    if (bundle.containsKey("args")) {
      Setting args;
      // This checks the Setting class, not the stored value. It decides once whether reading is
      // possible at all; when it is not, the else branch throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(Setting.class) || Serializable.class.isAssignableFrom(Setting.class)) {
        args = (Setting) bundle.get("args");
      } else {
        throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    // When "fromSearch" is missing it defaults to false. For example, a bundle holding only "args"
    // gives getFromSearch() == false.
    if (bundle.containsKey("fromSearch")) {
      boolean fromSearch = bundle.getBoolean("fromSearch");
      __result.arguments.put("fromSearch", fromSearch);
    } else {
      __result.arguments.put("fromSearch", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CountryDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CountryDialogArgs __result = new CountryDialogArgs();
    if (savedStateHandle.contains("args")) {
      Setting args;
      // The value is read without a type check. The null check below is the only validation.
      args = savedStateHandle.get("args");
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("args", args);
    } else {
      throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("fromSearch")) {
      boolean fromSearch;
      // The returned object is unboxed into a primitive boolean.
      fromSearch = savedStateHandle.get("fromSearch");
      __result.arguments.put("fromSearch", fromSearch);
    } else {
      __result.arguments.put("fromSearch", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Setting getArgs() {
    return (Setting) arguments.get("args");
  }

  @SuppressWarnings("unchecked")
  public boolean getFromSearch() {
    // Unboxes the stored Boolean. Instances built by either reader always hold this key.
    return (boolean) arguments.get("fromSearch");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("args")) {
      Setting args = (Setting) arguments.get("args");
      // Parcelable is tried first. A null value also takes this branch, because casting null
      // succeeds.
      if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
        __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
      } else if (Serializable.class.isAssignableFrom(Setting.class)) {
        __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
      } else {
        throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    // A missing "fromSearch" is written as false, the same default the readers use, so a round
    // trip through a bundle keeps the value.
    if (arguments.containsKey("fromSearch")) {
      boolean fromSearch = (boolean) arguments.get("fromSearch");
      __result.putBoolean("fromSearch", fromSearch);
    } else {
      __result.putBoolean("fromSearch", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Follows the same branches and defaults as toBundle but stores into a new SavedStateHandle.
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
    if (arguments.containsKey("fromSearch")) {
      boolean fromSearch = (boolean) arguments.get("fromSearch");
      __result.set("fromSearch", fromSearch);
    } else {
      __result.set("fromSearch", false);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CountryDialogArgs that = (CountryDialogArgs) object;
    // Two instances are equal only if each key is present in both or absent in both, and the
    // values match. "args" is compared with Setting.equals.
    if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
      return false;
    }
    if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
      return false;
    }
    if (arguments.containsKey("fromSearch") != that.arguments.containsKey("fromSearch")) {
      return false;
    }
    if (getFromSearch() != that.getFromSearch()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses a multiplier of 31. For example, an args hash of 7 with fromSearch true gives 31 * (31
    // * 1 + 7) + 1 = 1179. Instances that are equal by equals() therefore get the same hash.
    result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
    result = 31 * result + (getFromSearch() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CountryDialogArgs{"
        + "args=" + getArgs()
        + ", fromSearch=" + getFromSearch()
        + "}";
  }

  /**
   * Mutable map of arguments. build() copies it, so the Builder can be reused after building.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull CountryDialogArgs original) {
      // Copies the original's entries, so setters on this Builder leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull Setting args) {
      // @NonNull is not enforced at run time, so null is rejected here with an
      // IllegalArgumentException.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public CountryDialogArgs build() {
      CountryDialogArgs result = new CountryDialogArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setArgs(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setFromSearch(boolean fromSearch) {
      // Stored boxed under "fromSearch". A later build() carries this value.
      this.arguments.put("fromSearch", fromSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Setting getArgs() {
      return (Setting) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSearch() {
      return (boolean) arguments.get("fromSearch");
    }
  }
}

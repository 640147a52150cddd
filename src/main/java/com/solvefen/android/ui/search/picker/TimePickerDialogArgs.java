/*
 * Carries the dialog's single required TimePickerRequest argument between navigation, a Bundle and
 * a SavedStateHandle. fromBundle and fromSavedStateHandle read the value under the key "request",
 * reject a missing or null one with IllegalArgumentException, and store it in the arguments map.
 * toBundle and toSavedStateHandle write it back under that same key, so the key string must match
 * on both sides. The Builder either copies an existing instance's map or starts from a non-null
 * request, and build() copies its map into a new instance. equals, hashCode and toString all read
 * the value through getRequest.
 */
package com.solvefen.android.ui.search.picker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.solvefen.android.domain.model.TimePickerRequest;

import java.io.Serializable;
import java.util.HashMap;

public class TimePickerDialogArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Only "request" is ever put, and the class has no setters, so
   * its contents stay fixed once a factory or build() returns.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static factories, which fill the map right after construction.
   */
  private TimePickerDialogArgs() {
  }

  /**
   * Copies the builder's entries, so later changes to that builder do not reach this instance. The
   * request object itself is shared, not copied.
   */
  private TimePickerDialogArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimePickerDialogArgs fromBundle(@NonNull Bundle bundle) {
    TimePickerDialogArgs __result = new TimePickerDialogArgs();
    // Sets the class loader before any read so the bundle can unmarshal the TimePickerRequest
    // class when the value arrives parcelled.
    bundle.setClassLoader(TimePickerDialogArgs.class.getClassLoader());
    if (bundle.containsKey("request")) {
      TimePickerRequest request;
      // Tests the declared type, not the stored value: if TimePickerRequest were neither
      // Parcelable nor Serializable, every call would throw here. The cast below throws
      // ClassCastException if the key holds another type.
      if (Parcelable.class.isAssignableFrom(TimePickerRequest.class) || Serializable.class.isAssignableFrom(TimePickerRequest.class)) {
        request = (TimePickerRequest) bundle.get("request");
      } else {
        throw new UnsupportedOperationException(TimePickerRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but holds null fails the same way as a missing key, with
      // IllegalArgumentException.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request", request);
    } else {
      // A bundle without the key fails instead of falling back, because the argument has no
      // default value.
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static TimePickerDialogArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    TimePickerDialogArgs __result = new TimePickerDialogArgs();
    if (savedStateHandle.contains("request")) {
      TimePickerRequest request;
      // SavedStateHandle.get is unchecked, so a value of the wrong type surfaces as
      // ClassCastException at this assignment.
      request = savedStateHandle.get("request");
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("request", request);
    } else {
      throw new IllegalArgumentException("Required argument \"request\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public TimePickerRequest getRequest() {
    // Returns null only if the key is absent. Neither factory nor the Builder produces such an
    // instance.
    return (TimePickerRequest) arguments.get("request");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("request")) {
      TimePickerRequest request = (TimePickerRequest) arguments.get("request");
      // Prefers putParcelable when the type is Parcelable. The null test sends a null request down
      // this branch too, which stores a null entry.
      if (Parcelable.class.isAssignableFrom(TimePickerRequest.class) || request == null) {
        __result.putParcelable("request", (Parcelable) Parcelable.class.cast(request));
      } else if (Serializable.class.isAssignableFrom(TimePickerRequest.class)) {
        __result.putSerializable("request", (Serializable) Serializable.class.cast(request));
      } else {
        throw new UnsupportedOperationException(TimePickerRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("request")) {
      TimePickerRequest request = (TimePickerRequest) arguments.get("request");
      // Uses the same Parcelable-then-Serializable order as toBundle, so the handle holds the kind
      // of value fromSavedStateHandle reads back.
      if (Parcelable.class.isAssignableFrom(TimePickerRequest.class) || request == null) {
        __result.set("request", (Parcelable) Parcelable.class.cast(request));
      } else if (Serializable.class.isAssignableFrom(TimePickerRequest.class)) {
        __result.set("request", (Serializable) Serializable.class.cast(request));
      } else {
        throw new UnsupportedOperationException(TimePickerRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    TimePickerDialogArgs that = (TimePickerDialogArgs) object;
    // Compares key presence first, so an instance holding "request" never equals one without it,
    // even when both getRequest calls return null.
    if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
      return false;
    }
    // Delegates to TimePickerRequest.equals and treats two null requests as equal.
    if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and mixes in the request's hash. A request hashing to 7 gives 31 * 1 + 7 = 38,
    // and a null request gives 31.
    result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimePickerDialogArgs{" +
        "request=" + getRequest() +
        "}";
  }

  /**
   * Keeps its own map, separate from both the instance it copies and the instances it builds.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TimePickerDialogArgs original) {
      // Copies the entries, so setRequest on this builder leaves the original instance untouched.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull TimePickerRequest request) {
      // Rejects null explicitly at run time, because the @NonNull annotation alone does not stop a
      // null argument.
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    @NonNull
    public TimePickerDialogArgs build() {
      TimePickerDialogArgs result = new TimePickerDialogArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setRequest(@NonNull TimePickerRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public TimePickerRequest getRequest() {
      // Returns the builder's current value, which reflects the latest setRequest call.
      return (TimePickerRequest) arguments.get("request");
    }
  }
}

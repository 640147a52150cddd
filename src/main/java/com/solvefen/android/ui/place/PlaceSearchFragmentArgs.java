/*
 * Carries the one required place-search request argument between navigation destinations.
 * fromBundle and fromSavedStateHandle read the value under the key "placeSearchRequest" into a
 * private map and reject a missing or null value. toBundle and toSavedStateHandle write it back,
 * preferring Parcelable storage over Serializable. The Builder copies or seeds that map and passes
 * it to the private map-taking constructor, so every instance made through the public paths holds
 * a non-null request. Equality and hashing depend only on that one entry.
 */
package com.solvefen.android.ui.place;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.solvefen.android.ui.place.model.PlaceSearchRequest;

import java.io.Serializable;
import java.util.HashMap;

public class PlaceSearchFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; the only key ever put into it is "placeSearchRequest", so it
   * holds at most one entry.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the static readers, which fill the map themselves after validating the input.
   */
  private PlaceSearchFragmentArgs() {
  }

  private PlaceSearchFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries into this instance's own map, so later setter calls on the same
    // builder do not change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlaceSearchFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PlaceSearchFragmentArgs __result = new PlaceSearchFragmentArgs();
    // Setting the class loader first lets the Bundle unparcel the app's PlaceSearchRequest class
    // when the value is read on the next lines.
    bundle.setClassLoader(PlaceSearchFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("placeSearchRequest")) {
      // This check has the same result on every call because it depends only on the class. If
      // PlaceSearchRequest implemented neither interface, the value could not live in a Bundle, so
      // the else branch throws UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(PlaceSearchRequest.class) || Serializable.class.isAssignableFrom(PlaceSearchRequest.class)) {
        PlaceSearchRequest placeSearchRequest = (PlaceSearchRequest) bundle.get("placeSearchRequest");
        // A key that is present but mapped to null is rejected, because the getter promises a
        // non-null request.
        if (placeSearchRequest == null) {
          throw new IllegalArgumentException("Argument \"placeSearchRequest\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("placeSearchRequest", placeSearchRequest);
      } else {
        throw new UnsupportedOperationException(PlaceSearchRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // There is no default value, so an absent key fails here instead of producing args with no
      // request.
      throw new IllegalArgumentException("Required argument \"placeSearchRequest\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PlaceSearchFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PlaceSearchFragmentArgs __result = new PlaceSearchFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no type check; the typed get
    // returns the stored object and the assignment casts it.
    if (savedStateHandle.contains("placeSearchRequest")) {
      PlaceSearchRequest placeSearchRequest = savedStateHandle.get("placeSearchRequest");
      if (placeSearchRequest == null) {
        throw new IllegalArgumentException("Argument \"placeSearchRequest\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("placeSearchRequest", placeSearchRequest);
    } else {
      throw new IllegalArgumentException("Required argument \"placeSearchRequest\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public PlaceSearchRequest getPlaceSearchRequest() {
    // Returns null only if the map lacks the key, which the public construction paths prevent.
    return (PlaceSearchRequest) arguments.get("placeSearchRequest");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // When the key is absent, an empty Bundle is returned.
    if (arguments.containsKey("placeSearchRequest")) {
      PlaceSearchRequest placeSearchRequest = (PlaceSearchRequest) arguments.get("placeSearchRequest");
      // Parcelable is chosen whenever the type implements it. A null value also takes this branch,
      // because Class.cast(null) returns null. If PlaceSearchRequest were Serializable but not
      // Parcelable, a non-null value would instead go to putSerializable.
      if (Parcelable.class.isAssignableFrom(PlaceSearchRequest.class) || placeSearchRequest == null) {
        __result.putParcelable("placeSearchRequest", (Parcelable) Parcelable.class.cast(placeSearchRequest));
      } else if (Serializable.class.isAssignableFrom(PlaceSearchRequest.class)) {
        __result.putSerializable("placeSearchRequest", (Serializable) Serializable.class.cast(placeSearchRequest));
      } else {
        throw new UnsupportedOperationException(PlaceSearchRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but writes into a new SavedStateHandle, using the same branch order and the
    // same null handling.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("placeSearchRequest")) {
      PlaceSearchRequest placeSearchRequest = (PlaceSearchRequest) arguments.get("placeSearchRequest");
      if (Parcelable.class.isAssignableFrom(PlaceSearchRequest.class) || placeSearchRequest == null) {
        __result.set("placeSearchRequest", (Parcelable) Parcelable.class.cast(placeSearchRequest));
      } else if (Serializable.class.isAssignableFrom(PlaceSearchRequest.class)) {
        __result.set("placeSearchRequest", (Serializable) Serializable.class.cast(placeSearchRequest));
      } else {
        throw new UnsupportedOperationException(PlaceSearchRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    PlaceSearchFragmentArgs that = (PlaceSearchFragmentArgs) object;
    // Key presence is compared first, because the getter returns null both when the key is absent
    // and when it maps to null, and only this check tells those two cases apart.
    if (arguments.containsKey("placeSearchRequest") != that.arguments.containsKey("placeSearchRequest")) {
      return false;
    }
    // Null-safe comparison that delegates to PlaceSearchRequest.equals.
    if (getPlaceSearchRequest() != null ? !getPlaceSearchRequest().equals(that.getPlaceSearchRequest()) : that.getPlaceSearchRequest() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Computes 31 * 1 plus the request's hash, or 31 when the request is null. Equal args
    // therefore always get equal hashes.
    result = 31 * result + (getPlaceSearchRequest() != null ? getPlaceSearchRequest().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PlaceSearchFragmentArgs{"
        + "placeSearchRequest=" + getPlaceSearchRequest()
        + "}";
  }

  /**
   * Builds new args from scratch or from an existing instance, with setters that enforce the
   * non-null rule.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PlaceSearchFragmentArgs original) {
      // Copies the original's entries; the original instance is not changed.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull PlaceSearchRequest placeSearchRequest) {
      // The @NonNull annotation is not enforced at runtime, so a null value is rejected explicitly
      // here.
      if (placeSearchRequest == null) {
        throw new IllegalArgumentException("Argument \"placeSearchRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeSearchRequest", placeSearchRequest);
    }

    @NonNull
    public PlaceSearchFragmentArgs build() {
      // The builder stays usable after this call, and each build takes its own copy of the current
      // entries.
      PlaceSearchFragmentArgs result = new PlaceSearchFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setPlaceSearchRequest(@NonNull PlaceSearchRequest placeSearchRequest) {
      if (placeSearchRequest == null) {
        throw new IllegalArgumentException("Argument \"placeSearchRequest\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier request and returns this builder for chaining.
      this.arguments.put("placeSearchRequest", placeSearchRequest);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public PlaceSearchRequest getPlaceSearchRequest() {
      return (PlaceSearchRequest) arguments.get("placeSearchRequest");
    }
  }
}

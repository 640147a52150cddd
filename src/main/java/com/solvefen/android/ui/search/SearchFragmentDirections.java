/*
 * Builds the navigation actions that leave the search screen, each pairing an action resource id
 * with the arguments its destination reads. The two actions without arguments use
 * ActionOnlyNavDirections. The other three are nested NavDirections classes that keep their values
 * in a raw HashMap keyed by argument name. A caller gets an instance from a static factory and may
 * adjust it with chainable setters. The navigation library then reads getActionId and
 * getArguments, which copies the map into a Bundle. Equality and hashing cover the stored values
 * and the action id.
 */
package com.solvefen.android.ui.search;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.android.domain.model.TimePickerRequest;
import com.solvefen.android.domain.model.setting.Setting;
import com.solvefen.android.ui.place.model.PlaceSearchRequest;
import com.solvefen.presentation.R;

import java.io.Serializable;
import java.util.HashMap;

public class SearchFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points.
   */
  private SearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSearchRouteFragment() {
    return new ActionOnlyNavDirections(R.id.action_search_fragment_to_search_route_fragment);
  }

  @NonNull
  public static ActionSearchFragmentToCountryDialogSearch actionSearchFragmentToCountryDialogSearch(
      @NonNull Setting args) {
    return new ActionSearchFragmentToCountryDialogSearch(args);
  }

  @NonNull
  public static ActionSearchFragmentToPlaceSearchFragment actionSearchFragmentToPlaceSearchFragment(
      @NonNull PlaceSearchRequest placeSearchRequest) {
    return new ActionSearchFragmentToPlaceSearchFragment(placeSearchRequest);
  }

  @NonNull
  public static ActionSearchFragmentToTimePickerDialog actionSearchFragmentToTimePickerDialog(
      @NonNull TimePickerRequest request) {
    return new ActionSearchFragmentToTimePickerDialog(request);
  }

  @NonNull
  public static NavDirections actionSearchFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_search_fragment_to_subscriptionFragment);
  }

  /**
   * Carries a required Setting under "args" and an optional "fromSearch" flag that defaults to
   * true.
   */
  public static class ActionSearchFragmentToCountryDialogSearch implements NavDirections {
    /**
     * Holds only the keys that were actually put. An absent key means its default applies, and
     * both getArguments and getFromSearch fill that default in.
     */
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToCountryDialogSearch(@NonNull Setting args) {
      // @NonNull is not enforced at runtime, so the constructor checks for null itself and fails
      // at once rather than on navigation.
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public ActionSearchFragmentToCountryDialogSearch setArgs(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    public ActionSearchFragmentToCountryDialogSearch setFromSearch(boolean fromSearch) {
      // The boolean is autoboxed into the raw map. An explicit true is stored as a key even though
      // it matches the default.
      this.arguments.put("fromSearch", fromSearch);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("args")) {
        Setting args = (Setting) arguments.get("args");
        // The choice depends on the declared class, not the instance. So every Setting takes the
        // same branch, and a null value goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
          __result.putParcelable("args", Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(Setting.class)) {
          __result.putSerializable("args", Serializable.class.cast(args));
        } else {
          // This branch is checked on every call, so it surfaces when navigating rather than when
          // the action is built.
          throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // Without an explicit value the bundle still gets "fromSearch" = true, so the destination
      // always finds the key.
      if (arguments.containsKey("fromSearch")) {
        boolean fromSearch = (boolean) arguments.get("fromSearch");
        __result.putBoolean("fromSearch", fromSearch);
      } else {
        __result.putBoolean("fromSearch", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_fragment_to_countryDialogSearch;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Setting getArgs() {
      return (Setting) arguments.get("args");
    }

    public boolean getFromSearch() {
      // Uses the same true default as getArguments, so the getter and the bundle agree.
      if (!arguments.containsKey("fromSearch")) {
        return true;
      }
      return (boolean) arguments.get("fromSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToCountryDialogSearch that = (ActionSearchFragmentToCountryDialogSearch) object;
      // Key presence is compared before the values. An action whose fromSearch was set to true
      // therefore does not equal one where it was never set, although both report true and hash
      // alike.
      if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
        return false;
      }
      // A null-safe comparison: two null values are equal, and otherwise Setting.equals decides.
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      if (arguments.containsKey("fromSearch") != that.arguments.containsKey("fromSearch")) {
        return false;
      }
      if (getFromSearch() != that.getFromSearch()) {
        return false;
      }
      // Both objects are of this class, so this compares the same fixed resource id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields with multiplier 31 from a seed of 1. With args hash h, fromSearch true
      // and action id a, the steps give 31+h, then 962+31h, then 29822+961h+a, wrapping on int
      // overflow.
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + (getFromSearch() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows effective values, so an unset fromSearch prints as true.
      return "ActionSearchFragmentToCountryDialogSearch(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + ", fromSearch=" + getFromSearch()
          + "}";
    }
  }

  /**
   * Carries one required PlaceSearchRequest. It has no optional arguments and no defaults.
   */
  public static class ActionSearchFragmentToPlaceSearchFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToPlaceSearchFragment(@NonNull PlaceSearchRequest placeSearchRequest) {
      if (placeSearchRequest == null) {
        throw new IllegalArgumentException("Argument \"placeSearchRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeSearchRequest", placeSearchRequest);
    }

    @NonNull
    public ActionSearchFragmentToPlaceSearchFragment setPlaceSearchRequest(
        @NonNull PlaceSearchRequest placeSearchRequest) {
      if (placeSearchRequest == null) {
        throw new IllegalArgumentException("Argument \"placeSearchRequest\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("placeSearchRequest", placeSearchRequest);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("placeSearchRequest")) {
        PlaceSearchRequest placeSearchRequest = (PlaceSearchRequest) arguments.get("placeSearchRequest");
        // The same per-class Parcelable-or-Serializable choice as the country action, keyed
        // "placeSearchRequest".
        if (Parcelable.class.isAssignableFrom(PlaceSearchRequest.class) || placeSearchRequest == null) {
          __result.putParcelable("placeSearchRequest", Parcelable.class.cast(placeSearchRequest));
        } else if (Serializable.class.isAssignableFrom(PlaceSearchRequest.class)) {
          __result.putSerializable("placeSearchRequest", Serializable.class.cast(placeSearchRequest));
        } else {
          throw new UnsupportedOperationException(PlaceSearchRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_fragment_to_place_search_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PlaceSearchRequest getPlaceSearchRequest() {
      return (PlaceSearchRequest) arguments.get("placeSearchRequest");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToPlaceSearchFragment that = (ActionSearchFragmentToPlaceSearchFragment) object;
      // The key must be present on both sides or on neither before the values are compared
      // null-safely.
      if (arguments.containsKey("placeSearchRequest") != that.arguments.containsKey("placeSearchRequest")) {
        return false;
      }
      if (getPlaceSearchRequest() != null ? !getPlaceSearchRequest().equals(that.getPlaceSearchRequest()) : that.getPlaceSearchRequest() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With request hash h and action id a, the result is 31*(31+h)+a, which is 961+31h+a,
      // wrapping on overflow.
      result = 31 * result + (getPlaceSearchRequest() != null ? getPlaceSearchRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToPlaceSearchFragment(actionId=" + getActionId() + "){"
          + "placeSearchRequest=" + getPlaceSearchRequest()
          + "}";
    }
  }

  /**
   * Carries one required TimePickerRequest under "request", with no optional arguments.
   */
  public static class ActionSearchFragmentToTimePickerDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSearchFragmentToTimePickerDialog(@NonNull TimePickerRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
    }

    @NonNull
    public ActionSearchFragmentToTimePickerDialog setRequest(@NonNull TimePickerRequest request) {
      if (request == null) {
        throw new IllegalArgumentException("Argument \"request\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("request", request);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("request")) {
        TimePickerRequest request = (TimePickerRequest) arguments.get("request");
        // Serializes by the declared type as in the other actions. This throws
        // UnsupportedOperationException only if TimePickerRequest implements neither interface.
        if (Parcelable.class.isAssignableFrom(TimePickerRequest.class) || request == null) {
          __result.putParcelable("request", Parcelable.class.cast(request));
        } else if (Serializable.class.isAssignableFrom(TimePickerRequest.class)) {
          __result.putSerializable("request", Serializable.class.cast(request));
        } else {
          throw new UnsupportedOperationException(TimePickerRequest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_search_fragment_to_timePickerDialog;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TimePickerRequest getRequest() {
      return (TimePickerRequest) arguments.get("request");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSearchFragmentToTimePickerDialog that = (ActionSearchFragmentToTimePickerDialog) object;
      if (arguments.containsKey("request") != that.arguments.containsKey("request")) {
        return false;
      }
      // A null-safe comparison of the stored requests, after the key-presence check above.
      if (getRequest() != null ? !getRequest().equals(that.getRequest()) : that.getRequest() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The same two-step 31-multiplier combination as the place search action.
      result = 31 * result + (getRequest() != null ? getRequest().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSearchFragmentToTimePickerDialog(actionId=" + getActionId() + "){"
          + "request=" + getRequest()
          + "}";
    }
  }
}

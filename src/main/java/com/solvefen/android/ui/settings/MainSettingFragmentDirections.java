/*
 * Builds the navigation actions that leave the settings route fragment. Five of them take no
 * arguments and are plain ActionOnlyNavDirections around one action id. The image slider and
 * country dialog actions have their own classes, which keep set values in a map and copy them into
 * a Bundle when getArguments() is called. Callers get an action from a static method and may chain
 * setters on it. An unset boolean reads as false and is written to the Bundle as false.
 */
package com.solvefen.android.ui.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.android.domain.model.setting.Setting;
import com.solvefen.presentation.R;

import java.io.Serializable;
import java.util.HashMap;

public class MainSettingFragmentDirections {
  /**
   * Private, so the class only holds static factory methods and is never instantiated.
   */
  private MainSettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingsRouteFragmentToSettingFragment() {
    // ActionOnlyNavDirections holds just the action id and gives an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.action_settings_route_fragment_to_SettingFragment);
  }

  @NonNull
  public static NavDirections actionSettingsRouteFragmentToLegalFragment() {
    return new ActionOnlyNavDirections(R.id.action_settings_route_fragment_to_legalFragment);
  }

  @NonNull
  public static NavDirections actionSettingsRouteFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_settings_route_fragment_to_subscriptionFragment);
  }

  @NonNull
  public static NavDirections actionSettingsRouteFragmentToUnitFragment() {
    return new ActionOnlyNavDirections(R.id.action_settings_route_fragment_to_unitFragment);
  }

  @NonNull
  public static ActionSettingsRouteFragmentToImageSliderFragment actionSettingsRouteFragmentToImageSliderFragment(
      ) {
    return new ActionSettingsRouteFragmentToImageSliderFragment();
  }

  @NonNull
  public static NavDirections actionSettingsRouteFragmentToVideoTutorialFragment() {
    return new ActionOnlyNavDirections(R.id.action_settings_route_fragment_to_videoTutorialFragment);
  }

  @NonNull
  public static ActionSettingsRouteFragmentToCountryDialog actionSettingsRouteFragmentToCountryDialog(
      @NonNull Setting args) {
    // args must not be null: the constructor throws IllegalArgumentException otherwise, so the
    // @NonNull mark is also checked at runtime.
    return new ActionSettingsRouteFragmentToCountryDialog(args);
  }

  public static class ActionSettingsRouteFragmentToImageSliderFragment implements NavDirections {
    /**
     * Raw map from argument name to value. A key is present only after its setter has run, which
     * lets equals tell an unset value apart from an explicit false.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsRouteFragmentToImageSliderFragment() {
    }

    @NonNull
    public ActionSettingsRouteFragmentToImageSliderFragment setFromSplash(boolean fromSplash) {
      this.arguments.put("fromSplash", fromSplash);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // When the key is absent, false is written, so the Bundle always has fromSplash.
      if (arguments.containsKey("fromSplash")) {
        boolean fromSplash = (boolean) arguments.get("fromSplash");
        __result.putBoolean("fromSplash", fromSplash);
      } else {
        __result.putBoolean("fromSplash", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settings_route_fragment_to_imageSliderFragment;
    }

    public boolean getFromSplash() {
      // The && stops the cast from running on a missing key, because unboxing a null Boolean would
      // throw NullPointerException.
      return arguments.containsKey("fromSplash") && (boolean) arguments.get("fromSplash");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSettingsRouteFragmentToImageSliderFragment that = (ActionSettingsRouteFragmentToImageSliderFragment) object;
      // An action with fromSplash never set is not equal to one with setFromSplash(false), even
      // though both read false and have the same hashCode.
      if (arguments.containsKey("fromSplash") != that.arguments.containsKey("fromSplash")) {
        return false;
      }
      if (getFromSplash() != that.getFromSplash()) {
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
      // Example: with fromSplash true, result is 31*1+1 = 32, then 31*32 + actionId = 992 +
      // actionId.
      result = 31 * result + (getFromSplash() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsRouteFragmentToImageSliderFragment(actionId=" + getActionId() + "){"
          + "fromSplash=" + getFromSplash()
          + "}";
    }
  }

  public static class ActionSettingsRouteFragmentToCountryDialog implements NavDirections {
    /**
     * Holds "args" from construction onward, and "fromSearch" only after setFromSearch has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionSettingsRouteFragmentToCountryDialog(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
    }

    @NonNull
    public ActionSettingsRouteFragmentToCountryDialog setArgs(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      // A later call replaces the Setting stored by the constructor or by an earlier setArgs.
      this.arguments.put("args", args);
      return this;
    }

    @NonNull
    public ActionSettingsRouteFragmentToCountryDialog setFromSearch(boolean fromSearch) {
      this.arguments.put("fromSearch", fromSearch);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("args")) {
        Setting args = (Setting) arguments.get("args");
        // The branch depends on the Setting type, not on the value. A Parcelable type goes in with
        // putParcelable, otherwise a Serializable type with putSerializable, and any other type
        // makes getArguments() throw UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
          __result.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(Setting.class)) {
          __result.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("fromSearch")) {
        boolean fromSearch = (boolean) arguments.get("fromSearch");
        __result.putBoolean("fromSearch", fromSearch);
      } else {
        // An unset fromSearch is written as false, so the destination always finds the key.
        __result.putBoolean("fromSearch", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_settings_route_fragment_to_countryDialog;
    }

    @NonNull
    public Setting getArgs() {
      // Both the constructor and setArgs refuse null, so the stored value is the last Setting
      // passed to one of them.
      return (Setting) arguments.get("args");
    }

    public boolean getFromSearch() {
      return arguments.containsKey("fromSearch") && (boolean) arguments.get("fromSearch");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionSettingsRouteFragmentToCountryDialog that = (ActionSettingsRouteFragmentToCountryDialog) object;
      if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
        return false;
      }
      // Setting values are compared with equals, so two actions built from equal but separate
      // Setting objects can still be equal.
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      if (arguments.containsKey("fromSearch") != that.arguments.containsKey("fromSearch")) {
        return false;
      }
      if (getFromSearch() != that.getFromSearch()) {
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
      // A null args adds 0. Otherwise the Setting's own hashCode goes in first, then the
      // fromSearch bit and the action id, each multiplied in with 31.
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + (getFromSearch() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingsRouteFragmentToCountryDialog(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + ", fromSearch=" + getFromSearch()
          + "}";
    }
  }
}

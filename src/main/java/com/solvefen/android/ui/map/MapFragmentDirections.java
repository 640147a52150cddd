/*
 * Builds the NavDirections objects that the map screen uses to navigate. Static factories return
 * ActionOnlyNavDirections when a destination takes no arguments, and one of three nested classes
 * when it does. Each nested class keeps its arguments in a HashMap keyed by argument name, offers
 * chainable setters, and converts the map into a Bundle in getArguments when navigation runs. The
 * same map drives equals, hashCode and toString, so two directions compare equal only when they
 * hold the same action id and the same stored keys and values.
 */
package com.solvefen.android.ui.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.android.domain.model.setting.Setting;
import com.solvefen.presentation.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * The nested classes store values in a raw HashMap and cast them back on read, hence the
 * class-wide unchecked suppression.
 */
@SuppressWarnings("unchecked")
public class MapFragmentDirections {
  /**
   * Private so the class only serves as a holder for the static factories below.
   */
  private MapFragmentDirections() {
  }

  /**
   * The flag passed here is stored at once, so the speed-filter directions never lack the
   * allowDriveMode key.
   */
  @NonNull
  public static ActionMapFragmentToSpeedFilterDialog actionMapFragmentToSpeedFilterDialog(
      boolean allowDriveMode) {
    return new ActionMapFragmentToSpeedFilterDialog(allowDriveMode);
  }

  @NonNull
  public static NavDirections actionMapFragmentToVideoTutorialFragment() {
    return new ActionOnlyNavDirections(R.id.action_map_fragment_to_videoTutorialFragment);
  }

  @NonNull
  public static NavDirections actionMapFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_map_fragment_to_subscriptionFragment);
  }

  @NonNull
  public static ActionMapFragmentToVehicleDialog actionMapFragmentToVehicleDialog(
      @NonNull Setting args, boolean allowDismiss) {
    return new ActionMapFragmentToVehicleDialog(args, allowDismiss);
  }

  @NonNull
  public static NavDirections actionMapFragmentToFilterDialog() {
    return new ActionOnlyNavDirections(R.id.action_map_fragment_to_filterDialog);
  }

  @NonNull
  public static NavDirections actionMapToSettings() {
    return new ActionOnlyNavDirections(R.id.action_map_to_settings);
  }

  @NonNull
  public static ActionMapFragmentToImageSliderFragment actionMapFragmentToImageSliderFragment() {
    return new ActionMapFragmentToImageSliderFragment();
  }

  @NonNull
  public static NavDirections actionMapFragmentToMapNavGraph() {
    return new ActionOnlyNavDirections(R.id.action_map_fragment_to_map_nav_graph);
  }

  public static class ActionMapFragmentToSpeedFilterDialog implements NavDirections {
    /**
     * Holds only the allowDriveMode key; both the constructor and the setter write it, so it is
     * present from construction on.
     */
    private final HashMap arguments = new HashMap();

    private ActionMapFragmentToSpeedFilterDialog(boolean allowDriveMode) {
      arguments.put("allowDriveMode", allowDriveMode);
    }

    @NonNull
    public ActionMapFragmentToSpeedFilterDialog setAllowDriveMode(boolean allowDriveMode) {
      arguments.put("allowDriveMode", allowDriveMode);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Copies only keys that are present; since allowDriveMode is always stored, the bundle
      // always carries that boolean.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("allowDriveMode")) {
        boolean allowDriveMode = (boolean) arguments.get("allowDriveMode");
        __outBundle.putBoolean("allowDriveMode", allowDriveMode);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_map_fragment_to_speedFilterDialog;
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowDriveMode() {
      // Unboxes the stored Boolean; this is safe from a null read because the constructor always
      // puts the key.
      return (boolean) arguments.get("allowDriveMode");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapFragmentToSpeedFilterDialog that = (ActionMapFragmentToSpeedFilterDialog) object;
      // Key presence is compared before the values, which keeps equality tied to the same key set
      // as in the other nested classes.
      if (arguments.containsKey("allowDriveMode") != that.arguments.containsKey("allowDriveMode")) {
        return false;
      }
      if (getAllowDriveMode() != that.getAllowDriveMode()) {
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
      // Standard 31-multiplier hash, for example allowDriveMode true gives 31*1+1 = 32, then 31*32
      // + actionId = 992 + actionId.
      result = 31 * result + (getAllowDriveMode() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMapFragmentToSpeedFilterDialog(actionId=" + getActionId() + "){"
          + "allowDriveMode=" + getAllowDriveMode()
          + "}";
    }
  }

  public static class ActionMapFragmentToVehicleDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The Setting argument is required; the null check runs before anything is stored, so a
     * rejected call leaves the map empty and no object is returned.
     */
    private ActionMapFragmentToVehicleDialog(@NonNull Setting args, boolean allowDismiss) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      arguments.put("args", args);
      arguments.put("allowDismiss", allowDismiss);
    }

    @NonNull
    public ActionMapFragmentToVehicleDialog setArgs(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      arguments.put("args", args);
      return this;
    }

    /**
     * The allowDismiss key is written by the constructor, so this setter only overwrites it.
     */
    @NonNull
    public ActionMapFragmentToVehicleDialog setAllowDismiss(boolean allowDismiss) {
      arguments.put("allowDismiss", allowDismiss);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("args")) {
        Setting args = (Setting) arguments.get("args");
        // Setting.class is checked for Parcelable first and Serializable second; if it implements
        // neither, getArguments throws UnsupportedOperationException instead of producing a
        // bundle. The null test routes a null value through putParcelable, but the constructor and
        // setArgs reject null, so that path is only taken when Setting is Parcelable.
        if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
          __outBundle.putParcelable("args", (Parcelable) Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(Setting.class)) {
          __outBundle.putSerializable("args", (Serializable) Serializable.class.cast(args));
        } else {
          throw new UnsupportedOperationException(Setting.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("allowDismiss")) {
        boolean allowDismiss = (boolean) arguments.get("allowDismiss");
        __outBundle.putBoolean("allowDismiss", allowDismiss);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_map_fragment_to_vehicleDialog;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Setting getArgs() {
      // Returns whatever Setting was last stored; the non-null checks in the constructor and
      // setArgs back the @NonNull annotation.
      return (Setting) arguments.get("args");
    }

    @SuppressWarnings("unchecked")
    public boolean getAllowDismiss() {
      return (boolean) arguments.get("allowDismiss");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapFragmentToVehicleDialog that = (ActionMapFragmentToVehicleDialog) object;
      if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
        return false;
      }
      // Compares the Setting objects with equals, guarding for null on either side, so two
      // distinct but equal Setting values count as the same directions.
      if (getArgs() != null ? !getArgs().equals(that.getArgs()) : that.getArgs() != null) {
        return false;
      }
      if (arguments.containsKey("allowDismiss") != that.arguments.containsKey("allowDismiss")) {
        return false;
      }
      if (getAllowDismiss() != that.getAllowDismiss()) {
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
      // A null Setting would add 0 here; otherwise its own hashCode feeds the 31-multiplier chain
      // before allowDismiss and the action id.
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + (getAllowDismiss() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMapFragmentToVehicleDialog(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + ", allowDismiss=" + getAllowDismiss()
          + "}";
    }
  }

  public static class ActionMapFragmentToImageSliderFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Starts with an empty map; fromSplash is only stored once setFromSplash is called.
     */
    private ActionMapFragmentToImageSliderFragment() {
    }

    @NonNull
    public ActionMapFragmentToImageSliderFragment setFromSplash(boolean fromSplash) {
      arguments.put("fromSplash", fromSplash);
      return this;
    }

    @Override
    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("fromSplash")) {
        boolean fromSplash = (boolean) arguments.get("fromSplash");
        __outBundle.putBoolean("fromSplash", fromSplash);
      } else {
        // When the setter was never called, the bundle still carries fromSplash as false, so the
        // destination always receives the key.
        __outBundle.putBoolean("fromSplash", false);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_map_fragment_to_imageSliderFragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getFromSplash() {
      // Reads false when the key is absent, matching the default written into the bundle.
      return arguments.containsKey("fromSplash") ? (boolean) arguments.get("fromSplash") : false;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMapFragmentToImageSliderFragment that = (ActionMapFragmentToImageSliderFragment) object;
      // Presence is checked separately, so a directions object with fromSplash set explicitly to
      // false is not equal to one where it was never set. Both still yield the same hashCode,
      // because hashCode reads the defaulted value from getFromSplash.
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
      result = 31 * result + (getFromSplash() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMapFragmentToImageSliderFragment(actionId=" + getActionId() + "){"
          + "fromSplash=" + getFromSplash()
          + "}";
    }
  }
}

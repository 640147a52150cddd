/*
 * Builds navigation actions out of the settings screen. Two of them carry only an action id; the
 * third holds a Setting and a dismiss flag that become a Bundle when navigation asks for
 * arguments. That third builder keeps its values in a map keyed by argument name, and
 * getArguments, equals, hashCode and toString all read them back through that map.
 */
package com.solvefen.android.ui.settings.setting;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.solvefen.android.domain.model.setting.Setting;
import com.solvefen.presentation.R;

import java.io.Serializable;
import java.util.HashMap;

public class SettingFragmentDirections {
  private SettingFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSettingFragmentToAdvanceSettingFragment() {
    return new ActionOnlyNavDirections(R.id.action_SettingFragment_to_advanceSettingFragment);
  }

  @NonNull
  public static NavDirections actionSettingFragmentToSubscriptionFragment() {
    return new ActionOnlyNavDirections(R.id.action_SettingFragment_to_subscriptionFragment);
  }

  @NonNull
  public static ActionSettingFragmentToVehicleDialog actionSettingFragmentToVehicleDialog(
      @NonNull Setting args, boolean allowDismiss) {
    return new ActionSettingFragmentToVehicleDialog(args, allowDismiss);
  }

  /**
   * Both the "args" and "allowDismiss" keys are put by the only constructor and never removed, so
   * every containsKey check below is true and the unboxing getters never meet a missing entry.
   */
  public static class ActionSettingFragmentToVehicleDialog implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionSettingFragmentToVehicleDialog. Null args are
     * rejected here and in setArgs, so getArgs never returns null.
     */
    private ActionSettingFragmentToVehicleDialog(@NonNull Setting args, boolean allowDismiss) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      this.arguments.put("allowDismiss", allowDismiss);
    }

    @NonNull
    public ActionSettingFragmentToVehicleDialog setArgs(@NonNull Setting args) {
      if (args == null) {
        throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("args", args);
      return this;
    }

    /**
     * Each setter replaces the stored value and returns this so calls can be chained.
     */
    @NonNull
    public ActionSettingFragmentToVehicleDialog setAllowDismiss(boolean allowDismiss) {
      this.arguments.put("allowDismiss", allowDismiss);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("args")) {
        Setting args = (Setting) arguments.get("args");
        // Setting goes in as Parcelable when its class implements Parcelable; otherwise the
        // Serializable branch is tried. A class implementing neither throws only when arguments
        // are requested, not when the action is built. A null value takes the Parcelable path
        // because casting null succeeds.
        if (Parcelable.class.isAssignableFrom(Setting.class) || args == null) {
          __result.putParcelable("args", Parcelable.class.cast(args));
        } else if (Serializable.class.isAssignableFrom(Setting.class)) {
          __result.putSerializable("args", Serializable.class.cast(args));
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

    @Override
    public int getActionId() {
      return R.id.action_SettingFragment_to_vehicleDialog;
    }

    @NonNull
    public Setting getArgs() {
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
      ActionSettingFragmentToVehicleDialog that = (ActionSettingFragmentToVehicleDialog) object;
      if (arguments.containsKey("args") != that.arguments.containsKey("args")) {
        return false;
      }
      // Args are compared with equals, not identity, so two actions holding equal Setting values
      // and the same flag compare equal.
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
      // Mixes the args hash, the flag and the action id with multiplier 31: for args hash h and
      // allowDismiss true the result is 31*(31*(31+h)+1)+actionId.
      int result = 1;
      result = 31 * result + (getArgs() != null ? getArgs().hashCode() : 0);
      result = 31 * result + (getAllowDismiss() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSettingFragmentToVehicleDialog(actionId=" + getActionId() + "){"
          + "args=" + getArgs()
          + ", allowDismiss=" + getAllowDismiss()
          + "}";
    }
  }
}

/*
 * Dispatches clicks to one of six static handlers on SettingFragment, picked by the int given at
 * construction, so one listener class can serve several views of the same fragment. The fragment
 * and the clicked view are passed through unchanged.
 */
package com.solvefen.android.ui.settings.setting;

import android.view.View;

public final class SettingClickListener implements View.OnClickListener {
    public final int kind;
    public final SettingFragment fragment;
    public SettingClickListener(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SettingFragment.onBackClick(this.fragment, view);
                break;
            case 1:
                SettingFragment.onVehicleTypeClick(this.fragment, view);
                break;
            case 2:
                SettingFragment.onShowNightClick(this.fragment, view);
                break;
            case 3:
                SettingFragment.onAvoidHighwayClick(this.fragment, view);
                break;
            case 4:
                SettingFragment.onUpdateFromLocationClick(this.fragment, view);
                break;
            // Every kind outside 0 to 4, negative values included, reaches this handler.
            default:
                SettingFragment.onShowDateClick(this.fragment, view);
                break;
        }
    }
}

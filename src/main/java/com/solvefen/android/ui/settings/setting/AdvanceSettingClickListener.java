/*
 * Routes a click to one of two static handlers on AdvanceSettingFragment, picked by the int fixed
 * at construction, and passes the fragment and the clicked view through.
 */
package com.solvefen.android.ui.settings.setting;

import android.view.View;

public final class AdvanceSettingClickListener implements View.OnClickListener {
    public final int kind;
    public final AdvanceSettingFragment fragment;
    public AdvanceSettingClickListener(AdvanceSettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AdvanceSettingFragment.onBackClick(this.fragment, view);
                break;
            // Every kind other than 0 lands here, including negative values, not only 1.
            default:
                AdvanceSettingFragment.onUpdateFromLocationClick(this.fragment, view);
                break;
        }
    }
}

/*
 * Forwards an editor action to one of two static wind speed handlers, chosen by kind, and returns
 * that handler's result, which tells Android whether the action was consumed.
 */
package com.solvefen.android.ui.settings.setting;

import android.view.KeyEvent;
import android.widget.TextView;

import com.solvefen.android.essentials.ui.ViewBindingDialogFragment;

public final class SettingEditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final ViewBindingDialogFragment fragment;

    public SettingEditorActionListener(ViewBindingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Kind 0 needs an AdvanceSettingFragment and any other kind a SettingFragment; a fragment
        // of the wrong type makes the cast throw ClassCastException.
        switch (this.kind) {
            case 0:
                return AdvanceSettingFragment.onWindSpeedEditorAction((AdvanceSettingFragment)this.fragment, view, actionId, event);
            default:
                return SettingFragment.onWindSpeedEditorAction((SettingFragment)this.fragment, view, actionId, event);
        }
    }
}

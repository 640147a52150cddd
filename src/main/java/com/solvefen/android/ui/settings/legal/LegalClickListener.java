/*
 * Routes a click to LegalFragment's agree handler when built with 0 and to its disagree handler
 * for any other integer, letting one class serve both buttons.
 */
package com.solvefen.android.ui.settings.legal;

import android.view.View;

public final /* synthetic */ class LegalClickListener implements View.OnClickListener {
    public final /* synthetic */ int id;
    public final /* synthetic */ LegalFragment fragment;

    public /* synthetic */ LegalClickListener(LegalFragment legalFragment, int i) {
        this.id = i;
        this.fragment = legalFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                LegalFragment.onAgreeClick(this.fragment, view);
                return;
            default:
                LegalFragment.onDisAgreeClick(this.fragment, view);
                return;
        }
    }
}

/*
 * Forwards each dialog button click, with its dialog and button index unchanged, to a static
 * handler on the splash, map or legal screen. The handler is fixed when the listener is built and
 * cannot change afterwards.
 */
package com.solvefen.android.app.splash;

import android.content.DialogInterface;

import com.solvefen.android.ui.map.MapFragment;
import com.solvefen.android.ui.settings.legal.LegalFragment;

// Shared click listener; listenerType selects which screen's dialog handler runs.
public final class DialogButtonListener implements DialogInterface.OnClickListener {
  public final int listenerType;

  public DialogButtonListener(int listenerType) {
    this.listenerType = listenerType;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (listenerType) {
      case 0: {
        SplashActivity.onDisagreeClick(dialog, which);
        break;
      }
      case 1: {
        MapFragment.onDisagreeAlertClick(dialog, which);
        break;
      }
      // Any value other than 0 or 1, negatives included, falls through to the legal screen's
      // handler.
      default: {
        LegalFragment.onAlertOkClick(dialog, which);
        break;
      }
    }
  }
}

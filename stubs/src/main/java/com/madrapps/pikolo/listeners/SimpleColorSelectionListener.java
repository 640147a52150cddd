// Stand-in for pikolo's SimpleColorSelectionListener: the listener with empty defaults.
package com.madrapps.pikolo.listeners;

public abstract class SimpleColorSelectionListener implements OnColorSelectionListener {
    @Override public void onColorSelected(int color) {}
    @Override public void onColorSelectionStart(int color) {}
    @Override public void onColorSelectionEnd(int color) {}
}

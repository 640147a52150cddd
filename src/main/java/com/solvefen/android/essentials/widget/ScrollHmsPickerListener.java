/*
 * Relays value changes made while a NumberPickerView scrolls to static handlers on
 * ScrollHmsPicker, so one listener class can serve two pickers told apart by an index.
 */
package com.solvefen.android.essentials.widget;

public final class ScrollHmsPickerListener implements NumberPickerView.OnValueChangeListenerInScrolling {
    private final int handlerIndex;

    /**
     * The owning ScrollHmsPicker, distinct from the NumberPickerView passed with each event.
     */
    private final ScrollHmsPicker picker;

    public ScrollHmsPickerListener(ScrollHmsPicker picker, int handlerIndex) {
        this.handlerIndex = handlerIndex;
        this.picker = picker;
    }

    // Index 0 goes to the first scrolling handler, any other index to the second.
    @Override
    public final void onValueChangeInScrolling(NumberPickerView picker, int oldVal, int newVal) {
        switch (this.handlerIndex) {
            case 0:
                // The handlers are static, so the owner is passed explicitly alongside the
                // scrolled view.
                ScrollHmsPicker.handleFirstPickerScrolling(this.picker, picker, oldVal, newVal);
                return;
            default:
                ScrollHmsPicker.handleSecondPickerScrolling(this.picker, picker, oldVal, newVal);
                return;
        }
    }
}

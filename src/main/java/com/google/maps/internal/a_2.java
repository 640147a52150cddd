package com.google.maps.internal;

import android.os.VibrationEffect;

/** Outlined call from VibratorHelper (API 26+): a one-shot vibration of the given length. */
public final class a_2 {
    private a_2() {}

    public static VibrationEffect d(long duration) {
        return VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}

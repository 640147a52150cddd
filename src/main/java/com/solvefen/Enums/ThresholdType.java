/*
 * Display filter modes carrying fixed integer codes 0, 1 and 2 through getCode.
 */
package com.solvefen.Enums;

public enum ThresholdType {

    ShowAll(0),
    WxOnly(1),
    Thresholds(2);

    private final int code;

    ThresholdType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

/*
 * Subscription states, each with a fixed integer code from 0 to 2 returned by getCode.
 */
package com.solvefen.Enums;

public enum SubscriptionType {

    NeverSubscribed (0),
    Expired (1),
    ValidSubscription(2);

    private final int code;

    SubscriptionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

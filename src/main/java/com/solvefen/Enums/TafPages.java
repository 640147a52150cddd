/*
 * Single-constant enum whose only value is WX.
 */
package com.solvefen.Enums;

public enum TafPages {
    WX
}

/*
 * The kind of a Tripe entry; Tripe starts every entry at NONE.
 */
package com.solvefen.Enums;

public enum TRIPE_TYPE {
    NONE, TOWN, POINT
}

/*
 * Two search states, with NONE declared before DRIVE.
 */
package com.solvefen.Enums;

public enum Search {
    NONE, DRIVE
}

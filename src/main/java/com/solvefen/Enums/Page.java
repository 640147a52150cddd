/*
 * Single-constant enum, so CV is its only value.
 */
package com.solvefen.Enums;

public enum Page {
    CV
}

/*
 * Three constants naming field kinds: text, switch and segment.
 */
package com.solvefen.Enums;

public enum FieldType {
    TEXT, SWITCH, SEGMENT
}

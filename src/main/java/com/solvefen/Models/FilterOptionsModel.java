/*
 * Holds an int value, a FieldType, a label and two string arrays, all assigned only by the
 * constructor.
 */
package com.solvefen.Models;

import com.solvefen.Enums.FieldType;

public class FilterOptionsModel {

    private int value;
    private FieldType fieldType;
    private String label;
    private String[] options;
    private String[] values;

    public FilterOptionsModel(int value, FieldType fieldType, String label, String[] options, String[] values) {
        this.value = value;
        this.fieldType = fieldType;
        this.label = label;
        // Both arrays are stored by reference, so later changes made by the caller show through
        // here.
        this.options = options;
        this.values = values;
    }
}

/*
 * Holder pairing a Min value with a FieldType and a header string; values are set once through the
 * package-private constructor and read through getters, with no setters.
 */
package com.solvefen.MapView;

import com.solvefen.Enums.FieldType;
import com.solvefen.Enums.Min;

public class MinimumIndexModel {

    private Min min;

    private FieldType type;

    private String header;

    MinimumIndexModel(Min min, FieldType type, String header){
        this.min = min;
        this.type = type;
        this.header = header;
    }

    public Min getMin() {
        return min;
    }

    public FieldType getType() {
        return type;
    }

    public String getHeader() {
        return header;
    }
}

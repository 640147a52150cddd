package com.solvefen.Models;

/**
 * A named personal-minimums activity and the colour it is drawn in.
 */
public class AllMinsThresholdModel {
    private String type;
    private int color;

    public AllMinsThresholdModel(String type, int color) {
        this.type = type;
        this.color = color;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

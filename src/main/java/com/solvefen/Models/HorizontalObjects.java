package com.solvefen.Models;

/**
 * One coloured stretch of a station's forecast line: start and end time, colour and height.
 */
public class HorizontalObjects {
    private int start;
    private int end;
    private int color;
    private int height;

    public HorizontalObjects(int start, int end, int color, int height) {
        this.start = start;
        this.end = end;
        this.color = color;
        this.height = height;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getColor() {
        return color;
    }

    public int getHeight() {
        return height;
    }
}

package com.solvefen.Models;

import java.util.List;

/**
 * One SIGMET area from the sigmets reply: its index, polygon as [lng, lat] pairs, validity
 * start and end (epoch seconds) and severity index.
 */
public class SigmentResponseModel {
    private int idx;
    private List<List<Double>> poly;
    private int start;
    private int end;
    private int sevIdx;

    public int getIdx() {
        return idx;
    }

    public List<List<Double>> getPoly() {
        return poly;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getSevIdx() {
        return sevIdx;
    }
}

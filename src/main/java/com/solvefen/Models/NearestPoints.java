/*
 * Pairs an int index with an int miles value, set by the constructor and read back through
 * getters.
 */
package com.solvefen.Models;

public class NearestPoints {
    int index;
    int miles;

    public NearestPoints(int index, int miles) {
        this.index = index;
        this.miles = miles;
    }

    public int getIndex() {
        return index;
    }

    public int getMiles() {
        return miles;
    }
}

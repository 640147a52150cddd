package com.solvefen.Models;

/**
 * One personal-minimum threshold, keyed by its Min name: whether it is switched on and the
 * limit entered for it (empty for switch-only minimums).
 */
public class MinSegmentThresholdModel {
    private String type;
    private boolean active;
    private String threshold;

    public MinSegmentThresholdModel(String type, boolean active, String threshold) {
        this.type = type;
        this.active = active;
        this.threshold = threshold;
    }

    public String getType() {
        return type;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }
}

/*
 * Mutable holder for one weather icon's settings; every field starts empty or zero and changes
 * only through its setter.
 */
package com.solvefen.Models;

public class WxIcon {

    /**
     * Defaults are empty strings, false and 0 rather than null, so the string getter returns null
     * only if a setter was given null.
     */
    private String ending = "";
    private String icons = "";
    private boolean ts = false;
    private int probability = 0;
    private int intensity = 0;

    public WxIcon() {
    }

    public void setEnding(String val) {
        ending = val;

    }

    public String getIcons() {
        return icons;
    }

    public void setIcons(String icons) {
        this.icons = icons;
    }


    public void setTs(boolean val) {
        ts = val;
    }

    public int getProbability() {
        return probability;
    }

    public void setProbability(int val) {
        probability = val;
    }

    public int getIntensity() {
        return intensity;
    }

    public void setIntensity(int val) {
        intensity = val;
    }


}

/*
 * Holds a legend entry's text and two int values, background and icon; all three are private,
 * fixed at construction, and read only through getters.
 */
package com.solvefen.Models;

public class WeatherLegendModel {

    private String text;
    private int background;
    private int icon;

    public WeatherLegendModel(String text, int background, int icon) {
        this.text = text;
        this.background = background;
        this.icon = icon;
    }

    public String getText() {
        return text;
    }

    public int getBackground() {
        return background;
    }

    public int getIcon() {
        return icon;
    }
}

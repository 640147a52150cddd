/*
 * Holds the values of one weather report, with defaults set in the constructor: numbers at zero,
 * text at empty strings, lists empty rather than null, and the three colour fields at
 * Color.LTGRAY. color is the one field exposed through accessors.
 */
package com.solvefen.Models;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Metar {

    private int color, skyColor, windSpeed, windDirection, statCode, ceiling, issueTime, gust,
            temp_c, temp_f, dew_f, dew_c, da, holdColor, trend_pa;
    private String raw, statMessage, windRaw;
    private double hg, viz, trend;
    private List<String> layers, min, warn;
    private List<WxIcon> icons;

    /**
     * Allocates the lists per instance, so two Metar objects never share layers, min, warn or
     * icons.
     */
    public Metar() {
        color = Color.LTGRAY;
        skyColor = Color.LTGRAY;
        raw = "";
        windSpeed = 0;
        windDirection = 0;
        hg = 0;
        statMessage = "";
        statCode = 0;
        issueTime = 0;
        ceiling = 0;
        viz = 0;
        gust = 0;
        temp_c = 0;
        temp_f = 0;
        dew_f = 0;
        dew_c = 0;
        layers = new ArrayList<>();
        icons = new ArrayList<>();
        windRaw = "";
        da = 0;
        trend = 0;
        trend_pa = 0;
        min = new ArrayList<>();
        warn = new ArrayList<>();
        holdColor = Color.LTGRAY;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}

/*
 * Holds one forecast period as a plain mutable bean. Every field except icons is a primitive with
 * a getter, and most have a setter. Nothing here checks or derives a value. The colour fields keep
 * whatever ints their setters receive, and any field that is never set keeps its default of 0 or
 * false.
 */
package com.solvefen.Models;

import java.util.ArrayList;
import java.util.List;

/**
 * One forecast period of a station from the drive replies ("ndfd" times): start and end time,
 * wind, temperature, cloud, ice, weather icons, and the colours worked out for them.
 */
public class Ndfd {
    private int idx;
    private int st;
    private int et;
    private int wd;
    private int ws;
    private int gu;
    private int temp;
    private int temp_c;
    private int cloud;
    private int humidity;
    private boolean ice;
    /**
     * Like tempColor, dayTempColor and activityColor, this is filled in from outside; this class
     * computes none of the colours.
     */
    private int color;
    private int tempColor;
    private int dayTempColor;
    private int activityColor;
    /**
     * Created with the object and never replaced, so it is never null. Callers add icons through
     * the list that getIcons returns.
     */
    private List<WxIcon> icons = new ArrayList<>();

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getSt() {
        return st;
    }

    public void setSt(int st) {
        this.st = st;
    }

    public int getEt() {
        return et;
    }

    public void setEt(int et) {
        this.et = et;
    }

    public int getWd() {
        return wd;
    }

    public void setWd(int wd) {
        this.wd = wd;
    }

    public int getWs() {
        return ws;
    }

    public void setWs(int ws) {
        this.ws = ws;
    }

    public int getGu() {
        return gu;
    }

    public void setGu(int gu) {
        this.gu = gu;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getTemp_c() {
        return temp_c;
    }

    public void setTemp_c(int temp_c) {
        this.temp_c = temp_c;
    }

    public int getCloud() {
        return cloud;
    }

    public void setCloud(int cloud) {
        this.cloud = cloud;
    }

    public int getHumidity() {
        return humidity;
    }

    /**
     * Returns the ice flag, which stays false until setIce is called.
     */
    public boolean getIce() {
        return ice;
    }

    public void setIce(boolean ice) {
        this.ice = ice;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getTempColor() {
        return tempColor;
    }

    public void setTempColor(int tempColor) {
        this.tempColor = tempColor;
    }

    public int getDayTempColor() {
        return dayTempColor;
    }

    public void setDayTempColor(int dayTempColor) {
        this.dayTempColor = dayTempColor;
    }

    public int getActivityColor() {
        return activityColor;
    }

    public void setActivityColor(int activityColor) {
        this.activityColor = activityColor;
    }

    /**
     * Returns the live list, not a copy, so changes a caller makes show up in this object.
     */
    public List<WxIcon> getIcons() {
        return icons;
    }
}

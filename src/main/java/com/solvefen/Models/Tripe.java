package com.solvefen.Models;

import com.solvefen.Enums.TRIPE_TYPE;

/**
 * One entry of the route's "trip" list from the drive replies: the station id, its index along
 * the route, miles, perpendicular distance, ETA and percent of the route.
 */
public class Tripe {
    private String id = "";
    private int idx, etaTime;
    private double perp, miles, percent;
    private TRIPE_TYPE type = TRIPE_TYPE.NONE;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIdx() {
        return idx;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getEtaTime() {
        return etaTime;
    }

    public void setEtaTime(int etaTime) {
        this.etaTime = etaTime;
    }

    public double getPerp() {
        return perp;
    }

    public void setPerp(double perp) {
        this.perp = perp;
    }

    public double getMiles() {
        return miles;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public TRIPE_TYPE getType() {
        return type;
    }

    public void setType(TRIPE_TYPE type) {
        this.type = type;
    }
}

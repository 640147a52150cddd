/*
 * Holds one station along a route: its location, name and identifiers, several integer timing
 * values, wait times, forecast entries, its position on the route, and flags for start, end,
 * weather and extra status. The constructor resets most fields to the same defaults as their
 * declarations and also gives perp, miles, idx and unikey their starting values. Most values are
 * plain fields behind setters. The waitTimes map and the ndfds list are reached only through their
 * getters, which return the live collections.
 */
package com.solvefen.Models;

import com.solvefen.Enums.TRIPE_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Stations {
    private boolean nearest = false;
    private double lat = 0.0, lng = 0.0, elevation = 0.0, percent = 0.0, perp, miles;
    private String name = "", icao = "", state = "";
    private int eod = 0, sunsetUTC = 0, sunriseUTC = 0, nextrise = 0,
            riseInc = 0, setInc = 0, moon = -9, etaTime = 0, tzdst = 0, idx, unikey, highResIndex = 0;
    /**
     * There is no setter for waitTimes, so entries are added by changing the map returned from
     * getWaitTimes; each instance gets its own map.
     */
    private HashMap<Integer, Double> waitTimes = new HashMap<>();
    /**
     * Also filled through the list returned by getNdfds; the constructor gives each instance a
     * fresh empty list.
     */
    private List<Ndfd> ndfds = new ArrayList<>();
    private TRIPE_TYPE type = TRIPE_TYPE.NONE;
    /**
     * A float, so it can hold a fractional value; -1 is its starting value, and the constructor
     * sets it again.
     */
    private float routeIndex = -1;
    private boolean extra = true, wx = true, start = false, end = false;


    /**
     * Sets idx to 0, perp and miles to 0 and unikey to 1000, and repeats the declared defaults for
     * the rest. percent and type are not touched and keep 0.0 and TRIPE_TYPE.NONE from their
     * declarations.
     */
    public Stations() {
        nearest = false;
        lat = 0;
        lng = 0;
        elevation = 0;
        name = "";
        icao = "";
        state = "";
        eod = 0;
        sunsetUTC = 0;
        sunriseUTC = 0;
        nextrise = 0;
        riseInc = 0;
        setInc = 0;
        moon = -9;
        etaTime = 0;
        tzdst = 0;
        waitTimes = new HashMap<>();
        ndfds = new ArrayList<>();
        idx = 0;
        routeIndex = -1;
        perp = 0;
        miles = 0;
        extra = true;
        start = false;
        end = false;
        wx = true;
        unikey = 1000;
        highResIndex = 0;
    }

    public boolean isNearest() {
        return nearest;
    }

    public void setNearest(boolean nearest) {
        this.nearest = nearest;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcao() {
        return icao;
    }

    public void setIcao(String icao) {
        this.icao = icao;
    }

    public void setState(String state) {
        this.state = state;
    }

    public TRIPE_TYPE getType() {
        return type;
    }

    public void setType(TRIPE_TYPE type) {
        this.type = type;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public void setEod(int eod) {
        this.eod = eod;
    }

    public void setSunsetUTC(int sunsetUTC) {
        this.sunsetUTC = sunsetUTC;
    }

    public void setSunriseUTC(int sunriseUTC) {
        this.sunriseUTC = sunriseUTC;
    }

    public void setNextrise(int nextrise) {
        this.nextrise = nextrise;
    }

    public void setRiseInc(int riseInc) {
        this.riseInc = riseInc;
    }

    public void setSetInc(int setInc) {
        this.setInc = setInc;
    }

    public void setMoon(int moon) {
        this.moon = moon;
    }

    public int getTzdst() {
        return tzdst;
    }

    public void setTzdst(int tzdst) {
        this.tzdst = tzdst;
    }

    public List<Ndfd> getNdfds() {
        return ndfds;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public int getIdx() {
        return idx;
    }

    /**
     * The parameter is named index but fills routeIndex, not idx; setIdx and getIdx handle idx.
     */
    public void setRouteIndex(float index) {
        this.routeIndex = index;
    }

    public void setPerp(double p) {
        this.perp = p;
    }

    public double getMiles() {
        return miles;
    }

    public void setMiles(double miles) {
        this.miles = miles;
    }

    public void setExtra(boolean e) {
        this.extra = e;
    }

    public boolean isStart() {
        return start;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public boolean isWx() {
        return wx;
    }

    public void setWx(boolean wx) {
        this.wx = wx;
    }

    public int getUnikey() {
        return unikey;
    }

    public void setUnikey(int unikey) {
        this.unikey = unikey;
    }

    public void setEtaTime(int etaTime) {
        this.etaTime = etaTime;
    }

    public int getEtaTime() {
        return etaTime;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public int getSunsetUTC() {
        return sunsetUTC;
    }

    public int getSunriseUTC() {
        return sunriseUTC;
    }

    public int getNextrise() {
        return nextrise;
    }

    public int getRiseInc() {
        return riseInc;
    }

    public int getSetInc() {
        return setInc;
    }

    /**
     * Returns the live map keyed by Integer, so callers read and write wait times in place.
     */
    public HashMap<Integer, Double> getWaitTimes() {
        return waitTimes;
    }

    public String getState() {
        return state;
    }

    public int getHighResIndex() {
        return highResIndex;
    }

    public void setHighResIndex(int highResIndex) {
        this.highResIndex = highResIndex;
    }
}

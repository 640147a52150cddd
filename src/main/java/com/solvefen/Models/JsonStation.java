package com.solvefen.Models;

/**
 * A city or place from the cities JSON asset (and the current location, icao 999): its
 * coordinates as text, name, state and population.
 */
public class JsonStation {
    private int icao;
    private String lat;
    private String lng;
    private String name;
    private String state;
    private String pop;

    public JsonStation(int icao, String lat, String lng, String name, String state, String pop) {
        this.icao = icao;
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        this.state = state;
        this.pop = pop;
    }

    public int getIcao() {
        return icao;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }

    public String getState() {
        return state;
    }

    public String getPop() {
        return pop;
    }
}

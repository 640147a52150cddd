/*
 * Holds one row of the directions_route_data table as an int id, a String of route data and a
 * String time stamp, which the DAO binds to and reads from its three columns. Gson writes and
 * reads each field under a JSON key equal to its name, and Serializable allows Java serialization.
 */
package com.solvefen.Database.DBModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DirectionsRouteDBData implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("directionRoutesList")
    private String directionRoutesList;

    @Expose
    @SerializedName("timeStamp")
    private String timeStamp;

    /**
     * The DAO rebuilds each row it reads through this constructor, taking the id exactly as
     * stored.
     */
    public DirectionsRouteDBData(int id, String directionRoutesList, String timeStamp) {
        this.id = id;
        this.directionRoutesList = directionRoutesList;
        this.timeStamp = timeStamp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDirectionRoutesList() {
        return directionRoutesList;
    }

    public void setDirectionRoutesList(String directionRoutesList) {
        this.directionRoutesList = directionRoutesList;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

}

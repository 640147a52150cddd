/*
 * Holds one waypoint of a route: a display name, coordinates of the com.google.maps.model LatLng
 * type, and a wait time kept twice, as text in waitTime and as a number in doubleWaitTime. The
 * constructor and the setters write those two fields separately, and nothing here keeps them in
 * step, so a caller that changes one must change the other. The modified and locModified flags and
 * the icao and placeid strings are carried as plain state behind getters and setters.
 */
package com.solvefen.Models;

import com.google.maps.model.LatLng;

import java.io.Serializable;

public class CustomWayPointsModel implements Serializable {
   public String name;
   public LatLng latLng;
   public String waitTime = "";
   public Integer index = 0;
   float distance = 0f;
   boolean modified = false;
   public Double doubleWaitTime = 0.0;
   boolean locModified = false;
   public Integer pathTime = null;
   String icao = "", placeid = "";

   /**
    * Leaves name and latLng null and every other field at its declared default; callers fill them
    * in through setters.
    */
   public CustomWayPointsModel() {

   }

   /**
    * The str argument becomes name. locModified, icao, placeid and pathTime are not touched and
    * keep false, empty strings and null.
    */
   public CustomWayPointsModel(Integer index, LatLng latLng, String str, String waitTime, Double doublewt, float distance, boolean modified) {
      this.name = str;
      this.latLng = latLng;
      this.waitTime = waitTime;
      this.doubleWaitTime = doublewt;
      this.index = index;
      this.distance = distance;
      this.modified = modified;
   }

   public String getName() {
      return name;
   }

   public void setName(String name) {
      this.name = name;
   }

   public LatLng getLatLng() {
      return latLng;
   }

   public void setLatLng(LatLng latLng) {
      this.latLng = latLng;
   }

   public String getWaitTime() {
      return waitTime;
   }

   public void setWaitTime(String waitTime) {
      this.waitTime = waitTime;
   }

   public Integer getIndex() {
      return index;
   }

   public void setIndex(Integer index) {
      this.index = index;
   }

   public float getDistance() {
      return distance;
   }

   public void setDistance(float distance) {
      this.distance = distance;
   }

   public boolean isModified() {
      return modified;
   }

   public void setModified(boolean modified) {
      this.modified = modified;
   }

   public Double getDoubleWaitTime() {
      return doubleWaitTime;
   }

   public void setDoubleWaitTime(Double doubleWaitTime) {
      this.doubleWaitTime = doubleWaitTime;
   }

   public boolean isLocModified() {
      return locModified;
   }

   public void setLocModified(boolean locModified) {
      this.locModified = locModified;
   }

   public Integer getPathTime() {
      return pathTime;
   }

   public void setPathTime(Integer pathTime) {
      this.pathTime = pathTime;
   }

   public String getIcao() {
      return icao;
   }

   public void setIcao(String icao) {
      this.icao = icao;
   }

   public String getPlaceid() {
      return placeid;
   }

   public void setPlaceid(String placeid) {
      this.placeid = placeid;
   }
}

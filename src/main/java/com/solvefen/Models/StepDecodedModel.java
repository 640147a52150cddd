/*
 * Holds one decoded route step: a point as an Android LatLng with its distance and duration, fixed
 * at construction because they have no setters. The running totals start at 0 and are not computed
 * here. Whatever a caller stores through their setters is returned unchanged.
 */
package com.solvefen.Models;

import com.google.android.gms.maps.model.LatLng;

public class StepDecodedModel {
  private LatLng coord;
  private double distance;
  private double duration;
  private double totalDistanceTillHere = 0;
  private double totalDurationTillHere = 0;


  public StepDecodedModel(LatLng coord, double distance, double duration) {
    this.coord = coord;
    this.distance = distance;
    this.duration = duration;
  }

  public LatLng getCoord() {
    return coord;
  }

  public double getDistance() {
    return distance;
  }

  public double getDuration() {
    return duration;
  }

  public double getTotalDistanceTillHere() {
    return totalDistanceTillHere;
  }

  public void setTotalDistanceTillHere(double totalDistanceTillHere) {
    this.totalDistanceTillHere = totalDistanceTillHere;
  }

  public double getTotalDurationTillHere() {
    return totalDurationTillHere;
  }

  public void setTotalDurationTillHere(double totalDurationTillHere) {
    this.totalDurationTillHere = totalDurationTillHere;
  }
}

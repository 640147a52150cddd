/*
 * Bundles nine values passed to the constructor, storing os in o, country in c and installSecs in
 * is; app is not assigned by the constructor and starts null.
 */
package com.solvefen.Models;

public class SubscriptionSuccesfulModel {

  private String sub, sim, o, version, c, orderId, purchaseToken, searchCount;
  private int is;
  String app;

  public SubscriptionSuccesfulModel(String sub, String sim, String os, String version, String country, String orderId, String purchaseToken, String searchCount, int installSecs) {
    this.sub = sub;
    this.sim = sim;
    this.o = os;
    this.version = version;
    this.c = country;
    this.orderId = orderId;
    this.purchaseToken = purchaseToken;
    this.searchCount = searchCount;
    this.is = installSecs;
  }
}

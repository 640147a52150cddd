/*
 * Bundles six strings passed to the constructor; os is stored in o and version in v, with no
 * accessors.
 */
package com.solvefen.Models;

public class RestoreModel {

  private String token, product, packageName, sim, o, v;

  public RestoreModel(String token, String product, String packageName, String sim, String os, String version) {
    this.token = token;
    this.product = product;
    this.packageName = packageName;
    this.sim = sim;
    this.o = os;
    this.v = version;
  }
}

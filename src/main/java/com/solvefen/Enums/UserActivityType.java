/*
 * Kinds of user search, each carrying a string equal to its own constant name.
 */
package com.solvefen.Enums;

public enum UserActivityType {

    ROUTE_SEARCH("ROUTE_SEARCH"),
    AREA_SEARCH("AREA_SEARCH"),
    ROUTE_AREA_SEARCH("ROUTE_AREA_SEARCH");

    /**
     * The constructor overwrites this initializer for every constant.
     */
    private String userActivityType = "ROUTE_SEARCH";


    UserActivityType(String userActivityType) {
        this.userActivityType = userActivityType;
    }

    public String getUserActivityType() {
        return this.userActivityType;
    }

}

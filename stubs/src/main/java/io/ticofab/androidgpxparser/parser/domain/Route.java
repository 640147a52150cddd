// Stand-in for io.ticofab androidgpxparser's Route.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * Keeps only points, with no route name.
 */
public class Route {
    private final List<RoutePoint> routePoints;

    public Route(List<RoutePoint> routePoints) { this.routePoints = routePoints; }

    public List<RoutePoint> getRoutePoints() { return routePoints; }
}

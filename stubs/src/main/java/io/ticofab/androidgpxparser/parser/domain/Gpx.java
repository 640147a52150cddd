// Stand-in for io.ticofab androidgpxparser's Gpx: what the stand-in GPXParser read.
package io.ticofab.androidgpxparser.parser.domain;

import java.util.List;

/**
 * Unlike the library's Gpx, this keeps no file metadata.
 */
public class Gpx {
    private final List<WayPoint> wayPoints;
    private final List<Route> routes;
    private final List<Track> tracks;

    public Gpx(List<WayPoint> wayPoints, List<Route> routes, List<Track> tracks) { this.wayPoints = wayPoints; this.routes = routes; this.tracks = tracks; }

    public List<WayPoint> getWayPoints() { return wayPoints; }
    public List<Route> getRoutes() { return routes; }
    public List<Track> getTracks() { return tracks; }
}

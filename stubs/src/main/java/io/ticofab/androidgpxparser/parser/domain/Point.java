// Stand-in for io.ticofab androidgpxparser's Point: a GPX point read by the stand-in GPXParser.
package io.ticofab.androidgpxparser.parser.domain;

import org.joda.time.DateTime;

public class Point {
    public Double latitude, longitude, elevation;
    public DateTime time;
    public String name, desc;

    public Double getLatitude() { return latitude; }
    public Double getLongitude() { return longitude; }
    public Double getElevation() { return elevation; }
    public DateTime getTime() { return time; }
    public String getName() { return name; }
    public String getDesc() { return desc; }
}

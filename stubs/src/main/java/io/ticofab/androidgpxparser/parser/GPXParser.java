// Stand-in for io.ticofab androidgpxparser's GPXParser (not served by a registry): parses GPX 1.1
// tracks, routes and waypoints with XmlPullParser.
package io.ticofab.androidgpxparser.parser;

import android.util.Xml;
import io.ticofab.androidgpxparser.parser.domain.*;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class GPXParser {

    public Gpx parse(InputStream in) throws XmlPullParserException, IOException {
        XmlPullParser p = Xml.newPullParser();
        p.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        p.setInput(in, null);
        List<WayPoint> wayPoints = new ArrayList<>();
        List<Route> routes = new ArrayList<>();
        List<Track> tracks = new ArrayList<>();
        List<TrackSegment> segments = null;
        List<RoutePoint> routePoints = null;
        List<TrackPoint> trackPoints = null;
        Point point = null;
        String text = null;
        for (int e = p.getEventType(); e != XmlPullParser.END_DOCUMENT; e = p.next()) {
            String n = p.getName();
            if (e == XmlPullParser.START_TAG) {
                text = null;
                if (n.equals("trk")) segments = new ArrayList<>();
                else if (n.equals("trkseg")) trackPoints = new ArrayList<>();
                else if (n.equals("rte")) routePoints = new ArrayList<>();
                else if (n.equals("wpt") || n.equals("rtept") || n.equals("trkpt")) {
                    point = n.equals("wpt") ? new WayPoint() : n.equals("rtept") ? new RoutePoint() : new TrackPoint();
                    point.latitude = number(p.getAttributeValue(null, "lat"));
                    point.longitude = number(p.getAttributeValue(null, "lon"));
                }
            } else if (e == XmlPullParser.TEXT) {
                text = p.getText().trim();
            } else if (e == XmlPullParser.END_TAG) {
                // Only ele, time, name and desc inside a point are read; the names and
                // descriptions of tracks and routes, links and file metadata are dropped, whereas
                // androidgpxparser keeps them.
                switch (n) {
                    case "wpt": wayPoints.add((WayPoint) point); point = null; break;
                    case "rtept": if (routePoints != null) routePoints.add((RoutePoint) point); point = null; break;
                    case "trkpt": if (trackPoints != null) trackPoints.add((TrackPoint) point); point = null; break;
                    case "trkseg": if (segments != null) segments.add(new TrackSegment(trackPoints)); trackPoints = null; break;
                    case "trk": tracks.add(new Track(segments)); segments = null; break;
                    case "rte": routes.add(new Route(routePoints)); routePoints = null; break;
                    case "ele": if (point != null) point.elevation = number(text); break;
                    case "time": if (point != null && text != null) point.time = new DateTime(text); break;
                    case "name": if (point != null) point.name = text; break;
                    case "desc": if (point != null) point.desc = text; break;
                }
            }
        }
        return new Gpx(wayPoints, routes, tracks);
    }

    private static Double number(String s) { return s == null || s.isEmpty() ? null : Double.valueOf(s); }
}

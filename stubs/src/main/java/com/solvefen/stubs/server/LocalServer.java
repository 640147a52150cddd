// Stand-in for the outside servers, on this machine (JDK HttpServer, Gson): the app's backend (wx24api/*
// of both programs), Google Directions (directions/json), the Photon geocoder (api, reverse), the
// install-country lookup (json) and the radar frames (*.txt, *.webp, *.png). Every reply is computed from
// the request: stations sit on a 0.25 degree grid whose icao encodes the position; weather is a function
// of position and time; place names are geocoded from the real places in places.csv (beside this class), other
// names to a point their hash gives. Licence/purchase paths answer unpaid unless test code sets `paid`;
// a path that test code names in `faulty` answers once with a fault.
package com.solvefen.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.imageio.ImageIO;

public final class LocalServer {
    /** Only test code sets this; the server never grants a licence by itself. */
    public static volatile boolean paid;
    /** What the server was asked, "METHOD path?query" followed by the body when there is one: the log a test reads. */
    public static final List<String> received = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Only test code adds to this: the next reply to each path named here (e.g. "drive7") is a backend fault, a JSON text instead of the reply's object. */
    public static final Set<String> faulty = Collections.synchronizedSet(new HashSet<>());

    /**
     * Grid cells, and the shift that numbers latitudes 24..58 (the US, ROWS rows) 100000..297279, inside the app's US icao
     * range 100000..301000. In that band the Americas' cells (west of 30 W, the first WEST of each row) come first,
     * 100000..182199, so each begins with 1 (program 2 takes the start's time zone only for a station beginning with 1 or
     * 3); the band's other cells follow, 182200..297279. Cells outside the band keep the shift's numbers.
     */
    private static final int CELLS = 720 * 1440, SHIFT = 480160, BAND = 100000, ROWS = 137, WEST = 600;
    private static final double GRID = 0.25, KM_PER_MILE = 1.609344, STATION_EVERY_KM = 40, SPEED_KMH = 90;
    private static final String[] SYLLABLES = {"ar", "ben", "cal", "dor", "el", "fen", "gar", "hol", "ing", "jas", "kel", "lin", "mor", "nor", "ol", "pen", "ros", "sel", "ton", "vil", "wes"};
    private static final String[] STATES = {"AL", "AZ", "CA", "CO", "GA", "IL", "KS", "MI", "MN", "MO", "NE", "NY", "OH", "OK", "OR", "PA", "TN", "TX", "UT", "WA"};
    private static final Object[][] COUNTRIES = {{"US", "United States", 30.0, 47.0, -120.0, -75.0}, {"CA", "Canada", 43.5, 53.0, -123.0, -66.0},
            {"GB", "United Kingdom", 50.5, 56.0, -4.5, 0.5}, {"MX", "Mexico", 17.0, 28.0, -108.0, -97.0}};
    private static final Gson GSON = new Gson();
    /** The known places, each {name, state, country, lat, lng}. */
    private static final List<String[]> PLACES = new ArrayList<>();

    static {
        try (BufferedReader r = new BufferedReader(new InputStreamReader(LocalServer.class.getResourceAsStream("places.csv"), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) if (!line.isBlank() && !line.startsWith("#")) PLACES.add(line.split(","));
        } catch (IOException e) { throw new java.io.UncheckedIOException(e); }
    }

    private LocalServer() {}

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8089));
    }

    /** Starts the server on 127.0.0.1 (port 0 = any free port) and returns its base URL, ending in "/". */
    public static String start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LocalServer::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "local-server"); t.setDaemon(true); return t; }));
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static String start() throws IOException { return start(0); }

    private static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        String name = path.endsWith("directions/json") ? "directions" : path.substring(path.lastIndexOf('/') + 1);
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        received.add(ex.getRequestMethod() + " " + path + (raw == null ? "" : "?" + raw) + (text.isEmpty() ? "" : " " + text));
        JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        try {
            if (faulty.remove(name)) { send(ex, 200, "application/json", GSON.toJson("Service unavailable").getBytes(StandardCharsets.UTF_8)); return; }
            if (name.endsWith(".webp") || name.endsWith(".png")) { send(ex, 200, "image/png", radarFrame(name)); return; }
            Object reply = reply(name, q, body);
            if (reply == null) { send(ex, 404, "application/json", ("{\"msg\":\"unknown path " + path + "\"}").getBytes(StandardCharsets.UTF_8)); return; }
            send(ex, 200, reply instanceof String ? "text/plain" : "application/json",
                    (reply instanceof String ? (String) reply : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 400, "application/json", GSON.toJson(map("resInfo", map("statCode", 99, "msg", String.valueOf(e.getMessage())), "statCode", 99, "msg", String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Object reply(String name, Map<String, String> q, JsonObject body) {
        long now = System.currentTimeMillis() / 1000;
        switch (name) {
            case "drive_first_android": case "driveFirst": {
                String sim = id(q.getOrDefault("device", q.getOrDefault("d", "")) + q.getOrDefault("coords", q.getOrDefault("key", "")) + now);
                return name.equals("driveFirst") ? map("resInfo", map("msg", sim, "statCode", 100)) : map("sim", sim);
            }
            case "find_city_7": case "find_city": {
                int icao = icao(num(q, "lat"), num(q, q.containsKey("log") ? "log" : "lng"));
                double[] p = position(icao);
                Map<String, Object> city = map("city", cityName(icao) + ", " + state(icao), "icao", String.valueOf(icao),
                        "distance", (int) Math.round(km(num(q, "lat"), num(q, q.containsKey("log") ? "log" : "lng"), p[0], p[1]) / KM_PER_MILE), "c", country(p[0], p[1]));
                city.putAll(timeZone(p[1]));
                return city;
            }
            case "ndfd_cycle": case "atmosCycle": return map("cycle", now / 3600 * 3600);
            case "driveSettings7": return map("mile_limit", 500);
            case "drive7": return drive(points(body.getAsJsonArray("step_coordinates")), now);
            case "drive_update_7": case "driveUpdate7": {
                List<double[]> route = body.has("route") ? points(body.getAsJsonArray("route")) : new ArrayList<>();
                if (route.size() < 2) for (int icao : icaos(body.has("icaos") ? body.get("icaos").getAsString() : q.getOrDefault("key", ""))) route.add(position(icao));
                return drive(route, now);
            }
            case "drive_area": case "driveArea": {
                // a station id, or "lat,lng" for a place that has none
                String[] at = q.get("icao").split(",");
                int center = at.length == 2 ? icao(Double.parseDouble(at[0]), Double.parseDouble(at[1])) : Integer.parseInt(at[0].replaceAll("\\D", ""));
                return area(center, Double.parseDouble(q.getOrDefault("r", "50")), now);
            }
            case "wwa": {
                List<Object> wwa = new ArrayList<>();
                for (int icao : icaos(q.getOrDefault("key", ""))) {
                    double[] p = position(icao);
                    List<Object> hazards = new ArrayList<>();
                    // a wind advisory for each hour of the station's forecast whose wind reaches 20 (the app joins touching hours)
                    for (long st = now / 3600 * 3600; st < now / 3600 * 3600 + 48 * 3600; st += 3600)
                        if (wind(p[0], p[1], st) >= 20) hazards.add(map("hazard", "Wind Advisory", "typ", "Advisory", "st", (double) st, "et", (double) st + 3600, "lat", p[0], "lng", p[1]));
                    wwa.add(map(String.valueOf(icao), hazards));
                }
                return map("wwa", wwa, "resInfo", map("statCode", 100, "msg", ""));
            }
            case "sigmets": {
                // one area a day, drifting east with the hour; its points as [lng, lat]
                double lat = 35 + (now / 86400 % 10), lng = -110 + (now / 3600 % 24) * 1.5;
                List<Object> poly = Arrays.asList(Arrays.asList(lng, lat), Arrays.asList(lng + 1, lat + 2), Arrays.asList(lng + 4, lat + 1), Arrays.asList(lng + 3, lat - 1), Arrays.asList(lng, lat));
                long start = now / 3600 * 3600;
                return Collections.singletonList(map("idx", 0, "icao", icao(lat, lng), "type", "CONVECTIVE", "severity", "MOD", "sevIdx", 2,
                        "floor", 0, "ceiling", "FL350", "start", start, "end", start + 4 * 3600, "sd", start, "ed", start + 4 * 3600, "poly", poly));
            }
            case "android_paid_ska": return map("ska", paid ? id(q.getOrDefault("purchase_token", "")) + "PAID" : "");
            case "getDriveSubscription7": case "purchaseDriveWeather": case "restoreDriveWeather": {
                String sim = body.has("sim") ? body.get("sim").getAsString() : q.getOrDefault("ska", "");
                sim = sim.length() > 10 ? sim.substring(0, 10) : sim;
                // sim of a subscription: "<install secs>.<expire secs>"; a restore adds the new key as a third part
                String dates = (now - 30L * 86400) + "." + (now + 335L * 86400);
                if (name.equals("getDriveSubscription7")) return paid ? map("status", 100, "sim", dates, "msg", "Subscription active")
                        : map("status", 0, "sim", "", "msg", "No active subscription");
                if (name.equals("restoreDriveWeather")) return paid ? map("status", 0, "key", "C", "sim", dates + "." + sim + "PAID", "msg", "Restored")
                        : map("status", 0, "key", "B", "sim", sim, "msg", "No previous purchase");
                return paid ? map("status", 0, "sim", sim + "PAID", "msg", "Subscription recorded")
                        : map("status", 1, "sim", sim, "msg", "Purchase not verified");
            }
            case "drive_log": case "log_stat": case "driveSaveType5": case "savePlaceId": case "lookupPlaceId": return map("statCode", 100, "msg", "ok");
            case "json": {
                String cc = Locale.getDefault().getCountry().isEmpty() ? "US" : Locale.getDefault().getCountry();
                return map("status", "success", "country", new Locale("", cc).getDisplayCountry(Locale.ENGLISH), "countryCode", cc, "query", "127.0.0.1", "timezone", TimeZone.getDefault().getID());
            }
            case "api": return photon(q);
            case "reverse": {
                // The answer is always the made-up name of the 0.25 degree cell nearest the point,
                // never an entry of places.csv, where Photon answers with the nearest mapped
                // object.
                int icao = icao(num(q, "lat"), num(q, "lon"));
                double[] p = position(icao);
                return map("type", "FeatureCollection", "features", Collections.singletonList(feature(cityName(icao), state(icao), country(p[0], p[1]), p, icao)));
            }
            // No API key is checked; Google's Directions service refuses a request without a valid
            // key with REQUEST_DENIED.
            case "directions": return directions(q);
            default: return name.endsWith(".txt") ? String.valueOf(now / 300 * 300) : null;
        }
    }

    // ---- Directions: straight legs through origin, waypoints and destination ----

    private static Object directions(Map<String, String> q) {
        List<double[]> stops = new ArrayList<>();
        // Without an origin or destination, place gets null and throws, so the handler answers 400
        // with statCode 99; Google's service replies with INVALID_REQUEST in its JSON.
        stops.add(place(q.get("origin")));
        // An optimize: entry is dropped and the stops keep their given order, so waypoint_order
        // stays empty, and a via: point becomes a full stop with its own leg; Google's service
        // reorders optimized waypoints and starts no new leg at a via: point.
        if (q.containsKey("waypoints")) for (String w : q.get("waypoints").split("\\|")) if (!w.startsWith("optimize:")) stops.add(place(w.replace("via:", "")));
        stops.add(place(q.get("destination")));
        List<Object> routes = new ArrayList<>();
        routes.add(route(stops, null));
        if ("true".equals(q.get("alternatives")) && stops.size() == 2) {
            double[] a = stops.get(0), b = stops.get(1);
            double[] bend = {(a[0] + b[0]) / 2 + (b[1] - a[1]) * 0.15, (a[1] + b[1]) / 2 - (b[0] - a[0]) * 0.15};
            routes.add(route(stops, bend));
        }
        // geocoded_waypoints is always empty; Google's service lists one geocoding result for each
        // origin, waypoint and destination.
        return map("status", "OK", "routes", routes, "geocoded_waypoints", new ArrayList<>());
    }

    /** One leg between each pair of stops; `bend` (if any) is a point the single leg passes through. */
    private static Map<String, Object> route(List<double[]> stops, double[] bend) {
        List<Object> legs = new ArrayList<>();
        List<double[]> all = new ArrayList<>();
        for (int i = 0; i + 1 < stops.size(); i++) {
            double[] a = stops.get(i), b = stops.get(i + 1);
            List<double[]> path = bend == null ? Arrays.asList(a, b) : Arrays.asList(a, bend, b);
            List<Object> steps = new ArrayList<>();
            double legKm = 0;
            for (int k = 0; k + 1 < path.size(); k++) {
                double[] from0 = path.get(k), to0 = path.get(k + 1);
                double partKm = km(from0[0], from0[1], to0[0], to0[1]);
                legKm += partKm;
                // Each straight part is cut into equal steps of at most 50 km, each named by its
                // compass heading: a 120 km part gives ceil(2.4) = 3 steps of 40 km; Google's
                // steps follow the turns of the roads.
                int n = Math.max(1, (int) Math.ceil(partKm / 50));
                for (int s = 0; s < n; s++) {
                    double[] from = lerp(from0, to0, (double) s / n), to = lerp(from0, to0, (double) (s + 1) / n);
                    List<double[]> line = line(from, to);
                    all.addAll(all.isEmpty() ? line : line.subList(1, line.size()));
                    steps.add(map("html_instructions", (steps.isEmpty() ? "Head " : "Continue ") + heading(from, to), "travel_mode", "DRIVING",
                            "distance", distance(partKm / n), "duration", duration(partKm / n), "start_location", latLng(from), "end_location", latLng(to),
                            "polyline", map("points", encode(line))));
                }
            }
            // Both addresses name the grid cell around the stop with a made-up city and state,
            // even when the stop was given as a known place such as "Denver, CO"; Google's service
            // gives the geocoded address.
            legs.add(map("distance", distance(legKm), "duration", duration(legKm), "start_location", latLng(a), "end_location", latLng(b),
                    "start_address", cityName(icao(a[0], a[1])) + ", " + state(icao(a[0], a[1])), "end_address", cityName(icao(b[0], b[1])) + ", " + state(icao(b[0], b[1])),
                    "steps", steps, "traffic_speed_entry", new ArrayList<>(), "via_waypoint", new ArrayList<>()));
        }
        double s = 90, w = 180, n = -90, e = -180;
        for (double[] p : all) { s = Math.min(s, p[0]); n = Math.max(n, p[0]); w = Math.min(w, p[1]); e = Math.max(e, p[1]); }
        return map("summary", "Straight route", "legs", legs, "overview_polyline", map("points", encode(all)), "copyrights", "Local stand-in",
                "bounds", map("southwest", latLng(new double[]{s, w}), "northeast", latLng(new double[]{n, e})), "warnings", new ArrayList<>(), "waypoint_order", new ArrayList<>());
    }

    private static double[] place(String s) {
        // A place_id: prefix is only stripped, and the rest is read as "lat,lng" or as a name;
        // Google's service looks the id up as a place.
        String[] p = s.replace("place_id:", "").split(",");
        try { return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; }
        catch (RuntimeException e) { List<String[]> known = known(s); return known.isEmpty() ? geocode(s, 0, null) : at(known.get(0)); }
    }

    /** The known places that a name stands for: "Denver", "Denver, CO", "Denver, CO, USA" and "Denver, US" all name Denver, CO ("Leeds, UK" Leeds, GB); "Den" too as a search begins. */
    private static List<String[]> known(String name) {
        String q = name.trim().toLowerCase(Locale.ROOT).replaceFirst(", uk\\b", ", gb");
        List<String[]> list = new ArrayList<>();
        for (String[] k : PLACES) {
            String key = (k[0] + ", " + k[1]).toLowerCase(Locale.ROOT);
            if (!q.isEmpty() && (key.startsWith(q) || q.startsWith(key) || q.startsWith((k[0] + ", " + k[2]).toLowerCase(Locale.ROOT)))) list.add(k);
        }
        return list;
    }

    private static double[] at(String[] place) { return new double[]{Double.parseDouble(place[3]), Double.parseDouble(place[4])}; }

    // ---- Photon ----

    private static Object photon(Map<String, String> q) {
        String query = q.getOrDefault("q", "").trim();
        List<Object> features = new ArrayList<>();
        int limit = Math.min(Integer.parseInt(q.getOrDefault("limit", "5")), 12);
        // lat and lon only move the made-up results of an unmatched name to within 2 degrees of
        // that point, and known places keep their order from places.csv; Photon uses the point to
        // rank every result by nearness.
        double[] near = q.containsKey("lat") && q.containsKey("lon") ? new double[]{num(q, "lat"), num(q, "lon")} : null;
        List<String[]> known = known(query);
        for (String[] k : known) if (features.size() < limit) { double[] p = at(k); features.add(feature(k[0], k[1], k[2], p, icao(p[0], p[1]))); }
        // An unmatched name still yields `limit` made-up features: with limit 10 and no lat/lon,
        // geocode places results 0 to 9 in the US, Canada, UK and Mexico boxes in turn, since i %
        // 4 picks the box. Photon returns no features for a name it cannot match.
        for (int i = 0; known.isEmpty() && !query.isEmpty() && i < limit; i++) {
            double[] p = geocode(query, i, near);
            features.add(feature(Character.toUpperCase(query.charAt(0)) + query.substring(1), state(icao(p[0], p[1])), country(p[0], p[1]), p, icao(p[0], p[1])));
        }
        return map("type", "FeatureCollection", "features", features);
    }

    /** The i-th place an unknown name stands for: inside the i-th country's box, or within 2 degrees of `near`. */
    private static double[] geocode(String name, int i, double[] near) {
        long h = name.toLowerCase(Locale.ROOT).hashCode() * 31L + i;
        double u = ((h & 0xffff) / 65535.0), v = (((h >> 16) & 0xffff) / 65535.0);
        if (near != null) return new double[]{near[0] + (u - 0.5) * 4, near[1] + (v - 0.5) * 4};
        Object[] c = COUNTRIES[i % COUNTRIES.length];
        return new double[]{(double) c[2] + u * ((double) c[3] - (double) c[2]), (double) c[4] + v * ((double) c[5] - (double) c[4])};
    }

    private static Object feature(String name, String state, String cc, double[] p, int icao) {
        // osm_id carries the station number of the point's cell, and every result is typed as a
        // city node; Photon gives each object's own OpenStreetMap id, type and tags.
        return map("type", "Feature", "geometry", map("type", "Point", "coordinates", Arrays.asList(p[1], p[0])),
                "properties", map("name", name, "osm_id", (long) icao, "osm_type", "N", "osm_key", "place", "osm_value", "city", "type", "city",
                        "state", state, "countrycode", cc, "country", new Locale("", cc).getDisplayCountry(Locale.ENGLISH)));
    }

    // ---- drive replies: stations along a route ----

    private static Object drive(List<double[]> route, long now) {
        List<Object> data = new ArrayList<>(), trip = new ArrayList<>();
        double total = 0;
        double[] cum = new double[route.size()];
        for (int i = 1; i < route.size(); i++) cum[i] = total += km(route.get(i - 1)[0], route.get(i - 1)[1], route.get(i)[0], route.get(i)[1]);
        Set<Integer> seen = new LinkedHashSet<>();
        int idx = 0;
        for (double d = 0; !route.isEmpty() && d <= total + 1e-9; d = d + STATION_EVERY_KM > total && d < total ? total : d + STATION_EVERY_KM) {
            while (idx + 1 < route.size() - 1 && cum[idx + 1] < d) idx++;
            double[] a = route.get(idx), b = route.get(Math.min(idx + 1, route.size() - 1));
            double seg = cum[Math.min(idx + 1, route.size() - 1)] - cum[idx];
            double[] p = seg > 0 ? lerp(a, b, (d - cum[idx]) / seg) : a;
            int icao = icao(p[0], p[1]);
            if (seen.add(icao)) {
                double[] s = position(icao);
                long eta = Math.round(d / SPEED_KMH * 3600);
                data.add(station(icao, now, true));
                trip.add(map("id", icao, "enIdx", idx, "eta", eta, "lat", s[0], "lng", s[1], "miles", (int) Math.round(d / KM_PER_MILE),
                        "perct", total > 0 ? d / total * 100 : 0, "perp", km(p[0], p[1], s[0], s[1]) / KM_PER_MILE));
            }
            if (d >= total) break;
        }
        if (seen.isEmpty()) throw new IllegalArgumentException("no route points");
        List<Integer> ids = new ArrayList<>(seen);
        return map("data", data, "resInfo", resInfo(ids.get(0), ids.get(ids.size() - 1), trip, now), "free_settings", freeSettings());
    }

    private static Object area(int center, double radiusMiles, long now) {
        double[] c = position(center);
        List<Object> data = new ArrayList<>();
        int r = (int) Math.ceil(radiusMiles * KM_PER_MILE / 111 / GRID), rl = (int) Math.ceil(r / Math.max(0.2, Math.cos(Math.toRadians(c[0]))));
        for (int i = -r; i <= r; i++) for (int j = -rl; j <= rl; j++) {
            int icao = icao(c[0] + i * GRID, c[1] + j * GRID);
            double[] p = position(icao);
            if (km(c[0], c[1], p[0], p[1]) <= radiusMiles * KM_PER_MILE && data.size() < 60) data.add(station(icao, now, icao == center));
        }
        return map("data", data, "resInfo", resInfo(center, center, new ArrayList<>(), now), "free_settings", freeSettings());
    }

    private static Map<String, Object> resInfo(int start, int end, List<Object> trip, long now) {
        Map<String, Object> r = map("statCode", 100, "msg", "", "cycle", now / 3600 * 3600, "gt", (int) (now % 86400), "trip", trip,
                "startCity", cityName(start), "endCity", cityName(end), "startIcao", String.valueOf(start), "endIcao", String.valueOf(end),
                "start_city", cityName(start) + ", " + state(start), "end_city", cityName(end) + ", " + state(end), "start_icao", String.valueOf(start), "end_icao", String.valueOf(end));
        for (Map.Entry<String, Object> e : timeZone(position(start)[1]).entrySet()) r.put("start_" + e.getKey(), e.getValue());
        for (Map.Entry<String, Object> e : timeZone(position(end)[1]).entrySet()) r.put("end_" + e.getKey(), e.getValue());
        return r;
    }

    private static Object freeSettings() {
        return map("disableButton", false, "free_alternate_routes", false, "mile_limit", 500, "showFreeMessageFactor", 5, "timeslider", "2",
                "repeatShowReview", 10, "showReview", 3, "free_wind_count", 3, "free_mile_interval", 50);
    }

    private static Object station(int icao, long now, boolean nearest) {
        double[] p = position(icao);
        Map<String, Object> tz = timeZone(p[1]);
        long day = now / 86400 * 86400, noon = day + 43200 - (long) (p[1] / 15 * 3600);
        long half = (long) ((12 + 3 * Math.sin(Math.toRadians(p[0])) * Math.cos(2 * Math.PI * (now / 86400 % 365 - 172) / 365)) * 1800);
        Map<String, Object> city = map("icao", icao, "name", cityName(icao), "state", state(icao), "country", country(p[0], p[1]), "lat", p[0], "lng", p[1],
                "elev", (int) Math.abs(1500 * Math.sin(p[0]) * Math.cos(p[1])), "sunrise", noon - half, "sunset", noon + half, "nextrise", noon - half + 86400,
                "riseinc", 60, "setinc", 60, "eod", day + 86400, "moon", (int) (now / 86400 % 30), "pop", (icao % 900) * 100 + 500, "nearest", nearest,
                "tz", tz.get("tz"), "tzdst", tz.get("tzdst"), "m_icao", String.valueOf(icao), "m_dist", 0, "t_icao", String.valueOf(icao), "t_dist", 0);
        List<Object> times = new ArrayList<>();
        for (long st = now / 3600 * 3600; st < now / 3600 * 3600 + 48 * 3600; st += 3600) times.add(hour(p[0], p[1], st));
        return map("city", map("data", Collections.singletonList(city)), "ndfd", map("icao", icao, "times", times));
    }

    /** One hour of weather: a smooth function of position and time, with a daily cycle by local solar time. */
    private static Object hour(double lat, double lng, long st) {
        double localHour = ((st / 3600.0 + lng / 15) % 24 + 24) % 24;
        int temp = (int) Math.round(85 - Math.abs(lat) * 0.9 + 12 * Math.sin((localHour - 9) / 24 * 2 * Math.PI) + 6 * Math.sin(lng / 7 + st / 86400.0));
        int cld = (int) Math.round(50 + 50 * Math.sin(lat / 3 + lng / 5 + st / 21600.0));
        int ws = wind(lat, lng, st), wg = ws + (int) Math.round(5 + 5 * Math.cos(lat + st / 7200.0));
        int dew = temp - 5 - cld / 10, rh = Math.min(100, 100 - 5 * (temp - dew));
        List<Object> wx = new ArrayList<>();
        if (cld > 80) {
            boolean ts = cld > 95 && temp > 60;
            String icon = ts ? "TS" : (cld <= 85 ? "-" : cld > 95 ? "+" : "") + (temp <= 32 ? "SN" : temp <= 35 ? "FZRA" : "RA");
            wx.add(map("icons", icon, "chance", category(Math.min(100, cld - 10)), "ts", ts, "alt", ts, "wxtext", icon.endsWith("SN") ? "Snow" : icon.endsWith("FZRA") ? "Freezing rain" : ts ? "Thunderstorms" : "Rain"));
        } else if (cld > 65 && rh > 90) wx.add(map("icons", "FG", "chance", category(40), "ts", false, "alt", false, "wxtext", "Fog"));
        int sIdx = wx.isEmpty() ? 0 : ((Map<?, ?>) wx.get(0)).get("alt") == Boolean.TRUE ? 3 : temp <= 35 ? 2 : 1;
        double tempC = (temp - 32) / 1.8, feel = ws > 3 && temp < 50 ? 35.74 + 0.6215 * temp - 35.75 * Math.pow(ws, 0.16) + 0.4275 * temp * Math.pow(ws, 0.16) : temp;
        return map("st", st, "et", st + 3600, "temp", temp, "tempC", Math.round(tempC * 10) / 10.0, "dewF", dew, "rh", rh, "cld", cld, "wd", (int) ((lng * 7 + st / 3600 * 5) % 360 + 360) % 360,
                "ws", ws, "wg", wg, "ice", temp <= 32 && !wx.isEmpty(), "feelF", (int) Math.round(feel), "feelC", Math.round((feel - 32) / 1.8 * 10) / 10.0, "wc", Math.round(feel * 10) / 10.0,
                "tIdx", Math.max(0, Math.min(12, (temp + 20) / 10)), "sIdx", sIdx, "dpIdx", Math.max(0, Math.min(12, (dew + 20) / 10)), "fIdx", Math.max(0, Math.min(12, ((int) feel + 20) / 10)),
                "wx", wx, "wxtext", wx.isEmpty() ? (cld > 50 ? "Cloudy" : "Clear") : ((Map<?, ?>) wx.get(0)).get("wxtext"));
    }

    /** What both programs read as `chance`, from a probability in percent: 1 definite, 2 likely, 3 chance (thirds of precipitation's 71..90). */
    private static int category(int percent) { return percent >= 85 ? 1 : percent >= 78 ? 2 : 3; }

    private static int wind(double lat, double lng, long t) { return (int) Math.round(12 + 12 * Math.sin(lat / 4 - lng / 6 + t / 43200.0)); }

    // ---- grid stations ----

    static int icao(double lat, double lng) {
        long li = Math.round(Math.max(-89.75, Math.min(89.75, lat)) / GRID), gi = Math.round((((lng + 180) % 360 + 360) % 360 - 180) / GRID);
        int n = (int) (((li + 360) * 1440 + (gi + 720) + SHIFT) % CELLS), row = (n - BAND) / 1440, k = (n - BAND) % 1440;
        return n < BAND || row >= ROWS ? n : BAND + (k < WEST ? row * WEST + k : ROWS * WEST + row * (1440 - WEST) + k - WEST);
    }

    static double[] position(int icao) {
        int m = icao - BAND, east = m - ROWS * WEST;
        if (m >= 0 && m < ROWS * 1440) icao = BAND + (east < 0 ? m / WEST * 1440 + m % WEST : east / (1440 - WEST) * 1440 + WEST + east % (1440 - WEST));
        int c = ((icao - SHIFT) % CELLS + CELLS) % CELLS;
        return new double[]{(c / 1440 - 360) * GRID, (c % 1440 - 720) * GRID};
    }

    private static String cityName(int icao) {
        Random r = new Random(icao);
        String s = SYLLABLES[r.nextInt(SYLLABLES.length)] + SYLLABLES[r.nextInt(SYLLABLES.length)] + (r.nextBoolean() ? SYLLABLES[r.nextInt(SYLLABLES.length)] : "");
        return Character.toUpperCase(s.charAt(0)) + s.substring(1);
    }

    private static String state(int icao) { return STATES[Math.abs(icao * 31) % STATES.length]; }

    private static String country(double lat, double lng) {
        for (Object[] c : COUNTRIES) if (lat >= (double) c[2] - 2 && lat <= (double) c[3] + 2 && lng >= (double) c[4] - 2 && lng <= (double) c[5] + 2) return (String) c[0];
        return "US";
    }

    private static Map<String, Object> timeZone(double lng) {
        int h = (int) Math.round(lng / 15);
        return map("tz", "UTC" + (h >= 0 ? "+" : "") + h, "tzdst", h * 3600, "tzid", "Etc/GMT" + (h <= 0 ? "+" : "-") + Math.abs(h));
    }

    private static List<Integer> icaos(String s) {
        List<Integer> list = new ArrayList<>();
        for (String t : s.split("\\D+")) if (!t.isEmpty()) list.add(Integer.parseInt(t));
        return list;
    }

    // ---- geometry and JSON helpers ----

    private static List<double[]> points(JsonArray array) {
        List<double[]> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            list.add(new double[]{o.get(o.has("lat") ? "lat" : "latitude").getAsDouble(), o.get(o.has("lng") ? "lng" : "longitude").getAsDouble()});
        }
        return list;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 6371.0088 * 2 * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    private static double[] lerp(double[] a, double[] b, double t) { return new double[]{a[0] + (b[0] - a[0]) * t, a[1] + (b[1] - a[1]) * t}; }

    private static List<double[]> line(double[] a, double[] b) {
        List<double[]> list = new ArrayList<>();
        int n = Math.max(1, (int) Math.ceil(km(a[0], a[1], b[0], b[1]) / 5));
        for (int i = 0; i <= n; i++) list.add(lerp(a, b, (double) i / n));
        return list;
    }

    private static String heading(double[] a, double[] b) {
        double deg = (Math.toDegrees(Math.atan2(b[1] - a[1], b[0] - a[0])) + 360) % 360;
        return "<b>" + new String[]{"north", "northeast", "east", "southeast", "south", "southwest", "west", "northwest"}[(int) Math.round(deg / 45) % 8] + "</b>";
    }

    private static Object latLng(double[] p) { return map("lat", p[0], "lng", p[1]); }

    /**
     * The text is always in miles and ignores any units parameter; Google's service writes
     * kilometres when metric units are asked for, and in both services value is in metres.
     */
    private static Object distance(double km) { return map("value", (int) Math.round(km * 1000), "text", String.format(Locale.US, "%.1f mi", km / KM_PER_MILE)); }

    private static Object duration(double km) {
        // The time is distance at a fixed 90 km/h, and the text always says "hours" and "mins", so
        // 3900 s reads "1 hours 5 mins"; Google's service uses the singular "1 hour" there.
        int s = (int) Math.round(km / SPEED_KMH * 3600);
        return map("value", s, "text", (s / 3600 > 0 ? s / 3600 + " hours " : "") + (s % 3600 / 60) + " mins");
    }

    /** Google's encoded polyline format. */
    static String encode(List<double[]> points) {
        StringBuilder sb = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            for (long v : new long[]{lat - lastLat, lng - lastLng}) {
                v = v < 0 ? ~(v << 1) : v << 1;
                while (v >= 0x20) { sb.append((char) ((0x20 | (v & 0x1f)) + 63)); v >>= 5; }
                sb.append((char) (v + 63));
            }
            lastLat = lat; lastLng = lng;
        }
        return sb.toString();
    }

    private static String id(String seed) {
        String s = Long.toString(Math.abs((long) seed.hashCode() * 2654435761L) % 3656158440062976L, 36).toUpperCase(Locale.ROOT);
        return (s + "0000000000").substring(0, 10);
    }

    private static double num(Map<String, String> q, String key) { return Double.parseDouble(q.get(key)); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A radar frame: a translucent rain band whose place moves with the frame number in the name. */
    private static byte[] radarFrame(String name) throws IOException {
        int frame = Integer.parseInt(("0" + name.replaceAll("\\D", "")).substring(Math.max(0, name.replaceAll("\\D", "").length() - 1)));
        BufferedImage img = new BufferedImage(256, 160, BufferedImage.TYPE_INT_ARGB);
        for (int x = 0; x < 256; x++) for (int y = 0; y < 160; y++) {
            double v = Math.sin((x - frame * 12) / 18.0) * Math.cos(y / 14.0);
            if (v > 0.4) img.setRGB(x, y, (0x90 << 24) | (v > 0.8 ? 0xE53935 : v > 0.6 ? 0xFDD835 : 0x43A047));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
    }
}

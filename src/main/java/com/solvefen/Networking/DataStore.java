/*
 * Turns JSON responses for a route or an area into Stations objects, each holding its forecast
 * periods (Ndfd) and weather icons, and writes the results into the shared MyApplication object.
 * Route data from the response's resInfo.trip array becomes Tripe entries in globals.getTrip();
 * restoreStationsFromTrip then copies each entry's miles, order and ETA onto the matching station,
 * so the trip must be filled before stations are restored. The route is kept as colon-joined
 * strings in tripAry (saveRoute/retrieveRoute), and raw JSON is stored as Gson text through
 * PreferenceManager. Further passes colour forecast temperatures per day or per week and mark
 * forecast periods that meet the user's activity thresholds with horizontal line objects.
 */
package com.solvefen.Networking;

import android.content.Context;
import android.graphics.Color;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Enums.Page;
import com.solvefen.Enums.TRIPE_TYPE;
import com.solvefen.Models.HorizontalObjects;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.Ndfd;
import com.solvefen.Models.Stations;
import com.solvefen.Models.Tripe;
import com.solvefen.Models.WxIcon;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no parsed results itself; every process, save and clear call reads and changes state on
 * globals, so callers read stations, trips and maps back from there afterwards.
 */
public class DataStore {
    MyApplication globals;
    Context context;
    PreferenceManager preferenceManager;
    Gson gson;
    /**
     * Used as the count argument when processJSONUpdate builds stations; nothing in this class
     * changes it from 0.
     */
    int counter = 0;

    public DataStore(Context context, MyApplication globals, Gson gson) {
        this.context = context;
        this.globals = globals;
        this.gson = gson;
        // The shared PreferenceManager instance, used by the save methods to persist JSON text
        // under fixed keys.
        preferenceManager = PreferenceManager.getInstance(context);
    }

    /**
     * Rebuilds globals' trip list from resInfo.trip, resetting total miles and, for free access,
     * recording the first route index past the free mile limit.
     */
    private void populateTrip(JSONObject j) {
        try {
            // Read before anything is cleared, so a response without resInfo or trip throws here
            // and leaves the current trip list and total miles untouched.
            JSONArray ary = j.getJSONObject("resInfo").getJSONArray("trip");
            globals.setTotalMiles(0);
            List<Tripe> tmp = globals.getTrip();

            //remove existing trip entries
            Iterator<Tripe> itr = tmp.iterator();
            // Entries with a non-empty id are removed through the iterator, and clear() below
            // removes any left over, so the list ends empty while staying the same list object
            // that globals hands out.
            while (itr.hasNext()) {
                Tripe tr = itr.next();
                if (tr.getId() != null) {
                    if (!tr.getId().isEmpty()) {
                        itr.remove();
                    }
                }

            }

            if (tmp != null) {
                if (!tmp.isEmpty()) {
                    tmp.clear();
                }
            }

            globals.setTrip(tmp);


            for (int i = 0; i < ary.length(); i++) {
                JSONObject t = ary.getJSONObject(i);
                Tripe tt = new Tripe();
                tt.setIdx(t.optInt("enIdx"));
                tt.setId(t.optString("id"));
                tt.setPerp(t.optDouble("perp"));
                tt.setMiles(t.optDouble("miles"));
                tt.setType(TRIPE_TYPE.TOWN);
                tt.setEtaTime(t.optInt("eta"));
                tt.setPercent(t.optDouble("perct"));

                // optString gives an empty string for a missing id, so this compare cannot hit
                // null; the entry matching the route end (ignoring case) sets the total miles.
                if (tt.getId().equalsIgnoreCase(globals.getRouteEnd()))
                    globals.setTotalMiles(tt.getMiles());

                // Only while the threshold is still -1 (processJsonNew resets it before calling
                // here) does an entry set it, so the first entry over the limit wins. Example:
                // limit 50 and entries at 20, 48, 53 and 70 miles give the idx of the 53-mile
                // entry.
                if (globals.checkSubscrptionAccess() == 0) {
                    if (globals.getFreeIndexDistanceThreshold() == -1) {
                        if (tt.getMiles() > globals.getFreeMileLimit()) {
                            globals.setFreeIndexDistanceThreshold(tt.getIdx());
                        }
                    }

                }


                // Entries are appended in response order; a JSONException partway through keeps
                // the entries added so far and logs the message.
                globals.addTrip(tt);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            LogsAndToasts.showLogE("issue_api_exception", e.getLocalizedMessage());
        }

    }

    /**
     * Returns the id of the trip entry whose miles are closest to indexToCompare; on a tie the
     * earlier entry wins. An empty list returns indexToCompare itself, as text.
     */
    public String closest(int indexToCompare, List<Tripe> trips) {
        double min = Double.MAX_VALUE;
        String closest = String.valueOf(indexToCompare);
        for (int i = 0; i < trips.size(); i++) {
            double m1 = trips.get(i).getMiles();
            String m1a = String.valueOf(m1);
            double diff = Math.abs(m1 - indexToCompare);

            if (diff < min) {
                min = diff;
                closest = trips.get(i).getId();
            }
        }

        return closest;
    }

    /**
     * Copies the objects of the top-level data array into a new array only when resInfo.statCode
     * is above 99; otherwise, or if resInfo or statCode is missing, the result is empty.
     */
    public JSONArray populateArray(JSONObject j) {
        JSONArray newAry = new JSONArray();
        List<Tripe> trips = globals.getTrip();
        // The closest id is only logged and does not affect the returned array.
        String st = closest(0, trips);
        LogsAndToasts.showLogD("closest to 0 = ", "ID = " + st);

        try {
            JSONObject resInfo = j.getJSONObject("resInfo");
            int stat = resInfo.getInt("statCode");
            // Example: statCode 200 copies every data entry, while 99 or 0 returns an empty array;
            // an entry that is not an object stops the copy and returns what was copied before it.
            if (stat > 99) {
                JSONArray ary = j.getJSONArray("data");
                for (int i = 0; i < ary.length(); i++) {
                    newAry.put(ary.getJSONObject(i));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newAry;
    }

    /**
     * Rebuilds the DRIVE station list from a data array without touching the trip, and does
     * nothing when parsing yields no stations or the trip list is empty.
     */
    private void processJSONUpdate(JSONObject j) {
        List<Stations> tmp = null;
        try {
            JSONArray ary = j.getJSONArray("data");
            // No progress bar is passed and the counter field is the count argument.
            tmp = populateModels(ary, null, counter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tmp != null && tmp.size() > 0) {

            // Stations are only merged with route data when a trip already exists; otherwise
            // globals is left unchanged.
            if (globals.getTrip().size() > 0) {//was not empty
                List<Stations> reIndex = restoreStationsFromTrip(tmp);
                globals.getStationsMapView().put("DRIVE", reIndex(reIndex));
                List<Stations> ts = globals.getStationsMapView().get("DRIVE");
                // ts is the list reIndex just stored under DRIVE, so this renumbering gives the
                // same 0-based order again before stationsExtra receives that list.
                int i = 0;
                for (Stations s : ts) {
                    s.setIdx(i);
                    i++;
                }
                globals.setStationsExtra(ts);
                globals.getStationList().clear();
                // The station id list is rebuilt in the same order as the restored stations.
                for (Stations ss : reIndex) {
                    globals.getStationList().add(ss.getIcao());
                }

            }


        }
    }

    /**
     * Handles a full route response: fills the trip on the first call, parses stations, merges
     * route data into them, sets time zones, saves the route strings and publishes the stations to
     * globals.
     */
    public void processJsonNew(JSONObject j, ProgressBar pb, int c, boolean multiCall) {

        List<Stations> tmp = null;
        // t ends false when resInfo or trip is missing or trip has no entries, so only a response
        // with route points can set up the trip.
        boolean t = true;
        try {
            JSONArray tps = j.getJSONObject("resInfo").getJSONArray("trip");
            if (tps == null || tps.length() == 0) {
                t = false;
            }

        } catch (Exception e) {
            t = false;
        }

        if (t) {//not empty
            // The trip is parsed only when globals holds none, so later responses on the same
            // route keep the existing trip; the free threshold goes back to -1 so populateTrip can
            // set it anew.
            if (globals.getTrip().size() == 0) {
                globals.setFreeIndexDistanceThreshold(-1);
                populateTrip(j);
            }
        }

        try {
            JSONArray ary = j.getJSONArray("data");
            // A missing data array leaves tmp null, which skips the merge below and sets globals'
            // stations to null.
            tmp = populateModels(ary, pb, c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tmp != null) {
            if (!tmp.isEmpty()) {
                if (tmp.size() > 0) {

                    // restoreStationsFromTrip changes and returns the same list, and reIndex
                    // builds a new list of those objects numbered 0 to n-1.
                    List<Stations> reIndex = restoreStationsFromTrip(tmp);
                    globals.getStationsMapView().put("DRIVE", reIndex(reIndex));
                    // A second reIndex gives another list with the same order and indices, which
                    // is the one used for time zones and stationsExtra.
                    List<Stations> ts = reIndex(globals.getStationsMapView().get("DRIVE"));
                    calculateTimeForRoute(ts);
                    globals.setStationsExtra(ts);
                    // Saving after the trip is in place makes tripAry mirror the trip used for
                    // this station list.
                    saveRoute();
                    globals.getStationList().clear();
                    // tmp holds the same objects in the same order as the restored list, so the id
                    // list matches the DRIVE order.
                    for (Stations ss : tmp) {
                        globals.getStationList().add(ss.getIcao());
                    }
                }
            }

        }

        // Set even when tmp is null or empty, so a response with no usable data clears the
        // published station list.
        globals.setStations(tmp);


    }

    /**
     * Does the same station merge as processJsonNew but never parses a trip from the response and
     * never saves the route strings.
     */
    public void processAreaJson(JSONObject j,ProgressBar pb, int c) {
        List<Stations> tmp = null;
        try {
            JSONArray ary = j.getJSONArray("data");
            tmp = populateModels(ary, pb, c);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (tmp != null) {
            if (!tmp.isEmpty()) {
                if (tmp.size() > 0) {

                    List<Stations> reIndex = restoreStationsFromTrip(tmp);
                    globals.getStationsMapView().put("DRIVE", reIndex(reIndex));
                    List<Stations> ts = reIndex(globals.getStationsMapView().get("DRIVE"));

                    calculateTimeForRoute(ts);

                    globals.setStationsExtra(ts);
                    globals.getStationList().clear();
                    for (Stations ss : tmp) {
                        globals.getStationList().add(ss.getIcao());
                    }
                }
            }

        }
        globals.setStations(tmp);

    }


    /**
     * Copies station time-zone offsets (tzdst) into globals' start and end time zones for the
     * route's start and end ids.
     */
    public void calculateTimeForRoute(List<Stations> ts) {

        try {
            // Both ids must be non-empty; a null id throws here and is swallowed by the catch
            // below, leaving both time zones unchanged.
            if (globals.getStartIcao().length() > 0 && globals.getEndIcao().length() > 0) {
                String ident = String.valueOf(globals.getStartIcao().charAt(0));
                // Only start ids whose first character is '1' or '3' take the time zone lookup;
                // any other start id leaves globals as they are.
                if (ident.equalsIgnoreCase("1") || ident.equalsIgnoreCase("3")) {

                    for (Stations st : ts) {
                        if (st.getIcao().equalsIgnoreCase(globals.getStartIcao())) {
                            // The start zone is set only while it is still 0, so the first match
                            // after clearRoute sticks; the end zone is overwritten by each match,
                            // so the last matching station wins.
                            if (globals.getStartTz() == 0)
                                globals.setStartTz(st.getTzdst());
                        }

                        if (st.getIcao().equalsIgnoreCase(globals.getEndIcao())) {
                            globals.setEndTz(st.getTzdst());
                        }
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flags the original stations whose ids equal the route start or end, ignoring case; flags are
     * only set to true here and never cleared, and nothing happens unless both ends are non-empty.
     */
    public void setEndpoints() {
        if (globals.getRouteStart().length() > 0 && globals.getRouteEnd().length() > 0) {
            for (int i = 0; i < globals.getStationsOrig().size(); i++) {
                Stations st = globals.getStationsOrig().get(i);
                if (st.getIcao().equalsIgnoreCase(globals.getRouteStart())) {
                    st.setStart(true);
                }

                if (st.getIcao().equalsIgnoreCase(globals.getRouteEnd())) {
                    st.setEnd(true);

                }
            }
        }
    }

    /**
     * Rebuilds globals' trip list from the saved tripAry strings written by saveRoute.
     */
    private void retrieveRoute() {
        // Cleared first, so a null or empty tripAry leaves the trip empty.
        globals.getTrip().clear();

        LogsAndToasts.showLogD("retrieveRoute", "retrieveRoute");
        try {

            if (globals.getTripAry() != null) {
                if (!globals.getTripAry().isEmpty()) {
                    for (String r :
                            globals.getTripAry()) {
                        Tripe t = new Tripe();
                        // Each string is id:idx:miles:perp:type:eta, split on ':', so the fields
                        // rely on ids that contain no colon.
                        String[] vals = r.split(":");
                        t.setId(vals[0]);
                        t.setIdx(Integer.parseInt(vals[1]));
                        // perp is read from position 3 and miles from position 2, matching the
                        // order saveRoute writes; the saved type at position 4 is not read and
                        // every entry becomes TOWN, and percent is not restored.
                        t.setPerp(Double.parseDouble(vals[3]));
                        t.setMiles(Double.parseDouble(vals[2]));
                        t.setType(TRIPE_TYPE.TOWN);
                        // A string with too few fields or a non-number throws, the catch ends the
                        // loop, and the entries added before it stay in the trip.
                        t.setEtaTime(Integer.parseInt(vals[5]));

                        if (t.getId().equalsIgnoreCase(globals.getRouteEnd()))
                            globals.setTotalMiles(t.getMiles());

                        globals.getTrip().add(t);
                    }
                }
            }
        } catch (ConcurrentModificationException e) {
            e.getLocalizedMessage();

        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Writes every trip entry with idx above 0 into a fresh tripAry as one colon-joined string.
     */
    private void saveRoute() {
        // A new list is set before the loop, so an empty or null trip leaves tripAry empty rather
        // than stale.
        globals.setTripAry(new ArrayList<>());
        try {

            if (globals.getTrip() != null) {
                if (!globals.getTrip().isEmpty()) {
                    for (Tripe tripe : globals.getTrip()) {
                        // Entries with idx 0 or below are not saved. Example: id X1, idx 2, miles
                        // 12.5, perp 0.3 and eta 3600 give X1:2:12.5:0.3, then the type's string
                        // form, then :3600.
                        if (tripe.getIdx() > 0)
                            globals.getTripAry().add(tripe.getId() + ":" + tripe.getIdx()
                                    + ":" + tripe.getMiles() + ":" + tripe.getPerp()
                                    + ":" + tripe.getType() + ":" + tripe.getEtaTime());
                    }

                }
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }

    }

    /**
     * Builds one Stations object per entry of ary, reading station fields from city.data[0] and
     * forecast periods from ndfd.times; an entry that fails to parse is skipped and the others
     * still load.
     */
    private List<Stations> populateModels(JSONArray ary, ProgressBar pb, int c) {
        List<Stations> stations = new ArrayList<>();

        int l = 0;
        int hold = 1000;
        for (int i = 0; i < ary.length(); i++) {
            try {


                JSONObject myObj = ary.getJSONObject(i);
                JSONObject city = myObj.getJSONObject("city");
                JSONArray da = city.getJSONArray("data");
                // Only the first element of city.data supplies the station fields.
                JSONObject v = da.getJSONObject(0);
                Stations station = new Stations();


                // hold starts at 1000 and grows by one per station that gets this far, so each
                // station in a call gets a different offset added to its default unikey.
                station.setUnikey(station.getUnikey() + hold);
                hold++;


                station.setTzdst(v.optInt("tzdst"));
                station.setIcao(v.optString("icao"));
                station.setEod(v.optInt("eod"));
                station.setName(v.optString("name"));
                station.setSunriseUTC(v.optInt("sunrise"));
                station.setSunsetUTC(v.optInt("sunset"));
                station.setRiseInc(v.optInt("riseinc"));
                station.setSetInc(v.optInt("setinc"));
                station.setLng(v.optDouble("lng"));
                station.setLat(v.optDouble("lat"));
                station.setNearest(v.optBoolean("nearest"));
                station.setState(v.optString("state"));
                // l is advanced before the forecast is parsed, so a station dropped later by the
                // catch leaves a gap in the indices of the stations after it.
                station.setIdx(l);
                station.setElevation(v.optInt("elev"));

                l++;

                JSONObject ndfd;
                ndfd = myObj.optJSONObject("ndfd");
                if (ndfd != null) {

                    // a station whose "times" cannot be read is skipped by the outer catch
                    JSONArray times = ndfd.getJSONArray("times");
                    // y numbers the kept forecast periods from 1; null entries in times are
                    // skipped without using a number.
                    int y = 1;
                    for (int m = 0; m < times.length(); m++) {

                        JSONObject jsonObject = times.optJSONObject(m);

                        if (jsonObject != null) {

                            Ndfd n = new Ndfd();
                            n.setSt(jsonObject.optInt("st"));

                            n.setEt(jsonObject.optInt("et"));
                            // -999 marks a missing wind direction, which adjustWind passes through
                            // unchanged.
                            if (jsonObject.has("wd")) {
                                n.setWd(jsonObject.optInt("wd"));
                            } else {
                                n.setWd(-999);
                            }

                            n.setWs(jsonObject.optInt("ws"));
                            n.setGu(jsonObject.optInt("wg"));
                            // optInt gives 0 for a missing temp, so the -999 test below only fires
                            // when the response itself sends -999.
                            n.setTemp(jsonObject.optInt("temp"));

                            n.setTemp_c(jsonObject.optInt("tempC"));

                            n.setIce(jsonObject.optBoolean("ice"));
                            // Both colours start transparent and are replaced below only when the
                            // matching index field is present.
                            n.setColor(ContextCompat.getColor(context,R.color.transparent_station));
                            n.setTempColor(ContextCompat.getColor(context,R.color.transparent_station));



                            if(jsonObject.has("cld")) {
                                n.setCloud(jsonObject.optInt("cld"));
                            }else {
                                n.setCloud(-999);
                            }


                            // A -999 temperature stays transparent; otherwise the colour comes
                            // from tIdx when present, or stays transparent when absent.
                            if(n.getTemp() == -999){
                                n.setTempColor(ContextCompat.getColor(context,R.color.transparent_station));
                            }else if(jsonObject.has("tIdx")) {
                                n.setTempColor(globals.calculateColor(context, jsonObject.optInt("tIdx")));
                            }

                            // A missing cloud value (set to -999 above) keeps the sky colour
                            // transparent; otherwise sIdx picks it when present.
                            if (n.getCloud() == -999) {
                                n.setColor(ContextCompat.getColor(context,R.color.transparent_station));
                            } else if (jsonObject.has("sIdx")) {
                                n.setColor(globals.calculateSkyColor(context, jsonObject.optInt("sIdx")));
                            }


                            n.setIdx(y);

                            JSONArray wx = jsonObject.optJSONArray("wx");
                            if (wx != null) {
                                for (int s = 0; s < wx.length(); s++) {

                                    // A wx element that is not an object throws, and the outer
                                    // catch drops the whole station.
                                    JSONObject wxObj = wx.getJSONObject(s);
                                    WxIcon wxIcon = new WxIcon();
                                    wxIcon.setIcons(wxObj.optString("icons"));
                                    wxIcon.setTs(wxObj.optBoolean("ts"));
                                    wxIcon.setEnding(wxObj.optString("ending"));
                                    wxIcon.setIntensity(wxObj.optInt("desc"));
                                    wxIcon.setProbability(wxObj.optInt("chance"));
                                    n.getIcons().add(wxIcon);
                                }
                            }

                            station.getNdfds().add(n);
                            y++;

                        }

                    }


                }
                // Reached only when every step for this station succeeded.
                stations.add(station);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return stations;
    }

    /**
     * When getWindToFrom() is 0, the direction turns by 180 degrees. For example, 200 becomes 20
     * and 90 becomes 270, while 180 gives 360, not 0. A value of -1, or -999 (a missing
     * direction), is returned unchanged.
     */
    public int adjustWind(int wd) {
        if (wd == -1 || wd == -999) return wd;
        if (globals.getWindToFrom() == 0) {
            wd += 180;
            if (wd > 360)
                wd -= 360;
        }

        return wd;
    }

    /**
     * Copies route data from each trip entry onto the station with the same id and marks the start
     * and end stations, updating globals' route start, route end and total miles; the same list
     * object is returned.
     */
    List<Stations> restoreStationsFromTrip(List<Stations> stations) {
        try {
            if (globals.getTrip() != null) {
                if (!globals.getTrip().isEmpty()) {
                    if (globals.getTrip().size() > 0) {


                        List<Tripe> countr = new ArrayList<>();
                        countr.addAll(globals.getTrip());

                        // For each trip entry, only the first station with a matching id (ignoring
                        // case) is updated because of the break; a trip entry with no matching
                        // station changes nothing.
                        for (Tripe op : globals.getTrip()) {
                            for (Stations s : stations) {
                                if (op.getId().equalsIgnoreCase(s.getIcao())) {
                                    // The entry with route index 1 is taken as the start of the
                                    // route.
                                    if (op.getIdx() == 1) {
                                        globals.setRouteStart(s.getIcao());
                                        s.setStart(true);
                                    }

                                    s.setMiles(op.getMiles());
                                    s.setRouteIndex(op.getIdx());
                                    s.setPerp(op.getPerp());
                                    s.setType(op.getType());
                                    s.setEtaTime(op.getEtaTime());
                                    s.setPercent(op.getPercent());
                                    break;
                                }
                            }
                        }

                        if (globals.getTrip().size() > 0) {
                            Tripe my = globals.getTrip().get(globals.getTrip().size() - 1);
                            // The last trip entry defines the end; unlike the loop above there is
                            // no break, so every station with that id is marked as the end.
                            for (Stations s : stations) {
                                if (my.getId().equalsIgnoreCase(s.getIcao())) {
                                    s.setEnd(true);
                                    globals.setRouteEnd(s.getIcao());
                                    globals.setTotalMiles(my.getMiles());
                                }


                            }
                        }
                    }

                }
            }
        } catch (ConcurrentModificationException e) {
            // Errors are only logged, and the list is still returned with whatever updates were
            // applied before the failure.
            LogsAndToasts.showLogE("Issue_restoreStationsFromTrip", "ConcurrentModificationException:" + e.getLocalizedMessage());
        } catch (Exception e) {
            LogsAndToasts.showLogE("Issue_restoreStationsFromTrip", "Exception:" + e.getLocalizedMessage());

        }
        return stations;
    }

    /**
     * Finds a station by id, ignoring case; with no match it returns a new empty Stations object
     * rather than null.
     */
    public Stations findStation(String icao, List<Stations> _toApi) {
        for (Stations s :
                _toApi) {
            if (icao.toUpperCase().equalsIgnoreCase(s.getIcao().toUpperCase()))
                return s;

        }

        return new Stations();
    }

    /**
     * Reports whether s is in the list, ignoring case.
     */
    private boolean findIcao(String s, List<String> _toApi) {
        for (String m :
                _toApi) {
            if (m.equalsIgnoreCase(s)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Numbers the given stations 0, 1, 2 in their own list and returns that same list.
     */
    public List<Stations> reIndex2(List<Stations> stations) {
        try {
            int i = 0;
            for (Iterator<Stations> iterator = stations.iterator(); iterator.hasNext(); ) {
                Stations s = iterator.next();


                s.setIdx(i);
                i++;
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return stations;

    }

    /**
     * Numbers the stations 0 to n-1 and returns a new list holding the same objects, so the idx
     * change is visible through the old list too.
     */
    public List<Stations> reIndex(List<Stations> stations) {
        List<Stations> data = new ArrayList<>();
        try {
            int i = 0;
            for (Iterator<Stations> iterator = stations.iterator(); iterator.hasNext(); ) {
                Stations s = iterator.next();
                s.setIdx(i);
                i++;
                data.add(s);
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        return data;

    }

    /**
     * Marks stations whose id is in globals' weather-main list as not extra; other stations keep
     * their current flag.
     */
    private void setWeatherMainStations(List<Stations> tmp) {
        for (Stations st : tmp) {
            if (globals.getStationWM().contains(st.getIcao())) {
                st.setExtra(false);
            }

        }
    }

    /**
     * Colours each station's forecast temperatures relative to the lowest and highest temperature
     * of the same day, for seven consecutive day windows.
     */
    public void dayColorProcces(List<Stations> tmp) {

        for (Stations st :
                tmp) {


            // Windows 0 to 6 start at globals' start of day plus i DAYSECONDS spans, shifted back
            // by the station's tzdst; periods outside all seven keep their previous day colour.
            for (int i = 0; i <= 6; i++) {


                List<Integer> tmpList = new ArrayList<>();
                for (Ndfd n :
                        st.getNdfds()) {

                    // A period belongs to a window by its start time only, with the lower bound
                    // included and the upper bound excluded, so no period falls into two windows.
                    if (n.getSt() >= globals.getSOD() + (Constants.DAYSECONDS * i) - st.getTzdst() && n.getSt() < globals.getSOD() + (Constants.DAYSECONDS * (i + 1)) - st.getTzdst()) {
                        tmpList.add(n.getTemp());
                    }

                }
                if (tmpList.size() > 0) {
                    // Example: day temperatures 40, 55 and 62 give min 40 and max 62, and each of
                    // those periods is mapped with mapnumber(temp, 40, 63, 1, 850).
                    int min = tmpList.get(0);
                    int max = min;
                    for (Integer value : tmpList) {
                        min = Math.min(value, min);
                        max = Math.max(value, max);
                    }
                    for (Ndfd n : st.getNdfds()) {
                        if (n.getSt() >= globals.getSOD() + (Constants.DAYSECONDS * i) - st.getTzdst() && n.getSt() < globals.getSOD() + (Constants.DAYSECONDS * (i + 1)) - st.getTzdst()) {
                            int col = globals.mapnumber(n.getTemp(), min, (max + 1), 1, 850);
                            n.setDayTempColor(globals.calculateDayTempColors(context, col));
                        }
                    }

                }

            }

        }
    }

    /**
     * For stations in the circle-view list, colours every forecast temperature relative to the min
     * and max of the periods numbered below 60.
     */
    private void weekColorProcces(List<Stations> tmp) {
        for (Stations st :
                tmp) {

            if (globals.getCircleViewStationList().contains(st.getIcao())) {
                List<Integer> tmpList = new ArrayList<>();
                for (Ndfd n :
                        st.getNdfds()) {

                    // Period numbers start at 1, so the range comes from the first 59 periods,
                    // while the loop below colours all periods, including later ones that can lie
                    // outside that range.
                    if (n.getIdx() < 60) {
                        tmpList.add(n.getTemp());
                    }

                }
                if (tmpList.size() > 0) {
                    int min = tmpList.get(0);
                    int max = min;
                    for (Integer value : tmpList) {
                        min = Math.min(value, min);
                        max = Math.max(value, max);
                    }

                    for (Ndfd n : st.getNdfds()) {
                        int col = globals.mapnumber(n.getTemp(), min, + (max + 1), 1, 850);
                        n.setDayTempColor(globals.calculateDayTempColors(context, col));

                    }

                }

            }

        }
    }

    /**
     * Stores the JSON text under the station id, replacing any earlier entry for that id, then
     * saves the whole circle map to preferences.
     */
    public void saveJsonCircle(JSONObject j, String icao) {
        globals.getSavedJsonCircle().put(icao, j.toString());
        Map<String, String> tmp = new HashMap<String, String>();
        // copy the saved entries into a plain map for serialization
        if (globals.getSavedJsonCircle().size() > 0) {
            for (Map.Entry<String, String> set : globals.getSavedJsonCircle().entrySet()) {
                tmp.put(set.getKey(), set.getValue());
            }
        }

        // The full map is serialized on every call, so each save writes all stored stations, not
        // only the new one.
        String hold = gson.toJson(tmp);
        preferenceManager.savePrefString("savedJsonCircle", hold);

    }

    /**
     * Parses one station object, colours its temperatures by day and puts it into the circle-view
     * map keyed by its id.
     */
    public void processJson(JSONObject j, String icao, Page p) {
        List<Stations> tmp = null;
        JSONArray ary = new JSONArray();
        ary.put(j);
        tmp = populateModels(ary, null, 0);

        // An object that fails to parse gives an empty list and changes nothing.
        if (tmp.size() > 0) {
            dayColorProcces(tmp);
            for (Stations station : tmp) {
                globals.getStationsCircleView().put(station.getIcao(), station);
            }
        }

    }

    /**
     * Stores the response under DRIVE and saves the whole map to preferences; text containing
     * <null> is ignored entirely.
     */
    public void saveJson(JSONObject json, boolean retrieve) {
        if (!json.toString().contains("<null>")) {
            // With retrieve set, the trip is first rebuilt from tripAry, before the new JSON is
            // stored.
            if (retrieve)
                retrieveRoute();
            globals.getSavedJsonMap().put("DRIVE", json);
            String hold = gson.toJson(globals.getSavedJsonMap());
            preferenceManager.savePrefString("savedJsonMap", hold);
        }
    }

    /**
     * Does the same as saveJson and writes the same DRIVE entry and preference key.
     */
    public void saveAreaJson(JSONObject json, boolean retrieve) {
        if (!json.toString().contains("<null>")) {
            if (retrieve)
                retrieveRoute();
            globals.getSavedJsonMap().put("DRIVE", json);
            String hold = gson.toJson(globals.getSavedJsonMap());
            preferenceManager.savePrefString("savedJsonMap", hold);
        }
    }

    /**
     * Parses an area response that passes populateArray's status check, colours temperatures by
     * day and stores the stations under the given id rather than DRIVE.
     */
    public void processJSONArea(JSONObject j, String icao, Page p) {
        if (j == null) return;
        List<Stations> tmp = null;
        JSONArray st = populateArray(j);
        tmp = populateModels(st, null, 0);


        if (tmp.size() > 0) {
            dayColorProcces(tmp);
            globals.getStationsMapView().put(icao, reIndex(tmp));
        }

    }

    /**
     * For every station's forecast periods, checks up to five threshold sets and records a
     * horizontal line object, with the set's colour, for each period that passes all checks of a
     * set.
     */
    public void processMinsActivity() {

        List<String> values = new ArrayList<>();
        // A new map each time, so stations from an earlier run that are no longer listed drop out.
        globals.setHorizantalLineObjectsMap(new HashMap<>());
        for (Stations st :
                globals.getStations()) {

            List<HorizontalObjects> horizontalLine = new ArrayList<>();
            for (Ndfd nfd : st.getNdfds()) {
                // Every period starts light gray, so only periods that pass a set get a line
                // colour below.
                nfd.setActivityColor(Color.LTGRAY);


            }

            for (Ndfd nfd :
                    st.getNdfds()) {
                // Sets beyond the list size leave segs empty, and those sets are skipped.
                for (int i = 0; i < 5; i++) {
                    HashMap<String, MinSegmentThresholdModel> segs = new HashMap<>();
                    int lineColor = Color.GREEN;
                    if (i < globals.getMinimumSegmentThresholds().size()) {
                        segs = globals.getMinimumSegmentThresholds().get(i);
                        // The colour comes from the all-thresholds list at the same index once
                        // that list is non-empty, so it must then hold an entry for each set
                        // index.
                        if (globals.getAllMinsThresholds().size() > 0) {
                            lineColor = globals.getAllMinsThresholds().get(i).getColor();
                        }

                    }


                    if (segs.size() > 0) {
                        for (Map.Entry<String, MinSegmentThresholdModel> set : segs.entrySet()) {
                            String key = set.getKey();
                            MinSegmentThresholdModel value = set.getValue();
                        }

                        // Every check starts as passing, so a threshold type absent from the set
                        // does not block the period.
                        boolean humidityOK = true;
                        boolean windOK = true;
                        boolean cloudOK = true;
                        boolean highTempOK = true;
                        boolean lowTempOK = true;
                        boolean raOK = true;
                        boolean snOK = true;
                        boolean fgOK = true;
                        boolean tsOK = true;


                        for (Map.Entry<String, MinSegmentThresholdModel> set : segs.entrySet()) {


                            String type = set.getValue().getType().toUpperCase();
                            MinSegmentThresholdModel m = set.getValue();

                            if (type.equalsIgnoreCase("HUMIDITY")) {


                                String threshhold = m.getThreshold();
                                // An inactive threshold or an empty threshold string makes this
                                // check fail; a non-numeric string throws NumberFormatException
                                // out of this method.
                                if (m.isActive() && threshhold.length() != 0) {
                                    if (threshhold.length() != 0) {
                                        int thresh = Integer.parseInt(threshhold);


                                        int thresh2 = Integer.parseInt(threshhold);
                                        humidityOK = (nfd.getHumidity() >= thresh2 && nfd.getHumidity() <= thresh);
                                    } else {
                                        humidityOK = false;
                                    }
                                } else {
                                    humidityOK = false;
                                }


                            } else if (type.equalsIgnoreCase("WIND")) {


                                String threshhold = m.getThreshold();
                                if (m.isActive() && threshhold.length() != 0) {
                                    if (threshhold.length() != 0) {
                                        int thresh = Integer.parseInt(threshhold);


                                        int thresh2 = Integer.parseInt(threshhold);
                                        windOK = (nfd.getWs() >= thresh2 && nfd.getWs() <= thresh);
                                    } else {
                                        windOK = false;
                                    }
                                } else {
                                    windOK = false;
                                }

                            } else if (type.equalsIgnoreCase("LOW_TEMPERATURE") || type.equalsIgnoreCase("LOW TEMPERATURE")) {


                                String threshhold = m.getThreshold();
                                if (m.isActive() && threshhold.length() != 0) {
                                    if (threshhold.length() != 0) {
                                        int thresh = Integer.parseInt(threshhold);

                                        // Passes when the temperature is at or above the
                                        // threshold. Example: threshold 40 and temperature 38
                                        // fail.
                                        lowTempOK = (nfd.getTemp() >= thresh);
                                    } else {
                                        lowTempOK = false;
                                    }
                                } else {
                                    lowTempOK = false;
                                }

                            } else if (type.equalsIgnoreCase("SKY_COVER")) {

                                String threshhold = m.getThreshold();
                                if (m.isActive() && threshhold.length() != 0) {
                                    if (threshhold.length() != 0) {
                                        int thresh = Integer.parseInt(threshhold);


                                        int thresh2 = Integer.parseInt(threshhold);
                                        cloudOK = (nfd.getCloud() >= thresh2 && nfd.getCloud() <= thresh);
                                    } else {
                                        cloudOK = false;
                                    }
                                } else {
                                    cloudOK = false;
                                }

                            } else if (type.equalsIgnoreCase("HIGH_TEMPERATURE") || type.equalsIgnoreCase("HIGH TEMPERATURE")) {


                                String threshhold = m.getThreshold();
                                if (m.isActive() && threshhold.length() != 0) {
                                    if (threshhold.length() != 0) {
                                        int thresh = Integer.parseInt(threshhold);

                                        // Passes when the temperature is at or below the
                                        // threshold. Example: threshold 85 and temperature 80
                                        // pass.
                                        highTempOK = (nfd.getTemp() <= thresh);
                                    } else {
                                        highTempOK = false;
                                    }
                                } else {
                                    highTempOK = false;
                                }


                            } else if (type.equalsIgnoreCase("FG")) {
                                String threshhold = m.getThreshold();
                                boolean active = m.isActive();
                                // Weather-type checks run only when active; an inactive one stays
                                // passing, unlike the numeric checks, which fail when inactive.
                                if (active) {
                                    fgOK = processWXiconsForMins(nfd, type, active, values);
                                }

                            } else if (type.equalsIgnoreCase("TS")) {


                                String threshhold = m.getThreshold();
                                boolean active = m.isActive();
                                if (active) {
                                    tsOK = processWXiconsForMins(nfd, type, active, values);
                                }

                            } else if (type.equalsIgnoreCase("RA")) {
                                String threshhold = m.getThreshold();
                                boolean active = m.isActive();
                                if (active) {
                                    raOK = processWXiconsForMins(nfd, type, active, values);
                                }

                            } else if (type.equalsIgnoreCase("SN")) {
                                String threshhold = m.getThreshold();
                                boolean active = m.isActive();
                                if (active) {
                                    snOK = processWXiconsForMins(nfd, type, active, values);
                                }
                            }


                        }
                        // When several sets pass for one period, each adds its own line object and
                        // the last passing set's colour stays as the activity colour.
                        if (humidityOK && lowTempOK && highTempOK && windOK && cloudOK && raOK && snOK && tsOK && fgOK) {
                            // Start and end times are shifted by the station's tzdst, and 0x0A is
                            // passed as the fourth argument.
                            horizontalLine.add(new HorizontalObjects(nfd.getSt() + st.getTzdst(), nfd.getEt() + st.getTzdst(), lineColor, 0x0A));
                            nfd.setActivityColor(lineColor);
                        }
                    }


                }


            }
            // Every station gets an entry, an empty list when no period passes.
            globals.getHorizantalLineObjectsMap().put(st.getIcao(), horizontalLine);
        }

    }

    /**
     * Saves each station object in globals' saved circle JSON under the id read from its
     * city.data[0].icao.
     */
    public void saveJsonCircleFromGlobal() {
        try {
            if (globals.getJcSave() != null) {
                JSONArray ary = globals.getJcSave().getJSONArray("data");
                for (int i = 0; i < ary.length(); i++) {
                    JSONObject j = ary.getJSONObject(i);
                    JSONObject city = j.getJSONObject("city");
                    JSONArray da = city.getJSONArray("data");
                    JSONObject v = da.getJSONObject(0);

                    String icao = v.getString("icao");
                    // Each call rewrites the whole preference string, so n stations cause n
                    // writes; a JSONException stops the loop and the stations saved before it stay
                    // saved.
                    saveJsonCircle(ary.getJSONObject(i), icao);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets route totals, time zones, ends and circle and fix lists; with clearAll it also
     * empties the map view, stations and trip. tripAry is not cleared here.
     */
    public void clearRoute(boolean clearAll) {
        globals.setTruncateMiles(0);
        globals.setTotalMiles(0);
        globals.setStartTz(0);
        globals.setEndTz(0);
        globals.getCircleViewStationList().clear();
        globals.getFixes().clear();
        globals.setRouteStart("");
        globals.setRouteEnd("");


        // Without clearAll the station map and trip stay, so a later response can reuse them.
        if (clearAll) {
            globals.getStationsMapView().clear();
            if (globals.getStations() != null)
                globals.getStations().clear();

            if (globals.getTrip() != null)
                globals.getTrip().clear();

        }
    }


    /**
     * Decides whether a forecast period passes a weather-type check: no icons fails, a single icon
     * must match the type and pass the probability filters, and two or more icons pass.
     */
    public boolean processWXiconsForMins(Ndfd nfd, String
            testString, boolean thresh, List<String> thisSegemntOnValues) {

        if (nfd.getIcons().size() == 0)
            return false;

        if (nfd.getIcons().size() == 1) {


            WxIcon icon = nfd.getIcons().get(0);
            // Signs are stripped before comparing, ignoring case: -RA and +RA both match RA, while
            // a combined code such as +TSRA becomes TSRA and does not match TS.
            if (icon.getIcons().replace("-", "").replace("+", "").equalsIgnoreCase(testString)) {


                if (thresh) {

                    // Probability 2 is rejected unless the likely filter is on, and probability 3
                    // unless the chance filter is on; any other value passes.
                    if (icon.getProbability() == 2 && !globals.isFilterLikley())
                        return false;

                    if (icon.getProbability() == 3 && !globals.isFilterChance())
                        return false;


                } else {
                    // When thresh is false a matching icon still fails.
                    return false;
                }

            } else {
                return false;
            }


        } else {
            // more than one icon is not filtered
            return true;
        }
        return true;
    }


}

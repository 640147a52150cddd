/*
 * Room type converters that store model objects, lists and a map as JSON text and rebuild them on
 * read, with Gson handling both directions. The methods come in pairs, one from a stored string
 * and one back to a string. Both methods in a pair use the same type, so text written by one is
 * read by the other. Every call builds a new Gson instance and shares no state. Only the two route
 * readers catch parse errors; the other readers pass Gson's exceptions to their caller.
 */
package com.solvefen.Base;

import androidx.room.TypeConverter;

import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.SearchFragmentDataModel;
import com.solvefen.Models.Stations;
import com.solvefen.Models.StepDecodedModel;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.maps.model.DirectionsResult;
import com.google.maps.model.DirectionsRoute;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Converters {
    // Start of GsonDirectionsRouteListConvertor
    @TypeConverter
    public static ArrayList<DirectionsRoute> fromStringToDirectionsRouteList(String directionRoute) {
        // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
        // DirectionsRoute elements instead of untyped maps.
        Type listType = new TypeToken<ArrayList<DirectionsRoute>>() {}.getType();
        // Gson returns null for a null or empty string, so such a column reads back as null, not
        // as an empty list.
        return new Gson().fromJson(directionRoute, listType);
    }


    @TypeConverter
    public static String fromDirectionsRouteListToString(ArrayList<DirectionsRoute> directionRoute) {
        // Gson writes a null list as the text "null", which the reader above turns back into null.
        return new Gson().toJson(directionRoute);
    }


    @TypeConverter
    public static DirectionsResult fromStringToDirectionsResult(String directionResults) {
        // DirectionsResult is not generic, so this token gives the same result as passing the
        // class itself.
        Type directionsResultList = new TypeToken<DirectionsResult>() {}.getType();
        return new Gson().fromJson(directionResults, directionsResultList);
    }


    @TypeConverter
    public static String fromDirectionsResultToString(DirectionsResult directionResults) {
        return new Gson().toJson(directionResults);
    }
    // End of GsonDirectionsRouteListConvertor


    // Start of GsonLatLngConvertor
    @TypeConverter
    public static LatLng fromStringToLatLng(String value) {
        Type listType = new TypeToken<LatLng>() {}.getType();
        // Gson reads LatLng by reflection over its fields, so the stored text holds those field
        // names and their values.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromLatLngToString(LatLng latlng) {
        return new Gson().toJson(latlng);
    }
    // End of GsonLatLngConvertor


    // Start of GsonWayPointsConvertor
    @TypeConverter
    public static List<CustomWayPointsModel> fromStringToWaypointsList(String value) {
        Type listType = new TypeToken<List<CustomWayPointsModel>>() {}.getType();
        // On read, Gson ignores JSON keys that match no field of the model class.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromWaypointsListToString(List<CustomWayPointsModel> wayPoints) {
        return new Gson().toJson(wayPoints);
    }
    // End of GsonWayPointsConvertor

    // Start of GsonSearchDataConvertor
    @TypeConverter
    public static SearchFragmentDataModel fromStringToSearchboxData(String value) {
        Type listType = new TypeToken<SearchFragmentDataModel>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromSearchboxDataToString(SearchFragmentDataModel searchDatas) {
        return new Gson().toJson(searchDatas);
    }
    // End of GsonSearchDataConvertor

    // Start of GsonJsonStationConvertor
    @TypeConverter
    public static JsonStation fromStringToJsonStation(String value) {
        Type listType = new TypeToken<JsonStation>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromJsonStationToString(JsonStation jsonStation) {
        return new Gson().toJson(jsonStation);
    }
    // End of GsonJsonStationConvertor



    // Start of GsonJsonStationListConvertor
    @TypeConverter
    public static List<JsonStation> fromStringToJsonStationList(String value) {
        Type listType = new TypeToken<List<JsonStation>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromJsonStationListToString(List<JsonStation> jsonStation) {
        return new Gson().toJson(jsonStation);
    }
    // End of GsonJsonStationListConvertor

    // Start of GsonStopPointsConvertor
    @TypeConverter
    public static List<CustomStopPointsModel> fromStringToStoppointsList(String value) {
        Type listType = new TypeToken<List<CustomStopPointsModel>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromStoppointsListToString(List<CustomStopPointsModel> wayPoints) {
        return new Gson().toJson(wayPoints);
    }
    // End of GsonStopPointsConvertor

    // Start of GsonMultipleRoutesListConvertor
    @TypeConverter
    public static List<MultipleRoutesModel> fromStringToMultipleRoutesList(String routesList) {
        List<MultipleRoutesModel> returned = new ArrayList<>();
        try {
            Type listType = new TypeToken<List<MultipleRoutesModel>>() {}.getType();
            // Malformed text makes Gson throw, and the catch keeps the empty list created above. A
            // null or empty string makes Gson return null, and that null is what gets returned.
            returned = new Gson().fromJson(routesList, listType);
        } catch (Exception e) { }

        return returned;
    }

    @TypeConverter
    public static String fromMultipleRoutesListResultToString(List<MultipleRoutesModel> routesList) {
        return new Gson().toJson(routesList);
    }
    // End of GsonMultipleRoutesListConvertor


    // Start of GsonMultipleSingleRouteConvertor
    @TypeConverter
    public static MultipleRoutesModel fromStringToSingleRoute(String routesList) {
        MultipleRoutesModel returned = null;
        try {
            Type listType = new TypeToken<MultipleRoutesModel>() {}.getType();
            // Any parse failure leaves returned as null, the same result as a null input.
            returned = new Gson().fromJson(routesList, listType);
        } catch (Exception e) { }

        return returned;
    }

    @TypeConverter
    public static String fromSingleRouteToString(MultipleRoutesModel route) {
        return new Gson().toJson(route);
    }
    // End of GsonMultipleSingleRouteConvertor

    // Start of GsonPointsConvertor
    @TypeConverter
    public static List<LatLng> fromStringToPoints(String value) {
        Type listType = new TypeToken<List<LatLng>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromPointsToString(List<LatLng> latlngList) {
        return new Gson().toJson(latlngList);
    }
    // End of GsonPointsConvertor

    // Start of GsonStepCoordsConvertor
    @TypeConverter
    public static List<StepDecodedModel> fromStringToStepCoords(String value) {
        Type listType = new TypeToken<List<StepDecodedModel>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromStepCoordsToString(List<StepDecodedModel> stepDecodeModelList) {
        return new Gson().toJson(stepDecodeModelList);
    }
    // End of GsonStepCoordsConvertor

    // Start of GsonStationsConvertor
    @TypeConverter
    public static List<Stations> fromStringToStations(String value) {
        Type listType = new TypeToken<List<Stations>>() {}.getType();
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromStationsToString(List<Stations> stationsList) {
        return new Gson().toJson(stationsList);
    }
    // End of GsonStationsConvertor

    // Start of Threshold Converters
    @TypeConverter
    public static MinSegmentThresholdModel fromStringToThreshold(String value) {
        Type listType = new TypeToken<MinSegmentThresholdModel>() {}.getType();
        // A single threshold object, as opposed to the keyed map handled by the pair below.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromThresholdToString(MinSegmentThresholdModel thresholdModelList) {
        return new Gson().toJson(thresholdModelList);
    }
    // End of Threshold Converters


    // Start of Threshold hashmap Converters
    @TypeConverter
    public static HashMap<String, MinSegmentThresholdModel> fromStringToSavedThreshold(String value) {
        Type listType = new TypeToken<HashMap<String, MinSegmentThresholdModel>>() {}.getType();
        // Builds a HashMap keyed by the JSON object's property names, with each value read as a
        // MinSegmentThresholdModel.
        return new Gson().fromJson(value, listType);
    }

    @TypeConverter
    public static String fromSavedThresholdToString(HashMap<String, MinSegmentThresholdModel> thresholdModelList) {
        // Each map key is written as a JSON property name, so the reader above gets the same
        // String keys back.
        return new Gson().toJson(thresholdModelList);
    }
    // End of Threshold hashmap Converters
}

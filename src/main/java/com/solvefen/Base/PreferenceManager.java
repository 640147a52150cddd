/*
 * Keeps app settings and a few Gson-encoded objects in Android SharedPreferences through one
 * shared instance per process. Every read and write first picks a preferences file from the key
 * itself, so a key is always saved and read in the same file without the caller naming it. Typed
 * setters write with apply, and typed getters return the caller's default when the key is absent.
 * The last search model, the wait-time map and the route lists are read back from JSON strings
 * under fixed keys, and an empty stored string gives null.
 */
package com.solvefen.Base;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.StepDecodedModel;
import com.solvefen.Networking.SearchModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PreferenceManager {
    /**
     * Created by the first getInstance call and kept for the life of the process, so later calls
     * reuse it and ignore their context argument.
     */
    private static PreferenceManager mInstance = null;
    private Context mContext;
    private MutableLiveData<List<MultipleRoutesModel>> listMutableLiveData = new MutableLiveData<>();
    /**
     * Holds the last list decoded by getAllRoutes and is replaced on each successful decode.
     */
    private List<MultipleRoutesModel> points = new ArrayList<>();

    private PreferenceManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context from that
     * first call backs all later preference access.
     */
    public static synchronized PreferenceManager getInstance(Context context) {
        if(mInstance == null){
            mInstance = new PreferenceManager(context);
        }

        return mInstance;
    }

    /**
     * The file is looked up again on every call, and because the choice depends only on the key,
     * one key always maps to one file.
     */
    private SharedPreferences getDefaultSharedPreferences(String key) {
        return this.mContext.getSharedPreferences(getSharedPreferencesSuiteName(key), Context.MODE_PRIVATE);
    }

    /**
     * Only the key "key", in any letter case, selects the main suite; every other key, for example
     * "MyObject" or "WaitTimeMap", goes to the local suite.
     */
    private static String getSharedPreferencesSuiteName(String key) {
        if(key.equalsIgnoreCase("key")){
            return Constants.sharedPreferencesSuiteName;
        }else{
            return Constants.sharedPreferencesSuiteNameLocal;
        }
    }

    public void savePrefString(String key, String value){
        SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences(key).edit();
        prefsEditor.putString(key, value);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following get sees the new value but no success result comes back.
        prefsEditor.apply();
    }
    public String getPrefString(String key, String defaultValue){
        return getDefaultSharedPreferences(key).getString(key, defaultValue);
    }
    /**
     * The value is stored and read back as a float, so a double narrowed to float by the caller
     * keeps only float precision.
     */
    public void savePrefDouble(String key, float value){
        SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences(key).edit();
        prefsEditor.putFloat(key, value);
        prefsEditor.apply();
    }
    public float getPrefDouble(String key, float defaultValue){
        return getDefaultSharedPreferences(key).getFloat(key, defaultValue);
    }
    public void savePrefInt(String key, int value){
        SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences(key).edit();
        prefsEditor.putInt(key, value);
        prefsEditor.apply();
    }
    public int getPrefInt(String key, int defaultValue){
        return getDefaultSharedPreferences(key).getInt(key, defaultValue);
    }
    public void savePrefBoolean(String key, boolean value){
        SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences(key).edit();
        prefsEditor.putBoolean(key, value);
        prefsEditor.apply();
    }
    public boolean getPrefBoolean(String key, boolean defaultValue){
        return getDefaultSharedPreferences(key).getBoolean(key, defaultValue);
    }
    public void set(String key, String value) {
        SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences(key).edit();
        prefsEditor.putString(key, value);
        prefsEditor.apply();
    }
    public boolean contains(String key) {
        return getDefaultSharedPreferences(key).contains(key);
    }

    public void saveLastSearchModel(SearchModel searchModel){
        // A null model is ignored, which leaves any earlier saved model in place.
        if(searchModel != null){
            Gson gson = new Gson();
            String json = gson.toJson(searchModel);
            SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences("MyObject").edit();
            prefsEditor.putString("MyObject", json);
            prefsEditor.apply();
        }
    }

    public SearchModel getSearchModel(){
        Gson gson = new Gson();
        String json = getDefaultSharedPreferences("MyObject").getString("MyObject", "");
        // The empty default stands for a missing value, so an unsaved model returns null without
        // calling Gson.
        if(json.length() == 0){
            return null;
        }
        SearchModel obj = gson.fromJson(json, SearchModel.class);
        return obj;
    }

    public void saveWaitTimeList(HashMap<Integer, Double> map){
        SharedPreferences.Editor prefsEditor = getDefaultSharedPreferences("WaitTimeMap").edit();
        Gson gson = new Gson();
        String json = gson.toJson(map);
        prefsEditor.putString("WaitTimeMap", json);
        prefsEditor.apply();
    }

    public HashMap<Integer, Double> getWaitTimeList(){
        Gson gson = new Gson();
        String json = getDefaultSharedPreferences("WaitTimeMap").getString("WaitTimeMap", "");
        // The TypeToken carries the generic types to Gson, so keys come back as Integer rather
        // than the String keys of an untyped map.
        Type type = new TypeToken<HashMap<Integer, Double>>() {}.getType();
        // No empty-string check is made here; the empty default goes straight to Gson.
        HashMap<Integer, Double> map = gson.fromJson(json, type);
        return map;
    }

    public void saveFilteredModels(List<StepDecodedModel> filteredModels){
    }

    public List<StepDecodedModel> getFilteredModels(){
        Gson gson = new Gson();
        String json = getDefaultSharedPreferences("filteredModels").getString("filteredModels", "");
        if(json.length() == 0){
            return null;
        }
        Type type = new TypeToken<List<StepDecodedModel>>() {}.getType();
        List<StepDecodedModel> object = gson.fromJson(json, type);
        return object;
    }

    public void saveLatLngs(List<LatLng> points){
    }

    public List<LatLng> getSavedLatLng(){
        Gson gson = new Gson();
        String json = getDefaultSharedPreferences("fullpathpoints").getString("fullpathpoints", "");
        if(json.length() == 0){
            return null;
        }
        Type type = new TypeToken<List<LatLng>>() {}.getType();
        List<LatLng> object = gson.fromJson(json, type);
        return object;
    }

    public void saveAllRoutes(List<MultipleRoutesModel> multipleRoutesModels){
    }

    public List<MultipleRoutesModel> getAllRoutes(){
        Gson gson = new Gson();
        String json = getDefaultSharedPreferences("allrouteoptions").getString("allrouteoptions", "");
        // A parse failure, such as stored JSON that does not match MultipleRoutesModel, is logged
        // and returned as null instead of being thrown.
        try {
            if(json.length() == 0){
                return null;
            }
            Type type = new TypeToken<List<MultipleRoutesModel>>() {}.getType();
            // The decoded list is also stored in the points field before it is returned.
            points = gson.fromJson(json, type);
            return points;
        }
        catch (Exception e){
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            return null;
        }

    }

}

/*
 * Keeps the route list, stop points, way points and the summary-view flag for screens that share
 * this ViewModel. Each setter stores the value in a plain field and also posts it to a matching
 * LiveData that observers watch. All four setters follow the same pattern, so the fields and
 * LiveData stay paired. Observers only see the value a setter has posted.
 */
package com.solvefen.ViewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.MultipleRoutesModel;

import java.util.ArrayList;
import java.util.List;

public class MultipleRoutesViewModel extends AndroidViewModel {

    /**
     * The lists start empty, but their LiveData holds no value until the first setter call, so
     * observers get nothing before then.
     */
    List<MultipleRoutesModel> multipleRoutesList = new ArrayList<>();
    MutableLiveData<List<MultipleRoutesModel>> mutableLiveData = new MutableLiveData<>();

    List<CustomStopPointsModel> stopPointsModelList = new ArrayList<>();
    MutableLiveData<List<CustomStopPointsModel>> mutableLiveDataStop = new MutableLiveData<>();

    List<CustomWayPointsModel> wayPointsModelList = new ArrayList<>();
    MutableLiveData<List<CustomWayPointsModel>> mutableLiveDataWay = new MutableLiveData<>();

    /**
     * The field starts as false, yet the LiveData below has no initial value, so an observer sees
     * no false until setSummaryViewOpened is called.
     */
    Boolean summaryViewOpened = false;
    MutableLiveData<Boolean> mutableLiveDataSummaryViewOpened = new MutableLiveData<>();

    public MultipleRoutesViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * postValue may be called from any thread and delivers on the main thread later. If several
     * posts happen before delivery, observers receive only the last one.
     */
    public void setMultipleRoutesList(List<MultipleRoutesModel> multipleRoutesList) {
        this.multipleRoutesList = multipleRoutesList;
        mutableLiveData.postValue(multipleRoutesList);
    }

    public MutableLiveData<List<MultipleRoutesModel>> getMutableLiveData() {
        return mutableLiveData;
    }

    public void setStopPointsModelList(List<CustomStopPointsModel> stopPointsModelList) {
        this.stopPointsModelList = stopPointsModelList;
        mutableLiveDataStop.postValue(stopPointsModelList);
    }

    public MutableLiveData<List<CustomStopPointsModel>> getMutableLiveDataStop() {
        return mutableLiveDataStop;
    }

    public void setWayPointsModelList(List<CustomWayPointsModel> wayPointsModelList) {
        this.wayPointsModelList = wayPointsModelList;
        mutableLiveDataWay.postValue(wayPointsModelList);
    }

    public MutableLiveData<List<CustomWayPointsModel>> getMutableLiveDataWay() {
        return mutableLiveDataWay;
    }

    /**
     * A null Boolean is accepted and posted as is, so observers must handle null as well as true
     * and false.
     */
    public void setSummaryViewOpened(Boolean summaryViewOpened) {
        this.summaryViewOpened = summaryViewOpened;
        mutableLiveDataSummaryViewOpened.postValue(summaryViewOpened);
    }

    public MutableLiveData<Boolean> getMutableLiveDataSummaryViewOpened() {
        return mutableLiveDataSummaryViewOpened;
    }
}

/*
 * Builds the trip summary for the selected route and drives the route and area-weather panels.
 * lowResolutionCalculations turns the route's total distance and duration into a miles-per-minute
 * rate. It fills the stop and waypoint rows with times and distances, either cumulative from the
 * start or per leg, then starts HighResolutionCalculations on a background pool. The expand and
 * collapse methods animate the summary panel's height and track whether it is open. Callbacks from
 * the search-history tabs copy names, coordinates, ICAO codes and place ids into fields,
 * searchModel and globals. They also reset forecast state, or reload area weather from a saved
 * record: saved JSON is reused if recent, otherwise the area weather API is called.
 */
package com.solvefen.MapView;
import android.icu.text.NumberFormat;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.solvefen.Animation.DropDownAnim;
import com.solvefen.Base.Constants;
import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.TouchableWrapper;
import com.solvefen.MapView.SearchHistoryTabs.Adapters.SummaryViewAdapter;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.AreaWeatherInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.PlacesAdapterInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.RoutesDataInterface;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.Models.JsonStation;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.Networking.DataStore;
import com.solvefen.Networking.SearchModel;
import com.solvefen.Utils.LogsAndToasts;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import org.json.JSONObject;

/**
 * Views, map, adapter and route geometry are transient, so serialization skips them; the plain
 * fields hold search identifiers, totals and flags.
 */
public class MapActivity extends FragmentActivity
	implements OnMapReadyCallback, TouchableWrapper.UpdateMapAfterUserInterection, View.OnClickListener,
		WayPointsInterface, PlacesAdapterInterface, RoutesDataInterface, Serializable, AreaWeatherInterface {

	/**
	 * Header views for the route end are rewritten by both lowResolutionCalculations and
	 * updateCoordinates, so the last caller's text wins.
	 */
	private transient TextView startNameTextView;
	private transient TextView endNameTextView;
	private transient TextView endDayTimeTextView;
	private transient TextView endMilesTextView;

	private transient RecyclerView summaryViewRecyclerView;
	/**
	 * These four toggles have their animations cleared by every expand and collapse variant,
	 * before and after the panel animation.
	 */
	private transient TextView summaryviewEdit;
	private transient TextView textviewCumulative;
	private transient TextView textviewPerLeg;
	private transient TextView summaryviewSave;

	private String startCity;
	private String endCity;
	private transient GoogleMap mMap;
	private transient SummaryViewAdapter summaryViewAdapter;
	/**
	 * loadAreaWeatherFromDB replaces this with an empty list and nulls selectedRouteModel, so
	 * route summaries stop until a route is chosen again.
	 */
	private List<MultipleRoutesModel> multipleRoutesArrayList;
	private transient List<CustomWayPointsModel> wayPoints;
	private transient List<CustomStopPointsModel> stopPoints;
	/**
	 * While true, lowResolutionCalculations skips the summary rebuild but still starts the
	 * high-resolution pass.
	 */
	private boolean verticalSliderMoving;
	/**
	 * Chooses cumulative times and distances from the start (true) or per-leg values (false) in
	 * the summary rows and end header.
	 */
	private transient boolean cumulative;
	/**
	 * Set true by expand and expandOld; collapse sets it false at once and again when its delayed
	 * runnable fires.
	 */
	private transient boolean isSummaryViewOpened;
	private transient ConstraintLayout routesButtonsLayout;
	/**
	 * In per-leg mode, this holds the miles from the last summary row to the route end; with no
	 * rows, it holds the whole route.
	 */
	private double endLocationIndividualMiles;
	private double endLocationIndividualMinutes;
	private MultipleRoutesModel selectedRouteModel;
	private String endIcao;
	private String startIcao;
	private String startPlaceId;
	private String endPlaceId;
	private transient SearchModel searchModel;
	/**
	 * totalDur is divided by 60 for minutes and totalDist by 1609.34 for miles, so they are read
	 * as seconds and meters.
	 */
	private long totalDur;
	private long totalDist;
	private transient LatLng endCoords;
	private transient LatLng startCoordsTemp;
	private transient LatLng endCoordsTemp;
	double height;
	private transient DataStore dataStore;
	private MyApplication globals;
	/**
	 * freshSearch(true) clears this; freshSearch(false) leaves it as it was.
	 */
	private Integer routeDBID;
	private transient String lastSavedWeatherJson;
	private transient String selectedRouteFromDB;
	private transient String removedRoutesFromDB;
	/**
	 * This Boolean is unboxed in updateRemovedAndSelectedFromDB, so it must be set before that
	 * callback runs.
	 */
	private Boolean paidUser;
	private boolean lastSavedDataFlag;
	private boolean saveFirstRecord;
	private boolean offlineStationsUpdated;
	private boolean routeTruncated;

	private boolean freshSearch;
	private boolean ignoreAreaWeatherApi;

	/**
	 * In area mode, startCoords, startCoordsTemp and midRouteCoords all take the saved station's
	 * position.
	 */
	private transient LatLng startCoords;
	private transient LatLng midRouteCoords;
	private String areaICAO;
	private transient TextView routeAreaLeave;
	private transient TextView leaveDest;
	private transient TextView arrivalTime;
	private transient TextView leaveTime;
	private transient TextView routeAreaArrive;
	private transient TextView arriveDest;
	private transient JsonStation selectedArea;
	/**
	 * Copied from the saved search-history record before the area weather request.
	 */
	private int radius;

	/**
	 * The summary step runs on the calling thread, and any exception in it is only logged. The
	 * high-resolution task is started afterwards whenever the route has points, even if the slider
	 * is moving or the summary failed.
	 */
	private void lowResolutionCalculations(){
		LogsAndToasts.showLogD("debugging", "lowResolutionCalculations");

		List<SummaryViewModel> sortedList = new ArrayList<>();
		try {
			if (!verticalSliderMoving) {
				if (selectedRouteModel != null && selectedRouteModel.getStepDecodedModelList() != null && !selectedRouteModel.getStepDecodedModelList().isEmpty()) {
					// For example, 160934 m gives 100 mi; with totalDur 7230 s the long division
					// below yields 120 minutes, so the rate is about 0.833 mi per minute.
					double totalMiles = (double)totalDist / 1609.34;
					// miles per whole minute of the route duration
					double milesPerMinute = totalMiles / (totalDur / 60);
					// Rows are built from the rate; sortOnLocations then orders them by their
					// index along the route's high-resolution points.
					List<SummaryViewModel> summaryViewList = populateSummaryViewList(milesPerMinute);
					if (summaryViewList != null && !summaryViewList.isEmpty() && summaryViewList.size() > 0) {
						// sortOnLocations sorts in place and returns the same list, so
						// summaryViewList and newSummaryViewList are one object from here on.
						List<SummaryViewModel> newSummaryViewList = sortOnLocations(summaryViewList);
						NumberFormat nf = NumberFormat.getInstance();
						double totalDistances = 0.0;
						int minutesTemp = 0;
						int totalWaits = 0;

						for (int i = 0; i < newSummaryViewList.size(); i++) {
							try {
								SummaryViewModel summaryViewModel = newSummaryViewList.get(i);
								double distance = summaryViewModel.getDistance();
								// The row's wait-time string is parsed with the default-locale
								// format. If parsing fails, the catch below skips the row and
								// leaves it unchanged, and the totals do not advance.
								int waitTime = (int)nf.parse(summaryViewModel.getWaitTime()).doubleValue();
								String departTimeString = getStopOrWaypointTime(summaryViewModel.getTimezone(), waitTime, totalWaits);
								if (cumulative) {
									// Only rows with their own stop wait get a leave time: their
									// offset plus their own wait plus all earlier waits. Other
									// rows get an empty string.
									if (summaryViewModel.getStpPtWaitTime() > 0) {
										summaryViewModel.setLeaveTime(addMinutesToTimeForLong(getStopOrWaypointTimeLongObj(summaryViewModel.getTimezone(), waitTime, summaryViewModel.getStpPtWaitTime() + totalWaits), 0));
									} else {
										summaryViewModel.setLeaveTime("");
									}
								} else {
									// per leg: subtract what the previous legs already covered
									int legMinutes = waitTime - minutesTemp;
									// Earlier legs are truncated to whole units before the
									// subtraction. For rows at 30.6, 75.2 and 100.0, the legs come
									// out as 30.6, 45.2 (75.2 - 30) and 25.0 (100 - 75).
									distance -= (double)(int)totalDistances;
									// Leg minutes become H:MM; for rows at 95 and 220 minutes, the
									// second leg is 125 minutes, shown as "2:05".
									int legHours = legMinutes / 60;
									int minutes = legMinutes - legHours * 60;
									if (minutes < 10) {
										departTimeString = legHours + ":0" + minutes;
									} else {
										departTimeString = legHours + ":" + minutes;
									}

									// Keeps this row's cumulative minutes, so the next row's leg
									// is measured from here.
									minutesTemp = waitTime;
								}

								totalDistances += distance;
								int stopPointWaitTime = summaryViewModel.getStpPtWaitTime();
								summaryViewModel.setDistance(distance);
								summaryViewModel.setWaitTime(departTimeString);
								newSummaryViewList.set(i, summaryViewModel);
								// A stop's wait is added only after its own time is set, so it
								// delays later rows but not itself.
								totalWaits += stopPointWaitTime;
							} catch (Exception loopException) {
								LogsAndToasts.showLogE("issue", loopException.getLocalizedMessage());
							}
						}

						if (!cumulative) {
							// Because the list was sorted in place, the last element is the row
							// furthest along the route.
							int lastWaypointIndex = summaryViewList.get(summaryViewList.size() - 1).getHighResIndex();
							double remainingMeters = 0.0;

							for(int i = lastWaypointIndex; i < selectedRouteModel.getPoints().size() - 1; ++i) {
								LatLng startLocation = selectedRouteModel.getPoints().get(i);
								LatLng endLocation = selectedRouteModel.getPoints().get(i + 1);
								float distanceBetweenCoords = distance(startLocation, endLocation);
								remainingMeters += distanceBetweenCoords;
							}

							// Meters are rounded up before conversion; 2414.1 m becomes 2415 m,
							// about 1.50 mi.
							endLocationIndividualMiles = (int)Math.ceil(remainingMeters) / 1609.34;
						}

						sortedList = newSummaryViewList;
						try {
							String finalTime;
							if (cumulative) {
								// The route total is rounded up, for example 99.2 mi to 100; a
								// distance unit other than 0 shows it converted to kilometres.
								int totalMilesRounded = (int)Math.ceil(totalMiles);
								endNameTextView.setText(endCity);
								if (globals.getDistanceUnit() == 0) {
									endMilesTextView.setText(totalMilesRounded + " mi");
								} else {
									int kilometers = Constants.convertMilesToKM(totalMilesRounded);
									endMilesTextView.setText(kilometers + " km");
								}

								// The end time is looked up for the station nearest endCoords,
								// with 0 as the minute offset and the summed stop waits.
								finalTime = getStopOrWaypointTime(findNearestStation(endCoords.latitude, endCoords.longitude), 0, totalWaits);
							} else {
								int individualMiles = (int)Math.ceil(endLocationIndividualMiles);
								if (globals.getDistanceUnit() == 0) {
									endMilesTextView.setText(individualMiles + " mi");
								} else {
									int kilometers = Constants.convertMilesToKM(individualMiles);
									endMilesTextView.setText(kilometers + " km");
								}

								// The rounded-up miles divided by the rate give the remaining
								// minutes; for example, 2 mi at 0.833 mi/min is 2.4 minutes, shown
								// as "0:02".
								endLocationIndividualMinutes = individualMiles / milesPerMinute;
								int newTotalHours = (int)endLocationIndividualMinutes / 60;
								int minutes = (int)endLocationIndividualMinutes - newTotalHours * 60;
								if (minutes < 10) {
									finalTime = newTotalHours + ":0" + minutes;
								} else {
									finalTime = newTotalHours + ":" + minutes;
								}
							}

							endDayTimeTextView.setText(finalTime);
							summaryViewRecyclerView.setVisibility(View.VISIBLE);
							// The adapter gets the cumulative flag only when it is created. Later
							// calls just swap the list, and a call made while the RecyclerView is
							// laying out keeps the old list.
							if (summaryViewAdapter == null) {
								summaryViewAdapter = new SummaryViewAdapter(this, sortedList, globals, cumulative);
								RecyclerView.LayoutManager AdvertiserLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
								summaryViewRecyclerView.setLayoutManager(AdvertiserLayoutManager);
								summaryViewRecyclerView.setAdapter(summaryViewAdapter);
							} else if (!summaryViewRecyclerView.isComputingLayout() && summaryViewAdapter != null) {
								summaryViewAdapter.setSummaryViewList(sortedList);
								summaryViewAdapter.notifyDataSetChanged();
							}
						} catch (Exception displayException) {
							displayException.getLocalizedMessage();
						}
					} else {
						// With no rows, the whole route counts as the remaining leg and the list
						// is hidden.
						endLocationIndividualMiles = totalMiles;
						summaryViewRecyclerView.setVisibility(View.GONE);
					}
				}
			}
		} catch (Exception e) {
			LogsAndToasts.showLogE("error", e.getLocalizedMessage());
		}
		if (selectedRouteModel != null && selectedRouteModel.getPoints() != null &&
			!selectedRouteModel.getPoints().isEmpty()) {
			new HighResolutionCalculations().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}

	/**
	 * The value is formatted to two decimals and parsed back, so 12.3456 becomes 12.35. If parsing
	 * fails, the unrounded input is returned.
	 */
	private Double roundOffDouble(Double value){
		String pattern = "%.2f";
		String result = String.format(pattern, value );
		NumberFormat nf = NumberFormat.getInstance();

		Double distanceDouble = value;
		try {
			distanceDouble = nf.parse(result).doubleValue();
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return distanceDouble;
	}

	/**
	 * Sorts in place: descending by high-resolution index, then reversed to ascending. Since the
	 * sort is stable, rows with equal indices end up in reverse input order.
	 */
	public static List<SummaryViewModel> sortOnLocations(List<SummaryViewModel> summaryViewList) {
		// Sorting
		Collections.sort(summaryViewList, new Comparator<SummaryViewModel>() {
			@Override
			public int compare(SummaryViewModel o1, SummaryViewModel o2) {
				return (o2.getHighResIndex() - o1.getHighResIndex());
			}
		});
		Collections.reverse(summaryViewList);
		return summaryViewList;
	}


	/**
	 * The panel is measured at the parent's width with unconstrained height, then grown from 1 px
	 * by DropDownAnim. The duration equals the height in dp, so 600 px at density 3 takes 200 ms.
	 */
	public void expandOld(final View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(((View)v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, 0));
		final int targtetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 1;
		v.setVisibility(View.VISIBLE);
		isSummaryViewOpened = true;
		DropDownAnim a = new DropDownAnim(v, 1, targtetHeight, true);
		a.setDuration((int) (targtetHeight / v.getContext().getResources().getDisplayMetrics().density));

		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		v.setVisibility(View.INVISIBLE);
		v.startAnimation(a);
		// The cleanup runs after a fixed 500 ms, whatever the animation's duration.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				v.clearAnimation();
				summaryviewSave.clearAnimation();
				summaryviewEdit.clearAnimation();
				textviewCumulative.clearAnimation();
				textviewPerLeg.clearAnimation();
			}
		}, 500);
		summaryviewSave.clearAnimation();
		summaryviewEdit.clearAnimation();
		textviewCumulative.clearAnimation();
		textviewPerLeg.clearAnimation();
	}

	/**
	 * Shrinks from the current layout height to 0 over one second, then hides the view with GONE
	 * when the animation ends.
	 */
	public void collapseOld(final View v, int closingHeight) {
		int finalHeight = v.getLayoutParams().height;
		DropDownAnim a = new DropDownAnim(v, finalHeight, 0, false);
		a.setDuration(1000);
		a.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				v.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		v.startAnimation(a);
	}

	/**
	 * Height is set to 1 before the view becomes visible, so it first lays out collapsed. The
	 * duration is half the height in dp: 600 px at density 3 gives 100 ms.
	 */
	public void expand(View v) {
		v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = v.getMeasuredHeight();

		v.getLayoutParams().height = 1;
		v.setVisibility(View.VISIBLE);
		isSummaryViewOpened = true;
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// The last frame switches to WRAP_CONTENT, so content changes after expanding
				// still resize the panel.
				v.getLayoutParams().height = interpolatedTime == 1
					? ViewGroup.LayoutParams.WRAP_CONTENT
					: (int)(targetHeight * interpolatedTime);
				v.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		long durationMs = (int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density) / 2;
		a.setDuration(durationMs);
		v.startAnimation(a);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				v.clearAnimation();
			}
		}, durationMs);
		summaryviewSave.clearAnimation();
		summaryviewEdit.clearAnimation();
		textviewCumulative.clearAnimation();
		textviewPerLeg.clearAnimation();
	}

	/**
	 * Shrinks from the measured height and skips the final frame, so the view stays at its last
	 * small height until the delayed runnable sets GONE.
	 */
	public void collapse(View v) {
		final int initialHeight = v.getMeasuredHeight();
		Animation a = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				if (interpolatedTime != 1) {
					v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
					v.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};

		long durationMs = (int) (initialHeight / v.getContext().getResources().getDisplayMetrics().density) / 2;
		a.setDuration(durationMs);
		v.startAnimation(a);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				v.clearAnimation();
				v.setVisibility(View.GONE);
				isSummaryViewOpened = false;
				summaryviewSave.clearAnimation();
				summaryviewEdit.clearAnimation();
				textviewCumulative.clearAnimation();
				textviewPerLeg.clearAnimation();
			}
		}, durationMs);
		isSummaryViewOpened = false;
		summaryviewSave.clearAnimation();
		summaryviewEdit.clearAnimation();
		textviewCumulative.clearAnimation();
		textviewPerLeg.clearAnimation();
	}

	/** Callback Methods ----------------------------------------------------*/
	@Override
	public void updateCoordinates(String startCityName, LatLng startCoords, LatLng startCoordsTemp,
								  String endCityName, LatLng endCoords,
								  LatLng endCoordsTemp) {

		// Old arrival and leave times are blanked before each endpoint name is written to its
		// three views.
		arrivalTime.setText("");
		leaveTime.setText("");
		startNameTextView.setText(startCityName);
		endNameTextView.setText(endCityName);

		leaveDest.setText(startCityName);
		arriveDest.setText(endCityName);
		routeAreaLeave.setText(startCityName);
		routeAreaArrive.setText(endCityName);

		startCity = startCityName;
		this.startCoords = startCoords;
		this.startCoordsTemp = startCoordsTemp;

		endCity = endCityName;
		this.endCoords = endCoords;
		this.endCoordsTemp = endCoordsTemp;

		// Only real coordinates and names go to searchModel; the temp coordinates stay in fields.
		if(searchModel != null) {
			searchModel.setStart(startCityName);
			searchModel.setEnd(endCityName);
			searchModel.setStartcoords(startCoords);
			searchModel.setEndcoords(endCoords);
		}
	}

	@Override
	public void saveIcaoPlaceId(String startIcao, String endIcao, String startPlaceId, String endPlaceId) {
		this.startIcao = startIcao;
		this.endIcao = endIcao;
		this.startPlaceId = startPlaceId;
		this.endPlaceId = endPlaceId;
		if(searchModel != null) {
			searchModel.setStartIcao(startIcao);
			searchModel.setEndIcao(endIcao);
			searchModel.setStartPlaceId(startPlaceId);
			searchModel.setEndPlaceId(endPlaceId);

			LogsAndToasts.showLogI("==--==--== startIcao:", startIcao);
			LogsAndToasts.showLogI("==--==--== endIcao:", endIcao);
			LogsAndToasts.showLogI("==--==--== startPlaceId:", startPlaceId);
			LogsAndToasts.showLogI("==--==--== endPlaceId:", endPlaceId);
		}
		// ICAO codes reach globals even when searchModel is null; place ids are kept only in
		// fields and searchModel.
		globals.setStartIcao(startIcao);
		globals.setEndIcao(endIcao);
	}

	@Override
	public void updateRemovedAndSelectedFromDB(String removedIds, String selectedId, boolean savedDataPresent) {
		removedRoutesFromDB = removedIds;
		selectedRouteFromDB = selectedId;
		lastSavedDataFlag = savedDataPresent;
		// A free user is marked as having a route selected only when saved data exists and
		// selectedId is non-empty.
		if(!paidUser) {
			if(savedDataPresent && (selectedId != null) && !selectedId.isEmpty() && selectedId.length() > 0){
				globals.setFreeuserRouteSelected(true);
			} else {
				globals.setFreeuserRouteSelected(false);
			}
		}
	}

	@Override
	public void resetForecastMode(){
		// Both update stamps are zeroed and the saved result replaced with an empty object before
		// driveForecastEnabled runs; any exception is swallowed.
		try {
			offlineStationsUpdated = false;
			routeTruncated = false;
			globals.setLastUpdate(0);
			globals.setLastUpdateDrive5(0);
			globals.saveLastJsonResult(new JSONObject());
			lastSavedWeatherJson = "";
			driveForecastEnabled();
		} catch (Exception e){
			e.getLocalizedMessage();
		}
	}

	@Override
	public void lastSavedWeatherData(String weatherJats, String lastSavedDataTimeStamp) {
		// The trip is emptied first. The raw string is kept even if it is not valid JSON, and in
		// that case globals keeps its previous saved result.
		globals.setTrip(new ArrayList<>());
		lastSavedWeatherJson = weatherJats;
		try {
			JSONObject jsonObject = new JSONObject(weatherJats);
			globals.saveLastJsonResult(jsonObject);
		} catch (Exception e){

		}
	}

	@Override
	public void loadAreaWeatherFromDB(SearchHistoryDBData searchHistoryDBData) {
		String routeOption = searchHistoryDBData.getActivityType();
		// A non-empty activity type must name a UserActivityType constant, because valueOf throws
		// otherwise and this line is outside any try.
		UserActivityType userActivityType = routeOption != null && !routeOption.isEmpty() ? UserActivityType.valueOf(routeOption) : null;
		multipleRoutesArrayList = new ArrayList<>();
		selectedRouteModel = null;
		stopPoints = new ArrayList<>();
		wayPoints = new ArrayList<>();
		globals.setWaitTimes(new HashMap<>());
		String weatherJats = searchHistoryDBData.getWeatherJson();

		boolean apiCallNeeded = true;
		if(searchHistoryDBData.getTimeStamp() != null) {
			// check if most recent, 30 minutes
			Long timeStamp = Long.valueOf(searchHistoryDBData.getTimeStamp());
			// The gap from the saved timestamp is divided by 60 and compared with 30; a gap of
			// 1200 gives 20, so the saved JSON is reused.
			int diff = (int) ((globals.getNow() - timeStamp) / 60);
			if (diff < 30){
				apiCallNeeded = false;
				try {
					// apiCallNeeded is already false here, so if this JSON fails to parse, nothing
					// is reloaded and no API call follows.
					JSONObject jsonObject = new JSONObject(weatherJats);

					if (mMap != null) {
						mMap.clear();
					}

					// all required clearings for a fresh search
					clearAlternateData();
					// Old route, alternates, tooltip and weather are cleared before the screen
					// flow restarts and the area result is drawn, so stale overlays do not remain.
					clearAlternativeDataAndTooltip();
					clearPreviousWeatherArray();
					dataStore.clearRoute(true);

					startScreenFlow(false);
					setCurrentModeUIEnabled(true);
					refocusMap();
					setAreaJsonResult(jsonObject);
				} catch (Exception e){
					e.getLocalizedMessage();
				}
			}
		}
		if(apiCallNeeded){
			// The API path needs a saved station. Its latitude and longitude strings are parsed
			// with parseDouble, and the request is sent only when online.
			if(searchHistoryDBData.getJsonStation() != null && !searchHistoryDBData.getJsonStation().isEmpty()) {
				selectedArea = Converters.fromStringToJsonStation(searchHistoryDBData.getJsonStation());
				areaICAO = "" + selectedArea.getIcao();
				startIcao = "";
				startCity = selectedArea.getName();
				String lat = selectedArea.getLat();
				String lng = selectedArea.getLng();
				startCoords = new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
				midRouteCoords = startCoords;
				startCoordsTemp = startCoords;
				radius = searchHistoryDBData.getRadius();
				ignoreAreaWeatherApi = false;
				if(isInternetConnected()) {
					getAreaWeather(userActivityType, areaICAO, radius);
				}
			}
		}
	}

	@Override
	public void freshSearch(boolean flag) {
		// Both flags take the same value, and only true also clears routeDBID.
		this.freshSearch = flag;
		this.saveFirstRecord = flag;
		if(flag) {
			routeDBID = null;
		}
	}

	@Override
	public void resetButtonsReset(boolean flag) {
		// Only hides the route buttons; false leaves them as they are.
		if(flag) {
			routesButtonsLayout.setVisibility(View.GONE);
		}
	}
}

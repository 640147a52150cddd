/*
 * Binds an editable list of waypoints to rows, each with a station field for typing a place and a
 * wait-time field. Edits, clicks and removals go to WayPointsInterface. The adapter itself keeps
 * the bound list, the last edited position, and a flag showing whether any row has been bound
 * since the last update call. On each bind, the subscription check in globals decides whether
 * typed text goes to updateAdapterFromLocal or whether the field is wired to Places API
 * suggestions. Slider input becomes a wait time stored in three places: on the model, in the
 * shared wait-times map in globals keyed by position, and on the redrawn row.
 */
package com.solvefen.MapView.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.MapView.CustomAutoCompleteTextView;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.WayPointsInterface;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WayPointsAdapter extends RecyclerView.Adapter<WayPointsAdapter.MyViewHolder> {
    private List<CustomWayPointsModel> points;
    private Context context;
    int index;
    /**
     * Position of the row whose station text changed most recently, captured when that row was
     * bound.
     */
    int currentPosition = 0;
    private WayPointsInterface wayPointsInterface;
    private Pattern pattern;
    private Matcher matcher;
    private MyApplication globals;
    /**
     * Matches 24-hour H:MM or HH:MM, with hours 0–23 and minutes 00–59.
     */
    private static final String TIME24HOURS_PATTERN = "([01]?[0-9]|2[0-3]):[0-5][0-9]";
    /**
     * Set by any bind and cleared by update and updateAtIndex.
     */
    public boolean bindViewCalled = false;
    public WayPointsAdapter(Context context, List<CustomWayPointsModel> points,
                            MyApplication globals, WayPointsInterface wayPointsInterface) {
        this.context = context;
        this.points = points;
        this.globals = globals;
        this.wayPointsInterface = wayPointsInterface;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.waypointlayout, parent, false));
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        LogsAndToasts.showLogD("onBindViewHolder_onScrollChange", "position: "+position);
        final CustomWayPointsModel wayPointsModel = points.get(position);
        // Old watchers are removed first so that setText below does not fire callbacks from an
        // earlier binding. The new watchers are attached only after the text is set.
        if (holder.stationWatcher != null) {
            holder.wayPointStation.removeTextChangedListener(holder.stationWatcher);
        }
        if (holder.waitWatcher != null) {
            holder.waitPoint.removeTextChangedListener(holder.waitWatcher);
        }

        holder.wayPointStation.setText(wayPointsModel.getName());
        bindViewCalled = true;
        // On the last row, the cursor is placed after the name.
        if(position == points.size() - 1){
            if(wayPointsModel.getName() != null && wayPointsModel.getName().length() != 0){
                int length = wayPointsModel.getName().length();
                holder.wayPointStation.setSelection(length);
            }
        }

        if (wayPointsModel.getWaitTime() != null && !wayPointsModel.getWaitTime().isEmpty() && !wayPointsModel.getWaitTime().equalsIgnoreCase(" ")) {
            String newTextEntered1 = "";
            // Stored times use ":" in place of ".", so "0.25" becomes "0:25", and the converted
            // text is written back to the model.
            newTextEntered1 = wayPointsModel.getWaitTime().replace(".", ":");
            points.get(position).setWaitTime(newTextEntered1);
            holder.waitPoint.setText(newTextEntered1);
        } else {
            // A wait time that is missing, empty or a single space becomes 0.0, formatted as
            // "0.00" and shown as "0:00". The keyboard is then opened on the station field.
            Double doubleTime = 0.0;
            String newTextEntered1 = String.format(Locale.US, "%.2f", doubleTime).replace(".", ":");
            points.get(position).setWaitTime(newTextEntered1);
            points.get(position).setDoubleWaitTime(doubleTime);
            holder.waitPoint.setText(newTextEntered1);

            Constants.showKeyboard(holder.wayPointStation);
        }

        holder.wayPointStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wayPointsInterface.closeWaitTimeSlider();
                wayPointsInterface.openPopupForWaypoint(position, wayPointsModel);
            }
        });
        holder.waitPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wayPointsInterface.openTimePicker(wayPointsModel, position);
            }
        });
        // With access level 0, the wait field is shown and each station edit is sent to
        // updateAdapterFromLocal. Otherwise the field's suggestions come from
        // updateAdapterFromPlacesApi, and edits only refresh the adapter.
        if(globals.checkSubscrptionAccess() == 0) {
            holder.waitPoint.setVisibility(View.VISIBLE);
            holder.waitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }


                @Override
                public void afterTextChanged(Editable s) {
                    s.toString();
                }
            };
            holder.waitPoint.addTextChangedListener(holder.waitWatcher);
            holder.stationWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Runs on every change, including the clearing done by the touch and remove
                    // handlers.
                    wayPointsInterface.updateAdapter(true);
                    currentPosition = position;
                    String newTextEntered = editable.toString();
                    wayPointsInterface.updateAdapterFromLocal(newTextEntered);
                }
            };
            holder.wayPointStation.addTextChangedListener(holder.stationWatcher);
        } else{
            // Called on every bind, so the field is set up again each time the row is rebound.
            wayPointsInterface.updateAdapterFromPlacesApi(holder.wayPointStation);
            holder.stationWatcher = new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    wayPointsInterface.updateAdapter(true);
                    currentPosition = position;
                }
            };
            holder.wayPointStation.addTextChangedListener(holder.stationWatcher);
        }
    }


    @Override
    public int getItemCount() {
        return points.size();
    }

    /**
     * An inner class, so it uses the adapter's wayPointsInterface and context.
     * setAutoCompleteAdapters runs once for each holder created.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private CustomAutoCompleteTextView wayPointStation;
        private RelativeLayout hideWayPoint;
        private EditText waitPoint;
        private TextWatcher stationWatcher;
        private TextWatcher waitWatcher;

        MyViewHolder(View view) {
            super(view);
            wayPointStation = (CustomAutoCompleteTextView) view.findViewById(R.id.wayPointStation);
            wayPointStation.setThreshold(4);
            hideWayPoint = (RelativeLayout) view.findViewById(R.id.hideWayPoint);
            waitPoint = (EditText) view.findViewById(R.id.waitPoint);
            wayPointsInterface.setAutoCompleteAdapters(wayPointStation);

            hideWayPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wayPointsInterface.closeWaitTimeSlider();
                    wayPointStation.clearFocus();
                    wayPointStation.setText("");
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(wayPointStation.getWindowToken(), 0);
                    // Uses the holder's current adapter position rather than the bind-time one.
                    // Clearing the text first also fires the station watcher when one is attached.
                    wayPointsInterface.removeWayPoint(getBindingAdapterPosition());
                }
            });
            wayPointStation.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Every touch release clears the field. Returning false lets the touch
                    // continue to normal focus and click handling.
                    if (MotionEvent.ACTION_UP == event.getAction()) {
                        wayPointStation.setText("");
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Replaces the list and rebinds all rows, while updateAtIndex rebinds only pos. Both clear
     * bindViewCalled, so isBindViewCalled shows whether a bind has run since.
     */
    public void update(List<CustomWayPointsModel> wayPointsModelList) {
        bindViewCalled = false;
        points = wayPointsModelList;
        notifyDataSetChanged();
    }

    public void updateAtIndex(List<CustomWayPointsModel> wayPointsModelList, int pos) {
        bindViewCalled = false;
        points = wayPointsModelList;
        notifyItemChanged(pos);
    }

    public List<CustomWayPointsModel> getPoints() {
        return points;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }


    /**
     * Compiles the pattern on every call and keeps it in fields. For example, "9:05" and "23:59"
     * match, but "24:00" and "7:5" do not.
     */
    public boolean validate(final String time) {
        pattern = Pattern.compile(TIME24HOURS_PATTERN);
        matcher = pattern.matcher(time);
        return matcher.matches();

    }

    public boolean isBindViewCalled(){
        return bindViewCalled;
    }

    /**
     * Treats the rounded slider value as hours in decimal form. If rounding yields 1.5, the field
     * shows "1:5", and the model and globals get 5400 seconds.
     */
    public void waypointSLiderFunctionality(CustomWayPointsModel wayPointsModel, int position, float progFloat, EditText waitPoint) {
        String newTextEntered;
        double roundOffround = Constants.roundOffToMultipleOfNumber(progFloat, 5);
        newTextEntered = String.valueOf(roundOffround).replace(".", ":");
        wayPointsModel.setWaitTime(newTextEntered);
        double seconds = roundOffround * 3600;
        wayPointsModel.setDoubleWaitTime(seconds);
        waitPoint.setText(newTextEntered);

        HashMap<Integer, Double> waitTimingMap = new HashMap<>();
        waitTimingMap = globals.getWaitTimes();
        // A missing map is replaced by a new one before this position's entry is added or
        // overwritten.
        if (waitTimingMap == null) {
            waitTimingMap = new HashMap<>();
        }
        waitTimingMap.put(position, seconds);
        globals.setWaitTimes(waitTimingMap);
        points.set(position, wayPointsModel);
        // Rebinding this row runs onBindViewHolder, which leaves the ":" text unchanged.
        updateAtIndex(points, position);
        wayPointsInterface.populateVerticalSliderForWaitPoint(wayPointsModel,position);


    }
}

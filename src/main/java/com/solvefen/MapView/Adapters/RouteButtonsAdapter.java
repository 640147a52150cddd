/*
 * Shows one toggle button per alternative route, labelled with the route name in bold and its
 * travel time plus the wait times of its custom stops. The model flagged as selected is checked
 * and locked. Checking another button, or pressing a row's cancel area, passes the chosen path to
 * MapActivity.updateRoutes. Cancelled route indexes collect in removedPaths without repeats. When
 * the list holds exactly one route, its row is hidden, and the cancel area is hidden for users who
 * have not paid.
 */
package com.solvefen.MapView.Adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.MapView.MapActivity;
import com.solvefen.Models.MultipleRoutesModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RouteButtonsAdapter extends RecyclerView.Adapter<RouteButtonsAdapter.MyViewHolder> {

    /**
     * The caller's list is used directly rather than copied, so changes the caller makes show up
     * on the next rebind.
     */
    private List<MultipleRoutesModel> multipleRoutesArrayList = new ArrayList<>();
    /**
     * Path passed to updateRoutes. Binding sets it from the selected model's index, while a check
     * or a cancel sets it from the row position.
     */
    private int selectedPath;
    private List<Integer> removedPaths = new ArrayList<>();
    char[] alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
    private Context mContext;
    Boolean paidUser = false;
    /**
     * When false, unselected buttons are disabled and cannot be clicked; the checked button is
     * unaffected.
     */
    Boolean enableButtons = true;

    public RouteButtonsAdapter(Context context, List<MultipleRoutesModel> multipleRoutesArrayList, Boolean paidUser) {
        mContext = context;
        this.multipleRoutesArrayList = multipleRoutesArrayList;
        removedPaths = new ArrayList<>();
        this.paidUser = paidUser;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout parent;
        ToggleButton routeButton;
        LinearLayout cancel;

        MyViewHolder(View view) {
            super(view);
            parent = view.findViewById(R.id.parent);
            routeButton = view.findViewById(R.id.routeButton);
            cancel = view.findViewById(R.id.cancel);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.routebuttonsrow, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        final MultipleRoutesModel model = multipleRoutesArrayList.get(position);
        if (!paidUser) {
            holder.cancel.setVisibility(View.GONE);
        }
        if (multipleRoutesArrayList.size() > 1) {
            holder.parent.setVisibility(View.VISIBLE);
            if (model.isSelected()) {
                selectedPath = model.getIndex();
                holder.routeButton.setChecked(true);
                // The selected button cannot be clicked, so tapping it again cannot uncheck it.
                holder.routeButton.setClickable(false);
            } else {
                holder.routeButton.setChecked(false);
                if (enableButtons) {
                    holder.routeButton.setEnabled(true);
                    holder.routeButton.setClickable(true);
                } else {
                    holder.routeButton.setEnabled(false);
                    holder.routeButton.setClickable(false);
                }
            }
            String text = getDisplayName(model);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.routeButton.setText(android.text.Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT));
            } else {
                holder.routeButton.setText(android.text.Html.fromHtml(text));
            }
            // Reacts only to checking, not unchecking. Here selectedPath takes the adapter
            // position, whereas binding takes model.getIndex(), so the two agree only while
            // indexes match positions.
            holder.routeButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        selectedPath = position;
                        updateAdapter(false);
                    }
                }
            });
            holder.cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the route's own index and drops repeats, then asks MapActivity for a
                    // reload with forscreenreload set to true.
                    removedPaths.add(model.getIndex());
                    removeDuplicates();
                    selectedPath = position;
                    updateAdapter(true);
                }
            });
        } else {
            holder.parent.setVisibility(View.GONE);
        }
    }

    /**
     * Adds two times. Seconds carry once, so their sum must stay below 120; minutes carry in full.
     * Example: 1:50 plus 0:25 gives m = 75, which becomes 2:15. Seconds are dropped, and minutes
     * are padded to two digits.
     */
    private String addTimes(int hour1, int minute1, int seconds1, int hour2, int minute2, int seconds2) {

        int h = hour1 + hour2;
        int m = minute1 + minute2;
        int s = seconds1 + seconds2;
        if (s >= 60) {
            m += 1;
            s %= 60;
        }
        if (m >= 60) {
            h += m / 60;
            m %= 60;
        }
        return m < 10 ? h + ":0" + m : h + ":" + m;
    }

    /**
     * Expects getTime in "H:M" form and each stop's formatted wait time in the same form. Example:
     * time "0:40" with stop waits "0:30" and "0:45" gives extraMins 75, so addTimes sums 115
     * minutes and returns "1:55". The label is then "<b>" + path name + ": </b> 1:55", rendered
     * through Html.fromHtml.
     */
    private String getDisplayName(MultipleRoutesModel routesModel) {
        String[] timeArray = routesModel.getTime().split(":");
        int hours = Integer.valueOf(timeArray[0]);
        int minutes = Integer.valueOf(timeArray[1]);
        String time = "";
        int extraHours = 0;
        int extraMins = 0;
        if (routesModel.getCustomStopPoints() != null) {
            if ((routesModel.getCustomStopPoints().size() > 0)) {
                for (int i = 0; i < routesModel.getCustomStopPoints().size(); i++) {
                    // Each wait time is cast to int before formatting, so any fraction is dropped.
                    String stopTime = MapActivity.formatHoursAndMinutes((int) routesModel.getCustomStopPoints().get(i).getWaitTime());
                    LogsAndToasts.showLogD("stoptime", stopTime);
                    String[] timeStopArray = stopTime.split(":");
                    extraHours += Integer.valueOf(timeStopArray[0]);
                    extraMins += Integer.valueOf(timeStopArray[1]);
                }
            }
        }
        time = addTimes(hours, minutes, 0, extraHours, extraMins, 0);
        routesModel.getIndex();
        return "<b>" + routesModel.getPathName() + ": </b> " + time;
    }

    /**
     * Rebuilds the list from a HashSet, so the order of removed indexes is not kept.
     */
    private void removeDuplicates() {
        Set<Integer> s = new HashSet<>();
        s.addAll(removedPaths);
        removedPaths.clear();
        removedPaths.addAll(s);
    }

    /**
     * Needs a MapActivity context. Any exception thrown, including a failed cast, is logged and
     * then ignored.
     */
    public void updateAdapter(boolean forscreenreload) {
        try {
            ((MapActivity) mContext).updateRoutes(selectedPath, forscreenreload);
        } catch (Exception e) {
            LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
        }

    }

    /**
     * Rebinds every row so the new enabled state shows.
     */
    public void setEnableButtons(boolean enableButtons) {
        this.enableButtons = enableButtons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return multipleRoutesArrayList.size();
    }

    /**
     * IDs equal positions. They matter only if stable IDs are switched on, and setHasStableIds
     * below just forwards the call.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Returns the live list rather than a copy, so callers see it and can change it directly.
     */
    public List<Integer> getRemovedPaths() {
        return removedPaths;
    }

    public void setRemovedPaths(List<Integer> removedPaths) {
        this.removedPaths = removedPaths;
    }
}

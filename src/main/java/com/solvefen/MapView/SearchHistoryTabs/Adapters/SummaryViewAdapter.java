/*
 * Fills summary rows from a list of SummaryViewModel entries, one row per entry. Each row shows an
 * ARRIVE label, the wait time with minutes padded, the location name with adjusted case, and the
 * distance in miles or kilometres, chosen by the application's distance unit. When the cumulative
 * flag is on and an entry has a leave time, an extra leave row is shown. The flag and the list can
 * be replaced through setters that do not notify the adapter, so only rows bound after a change
 * reflect it.
 */
package com.solvefen.MapView.SearchHistoryTabs.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.MapView.Interfaces.SummaryViewInterface;
import com.solvefen.Models.SummaryViewModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.util.List;

public class SummaryViewAdapter extends RecyclerView.Adapter<SummaryViewAdapter.MyViewHolder> {

    public List<SummaryViewModel> summaryViewList;
    public Context context;
    /**
     * Supplies the distance unit that is read on every bind.
     */
    MyApplication globals;
    private SummaryViewInterface summaryViewInterface;
    /**
     * Starts as true, but the constructor always overwrites it.
     */
    boolean cumulative = true;

    public SummaryViewAdapter(Context context, List<SummaryViewModel> headingList, MyApplication globals, boolean isCumulative){
        this.context = context;
        this.summaryViewList = headingList;
        this.globals = globals;
        this.cumulative = isCumulative;
    }

    public boolean isCumulative() {
        return cumulative;
    }

    public void setCumulative(boolean cumulative){
        this.cumulative = cumulative;
    }

    @Override
    public SummaryViewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.summaryview_row, parent, false);
        return new SummaryViewAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final SummaryViewAdapter.MyViewHolder holder, int position) {
        // Any exception while binding is logged, and the row stays partly filled.
        try{
            final SummaryViewModel model = summaryViewList.get(position);
            holder.stopWayPtName.setText("ARRIVE: ");
            if (cumulative && model.getLeaveTime() != null && !model.getLeaveTime().equalsIgnoreCase("")) {
                String timeToLeave = model.getLeaveTime();
                // Shortens the meridiem: "9:05 pm" shows as "9:05 p". Every "am" or "pm" in the
                // text is replaced, not just the suffix.
                timeToLeave = timeToLeave.replace("am", "a").replace("pm", "p");
                holder.leaveTimeTextView.setText(timeToLeave);
                holder.summaryviewLeaveRowLayout.setVisibility(View.VISIBLE);
            } else {
                holder.summaryviewLeaveRowLayout.setVisibility(View.GONE);
            }
            String timeToNext = model.getWaitTime();

            // Pad single-digit minutes with a leading zero
            try{
                // Example: "1:5" becomes "1:05" and "2:30" is unchanged. Padding rebuilds the hour
                // from an int, so "01:5" becomes "1:05". A null value, a missing colon or
                // non-numeric parts throw, are logged, and the time is shown as stored.
                String[] temp = timeToNext.split(":");
                int i = Integer.valueOf(temp[0]);
                int j = Integer.valueOf(temp[1]);
                if (j < 10){
                    timeToNext = i + ":0" + j;
                }
            } catch (Exception e){
                LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
            }

            holder.dayTimeTextView.setText(timeToNext);
            if (model.getName() != null && ! model.getName().isEmpty()) {
                // The first letter is upper-cased. For non-stop points the last two characters are
                // upper-cased too, e.g. "dallas, tx" becomes "Dallas, TX". A one-character name
                // only has its first letter upper-cased.
                String finalName = model.getName().substring(0, 1).toUpperCase() + model.getName().substring(1);
                if (!model.isStopPt() && finalName.length() >= 2) {
                    String postfix = finalName.substring(finalName.length() - 2).toUpperCase();
                    finalName = finalName.substring(0, finalName.length() - 2).concat(postfix);
                }
                holder.locNameTextView.setText(finalName);
                holder.leaveLocNameTextView.setText(finalName);
                // The name replaces the loader only when a name exists; otherwise both views keep
                // their current visibility.
                loaderViewDisplay(false, holder.locNameTextView, holder.loaderView);
            }


            // Unit 0 means miles, and any other value shows kilometres. The distance is truncated
            // first, so 12.9 becomes 12 and the conversion uses 12.
            if (globals.getDistanceUnit() == 0) {
                int miles = (int) model.getDistance();
                holder.milesTextView.setText(miles + " mi");
            } else {
                int miles = (int) model.getDistance();
                miles = Constants.convertMilesToKM(miles);
                holder.milesTextView.setText(miles + " km");
            }
        } catch (Exception e){
            LogsAndToasts.showLogE("summaryViewAdapter:", e.getLocalizedMessage());
        }
    }

    @Override
    public int getItemCount() {
        return summaryViewList.size();
    }

    public List<SummaryViewModel> getSummaryViewList() {
        return summaryViewList;
    }

    /**
     * Replaces the list without notifying, so the caller refreshes the adapter afterwards.
     */
    public void setSummaryViewList(List<SummaryViewModel> summaryViewList) {
        this.summaryViewList = summaryViewList;
    }

    /**
     * Shows exactly one of the name and the progress bar; this adapter only calls it to show the
     * name.
     */
    private void loaderViewDisplay(boolean isLoader, TextView cityName, ProgressBar loaderView) {

        if (isLoader) {
            cityName.setVisibility(View.GONE);
            loaderView.setVisibility(View.VISIBLE);
        } else {
            cityName.setVisibility(View.VISIBLE);
            loaderView.setVisibility(View.GONE);
        }
    }


    /**
     * Ids follow position, so they shift when earlier rows change.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the arrive label, distance, name, wait time and loader, plus the leave row with its
     * own name and time.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView stopWayPtName;
        TextView milesTextView;
        TextView locNameTextView;
        TextView dayTimeTextView;
        ProgressBar loaderView;
        LinearLayout summaryviewLeaveRowLayout;
        TextView leaveLocNameTextView;
        TextView leaveTimeTextView;

        MyViewHolder(View view) {
            super(view);
            stopWayPtName = (TextView) view.findViewById(R.id.stopWayPtName);
            milesTextView = (TextView) view.findViewById(R.id.milesTextView);
            locNameTextView = (TextView) view.findViewById(R.id.locNameTextView);
            dayTimeTextView = (TextView) view.findViewById(R.id.dayTimeTextView);
            loaderView = (ProgressBar) view.findViewById(R.id.loaderView);
            summaryviewLeaveRowLayout = (LinearLayout) view.findViewById(R.id.summaryviewLeaveRowLayout);
            leaveLocNameTextView = (TextView) view.findViewById(R.id.leaveLocNameTextView);
            leaveTimeTextView = (TextView) view.findViewById(R.id.leaveTimeTextView);
        }
    }


}

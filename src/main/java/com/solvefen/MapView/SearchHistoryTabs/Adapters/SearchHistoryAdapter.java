/*
 * Shows saved search history in a RecyclerView and lets the user reopen or delete each entry.
 * Binding turns each stored record into display text: area searches show only the start name, and
 * other searches show "start to end" followed by named waypoints and stop points parsed from
 * stored strings. A tap passes the record to HistoryAdapterInterface.itemClicked. A long press or
 * the menu icon opens a confirmation dialog, and confirming runs a background task that deletes
 * the record and its routes, resets the last-search state if that record was the last one saved,
 * and asks the interface to refresh.
 */
package com.solvefen.MapView.SearchHistoryTabs.Adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Converters;
import com.solvefen.Base.MyApplication;
import com.solvefen.Base.PreferenceManager;
import com.solvefen.Database.AppDatabase;
import com.solvefen.Database.DBModels.SearchHistoryDBData;
import com.solvefen.Enums.UserActivityType;
import com.solvefen.Helpers.DialogManager;
import com.solvefen.MapView.SearchHistoryTabs.Interfaces.HistoryAdapterInterface;
import com.solvefen.Models.CustomStopPointsModel;
import com.solvefen.Models.CustomWayPointsModel;
import com.solvefen.R;

import java.util.List;

import org.json.JSONObject;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.MyViewHolder> {

    /**
     * Backing list shared with the caller; deletion removes rows from it and clear() empties it.
     */
    public List<SearchHistoryDBData> historyList;
    public Context context;
    /**
     * Set by the delete task's onPreExecute and used only by that task.
     */
    private AppDatabase appDatabase;
    /**
     * Holds LAST_SAVED_DB_ID, which is compared with each deleted record's id.
     */
    private PreferenceManager preferenceManager;
    private HistoryAdapterInterface historyAdapterInterface;
    private MyApplication globals;

    public SearchHistoryAdapter(Context context, List<SearchHistoryDBData> headingList, HistoryAdapterInterface historyAdapterInterface) {
        this.context = context;
        this.historyList = headingList;
        this.historyAdapterInterface = historyAdapterInterface;
        preferenceManager = PreferenceManager.getInstance(context);
        // The application context must be a MyApplication, or this cast throws.
        globals = (MyApplication) context.getApplicationContext();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.serch_history_list_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // Final so that the listeners below act on the record bound here, not on whatever the
        // holder shows later.
        final SearchHistoryDBData model = historyList.get(position);
        String finalText = "";

        // Either parsed list may be null; a null or empty list adds no section to the text.
        List<CustomWayPointsModel> waypoints = Converters.fromStringToWaypointsList(model.getWaypoints());
        List<CustomStopPointsModel> stopPoints = Converters.fromStringToStoppointsList(model.getStoppoints());

        // Matching ignores case. A null or empty type fails both checks and falls to the last
        // branch, which builds the same text as the route branch.
        if (model.getActivityType() != null && !model.getActivityType().isEmpty() && model.getActivityType().equalsIgnoreCase(UserActivityType.AREA_SEARCH.getUserActivityType())){
            finalText = "AREA: "+model.getStartName();
        }else if (model.getActivityType() != null && !model.getActivityType().isEmpty() && model.getActivityType().equalsIgnoreCase(UserActivityType.ROUTE_SEARCH.getUserActivityType())){
            finalText = model.getStartName() + " to " + model.getEndName();
            if (waypoints != null && !waypoints.isEmpty()){
                finalText = finalText + "\nWAYPOINTS: ";
                // A " , " follows each kept name unless it sits at the last index, so a skipped
                // last entry leaves a dangling separator that the cleanup after the branches
                // removes. Names that are null, empty or the text "null" are skipped; if all are
                // skipped, the heading stays with nothing after it.
                for(int i=0; i < waypoints.size(); i++ ){
                    if (waypoints.get(i).getName() != null && !waypoints.get(i).getName().isEmpty() && !waypoints.get(i).getName().equalsIgnoreCase("null")){
                        if (i == waypoints.size() - 1){
                            finalText = finalText + waypoints.get(i).getName();
                        } else {
                            finalText = finalText + waypoints.get(i).getName() + " , ";
                        }
                    }
                }
            }

            if (stopPoints != null && !stopPoints.isEmpty()){
                finalText = finalText + "\nSTOPPOINTS: ";
                for(int i=0; i < stopPoints.size(); i++ ){
                    if (stopPoints.get(i).getName() != null && !stopPoints.get(i).getName().isEmpty() && !stopPoints.get(i).getName().equalsIgnoreCase("null")) {
                        if (i == stopPoints.size() - 1) {
                            finalText = finalText + stopPoints.get(i).getName();
                        } else {
                            finalText = finalText + stopPoints.get(i).getName() + " , ";
                        }
                    }
                }
            }
        } else {
            finalText = model.getStartName() + " to " + model.getEndName();
            if (waypoints != null && !waypoints.isEmpty()){
                finalText = finalText + "\nWAYPOINTS: ";
                for(int i=0; i < waypoints.size(); i++ ){
                    if (waypoints.get(i).getName() != null && !waypoints.get(i).getName().isEmpty() && !waypoints.get(i).getName().equalsIgnoreCase("null")){
                        if (i == waypoints.size() - 1){
                            finalText = finalText + waypoints.get(i).getName();
                        } else {
                            finalText = finalText + waypoints.get(i).getName() + " , ";
                        }
                    }
                }
            }

            if (stopPoints != null && !stopPoints.isEmpty()){
                finalText = finalText + "\nSTOPPOINTS: ";
                for(int i=0; i < stopPoints.size(); i++ ){
                    if (stopPoints.get(i).getName() != null && !stopPoints.get(i).getName().isEmpty() && !stopPoints.get(i).getName().equalsIgnoreCase("null")) {
                        if (i == stopPoints.size() - 1) {
                            finalText = finalText + stopPoints.get(i).getName();
                        } else {
                            finalText = finalText + stopPoints.get(i).getName() + " , ";
                        }
                    }
                }
            }
        }


        // Example: waypoints A, B and an unnamed third entry give "WAYPOINTS: A , B , ", and
        // appending "\nSTOPPOINTS: " leaves " , \n", which becomes "\n". The check below trims the
        // same leftover when it ends the text.
        finalText = finalText.replace(" , \n", "\n");
        if (finalText.endsWith(" , ")) {
            finalText = finalText.substring(0, finalText.length() - 3);
        }
        holder.address.setText(finalText);
        // Final copy so the listeners can put the built text into the dialog message.
        final String finalText1 = finalText;
        holder.linearLayout_address.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                deleteDialog(finalText1, model);
                // Returning true consumes the long press, so on release the row's click listener
                // does not fire.
                return true;
            }
        });
        // The menu icon opens the same delete dialog as a long press on the row.
        holder.optionmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog(finalText1, model);
            }
        });

        // A plain tap hands the stored record to the interface instead of handling it here.
        holder.linearLayout_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                historyAdapterInterface.itemClicked(model);
            }
        });


    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }

    /**
     * The context must be an Activity, because the dialog is shown with it cast to one. Confirming
     * starts the delete task on the shared thread pool and closes the dialog; cancelling only
     * closes it. The message embeds the row's full displayed text, line breaks included.
     */
    private void deleteDialog(String item, final SearchHistoryDBData searchHistoryDBData){
        String msg = "Do you want to delete " + item + " ?";
        final DialogManager dialogManager = new DialogManager(context);
        dialogManager.setCustomButtonListener(new DialogManager.ButtonListener() {
            @Override
            public void yesButtonListener() {
                deleteHistoryItem deleteHistoryItem = new deleteHistoryItem(searchHistoryDBData);
                deleteHistoryItem.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                dialogManager.dismissDialog();
            }

            @Override
            public void noButtonListener() {
                dialogManager.dismissDialog();
            }
        });
        dialogManager.showAlertDialog("Alert", msg, "Cancel", "Delete", 2, (Activity) context);
    }

    /**
     * Performs one deletion: the database work runs off the main thread, and the list and
     * preference updates run back on it.
     */
    private class deleteHistoryItem extends AsyncTask<Void, Void, Void> {
        SearchHistoryDBData searchHistoryDBData;

        public deleteHistoryItem(SearchHistoryDBData searchHistoryDBData) {
            this.searchHistoryDBData = searchHistoryDBData;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before doInBackground, so the database is set before the
            // background step reads it.
            appDatabase = AppDatabase.getAppDatabase(context);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Removes the history row first, then the stored routes keyed by that row's id.
            appDatabase.searchHistoryDao().delete(searchHistoryDBData);
            appDatabase.directionsRouteDao().deleteSearchOnRouteId(searchHistoryDBData.getId());
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The saved id is stored as text; only a non-empty value other than "null" is parsed,
            // and parseInt needs it to be numeric.
            String lastSaveDBId = preferenceManager.getPrefString("LAST_SAVED_DB_ID", null);
            if (lastSaveDBId != null && !lastSaveDBId.isEmpty() && !lastSaveDBId.equalsIgnoreCase("") && !lastSaveDBId.equalsIgnoreCase("null")){
                int lastId = Integer.parseInt(lastSaveDBId);
                // When the deleted search is the one last saved, this also clears the saved id,
                // the last search model, both last-update times and the cached JSON result, so
                // none of that state points to a removed row.
                if (searchHistoryDBData.getId() == lastId){
                    preferenceManager.savePrefString("LAST_SAVED_DB_ID","");
                    preferenceManager.saveLastSearchModel(null);
                    globals.setLastUpdate(0);
                    globals.setLastUpdateDrive5(0);
                    globals.saveLastJsonResult(new JSONObject());
                }

            }
            // Removes the row by object, matching the instance it was bound with; the interface is
            // then asked to refresh rather than this adapter notifying itself.
            historyList.remove(searchHistoryDBData);
            historyAdapterInterface.updateAdapter();
        }
    }

    /**
     * The size is read before clearing so the removal notice covers every former row; for example,
     * 5 rows give the range 0 to 5.
     */
    public void clear() {
        int size = historyList.size();
        historyList.clear();
        notifyItemRangeRemoved(0, size);
    }

    /**
     * Ids follow position, so they shift when an earlier row is removed.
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
     * Holds the text, the tappable row layout and the menu icon from serch_history_list_row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView address;
        final LinearLayout linearLayout_address;
        final ImageView optionmenu;


        MyViewHolder(View view) {
            super(view);
            address = (TextView) view.findViewById(R.id.address);
            linearLayout_address = (LinearLayout) view.findViewById(R.id.linearLayout_address);
            optionmenu = (ImageView) view.findViewById(R.id.optionmenu);
        }


    }
}

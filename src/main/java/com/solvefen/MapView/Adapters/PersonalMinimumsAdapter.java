/*
 * Binds each entry of a minimums index list to a row with a header, an on/off switch and a numeric
 * threshold field, and keeps those rows in step with a map of segment thresholds keyed by each
 * entry's getMin() string. onBindViewHolder reads the map to set each row's switch, threshold
 * text, enabled state, visibility and background. The switch listener and text watcher write user
 * edits back into that same map, which callers read through getThisSegmentArray. Before changing
 * views in code, binding sets a non-null tag on them so the listeners can tell those changes apart
 * from user input.
 */
package com.solvefen.MapView.Adapters;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Enums.FieldType;
import com.solvefen.MapView.MinimumIndexModel;
import com.solvefen.MapView.PersonalMinimums;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.R;

import java.util.HashMap;
import java.util.List;

public class PersonalMinimumsAdapter  extends RecyclerView.Adapter<PersonalMinimumsAdapter.MyViewHolder>{
    private PersonalMinimums mContext;
    /**
     * Rows are looked up here by adapter position, and each entry's getMin().toString() is the key
     * for that row in thisSegmentArray.
     */
    private List<MinimumIndexModel> minimumIndex;
    /**
     * This is the shared map that the listeners change in place; updateAdapter swaps the
     * reference. A key missing from the map is shown as a switched-off row.
     */
    private HashMap<String, MinSegmentThresholdModel> thisSegmentArray;
    /**
     * Until the last row has been bound, programmatic switch changes only toggle the field's
     * enabled state and never touch the map or styling.
     */
    private boolean enableSwitch = false;
    /**
     * The map reference is stored as given, so changes made by the listeners show up in the
     * caller's map.
     */
    public PersonalMinimumsAdapter(PersonalMinimums mContext, List<MinimumIndexModel> minimumIndex, HashMap<String,MinSegmentThresholdModel>  thisSegmentArray) {
        this.mContext = mContext;
        this.minimumIndex = minimumIndex;
        this.thisSegmentArray = thisSegmentArray;
        enableSwitch =false;
    }



    @NonNull
    @Override
    public PersonalMinimumsAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        View view  =   LayoutInflater.from(mContext).inflate(R.layout.minsrow,parent,false);
        return  new PersonalMinimumsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PersonalMinimumsAdapter.MyViewHolder holder, int position) {
        // Rows of type SWITCH hide the threshold layout, so only the header and switch are shown.
        if (minimumIndex.get(position).getType() == FieldType.SWITCH){
            holder.minMaxNewLayout.setVisibility(View.GONE);
        } else {
            holder.minMaxNewLayout.setVisibility(View.VISIBLE);
        }
        String minKey = minimumIndex.get(position).getMin().toString();
        holder.mainText.setText(minimumIndex.get(position).getHeader());
        // A non-null tag marks programmatic updates, which the listeners ignore
        if (thisSegmentArray.containsKey(minKey)){
            holder.aSwitch.setTag("TAG");
            holder.aSwitch.setChecked(thisSegmentArray.get(minKey).isActive());
            holder.aSwitch.setTag(null);
            // This tag makes afterTextChanged skip the setText below, so binding does not write
            // the bound value back into the map.
            holder.thresholdText.setTag("arbitrary value");
            holder.thresholdText.setText(thisSegmentArray.get(minKey).getThreshold());
            // The error is cleared only when a threshold exists. When the threshold is empty, any
            // error already on a reused view is left in place.
            if (thisSegmentArray.get(minKey).getThreshold() != null && !thisSegmentArray.get(minKey).getThreshold().isEmpty()){
                holder.thresholdText.setError(null);
            }
            holder.thresholdText.setTag(null);
            holder.thresholdText.setEnabled(thisSegmentArray.get(minKey).isActive());
            // Active rows show the threshold field, except keys equal to BAROMETRIC_PRESSURE or SN
            // (ignoring case), which hide it with GONE.
            if (thisSegmentArray.get(minKey).isActive()){
                holder.thresholdText.setVisibility(View.VISIBLE);
                if (minKey.equalsIgnoreCase("BAROMETRIC_PRESSURE"))  {
                    holder.thresholdText.setVisibility(View.GONE);
                } else if (minKey.equalsIgnoreCase("SN") )  {
                    holder.thresholdText.setVisibility(View.GONE);
                }  else {
                    holder.thresholdText.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE keeps the field's space in the layout. The grey stroke background
                // marks the row as inactive only while the layout is visible.
                holder.thresholdText.setVisibility(View.INVISIBLE);
                if (holder.minMaxNewLayout.getVisibility() == View.VISIBLE){
                    holder.minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackgraystroke));
                }
            }
        } else {
            // A row whose key is not in the map is reset to off, with an empty, disabled and
            // invisible threshold field. This clears any state left over on a reused holder.
            holder.aSwitch.setTag("TAG");
            holder.aSwitch.setChecked(false);
            holder.aSwitch.setTag(null);
            holder.thresholdText.setTag("arbitrary value");
            holder.thresholdText.setText("");
            holder.thresholdText.setTag(null);
            holder.thresholdText.setEnabled(false);
            holder.thresholdText.setVisibility(View.INVISIBLE);
            if (minKey.equalsIgnoreCase("BAROMETRIC_PRESSURE"))  {

            } else if (minKey.equalsIgnoreCase("SN") )  {

            }
        }

        // Binding the last row marks the first full pass as done, so programmatic switch changes
        // from then on also update styling.
        if (position == minimumIndex.size()-1){
            enableSwitch = true;
        }
    }
    /**
     * Replaces the map and re-arms the first-pass guard, so programmatic switch changes are ignored
     * until the last row is bound again.
     */
    public void updateAdapter( HashMap<String, MinSegmentThresholdModel> thisSegmentArray){
        this.thisSegmentArray = thisSegmentArray;
        enableSwitch = false;
        notifyDataSetChanged();
    }
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mainText, toText;
        RelativeLayout minMaxLayout,minMaxNewLayout;
        EditText thresholdText;
        Switch aSwitch;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mainText = (TextView)itemView.findViewById(R.id.mainText);
            toText = (TextView)itemView.findViewById(R.id.toText);
            minMaxLayout = (RelativeLayout)itemView.findViewById(R.id.minMaxLayout);
            minMaxNewLayout = (RelativeLayout)itemView.findViewById(R.id.minMaxNewLayout);
            thresholdText = (EditText) itemView.findViewById(R.id.thresholdText);
            aSwitch = (Switch)itemView.findViewById(R.id.switch1);
            thresholdText.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
            aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // The enabled state follows the switch on every call, including changes made
                    // in code during the first pass.
                    thresholdText.setEnabled(isChecked);
                    // User changes (tag null) always get past this check. Changes made in code get
                    // past it only after the last row has been bound, and even then they update
                    // styling but not the map, because of the tag check further down.
                    if (enableSwitch || aSwitch.getTag() == null) {
                        String threshold = "";
                        if (!isChecked) {
                            thresholdText.setVisibility(View.INVISIBLE);
                            if (minMaxNewLayout.getVisibility() == View.VISIBLE) {
                                minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackgraystroke));
                            }
                        } else {
                            try {
                                if (mContext instanceof PersonalMinimums){
                                    // Turning a switch on calls disableUiSegButton on the host.
                                    // Any exception from that call is ignored.
                                    mContext.disableUiSegButton();
                                }
                            } catch (Exception ex) {

                            }
                            String minKey = minimumIndex.get(getBindingAdapterPosition()).getMin().toString();
                            try {
                                // If the key has no entry, get returns null and the exception is
                                // caught, leaving the threshold empty. For example, turning on a
                                // new row gives threshold "", so the visible layout shows "please
                                // set threshold".
                                if (thisSegmentArray.get(minKey).getThreshold() != null && !thisSegmentArray.get(minKey).getThreshold().isEmpty()) {
                                    threshold = thisSegmentArray.get(minKey).getThreshold();
                                } else {
                                    threshold = "";
                                }
                            } catch (Exception ex) {
                                threshold = "";
                            }
                            // A purple stroke and focus on the field mark the row as being edited.
                            // The error prompt stays until a non-empty threshold is bound.
                            if (minMaxNewLayout.getVisibility() == View.VISIBLE) {
                                minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackpurplestroke));
                                thresholdText.requestFocus();
                                if ((threshold == null || threshold.isEmpty())) {
                                    thresholdText.setError("please set threshold");
                                } else {
                                    thresholdText.setError(null);
                                }
                            }
                            thresholdText.setVisibility(View.VISIBLE);
                            if (minKey.equalsIgnoreCase("BAROMETRIC_PRESSURE")) {

                            } else if (minKey.equalsIgnoreCase("SN")) {

                            }
                        }
                        // Only user changes modify the map. Turning off removes the entry along
                        // with its threshold. Turning on marks an existing entry active, or
                        // inserts a new model built from the key, true and "".
                        if (aSwitch.getTag() == null ) {
                            if (thisSegmentArray.containsKey(minimumIndex.get(getBindingAdapterPosition()).getMin().toString())) {
                                if (!isChecked) {
                                    thisSegmentArray.remove(minimumIndex.get(getBindingAdapterPosition()).getMin().toString());
                                } else {
                                    thisSegmentArray.get(minimumIndex.get(getBindingAdapterPosition()).getMin().toString()).setActive(isChecked);
                                }
                            } else {
                                thisSegmentArray.put(minimumIndex.get(getBindingAdapterPosition()).getMin().toString(), new MinSegmentThresholdModel(minimumIndex.get(getBindingAdapterPosition()).getMin().toString(), true, ""));
                            }
                        }
                    }
                }
            });
            thresholdText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        if (thresholdText.getTag()==null) {
                            // Typed text is stored only for user edits. If the row has no entry
                            // because its switch is off, get returns null and the exception is
                            // caught and logged, so the text is not kept.
                            thisSegmentArray.get(minimumIndex.get(getBindingAdapterPosition()).getMin().toString()).setThreshold(s.toString());
                        }
                    } catch (Exception e){
                        Log.d("issue",e.getLocalizedMessage());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from the index list, not from the map, so rows with no map entry are
        // still shown.
        return minimumIndex.size();
    }

    /**
     * Returns the live map rather than a copy, including every change the listeners have made.
     */
    public HashMap<String, MinSegmentThresholdModel> getThisSegmentArray() {
        return thisSegmentArray;
    }
}

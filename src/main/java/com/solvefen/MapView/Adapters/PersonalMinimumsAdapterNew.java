/*
 * Binds one row per minimum entry, each with an on/off switch and a numeric threshold field. It
 * keeps the shared map thisSegmentArray, keyed by each entry's getMin() string, in step with what
 * the user does. Each bind first writes the map's state into the views with the listeners
 * detached. It then attaches new listeners only when the section is enabled, so user edits flow
 * back into the map. The enableSwitch flag stays false after construction or updateAdapter until
 * the last position is bound, and only after that do switch changes edit the map. For free users,
 * taps on the row's main views open a subscription prompt instead.
 */
package com.solvefen.MapView.Adapters;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.Constants;
import com.solvefen.Base.MyApplication;
import com.solvefen.Enums.FieldType;
import com.solvefen.MapView.MinimumIndexModel;
import com.solvefen.MapView.PersonalMinimumsNew;
import com.solvefen.Models.MinSegmentThresholdModel;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.util.HashMap;
import java.util.List;

public class PersonalMinimumsAdapterNew extends RecyclerView.Adapter<PersonalMinimumsAdapterNew.MyViewHolder> {

    private PersonalMinimumsNew mContext;
    private List<MinimumIndexModel> minimumIndex;
    /**
     * Switch changes reach the map only after the last row has been bound.
     */
    private boolean enableSwitch = false;
    /**
     * Keyed by getMin().toString(). An entry is present only while its minimum is chosen; turning
     * a switch off removes the entry. The map is held by reference, so the caller that passed it
     * in sees every edit.
     */
    private HashMap<String, MinSegmentThresholdModel> thisSegmentArray;
    private MyApplication globals;
    /**
     * Set once in the constructor: a subscription check result of 0 means the user is free.
     */
    private boolean freeUser = true;
    /**
     * When false, no switch or text listeners are attached during bind, so the rows cannot change
     * the map.
     */
    private boolean enableSection = false;

    public PersonalMinimumsAdapterNew(PersonalMinimumsNew mContext, List<MinimumIndexModel> minimumIndex, HashMap<String, MinSegmentThresholdModel> thisSegmentArray, boolean enableSection) {
        this.mContext = mContext;
        this.minimumIndex = minimumIndex;
        this.thisSegmentArray = thisSegmentArray;
        this.enableSwitch = false;
        this.enableSection = enableSection;
        globals = (MyApplication) mContext.getApplicationContext();

        if (globals.checkSubscrptionAccess() == 0) {
            freeUser = true;
        } else {
            freeUser = false;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext)
                .inflate(R.layout.minsrow, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        Constants.disableEnableControls(isEnableSection(),holder.constraintParent);
        // SWITCH-type entries have no threshold, so their min/max box is hidden. Later background
        // changes check this visibility before restyling the box.
        if (minimumIndex.get(position).getType() == FieldType.SWITCH) {
            holder.minMaxNewLayout.setVisibility(View.GONE);

        } else {
            holder.minMaxNewLayout.setVisibility(View.VISIBLE);
        }
        String min = minimumIndex.get(position).getMin().toString();

        holder.mainText.setText(minimumIndex.get(position).getHeader());

        // Listeners left over from this view's previous binding are detached first. Otherwise the
        // setChecked and setText calls below would fire them with the old position and write into
        // another entry.
        holder.aSwitch.setOnCheckedChangeListener(null);
        if (holder.thresholdWatcher != null) {
            holder.thresholdText.removeTextChangedListener(holder.thresholdWatcher);
        }
        if (thisSegmentArray.containsKey(min)) {
            holder.aSwitch.setChecked(thisSegmentArray.get(min).isActive());
            // The switch listener edits the map only while this tag is null.
            holder.aSwitch.setTag(null);
            // a non-null tag keeps the text watcher from writing this programmatic change back
            holder.thresholdText.setTag("arbitrary value");
            holder.thresholdText.setText(thisSegmentArray.get(min).getThreshold());
            // An active entry with an empty or null threshold gets an error so the user sees it
            // must be filled in.
            if (thisSegmentArray.get(min).getThreshold() == null ||
                    thisSegmentArray.get(min).getThreshold().isEmpty()) {
                holder.thresholdText.setError("please set threshold");
            } else {
                holder.thresholdText.setError(null);
            }
            holder.thresholdText.setTag(null);
            holder.thresholdText.setEnabled(thisSegmentArray.get(min).isActive());
            if (thisSegmentArray.get(min).isActive()) {
                holder.thresholdText.setVisibility(View.VISIBLE);
                // BAROMETRIC_PRESSURE and SN never show the threshold field, even when active.
                if (min.equalsIgnoreCase("BAROMETRIC_PRESSURE")) {
                    holder.thresholdText.setVisibility(View.GONE);
                } else if (min.equalsIgnoreCase("SN")) {
                    holder.thresholdText.setVisibility(View.GONE);
                } else {
                    holder.thresholdText.setVisibility(View.VISIBLE);
                }
            } else {
                // INVISIBLE rather than GONE keeps the field's space in the row's layout.
                holder.thresholdText.setVisibility(View.INVISIBLE);
                if (holder.minMaxNewLayout.getVisibility() == View.VISIBLE) {
                    holder.minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackgraystroke));
                }
            }
        } else {
            // Entries missing from the map are shown as off, with an empty, disabled field and no
            // error.
            holder.aSwitch.setChecked(false);
            holder.aSwitch.setTag(null);
            holder.thresholdText.setTag("arbitrary value");
            holder.thresholdText.setText("");
            holder.thresholdText.setTag(null);
            holder.thresholdText.setEnabled(false);
            holder.thresholdText.setError(null);
            holder.thresholdText.setVisibility(View.INVISIBLE);
            if (holder.minMaxNewLayout.getVisibility() == View.VISIBLE) {
                holder.minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackgraystroke));
            }
        }


        if (isEnableSection()) {
            holder.aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    holder.thresholdText.setEnabled(isChecked);
                    // Until enableSwitch turns true, only the field's enabled state follows the
                    // switch; visibility, styling and the map are left alone.
                    if (enableSwitch && enableSection) {

                        if (!isChecked) {
                            holder.thresholdText.setVisibility(View.INVISIBLE);
                            if (holder.minMaxNewLayout.getVisibility() == View.VISIBLE) {
                                holder.minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackgraystroke));

                            }
                        } else {
                            // If the entry is not in the map, get returns null, the call on it
                            // throws, and the catch falls back to "". So switching on a new entry
                            // always shows the threshold error.
                            String threshhold = "";

                            try {
                                String strNew = minimumIndex.get(position).getMin().toString();
                                if (thisSegmentArray.get(strNew).getThreshold() != null && !thisSegmentArray.get(strNew).getThreshold().isEmpty()) {
                                    threshhold = thisSegmentArray.get(strNew).getThreshold();
                                }
                            } catch (Exception e) {
                                threshhold = "";
                            }

                            if (holder.minMaxNewLayout.getVisibility() == View.VISIBLE) {
                                holder.minMaxNewLayout.setBackground(mContext.getDrawable(R.drawable.whitesolidbackpurplestroke));
                                // Focus moves to the threshold field so the user can type it right
                                // away.
                                holder.thresholdText.requestFocus();
                                if (threshhold == null || threshhold.isEmpty() || threshhold.equalsIgnoreCase("")) {
                                    holder.thresholdText.setError("please set threshold");
                                } else {
                                    holder.thresholdText.setError(null);
                                }
                            }
                            holder.thresholdText.setVisibility(View.VISIBLE);

                        }

                        // Turning a switch off removes the entry instead of marking it inactive,
                        // so the next bind shows it off with empty text. Turning on an absent
                        // entry adds it as active with an empty threshold. For example, switching
                        // "X" on stores ("X", true, ""), and switching it off again deletes "X".
                        if (holder.aSwitch.getTag() == null) {
                            if (thisSegmentArray.containsKey(minimumIndex.get(position).getMin().toString())) {
                                // merging into the existing entry

                                if (!isChecked) {
                                    thisSegmentArray.remove(minimumIndex.get(position).getMin().toString());
                                } else {
                                    thisSegmentArray.get(minimumIndex.get(position).getMin().toString()).setActive(isChecked);
                                }


                            } else {
                                thisSegmentArray.put(minimumIndex.get(position).getMin().toString(), new MinSegmentThresholdModel(minimumIndex.get(position).getMin().toString(), true, ""));
                            }
                        }
                    }
                }
            });

            // A new watcher is built for each bind and kept on the holder so the next bind can
            // remove exactly this one.
            holder.thresholdWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        // A null tag means the user typed; text set during bind runs with the tag
                        // set and is skipped. If the entry is absent, get returns null and the
                        // exception is only logged, so text typed for a minimum that is not chosen
                        // is not stored.
                        if (holder.thresholdText.getTag() == null) {
                            thisSegmentArray.get(minimumIndex.get(position).getMin().toString()).setThreshold(s.toString());
                        }
                    } catch (Exception e) {
                        LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
                    }
                }
            };
            holder.thresholdText.addTextChangedListener(holder.thresholdWatcher);
        }

        // For free users, taps on the row root, the switch, the header and both min/max layouts
        // all show the subscription prompt.
        if (freeUser) {

            holder.constraintParent.setOnClickListener(view -> {
                if (mContext instanceof PersonalMinimumsNew) {
                    mContext.subscriptionAlertMessage("Thresholds comes with paid subscription.\n\n");
                }
            });

            holder.aSwitch.setOnClickListener(view -> {
                if (mContext instanceof PersonalMinimumsNew) {
                    mContext.subscriptionAlertMessage("Thresholds comes with paid subscription.\n\n");
                }
            });

            holder.mainText.setOnClickListener(view -> {
                if (mContext instanceof PersonalMinimumsNew) {
                    mContext.subscriptionAlertMessage("Thresholds comes with paid subscription.\n\n");
                }
            });

            holder.minMaxNewLayout.setOnClickListener(view -> {
                if (mContext instanceof PersonalMinimumsNew) {
                    mContext.subscriptionAlertMessage("Thresholds comes with paid subscription.\n\n");
                }
            });

            holder.minMaxLayout.setOnClickListener(view -> {
                if (mContext instanceof PersonalMinimumsNew) {
                    mContext.subscriptionAlertMessage("Thresholds comes with paid subscription.\n\n");
                }
            });
        }

        // Rows are bound as they scroll into view, so this turns true only once the last row has
        // been shown on screen.
        if (position == (minimumIndex.size() - 1)) {
            enableSwitch = true;
        }
    }

    /**
     * Swaps in a new map and clears enableSwitch, so switch events are again kept out of the map
     * until the last row is bound again.
     */
    public void updateAdapter(HashMap<String, MinSegmentThresholdModel> thisSegmentArray) {
        this.thisSegmentArray = thisSegmentArray;
        this.enableSwitch = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return minimumIndex.size();
    }

    /**
     * Holds one row's views plus the watcher currently attached to its threshold field, so a
     * rebind can detach it.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mainText, toText;
        EditText thresholdText;
        RelativeLayout minMaxLayout, minMaxNewLayout;
        ConstraintLayout constraintParent;
        SwitchCompat aSwitch;
        TextWatcher thresholdWatcher;

        MyViewHolder(View view) {
            super(view);
            constraintParent = view.findViewById(R.id.constraintParent);
            mainText = view.findViewById(R.id.mainText);
            toText = view.findViewById(R.id.toText);
            minMaxLayout = view.findViewById(R.id.minMaxLayout);
            minMaxNewLayout = view.findViewById(R.id.minMaxNewLayout);
            thresholdText = view.findViewById(R.id.thresholdText);
            aSwitch = view.findViewById(R.id.switch1);
            // The field accepts signed decimal numbers, for example "-2.5".
            thresholdText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
    }

    /**
     * Returns the live map, including every edit made in place by the rows.
     */
    public HashMap<String, MinSegmentThresholdModel> getThisSegmentArray() {
        return thisSegmentArray;
    }


    public boolean isEnableSection() {
        return enableSection;
    }

    /**
     * Does not redraw; the new value takes effect as rows are bound again.
     */
    public void setEnableSection(boolean enableSection) {
        this.enableSection = enableSection;
    }
}

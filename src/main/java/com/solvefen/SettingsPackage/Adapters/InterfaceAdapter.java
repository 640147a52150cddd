/*
 * Shows a list of InterfaceModel settings rows in a RecyclerView and writes user edits back into
 * the shared MyApplication object. onBindViewHolder picks a text field, a switch or a two-choice
 * unit selector for each row from its type string. Listeners are attached once in each
 * MyViewHolder and look up the row's model by adapter position when they fire. They pass the
 * model's SettingThings value to textFieldAction, switchAction or segmentAction, which hold the
 * per-setting rules and call the setters on globals.
 */
package com.solvefen.SettingsPackage.Adapters;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.MyApplication;
import com.solvefen.Enums.SettingThings;
import com.solvefen.R;
import com.solvefen.SettingsPackage.Models.InterfaceModel;

import java.util.List;
import java.util.regex.Pattern;

public class InterfaceAdapter extends RecyclerView.Adapter<InterfaceAdapter.MyViewHolder> {

    private Context mContext;
    private List<InterfaceModel> data;
    /**
     * The application-wide settings holder that every action method below reads from or writes to.
     */
    private MyApplication globals;

    public InterfaceAdapter(Context context, List<InterfaceModel> data, MyApplication globals) {
        this.mContext = context;
        this.data = data;
        this.globals = globals;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself; passing parent
        // still lets the row's layout params resolve against it.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.interfacerow, parent, false);

        return new MyViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Holders are recycled, so each branch sets the visibility of all four widgets; a type
        // matching none of the three branches keeps whatever visibility the holder's previous bind
        // left.
        InterfaceModel model = data.get(position);
        holder.header.setText(model.getHeader());

        if (model.getType().equalsIgnoreCase("text")) {
            holder.editText.setVisibility(View.VISIBLE);
            holder.mySwitch.setVisibility(View.GONE);
            holder.unitsLayout.setVisibility(View.GONE);
            holder.pickerTextView.setVisibility(View.GONE);
            // setText fires the TextWatcher added in the holder constructor, so binding a text row
            // already calls textFieldAction with the model's stored value.
            holder.editText.setText(model.getValue());
        } else if (model.getType().equalsIgnoreCase("switch")) {
            holder.editText.setVisibility(View.GONE);
            holder.mySwitch.setVisibility(View.VISIBLE);
            holder.unitsLayout.setVisibility(View.GONE);
            holder.pickerTextView.setVisibility(View.GONE);
            // Only "true" or "1", in any case, checks the switch. A change of checked state here
            // fires the listener too, so binding can call switchAction.
            if (model.getValue().equalsIgnoreCase("true")|| model.getValue().equalsIgnoreCase("1")) holder.mySwitch.setChecked(true);
            else holder.mySwitch.setChecked(false);
        } else if (model.getType().equalsIgnoreCase("segment")) {
            holder.editText.setVisibility(View.GONE);
            holder.mySwitch.setVisibility(View.GONE);
            holder.unitsLayout.setVisibility(View.VISIBLE);
            holder.pickerTextView.setVisibility(View.GONE);
            holder.unit1.setText(model.getUnitsModel().getUnit1());
            holder.unit2.setText(model.getUnitsModel().getUnit2());
            // A value of "0" highlights unit1 and any other value highlights unit2, matching the
            // indices 0 and 1 that the click listeners pass to segmentAction; bind never
            // highlights unit3.
            if (model.getValue().equalsIgnoreCase("0")) holder.unit1Enabled();
            else holder.unit2Enabled();
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static inner class so its listeners can reach data, mContext and the adapter's action
     * methods.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView header, unit1, unit2, unit3;
        EditText editText;
        LinearLayout unitsLayout;
        Switch mySwitch;
        TextView pickerTextView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);

            header = itemView.findViewById(R.id.headerText);
            unit1 = itemView.findViewById(R.id.unit1);
            unit2 = itemView.findViewById(R.id.unit2);
            unit3 = itemView.findViewById(R.id.unit3);

            editText = itemView.findViewById(R.id.editText);
            unitsLayout = itemView.findViewById(R.id.buttonsLayout);
            mySwitch = itemView.findViewById(R.id.mySwitch);
            pickerTextView = itemView.findViewById(R.id.pickerTextView);

            // Each listener reads getAdapterPosition when the event happens rather than when the
            // holder is built, so one holder serves whatever model it is bound to later.
            unit1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unit1Enabled();
                    // Index 0 means the first segment; segmentAction receives it unchanged.
                    segmentAction(data.get(getAdapterPosition()).getThings(), 0);
                }
            });

            unit2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unit2Enabled();
                    segmentAction(data.get(getAdapterPosition()).getThings(), 1);
                }
            });

            // unit3 only changes styling; no setting is written for it.
            unit3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unit3Enabled();
                }
            });

            mySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    switchAction(data.get(getAdapterPosition()).getThings(), isChecked);
                }
            });

            // Only afterTextChanged does work. It runs on every keystroke, so textFieldAction
            // receives partial input such as "4" before "42", and it must tolerate unparsable
            // text.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    textFieldAction(data.get(getAdapterPosition()).getThings(), editText.getText().toString());
                }
            });

            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {

                    if (!hasFocus) {
                        // Losing focus applies the final text once more, the same way a keystroke
                        // does.
                        textFieldAction(data.get(getAdapterPosition()).getThings(), editText.getText().toString());
                    }

                }
            });



        }

        /**
         * Gives unit1 the filled left background and white text and outlines the other two in
         * purple; unit2Enabled and unit3Enabled do the same for their own segment, so exactly one
         * looks selected.
         */
        void unit1Enabled() {

            unit1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bluesolidleft));
            unit2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.whitesolidbackpurplestroke));
            unit3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.whitesolidbluestrokeright));

            unit1.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            unit2.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
            unit3.setTextColor(ContextCompat.getColor(mContext, R.color.purple));

        }

        void unit2Enabled() {

            unit1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.whitesolidbluestrokeleft));
            unit2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bluesolidright));
            unit3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.whitesolidbluestrokeright));

            unit1.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
            unit2.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            unit3.setTextColor(ContextCompat.getColor(mContext, R.color.purple));

        }

        void unit3Enabled() {

            unit1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.whitesolidbluestrokeleft));
            unit2.setBackground(ContextCompat.getDrawable(mContext, R.drawable.whitesolidbackpurplestroke));
            unit3.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bluesolidright));

            unit1.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
            unit2.setTextColor(ContextCompat.getColor(mContext, R.color.purple));
            unit3.setTextColor(ContextCompat.getColor(mContext, R.color.white));

        }

    }

    // Accepts only ASCII letters and digits.
    InputFilter filter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Checks each inserted character one at a time. Returning "" drops the whole inserted
            // span if any character fails, and returning null keeps the input as typed.
            for (int i = start; i < end; i++) {
                if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                        .matcher(String.valueOf(source.charAt(i))).matches()) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Handles only MAP_BOUNDARY and DEFAULT_WAIT_TIME; other setting types and empty text change
     * nothing.
     */
    private void textFieldAction(SettingThings typ, String minsField) {

        switch (typ) {
            case MAP_BOUNDARY:
                if (minsField.length() > 0) {
                    double dp;
                    try {
                        dp = Double.parseDouble(minsField);
                    } catch (NumberFormatException e) {
                        // Partial entries such as "." or "-" are ignored until they parse.
                        break;
                    }
                    // The cast truncates toward zero and the branches clamp the result. For
                    // example "42.9" stores 42, "80" stores 75, and "5" or "10" store 10, so the
                    // stored value always lies between 10 and 75.
                    int newValue = (int) dp;
                    double oldBoundary = globals.getMapBoundary();
                    if (newValue > 75) {
                        globals.setMapBoundary(75.0);
                    } else if (newValue <= 10) {
                        globals.setMapBoundary(10.0);
                    } else {
                        globals.setMapBoundary(newValue);
                    }

                    // Compares the stored boundary with the one before this entry, so any change,
                    // such as 30 to 42, sets the force-update flag; 75 entered again as 80 does not.
                    if (globals.getMapBoundary() != oldBoundary) {
                        globals.setForceUpdate(true);
                    }

                }
                break;
            case DEFAULT_WAIT_TIME:
                if (minsField.length() > 0) {
                    try {
                        // The wait time is stored as parsed, with no rounding or range limit, so
                        // "2.5" stores 2.5.
                        globals.setDefaultWaitTime(Double.parseDouble(minsField));
                    } catch (NumberFormatException e) {
                        // Partial entries such as "." or "-" are ignored until they parse.
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Only AVOID_TOLLS is written, and it takes the switch state directly; other types are
     * ignored.
     */
    private void switchAction(SettingThings typ, boolean isSwitchOn) {
        switch (typ) {
            case AVOID_TOLLS:
                globals.setAvoidTolls(isSwitchOn);
                break;
            default:
                break;
        }
    }

    /**
     * ROUTING receives the segment index from the unit clicks, 0 or 1; other types are ignored.
     */
    private void segmentAction(SettingThings typ, int selectedSegmentIndex) {
        switch (typ) {
            case ROUTING:
                globals.setRouting(selectedSegmentIndex);
                break;
            default:
                break;
        }
    }

}

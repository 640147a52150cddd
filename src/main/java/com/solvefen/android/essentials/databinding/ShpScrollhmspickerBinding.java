/*
 * Binds the views of the shp_scrollhmspicker layout to typed fields so callers can reach them
 * without looking them up by id. Either inflate overload inflates the layout and passes the
 * resulting root to bind. Bind can also be called directly on a root inflated elsewhere. It
 * fetches four NumberPickerView and four TextView children by id and builds the instance through
 * the private constructor. All fields are final and set once, so a binding keeps pointing at the
 * views of the root it was built from.
 */
package com.solvefen.android.essentials.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.android.essentials.R;
import com.solvefen.android.essentials.widget.NumberPickerView;

public final class ShpScrollhmspickerBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot. Bind casts the root to LinearLayout, so a root of
     * another class throws ClassCastException before any binding exists.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is non-null in a constructed binding, because bind throws before
     * reaching the constructor if any of the eight lookups returns null.
     */
    @NonNull
    public final NumberPickerView pickerDays;

    @NonNull
    public final NumberPickerView pickerHours;

    @NonNull
    public final NumberPickerView pickerMinutes;

    @NonNull
    public final NumberPickerView pickerSeconds;

    @NonNull
    public final TextView textDays;

    @NonNull
    public final TextView textHours;

    @NonNull
    public final TextView textMinutes;

    @NonNull
    public final TextView textSeconds;

    private ShpScrollhmspickerBinding(@NonNull LinearLayout rootView,
            @NonNull NumberPickerView pickerDays, @NonNull NumberPickerView pickerHours,
            @NonNull NumberPickerView pickerMinutes, @NonNull NumberPickerView pickerSeconds,
            @NonNull TextView textDays, @NonNull TextView textHours,
            @NonNull TextView textMinutes, @NonNull TextView textSeconds) {
        this.rootView = rootView;
        this.pickerDays = pickerDays;
        this.pickerHours = pickerHours;
        this.pickerMinutes = pickerMinutes;
        this.pickerSeconds = pickerSeconds;
        this.textDays = textDays;
        this.textHours = textHours;
        this.textMinutes = textMinutes;
        this.textSeconds = textSeconds;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShpScrollhmspickerBinding inflate(@NonNull LayoutInflater inflater) {
        // The null parent means the inflated root gets no layout parameters from a parent, and
        // false keeps it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShpScrollhmspickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // that parent without adding the view; the addView below then attaches it. Setting
        // attachToParent with a null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.shp_scrollhmspicker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShpScrollhmspickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block acts as an early exit. Each lookup first stores its id in id, so after
        // any break, id holds the id of the view that was missing. Success returns from inside the
        // block and never reaches the throw.
        missingId: {
            id = R.id.pickerDays;
            NumberPickerView pickerDays = ViewBindings.findChildViewById(rootView, id);
            if (pickerDays == null) {
                break missingId;
            }

            id = R.id.pickerHours;
            NumberPickerView pickerHours = ViewBindings.findChildViewById(rootView, id);
            if (pickerHours == null) {
                break missingId;
            }

            id = R.id.pickerMinutes;
            NumberPickerView pickerMinutes = ViewBindings.findChildViewById(rootView, id);
            if (pickerMinutes == null) {
                break missingId;
            }

            id = R.id.pickerSeconds;
            NumberPickerView pickerSeconds = ViewBindings.findChildViewById(rootView, id);
            if (pickerSeconds == null) {
                break missingId;
            }

            id = R.id.textDays;
            TextView textDays = ViewBindings.findChildViewById(rootView, id);
            if (textDays == null) {
                break missingId;
            }

            id = R.id.textHours;
            TextView textHours = ViewBindings.findChildViewById(rootView, id);
            if (textHours == null) {
                break missingId;
            }

            id = R.id.textMinutes;
            TextView textMinutes = ViewBindings.findChildViewById(rootView, id);
            if (textMinutes == null) {
                break missingId;
            }

            id = R.id.textSeconds;
            TextView textSeconds = ViewBindings.findChildViewById(rootView, id);
            if (textSeconds == null) {
                break missingId;
            }

            return new ShpScrollhmspickerBinding((LinearLayout) rootView, pickerDays, pickerHours,
                    pickerMinutes, pickerSeconds, textDays, textHours, textMinutes, textSeconds);
        }
        // For example, if pickerDays and pickerHours are found but pickerMinutes is not, id holds
        // R.id.pickerMinutes. getResourceName then turns it into its full resource name for the
        // message instead of a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed, non-null access to every widget of the filtersettings layout, so callers never look
 * views up by ID themselves. Either inflate overload builds the hierarchy from
 * R.layout.filtersettings, optionally adds it to a parent, then passes the root to bind. bind
 * resolves each child ID in a fixed order and hands the results to the private constructor, which
 * stores them in final fields once. If any ID is absent, bind throws before any instance exists,
 * so a binding object always has every field filled. getRoot returns the top ConstraintLayout that
 * bind received.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;
import com.madrapps.pikolo.HSLColorPicker;

public final class FiltersettingsBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout rather than View because bind casts the root it is given. Layouts
     * whose top element is another class fail in bind with a ClassCastException, and only after
     * every child lookup has succeeded.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView all;

    @NonNull
    public final TextView blueSky;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ImageView chanceColor;

    @NonNull
    public final RelativeLayout chanceLayout;

    /**
     * chanceSwitch, chanceColor and chanceLayout are three independent fields, and the same holds
     * for the definite and likely groups. The binding records no link between the members of a
     * group, so any pairing has to be kept by the code that reads these fields.
     */
    @NonNull
    public final Switch chanceSwitch;

    /**
     * Typed as the pikolo HSLColorPicker, not a platform view. bind assigns the lookup result
     * straight to this type, so the layout must declare that class or a subclass at
     * R.id.colorPicker, or bind throws a ClassCastException instead of the missing-view exception.
     */
    @NonNull
    public final HSLColorPicker colorPicker;

    @NonNull
    public final ConstraintLayout colorPickerLayout;

    @NonNull
    public final TextView currentForecast;

    @NonNull
    public final ImageView definiteColor;

    @NonNull
    public final RelativeLayout definiteLayout;

    @NonNull
    public final Switch definiteSwitch;

    @NonNull
    public final TextView driveForecast;

    @NonNull
    public final LinearLayout forecastButtonsLayout;

    @NonNull
    public final TextView forecastText;

    /**
     * A Guideline is a ConstraintLayout helper. It is looked up and required like the visible
     * widgets, so removing it from the layout makes bind throw even though nothing is drawn for
     * it.
     */
    @NonNull
    public final Guideline guideline1;

    @NonNull
    public final ImageView hideColorPicker;

    @NonNull
    public final ImageView hideFilterPopUp;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView likelyColor;

    @NonNull
    public final RelativeLayout likelyLayout;

    @NonNull
    public final Switch likelySwitch;

    @NonNull
    public final RelativeLayout limitsLayout;

    @NonNull
    public final LinearLayout markerbuttonsLayout;

    @NonNull
    public final ConstraintLayout markersLayout;

    @NonNull
    public final TextView markersText;

    /**
     * The only EditText in the binding. Its current text is read from the widget itself; the
     * binding holds no copy and no listener.
     */
    @NonNull
    public final EditText markervalue;

    @NonNull
    public final LinearLayout presentationButtonsLayout;

    @NonNull
    public final TextView presentationText;

    /**
     * rabbitImg, speedPin and tortoiseImg are typed as AppCompatImageView, not the plain ImageView
     * used by the other image fields. The layout must therefore supply that class or a subclass at
     * these IDs, or the assignment in bind fails with a cast error.
     */
    @NonNull
    public final AppCompatImageView rabbitImg;

    @NonNull
    public final ConstraintLayout radarLayout;

    @NonNull
    public final TextView radarRangeText;

    /**
     * Exposes the SeekBar as declared in the layout. Nothing here sets its range, progress or
     * listener, so whatever the layout XML declares is what a caller sees first.
     */
    @NonNull
    public final SeekBar radarSeekbar;

    @NonNull
    public final TextView radarText;

    @NonNull
    public final TextView radarTextLowerLimit;

    @NonNull
    public final TextView radarTextUpperLimit;

    @NonNull
    public final TextView readersText;

    @NonNull
    public final TextView size0;

    @NonNull
    public final TextView size1;

    @NonNull
    public final TextView size2;

    @NonNull
    public final AppCompatImageView speedPin;

    @NonNull
    public final TextView textmiles;

    @NonNull
    public final TextView texttime;

    /**
     * Like radarSeekbar, this SeekBar carries only the range and progress from the layout; the
     * binding attaches no behaviour to it.
     */
    @NonNull
    public final SeekBar timeTweakerSeekbar;

    @NonNull
    public final TextView timeTweakerValue;

    @NonNull
    public final ConstraintLayout timetweakerLayout;

    @NonNull
    public final TextView timetweakerText;

    @NonNull
    public final AppCompatImageView tortoiseImg;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final LinearLayout videoButtonsLayout;

    @NonNull
    public final TextView videoText;

    @NonNull
    public final TextView wxOnly;

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type. It returns the
     * exact object bind was given, not a copy or a wrapper, so changes made through it show in the
     * live hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. There are 56 parameters, and most of them are TextView. Swapping two arguments of the
     * same type in the call from bind would still compile but would wire a field to the wrong
     * widget, so the call must follow this parameter order exactly.
     */
    private FiltersettingsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
            @NonNull TextView blueSky, @NonNull LinearLayout buttonsLayout,
            @NonNull ImageView chanceColor, @NonNull RelativeLayout chanceLayout,
            @NonNull Switch chanceSwitch, @NonNull HSLColorPicker colorPicker,
            @NonNull ConstraintLayout colorPickerLayout, @NonNull TextView currentForecast,
            @NonNull ImageView definiteColor, @NonNull RelativeLayout definiteLayout,
            @NonNull Switch definiteSwitch, @NonNull TextView driveForecast,
            @NonNull LinearLayout forecastButtonsLayout, @NonNull TextView forecastText,
            @NonNull Guideline guideline1, @NonNull ImageView hideColorPicker,
            @NonNull ImageView hideFilterPopUp, @NonNull ImageView imageView,
            @NonNull ImageView likelyColor, @NonNull RelativeLayout likelyLayout,
            @NonNull Switch likelySwitch, @NonNull RelativeLayout limitsLayout,
            @NonNull LinearLayout markerbuttonsLayout, @NonNull ConstraintLayout markersLayout,
            @NonNull TextView markersText, @NonNull EditText markervalue,
            @NonNull LinearLayout presentationButtonsLayout, @NonNull TextView presentationText,
            @NonNull AppCompatImageView rabbitImg, @NonNull ConstraintLayout radarLayout,
            @NonNull TextView radarRangeText, @NonNull SeekBar radarSeekbar,
            @NonNull TextView radarText, @NonNull TextView radarTextLowerLimit,
            @NonNull TextView radarTextUpperLimit, @NonNull TextView readersText,
            @NonNull TextView size0, @NonNull TextView size1, @NonNull TextView size2,
            @NonNull AppCompatImageView speedPin, @NonNull TextView textmiles,
            @NonNull TextView texttime, @NonNull SeekBar timeTweakerSeekbar,
            @NonNull TextView timeTweakerValue, @NonNull ConstraintLayout timetweakerLayout,
            @NonNull TextView timetweakerText, @NonNull AppCompatImageView tortoiseImg,
            @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4,
            @NonNull LinearLayout videoButtonsLayout, @NonNull TextView videoText,
            @NonNull TextView wxOnly) {
        // Plain assignments with no null checks. The @NonNull guarantee on the fields rests
        // entirely on bind having broken out before the constructor call whenever a lookup
        // returned null.
        this.rootView = rootView;
        this.all = all;
        this.blueSky = blueSky;
        this.buttonsLayout = buttonsLayout;
        this.chanceColor = chanceColor;
        this.chanceLayout = chanceLayout;
        this.chanceSwitch = chanceSwitch;
        this.colorPicker = colorPicker;
        this.colorPickerLayout = colorPickerLayout;
        this.currentForecast = currentForecast;
        this.definiteColor = definiteColor;
        this.definiteLayout = definiteLayout;
        this.definiteSwitch = definiteSwitch;
        this.driveForecast = driveForecast;
        this.forecastButtonsLayout = forecastButtonsLayout;
        this.forecastText = forecastText;
        this.guideline1 = guideline1;
        this.hideColorPicker = hideColorPicker;
        this.hideFilterPopUp = hideFilterPopUp;
        this.imageView = imageView;
        this.likelyColor = likelyColor;
        this.likelyLayout = likelyLayout;
        this.likelySwitch = likelySwitch;
        this.limitsLayout = limitsLayout;
        this.markerbuttonsLayout = markerbuttonsLayout;
        this.markersLayout = markersLayout;
        this.markersText = markersText;
        this.markervalue = markervalue;
        this.presentationButtonsLayout = presentationButtonsLayout;
        this.presentationText = presentationText;
        this.rabbitImg = rabbitImg;
        this.radarLayout = radarLayout;
        this.radarRangeText = radarRangeText;
        this.radarSeekbar = radarSeekbar;
        this.radarText = radarText;
        this.radarTextLowerLimit = radarTextLowerLimit;
        this.radarTextUpperLimit = radarTextUpperLimit;
        this.readersText = readersText;
        this.size0 = size0;
        this.size1 = size1;
        this.size2 = size2;
        this.speedPin = speedPin;
        this.textmiles = textmiles;
        this.texttime = texttime;
        this.timeTweakerSeekbar = timeTweakerSeekbar;
        this.timeTweakerValue = timeTweakerValue;
        this.timetweakerLayout = timetweakerLayout;
        this.timetweakerText = timetweakerText;
        this.tortoiseImg = tortoiseImg;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.videoButtonsLayout = videoButtonsLayout;
        this.videoText = videoText;
        this.wxOnly = wxOnly;
    }

    /**
     * Delegates with a null parent and attachToParent false. With no parent, the inflater cannot
     * turn the root's layout_ attributes into LayoutParams, so the root has none until the caller
     * adds it to a container.
     */
    @NonNull
    public static FiltersettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since parent.addView is called on it
     * directly. When it is false, parent may be null or not; a non-null parent is used only to
     * build LayoutParams for the root.
     */
    @NonNull
    public static FiltersettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, even when the caller asked to
        // attach. With attach set to true, LayoutInflater.inflate returns the parent instead of
        // the inflated root, and bind would then search from the wrong view.
        View root = inflater.inflate(R.layout.filtersettings, parent, false);
        // Attaching by hand after inflation gives the same tree as letting the inflater attach.
        // The difference is that root still refers to the layout's own top view, which is what
        // bind and getRoot need.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, but its lookups only search beneath root. So whether the
        // view is attached does not change which widgets are found.
        return bind(root);
    }

    /**
     * Accepts any View already inflated from this layout, for example one inflated elsewhere or
     * reached through an include. It resolves the children in the field order, alphabetical by ID
     * name, and stops at the first one that is absent. IDs after that point are never checked, so
     * one run of bind reports at most one missing view.
     */
    @NonNull
    public static FiltersettingsBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block turns each failed lookup into a jump past the constructor call to the
        // throw below. The shared id variable is the only state carried out of the block, and it
        // tells the code after the block which lookup failed.
        missingId: {
            // id is updated before each lookup rather than after. That way, when a lookup returns
            // null and the block is left, id still holds the ID that was missing, not the last one
            // that was found.
            id = R.id.all;
            // ViewBindings.findChildViewById searches the descendants of rootView for the ID and
            // returns null when none matches. The generic return is cast to the declared local
            // type at the assignment, so a view of the wrong class fails here with a
            // ClassCastException, not at the null check.
            TextView all = ViewBindings.findChildViewById(rootView, id);
            if (all == null) {
                break missingId;
            }

            id = R.id.blueSky;
            TextView blueSky = ViewBindings.findChildViewById(rootView, id);
            if (blueSky == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.chanceColor;
            ImageView chanceColor = ViewBindings.findChildViewById(rootView, id);
            if (chanceColor == null) {
                break missingId;
            }

            id = R.id.chanceLayout;
            RelativeLayout chanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (chanceLayout == null) {
                break missingId;
            }

            id = R.id.chanceSwitch;
            Switch chanceSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chanceSwitch == null) {
                break missingId;
            }

            id = R.id.colorPicker;
            // The assignment's cast checks that the view is an HSLColorPicker. If the layout
            // placed a different view at R.id.colorPicker, the exception comes from this line and
            // not from the missing-view path.
            HSLColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.colorPickerLayout;
            ConstraintLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerLayout == null) {
                break missingId;
            }

            id = R.id.currentForecast;
            TextView currentForecast = ViewBindings.findChildViewById(rootView, id);
            if (currentForecast == null) {
                break missingId;
            }

            id = R.id.definiteColor;
            ImageView definiteColor = ViewBindings.findChildViewById(rootView, id);
            if (definiteColor == null) {
                break missingId;
            }

            id = R.id.definiteLayout;
            RelativeLayout definiteLayout = ViewBindings.findChildViewById(rootView, id);
            if (definiteLayout == null) {
                break missingId;
            }

            id = R.id.definiteSwitch;
            Switch definiteSwitch = ViewBindings.findChildViewById(rootView, id);
            if (definiteSwitch == null) {
                break missingId;
            }

            id = R.id.driveForecast;
            TextView driveForecast = ViewBindings.findChildViewById(rootView, id);
            if (driveForecast == null) {
                break missingId;
            }

            id = R.id.forecastButtonsLayout;
            LinearLayout forecastButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (forecastButtonsLayout == null) {
                break missingId;
            }

            id = R.id.forecastText;
            TextView forecastText = ViewBindings.findChildViewById(rootView, id);
            if (forecastText == null) {
                break missingId;
            }

            id = R.id.guideline1;
            // The Guideline is required in the same way as the other views. If the layout defines
            // every earlier ID but not guideline1, the block exits here with id equal to
            // R.id.guideline1, and no view from hideColorPicker onward is examined.
            Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (guideline1 == null) {
                break missingId;
            }

            id = R.id.hideColorPicker;
            ImageView hideColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (hideColorPicker == null) {
                break missingId;
            }

            id = R.id.hideFilterPopUp;
            ImageView hideFilterPopUp = ViewBindings.findChildViewById(rootView, id);
            if (hideFilterPopUp == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.likelyColor;
            ImageView likelyColor = ViewBindings.findChildViewById(rootView, id);
            if (likelyColor == null) {
                break missingId;
            }

            id = R.id.likelyLayout;
            RelativeLayout likelyLayout = ViewBindings.findChildViewById(rootView, id);
            if (likelyLayout == null) {
                break missingId;
            }

            id = R.id.likelySwitch;
            Switch likelySwitch = ViewBindings.findChildViewById(rootView, id);
            if (likelySwitch == null) {
                break missingId;
            }

            id = R.id.limitsLayout;
            RelativeLayout limitsLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitsLayout == null) {
                break missingId;
            }

            id = R.id.markerbuttonsLayout;
            LinearLayout markerbuttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (markerbuttonsLayout == null) {
                break missingId;
            }

            id = R.id.markersLayout;
            ConstraintLayout markersLayout = ViewBindings.findChildViewById(rootView, id);
            if (markersLayout == null) {
                break missingId;
            }

            id = R.id.markersText;
            TextView markersText = ViewBindings.findChildViewById(rootView, id);
            if (markersText == null) {
                break missingId;
            }

            id = R.id.markervalue;
            // Binds markervalue as an EditText. A TextView at the same ID would fail the cast even
            // though EditText extends TextView, because the cast runs from the broader type to the
            // narrower one.
            EditText markervalue = ViewBindings.findChildViewById(rootView, id);
            if (markervalue == null) {
                break missingId;
            }

            id = R.id.presentationButtonsLayout;
            LinearLayout presentationButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (presentationButtonsLayout == null) {
                break missingId;
            }

            id = R.id.presentationText;
            TextView presentationText = ViewBindings.findChildViewById(rootView, id);
            if (presentationText == null) {
                break missingId;
            }

            id = R.id.rabbitImg;
            AppCompatImageView rabbitImg = ViewBindings.findChildViewById(rootView, id);
            if (rabbitImg == null) {
                break missingId;
            }

            id = R.id.radarLayout;
            ConstraintLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
            if (radarLayout == null) {
                break missingId;
            }

            id = R.id.radarRangeText;
            TextView radarRangeText = ViewBindings.findChildViewById(rootView, id);
            if (radarRangeText == null) {
                break missingId;
            }

            id = R.id.radarSeekbar;
            SeekBar radarSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (radarSeekbar == null) {
                break missingId;
            }

            id = R.id.radarText;
            TextView radarText = ViewBindings.findChildViewById(rootView, id);
            if (radarText == null) {
                break missingId;
            }

            id = R.id.radarTextLowerLimit;
            TextView radarTextLowerLimit = ViewBindings.findChildViewById(rootView, id);
            if (radarTextLowerLimit == null) {
                break missingId;
            }

            id = R.id.radarTextUpperLimit;
            TextView radarTextUpperLimit = ViewBindings.findChildViewById(rootView, id);
            if (radarTextUpperLimit == null) {
                break missingId;
            }

            id = R.id.readersText;
            TextView readersText = ViewBindings.findChildViewById(rootView, id);
            if (readersText == null) {
                break missingId;
            }

            id = R.id.size0;
            TextView size0 = ViewBindings.findChildViewById(rootView, id);
            if (size0 == null) {
                break missingId;
            }

            id = R.id.size1;
            TextView size1 = ViewBindings.findChildViewById(rootView, id);
            if (size1 == null) {
                break missingId;
            }

            id = R.id.size2;
            TextView size2 = ViewBindings.findChildViewById(rootView, id);
            if (size2 == null) {
                break missingId;
            }

            id = R.id.speedPin;
            AppCompatImageView speedPin = ViewBindings.findChildViewById(rootView, id);
            if (speedPin == null) {
                break missingId;
            }

            id = R.id.textmiles;
            TextView textmiles = ViewBindings.findChildViewById(rootView, id);
            if (textmiles == null) {
                break missingId;
            }

            id = R.id.texttime;
            TextView texttime = ViewBindings.findChildViewById(rootView, id);
            if (texttime == null) {
                break missingId;
            }

            id = R.id.timeTweakerSeekbar;
            SeekBar timeTweakerSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (timeTweakerSeekbar == null) {
                break missingId;
            }

            id = R.id.timeTweakerValue;
            TextView timeTweakerValue = ViewBindings.findChildViewById(rootView, id);
            if (timeTweakerValue == null) {
                break missingId;
            }

            id = R.id.timetweakerLayout;
            ConstraintLayout timetweakerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timetweakerLayout == null) {
                break missingId;
            }

            id = R.id.timetweakerText;
            TextView timetweakerText = ViewBindings.findChildViewById(rootView, id);
            if (timetweakerText == null) {
                break missingId;
            }

            id = R.id.tortoiseImg;
            AppCompatImageView tortoiseImg = ViewBindings.findChildViewById(rootView, id);
            if (tortoiseImg == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.videoButtonsLayout;
            LinearLayout videoButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoButtonsLayout == null) {
                break missingId;
            }

            id = R.id.videoText;
            TextView videoText = ViewBindings.findChildViewById(rootView, id);
            if (videoText == null) {
                break missingId;
            }

            id = R.id.wxOnly;
            TextView wxOnly = ViewBindings.findChildViewById(rootView, id);
            if (wxOnly == null) {
                break missingId;
            }

            // Reached only when all 55 child lookups have returned non-null. The cast of rootView
            // to ConstraintLayout is the last check made, so a wrong root class is reported only
            // for layouts whose children are all present. The argument list must match the
            // constructor's order exactly.
            return new FiltersettingsBinding((ConstraintLayout) rootView, all, blueSky, buttonsLayout,
                    chanceColor, chanceLayout, chanceSwitch, colorPicker, colorPickerLayout,
                    currentForecast, definiteColor, definiteLayout, definiteSwitch, driveForecast,
                    forecastButtonsLayout, forecastText, guideline1, hideColorPicker, hideFilterPopUp,
                    imageView, likelyColor, likelyLayout, likelySwitch, limitsLayout, markerbuttonsLayout,
                    markersLayout, markersText, markervalue, presentationButtonsLayout, presentationText,
                    rabbitImg, radarLayout, radarRangeText, radarSeekbar, radarText, radarTextLowerLimit,
                    radarTextUpperLimit, readersText, size0, size1, size2, speedPin, textmiles, texttime,
                    timeTweakerSeekbar, timeTweakerValue, timetweakerLayout, timetweakerText, tortoiseImg,
                    tv1, tv2, tv3, tv4, videoButtonsLayout, videoText, wxOnly);
        }
        // Reached only through a break, so id names the first absent view. getResourceName returns
        // the full package:type/entry form, so a missing guideline1 produces a message ending in
        // com.solvefen:id/guideline1. If the ID itself were unknown to these resources, this call
        // would throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a missing widget fails at bind time with the ID in the message. This
        // is in place of a null field that would fail later at its first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

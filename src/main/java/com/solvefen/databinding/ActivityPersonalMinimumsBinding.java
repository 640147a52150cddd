/*
 * Binds the views of the activity_personal_minimums layout to typed fields so callers avoid
 * repeated id lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up every required child by id and wraps the included new-segment layout in its own
 * NewsegmentBinding. It then builds one immutable holder. If any required view is absent, bind
 * throws a NullPointerException naming that view's resource, so a returned binding never has a
 * null field. The private constructor means instances only come from inflate or bind.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;
import com.madrapps.pikolo.HSLColorPicker;

/**
 * Every field is final and is set once in the constructor. A binding therefore keeps pointing at
 * the same view tree for its whole life; to work with a new tree, create a new binding through
 * inflate or bind.
 */
public final class ActivityPersonalMinimumsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is stored as a ConstraintLayout because
     * bind casts the root to that type, so binding a root of any other class fails with a
     * ClassCastException before any field is set.
     */
    private final ConstraintLayout rootView;

    public final ImageView activityColor;
    public final TextView activityColorText;
    public final EditText activityName;
    public final TextView activityNameText;
    public final ImageView addSegment;
    public final ImageView back;
    public final RelativeLayout bottomBar;
    public final CardView cardView;
    public final ImageView circleview;
    public final RelativeLayout colorLayout;
    public final HSLColorPicker colorPicker;
    public final ImageView colorPickerImage;
    public final ConstraintLayout colorPickerLayout;
    public final Button deleteActivity;
    public final TextView done;
    public final Button editActivity;
    public final LinearLayout filteredtabs;
    public final TextView headerText;
    public final ImageView hideColorPicker;
    public final ImageView hideLongPressLayout;
    public final LinearLayout linearLayout3;
    public final LinearLayout linearLayoutExclusions;
    public final LinearLayout longPressLayout;
    public final TextView mainTextDisableMins;
    public final TextView mainTextDisableUiSegment;
    public final TextView mainTextExcludeCo;
    public final TextView mainTextExcludeLp;
    public final ImageView mapview;
    public final RelativeLayout nameLayout;
    /**
     * Unlike the other fields this is a nested binding, not a View. The included layout's children
     * are reached through it, for example newSegmentLayout.getRoot() for the included root itself.
     */
    public final NewsegmentBinding newSegmentLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout segmentedControl;
    public final SwitchCompat switchDisableMins;
    public final SwitchCompat switchDisableUiSegment;
    public final SwitchCompat switchExcludeCo;
    public final SwitchCompat switchExcludeLp;
    public final TextView textviewBlackIcon;
    public final TextView textviewOff;
    public final TextView textviewOnly;
    public final ConstraintLayout topBar;

    /**
     * Only bind calls this constructor, and only after every lookup has returned a non-null view.
     * That is what guarantees all public fields are non-null.
     */
    private ActivityPersonalMinimumsBinding(ConstraintLayout rootView,
            ImageView activityColor,
            TextView activityColorText,
            EditText activityName,
            TextView activityNameText,
            ImageView addSegment,
            ImageView back,
            RelativeLayout bottomBar,
            CardView cardView,
            ImageView circleview,
            RelativeLayout colorLayout,
            HSLColorPicker colorPicker,
            ImageView colorPickerImage,
            ConstraintLayout colorPickerLayout,
            Button deleteActivity,
            TextView done,
            Button editActivity,
            LinearLayout filteredtabs,
            TextView headerText,
            ImageView hideColorPicker,
            ImageView hideLongPressLayout,
            LinearLayout linearLayout3,
            LinearLayout linearLayoutExclusions,
            LinearLayout longPressLayout,
            TextView mainTextDisableMins,
            TextView mainTextDisableUiSegment,
            TextView mainTextExcludeCo,
            TextView mainTextExcludeLp,
            ImageView mapview,
            RelativeLayout nameLayout,
            NewsegmentBinding newSegmentLayout,
            RecyclerView recyclerView,
            RelativeLayout segmentedControl,
            SwitchCompat switchDisableMins,
            SwitchCompat switchDisableUiSegment,
            SwitchCompat switchExcludeCo,
            SwitchCompat switchExcludeLp,
            TextView textviewBlackIcon,
            TextView textviewOff,
            TextView textviewOnly,
            ConstraintLayout topBar) {
        // The parameters are matched to fields by position alone, and many share a type (about a
        // dozen TextViews, four SwitchCompats). If the argument order in bind and this assignment
        // order drift apart, it still compiles but silently wires the wrong view to a field.
        this.rootView = rootView;
        this.activityColor = activityColor;
        this.activityColorText = activityColorText;
        this.activityName = activityName;
        this.activityNameText = activityNameText;
        this.addSegment = addSegment;
        this.back = back;
        this.bottomBar = bottomBar;
        this.cardView = cardView;
        this.circleview = circleview;
        this.colorLayout = colorLayout;
        this.colorPicker = colorPicker;
        this.colorPickerImage = colorPickerImage;
        this.colorPickerLayout = colorPickerLayout;
        this.deleteActivity = deleteActivity;
        this.done = done;
        this.editActivity = editActivity;
        this.filteredtabs = filteredtabs;
        this.headerText = headerText;
        this.hideColorPicker = hideColorPicker;
        this.hideLongPressLayout = hideLongPressLayout;
        this.linearLayout3 = linearLayout3;
        this.linearLayoutExclusions = linearLayoutExclusions;
        this.longPressLayout = longPressLayout;
        this.mainTextDisableMins = mainTextDisableMins;
        this.mainTextDisableUiSegment = mainTextDisableUiSegment;
        this.mainTextExcludeCo = mainTextExcludeCo;
        this.mainTextExcludeLp = mainTextExcludeLp;
        this.mapview = mapview;
        this.nameLayout = nameLayout;
        this.newSegmentLayout = newSegmentLayout;
        this.recyclerView = recyclerView;
        this.segmentedControl = segmentedControl;
        this.switchDisableMins = switchDisableMins;
        this.switchDisableUiSegment = switchDisableUiSegment;
        this.switchExcludeCo = switchExcludeCo;
        this.switchExcludeLp = switchExcludeLp;
        this.textviewBlackIcon = textviewBlackIcon;
        this.textviewOff = textviewOff;
        this.textviewOnly = textviewOnly;
        this.topBar = topBar;
    }

    /**
     * Returns the narrower ConstraintLayout type instead of View through a covariant override, so
     * callers can use the root's layout methods without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes
     * on the layout's root element are not applied to the returned root. This overload suits a
     * root that is set as the whole screen's content.
     */
    public static ActivityPersonalMinimumsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent, when given, is used to produce correct LayoutParams for the root. It must be
     * non-null whenever attachToParent is true, because it is then dereferenced directly.
     */
    public static ActivityPersonalMinimumsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false and attaches by hand below. With true,
        // LayoutInflater returns the parent instead of the inflated root, so bind would search the
        // wrong view and could report missing ids.
        View root = inflater.inflate(R.layout.activity_personal_minimums, parent, false);
        if (attachToParent) {
            // Adding the root after inflation still puts it in the parent, and keeps the inflated
            // root as the value passed to bind. A null parent here throws a NullPointerException.
            parent.addView(root);
        }
        // Delegates all lookups to bind, so the two inflate paths and direct binding of an
        // existing view share the same checks.
        return bind(root);
    }

    /**
     * Can also be called on a view that was already inflated elsewhere, such as one supplied by a
     * fragment or adapter. The view must be the layout's root ConstraintLayout, and every required
     * id must be found among its descendants.
     */
    public static ActivityPersonalMinimumsBinding bind(View rootView) {
        int id;
        // A labelled block stands in for forty separate throw sites. Each failed lookup breaks out
        // to the shared error path, and only a complete set of lookups reaches the return inside
        // the block.
        missingId: {
            // The id is stored before each lookup so that, at a break, it still holds the one that
            // failed. For example, if the first five lookups succeed and R.id.back is absent, id
            // equals R.id.back when control leaves the block.
            id = R.id.activityColor;
            // findChildViewById is generic and its result is cast to the local variable's type at
            // this assignment. A view found with the right id but the wrong class therefore raises
            // ClassCastException here instead of giving null.
            ImageView activityColor = ViewBindings.findChildViewById(rootView, id);
            if (activityColor == null) {
                break missingId;
            }

            id = R.id.activityColorText;
            TextView activityColorText = ViewBindings.findChildViewById(rootView, id);
            if (activityColorText == null) {
                break missingId;
            }

            id = R.id.activityName;
            EditText activityName = ViewBindings.findChildViewById(rootView, id);
            if (activityName == null) {
                break missingId;
            }

            id = R.id.activityNameText;
            TextView activityNameText = ViewBindings.findChildViewById(rootView, id);
            if (activityNameText == null) {
                break missingId;
            }

            id = R.id.addSegment;
            ImageView addSegment = ViewBindings.findChildViewById(rootView, id);
            if (addSegment == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bottomBar;
            RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.circleview;
            ImageView circleview = ViewBindings.findChildViewById(rootView, id);
            if (circleview == null) {
                break missingId;
            }

            id = R.id.colorLayout;
            RelativeLayout colorLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorLayout == null) {
                break missingId;
            }

            id = R.id.colorPicker;
            HSLColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
            if (colorPicker == null) {
                break missingId;
            }

            id = R.id.colorPickerImage;
            ImageView colorPickerImage = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerImage == null) {
                break missingId;
            }

            id = R.id.colorPickerLayout;
            ConstraintLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerLayout == null) {
                break missingId;
            }

            id = R.id.deleteActivity;
            Button deleteActivity = ViewBindings.findChildViewById(rootView, id);
            if (deleteActivity == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.editActivity;
            Button editActivity = ViewBindings.findChildViewById(rootView, id);
            if (editActivity == null) {
                break missingId;
            }

            id = R.id.filteredtabs;
            LinearLayout filteredtabs = ViewBindings.findChildViewById(rootView, id);
            if (filteredtabs == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.hideColorPicker;
            ImageView hideColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (hideColorPicker == null) {
                break missingId;
            }

            id = R.id.hideLongPressLayout;
            ImageView hideLongPressLayout = ViewBindings.findChildViewById(rootView, id);
            if (hideLongPressLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout3;
            LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

            // XML ids written with underscores, such as linearLayout_exclusions, map to camel-case
            // field names. When renaming an id, the R.id constant and the field name must both
            // change.
            id = R.id.linearLayout_exclusions;
            LinearLayout linearLayoutExclusions = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutExclusions == null) {
                break missingId;
            }

            id = R.id.longPressLayout;
            LinearLayout longPressLayout = ViewBindings.findChildViewById(rootView, id);
            if (longPressLayout == null) {
                break missingId;
            }

            id = R.id.mainText_disable_mins;
            TextView mainTextDisableMins = ViewBindings.findChildViewById(rootView, id);
            if (mainTextDisableMins == null) {
                break missingId;
            }

            id = R.id.mainText_disable_ui_segment;
            TextView mainTextDisableUiSegment = ViewBindings.findChildViewById(rootView, id);
            if (mainTextDisableUiSegment == null) {
                break missingId;
            }

            id = R.id.mainText_exclude_co;
            TextView mainTextExcludeCo = ViewBindings.findChildViewById(rootView, id);
            if (mainTextExcludeCo == null) {
                break missingId;
            }

            id = R.id.mainText_exclude_lp;
            TextView mainTextExcludeLp = ViewBindings.findChildViewById(rootView, id);
            if (mainTextExcludeLp == null) {
                break missingId;
            }

            id = R.id.mapview;
            ImageView mapview = ViewBindings.findChildViewById(rootView, id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.nameLayout;
            RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            // The include's id is looked up as a plain View because its contents belong to a
            // separate binding class. Its presence is checked first so the nested bind never
            // receives null.
            id = R.id.newSegmentLayout;
            View newSegmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (newSegmentLayout == null) {
                break missingId;
            }
            // Wraps the included subtree so its children are reached through newSegmentLayout
            // instead of being flattened into this class. The nested binding is built before the
            // remaining lookups, so a failure inside it surfaces before later missing ids are
            // checked.
            NewsegmentBinding bindingnewSegmentLayout = NewsegmentBinding.bind(newSegmentLayout);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.segmentedControl;
            RelativeLayout segmentedControl = ViewBindings.findChildViewById(rootView, id);
            if (segmentedControl == null) {
                break missingId;
            }

            id = R.id.switch_disable_mins;
            SwitchCompat switchDisableMins = ViewBindings.findChildViewById(rootView, id);
            if (switchDisableMins == null) {
                break missingId;
            }

            id = R.id.switch_disable_ui_segment;
            SwitchCompat switchDisableUiSegment = ViewBindings.findChildViewById(rootView, id);
            if (switchDisableUiSegment == null) {
                break missingId;
            }

            id = R.id.switch_exclude_co;
            SwitchCompat switchExcludeCo = ViewBindings.findChildViewById(rootView, id);
            if (switchExcludeCo == null) {
                break missingId;
            }

            id = R.id.switch_exclude_lp;
            SwitchCompat switchExcludeLp = ViewBindings.findChildViewById(rootView, id);
            if (switchExcludeLp == null) {
                break missingId;
            }

            id = R.id.textview_black_icon;
            TextView textviewBlackIcon = ViewBindings.findChildViewById(rootView, id);
            if (textviewBlackIcon == null) {
                break missingId;
            }

            id = R.id.textview_off;
            TextView textviewOff = ViewBindings.findChildViewById(rootView, id);
            if (textviewOff == null) {
                break missingId;
            }

            id = R.id.textview_only;
            TextView textviewOnly = ViewBindings.findChildViewById(rootView, id);
            if (textviewOnly == null) {
                break missingId;
            }

            id = R.id.topBar;
            ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only at this point, after all lookups succeed.
            // The argument order must follow the constructor's parameter list exactly, including
            // the nested binding sitting between nameLayout and recyclerView.
            return new ActivityPersonalMinimumsBinding((ConstraintLayout) rootView, activityColor,
                    activityColorText, activityName, activityNameText, addSegment, back, bottomBar,
                    cardView, circleview, colorLayout, colorPicker, colorPickerImage,
                    colorPickerLayout, deleteActivity, done, editActivity, filteredtabs, headerText,
                    hideColorPicker, hideLongPressLayout, linearLayout3, linearLayoutExclusions,
                    longPressLayout, mainTextDisableMins, mainTextDisableUiSegment, mainTextExcludeCo,
                    mainTextExcludeLp, mapview, nameLayout, bindingnewSegmentLayout, recyclerView,
                    segmentedControl, switchDisableMins, switchDisableUiSegment, switchExcludeCo,
                    switchExcludeLp, textviewBlackIcon, textviewOff, textviewOnly, topBar);
        }
        // Reached only by a break, since a complete lookup returns inside the block, so id always
        // names the view that was not found. getResourceName gives the full package:type/entry
        // form, such as the package followed by :id/back, and itself throws
        // Resources.NotFoundException if the id cannot be resolved.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown, not a checked exception, so callers need no try block.
        // A layout that is missing a required view fails as soon as binding is attempted instead
        // of later at first use of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

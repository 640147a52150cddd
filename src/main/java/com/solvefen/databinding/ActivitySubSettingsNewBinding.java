/*
 * Holds typed references to the root and the child views of the activity_sub_settings_new layout,
 * so callers can read and set switches, the text field, text items and button rows without their
 * own lookups. inflate builds the layout from its resource and passes the root to bind, which
 * looks up each child ID under that root in a fixed order. The first ID not found stops the
 * lookups and becomes a NullPointerException naming that resource. If all are found, bind hands
 * them with the root to the private constructor. Every field is final and refers to a view in the
 * live tree, so the binding keeps no state beyond those references.
 */
package com.solvefen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvefen.R;

/**
 * Final, with a private constructor, so instances come only from inflate or bind.
 */
public final class ActivitySubSettingsNewBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field refers to the view whose ID shares its name; bind never passes a null, and
   * each field's declared class must match the layout's view or bind throws ClassCastException.
   */
  @NonNull
  public final TextView address;

  /**
   * One of three Switch fields, with showAutoLocationSwitch and showNightSwitch; callers read or
   * change its checked state directly on this reference.
   */
  @NonNull
  public final Switch avoidHighwaysSwitch;

  @NonNull
  public final TextView avoidHighwaysText;

  /**
   * The only ImageView field; apart from it, the Switches, the EditText and the LinearLayout and
   * ConstraintLayout fields, every field is a TextView.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView btn12hour;

  @NonNull
  public final TextView btn24hour;

  @NonNull
  public final TextView centigrade;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView current;

  /**
   * One of the LinearLayout fields; bind checks only that a view with this ID exists and is a
   * LinearLayout, not which children it holds.
   */
  @NonNull
  public final LinearLayout distanceUnitButtonsLayout;

  @NonNull
  public final TextView distanceUnitText;

  @NonNull
  public final TextView drive;

  @NonNull
  public final TextView fahrenheit;

  @NonNull
  public final LinearLayout forecastmodeButtonsLayout;

  @NonNull
  public final TextView forecastmodeText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView kmBtn;

  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView medium;

  @NonNull
  public final TextView milesBtn;

  @NonNull
  public final LinearLayout readersButtonsLayout;

  @NonNull
  public final TextView readersText;

  /**
   * routeBtn0 to routeBtn2 are three separate TextView fields, not an array, so code that picks
   * one by index must map the index to a field itself.
   */
  @NonNull
  public final TextView routeBtn0;

  @NonNull
  public final TextView routeBtn1;

  @NonNull
  public final TextView routeBtn2;

  @NonNull
  public final LinearLayout routeWidthButtonsLayout;

  @NonNull
  public final TextView routeWidthText;

  @NonNull
  public final LinearLayout routingButtonsLayout;

  @NonNull
  public final TextView routingText;

  /**
   * Like the other Switch fields, its checked state is neither set nor read anywhere in this
   * class.
   */
  @NonNull
  public final Switch showAutoLocationSwitch;

  @NonNull
  public final TextView showAutoLocationText;

  @NonNull
  public final Switch showNightSwitch;

  @NonNull
  public final TextView showNightText;

  @NonNull
  public final LinearLayout tempButtonsLayout;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView thick;

  @NonNull
  public final TextView thin;

  @NonNull
  public final LinearLayout timeFormatButtonsLayout;

  @NonNull
  public final TextView timeFormatText;

  /**
   * A ConstraintLayout found among the root's descendants, so it is a separate view from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topBar;

  @NonNull
  public final LinearLayout vehicleTypeLayout;

  @NonNull
  public final TextView vehicleTypeText;

  @NonNull
  public final TextView vehicleTypeTextHeading;

  @NonNull
  public final LinearLayout weatherdisplaylevelButtonsLayout;

  @NonNull
  public final TextView weatherdisplaylevelText;

  /**
   * The only EditText field; nothing in this class reads or checks its text, so parsing and range
   * checks fall to the caller.
   */
  @NonNull
  public final EditText windspeedlimit;

  @NonNull
  public final LinearLayout windspeedlimitButtonsLayout;

  @NonNull
  public final TextView windspeedlimitText;

  @NonNull
  public final LinearLayout wxLevelButtonsLayout;

  @NonNull
  public final TextView wxLevelOne;

  @NonNull
  public final TextView wxLevelText;

  @NonNull
  public final TextView wxLevelTwo;

  /**
   * Private and unchecked: it stores the references as given and relies on bind having rejected
   * every null first.
   */
  private ActivitySubSettingsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView address, @NonNull Switch avoidHighwaysSwitch,
      @NonNull TextView avoidHighwaysText, @NonNull ImageView back, @NonNull TextView btn12hour,
      @NonNull TextView btn24hour, @NonNull TextView centigrade, @NonNull TextView city,
      @NonNull TextView current, @NonNull LinearLayout distanceUnitButtonsLayout,
      @NonNull TextView distanceUnitText, @NonNull TextView drive, @NonNull TextView fahrenheit,
      @NonNull LinearLayout forecastmodeButtonsLayout, @NonNull TextView forecastmodeText,
      @NonNull TextView headerText, @NonNull TextView kmBtn, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView medium,
      @NonNull TextView milesBtn, @NonNull LinearLayout readersButtonsLayout,
      @NonNull TextView readersText, @NonNull TextView routeBtn0, @NonNull TextView routeBtn1,
      @NonNull TextView routeBtn2, @NonNull LinearLayout routeWidthButtonsLayout,
      @NonNull TextView routeWidthText, @NonNull LinearLayout routingButtonsLayout,
      @NonNull TextView routingText, @NonNull Switch showAutoLocationSwitch,
      @NonNull TextView showAutoLocationText, @NonNull Switch showNightSwitch,
      @NonNull TextView showNightText, @NonNull LinearLayout tempButtonsLayout,
      @NonNull TextView tempText, @NonNull TextView thick, @NonNull TextView thin,
      @NonNull LinearLayout timeFormatButtonsLayout, @NonNull TextView timeFormatText,
      @NonNull ConstraintLayout topBar, @NonNull LinearLayout vehicleTypeLayout,
      @NonNull TextView vehicleTypeText, @NonNull TextView vehicleTypeTextHeading,
      @NonNull LinearLayout weatherdisplaylevelButtonsLayout,
      @NonNull TextView weatherdisplaylevelText, @NonNull EditText windspeedlimit,
      @NonNull LinearLayout windspeedlimitButtonsLayout, @NonNull TextView windspeedlimitText,
      @NonNull LinearLayout wxLevelButtonsLayout, @NonNull TextView wxLevelOne,
      @NonNull TextView wxLevelText, @NonNull TextView wxLevelTwo) {
    // Parameter and assignment order match the argument order in bind, so adding a view means
    // updating field, parameter, assignment and lookup together.
    this.rootView = rootView;
    this.address = address;
    this.avoidHighwaysSwitch = avoidHighwaysSwitch;
    this.avoidHighwaysText = avoidHighwaysText;
    this.back = back;
    this.btn12hour = btn12hour;
    this.btn24hour = btn24hour;
    this.centigrade = centigrade;
    this.city = city;
    this.current = current;
    this.distanceUnitButtonsLayout = distanceUnitButtonsLayout;
    this.distanceUnitText = distanceUnitText;
    this.drive = drive;
    this.fahrenheit = fahrenheit;
    this.forecastmodeButtonsLayout = forecastmodeButtonsLayout;
    this.forecastmodeText = forecastmodeText;
    this.headerText = headerText;
    this.kmBtn = kmBtn;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.medium = medium;
    this.milesBtn = milesBtn;
    this.readersButtonsLayout = readersButtonsLayout;
    this.readersText = readersText;
    this.routeBtn0 = routeBtn0;
    this.routeBtn1 = routeBtn1;
    this.routeBtn2 = routeBtn2;
    this.routeWidthButtonsLayout = routeWidthButtonsLayout;
    this.routeWidthText = routeWidthText;
    this.routingButtonsLayout = routingButtonsLayout;
    this.routingText = routingText;
    this.showAutoLocationSwitch = showAutoLocationSwitch;
    this.showAutoLocationText = showAutoLocationText;
    this.showNightSwitch = showNightSwitch;
    this.showNightText = showNightText;
    this.tempButtonsLayout = tempButtonsLayout;
    this.tempText = tempText;
    this.thick = thick;
    this.thin = thin;
    this.timeFormatButtonsLayout = timeFormatButtonsLayout;
    this.timeFormatText = timeFormatText;
    this.topBar = topBar;
    this.vehicleTypeLayout = vehicleTypeLayout;
    this.vehicleTypeText = vehicleTypeText;
    this.vehicleTypeTextHeading = vehicleTypeTextHeading;
    this.weatherdisplaylevelButtonsLayout = weatherdisplaylevelButtonsLayout;
    this.weatherdisplaylevelText = weatherdisplaylevelText;
    this.windspeedlimit = windspeedlimit;
    this.windspeedlimitButtonsLayout = windspeedlimitButtonsLayout;
    this.windspeedlimitText = windspeedlimitText;
    this.wxLevelButtonsLayout = wxLevelButtonsLayout;
    this.wxLevelOne = wxLevelOne;
    this.wxLevelText = wxLevelText;
    // No view is copied or changed; the binding only keeps references, so changes made through
    // these fields show up in the live layout.
    this.wxLevelTwo = wxLevelTwo;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root comes back detached and without layout
   * params from a parent, e.g. for setContentView.
   */
  @NonNull
  public static ActivitySubSettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form, so both entry points share the same inflate-then-bind
    // sequence.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubSettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater would return
    // parent instead of the layout root that bind needs; a non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_sub_settings_new, parent, false);
    // Attaching happens by hand; with attachToParent true and a null parent this throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the root is already in parent here, so a missing view reported
    // by bind leaves it attached.
    return bind(root);
  }

  /**
   * Also wraps a tree inflated elsewhere, e.g. by setContentView; it only reads IDs below rootView
   * and creates no views.
   */
  @NonNull
  public static ActivitySubSettingsNewBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last ID tried after a break; the
    // error message after the block is built from it.
    int id;
    // Each lookup breaks out of this block on null, and the only way to finish the block normally
    // is the return at its end, so the code after it runs only after a failed lookup.
    missingId: {
      // Each step stores the ID in id before looking it up, so id always names the view whose
      // lookup just ran.
      id = R.id.address;
      // findChildViewById searches the descendants of rootView, not rootView itself; the result is
      // cast to TextView on assignment, so a view with this ID but an unrelated class throws
      // ClassCastException instead of breaking.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID name, so when several views are missing only the
      // earliest is reported, e.g. back is reported before city.
      id = R.id.avoidHighwaysSwitch;
      Switch avoidHighwaysSwitch = ViewBindings.findChildViewById(rootView, id);
      if (avoidHighwaysSwitch == null) {
        break missingId;
      }

      id = R.id.avoidHighwaysText;
      TextView avoidHighwaysText = ViewBindings.findChildViewById(rootView, id);
      if (avoidHighwaysText == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn12hour;
      TextView btn12hour = ViewBindings.findChildViewById(rootView, id);
      if (btn12hour == null) {
        break missingId;
      }

      id = R.id.btn24hour;
      TextView btn24hour = ViewBindings.findChildViewById(rootView, id);
      if (btn24hour == null) {
        break missingId;
      }

      id = R.id.centigrade;
      TextView centigrade = ViewBindings.findChildViewById(rootView, id);
      if (centigrade == null) {
        break missingId;
      }

      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      // A LinearLayout lookup like this one accepts any subclass of LinearLayout, since the check
      // is a cast, not an exact class match.
      id = R.id.distanceUnitButtonsLayout;
      LinearLayout distanceUnitButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitButtonsLayout == null) {
        break missingId;
      }

      id = R.id.distanceUnitText;
      TextView distanceUnitText = ViewBindings.findChildViewById(rootView, id);
      if (distanceUnitText == null) {
        break missingId;
      }

      id = R.id.drive;
      TextView drive = ViewBindings.findChildViewById(rootView, id);
      if (drive == null) {
        break missingId;
      }

      id = R.id.fahrenheit;
      TextView fahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (fahrenheit == null) {
        break missingId;
      }

      id = R.id.forecastmodeButtonsLayout;
      LinearLayout forecastmodeButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (forecastmodeButtonsLayout == null) {
        break missingId;
      }

      id = R.id.forecastmodeText;
      TextView forecastmodeText = ViewBindings.findChildViewById(rootView, id);
      if (forecastmodeText == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.kmBtn;
      TextView kmBtn = ViewBindings.findChildViewById(rootView, id);
      if (kmBtn == null) {
        break missingId;
      }

      // level1, level2 and level3 are looked up separately and each is required, so removing any
      // one from the layout makes every bind call throw.
      id = R.id.level1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.medium;
      TextView medium = ViewBindings.findChildViewById(rootView, id);
      if (medium == null) {
        break missingId;
      }

      id = R.id.milesBtn;
      TextView milesBtn = ViewBindings.findChildViewById(rootView, id);
      if (milesBtn == null) {
        break missingId;
      }

      id = R.id.readersButtonsLayout;
      LinearLayout readersButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (readersButtonsLayout == null) {
        break missingId;
      }

      id = R.id.readersText;
      TextView readersText = ViewBindings.findChildViewById(rootView, id);
      if (readersText == null) {
        break missingId;
      }

      id = R.id.routeBtn0;
      TextView routeBtn0 = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn0 == null) {
        break missingId;
      }

      id = R.id.routeBtn1;
      TextView routeBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn1 == null) {
        break missingId;
      }

      id = R.id.routeBtn2;
      TextView routeBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (routeBtn2 == null) {
        break missingId;
      }

      id = R.id.routeWidthButtonsLayout;
      LinearLayout routeWidthButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (routeWidthButtonsLayout == null) {
        break missingId;
      }

      id = R.id.routeWidthText;
      TextView routeWidthText = ViewBindings.findChildViewById(rootView, id);
      if (routeWidthText == null) {
        break missingId;
      }

      id = R.id.routingButtonsLayout;
      LinearLayout routingButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (routingButtonsLayout == null) {
        break missingId;
      }

      id = R.id.routingText;
      TextView routingText = ViewBindings.findChildViewById(rootView, id);
      if (routingText == null) {
        break missingId;
      }

      // Assigned to android.widget.Switch, so a switch view of a class not derived from it would
      // fail the cast here.
      id = R.id.showAutoLocationSwitch;
      Switch showAutoLocationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showAutoLocationSwitch == null) {
        break missingId;
      }

      id = R.id.showAutoLocationText;
      TextView showAutoLocationText = ViewBindings.findChildViewById(rootView, id);
      if (showAutoLocationText == null) {
        break missingId;
      }

      id = R.id.showNightSwitch;
      Switch showNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showNightSwitch == null) {
        break missingId;
      }

      id = R.id.showNightText;
      TextView showNightText = ViewBindings.findChildViewById(rootView, id);
      if (showNightText == null) {
        break missingId;
      }

      id = R.id.tempButtonsLayout;
      LinearLayout tempButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tempButtonsLayout == null) {
        break missingId;
      }

      id = R.id.tempText;
      TextView tempText = ViewBindings.findChildViewById(rootView, id);
      if (tempText == null) {
        break missingId;
      }

      id = R.id.thick;
      TextView thick = ViewBindings.findChildViewById(rootView, id);
      if (thick == null) {
        break missingId;
      }

      id = R.id.thin;
      TextView thin = ViewBindings.findChildViewById(rootView, id);
      if (thin == null) {
        break missingId;
      }

      id = R.id.timeFormatButtonsLayout;
      LinearLayout timeFormatButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatButtonsLayout == null) {
        break missingId;
      }

      id = R.id.timeFormatText;
      TextView timeFormatText = ViewBindings.findChildViewById(rootView, id);
      if (timeFormatText == null) {
        break missingId;
      }

      // Found by ID like the other views; the root's own ConstraintLayout type is checked only by
      // the cast in the return below.
      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.vehicleTypeLayout;
      LinearLayout vehicleTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeLayout == null) {
        break missingId;
      }

      id = R.id.vehicleTypeText;
      TextView vehicleTypeText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeText == null) {
        break missingId;
      }

      id = R.id.vehicleTypeTextHeading;
      TextView vehicleTypeTextHeading = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeTextHeading == null) {
        break missingId;
      }

      // Each R.id reference matches its field name exactly, including all-lowercase ones such as
      // this, so renaming the ID in the layout means renaming the reference here or this line no
      // longer compiles.
      id = R.id.weatherdisplaylevelButtonsLayout;
      LinearLayout weatherdisplaylevelButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherdisplaylevelButtonsLayout == null) {
        break missingId;
      }

      id = R.id.weatherdisplaylevelText;
      TextView weatherdisplaylevelText = ViewBindings.findChildViewById(rootView, id);
      if (weatherdisplaylevelText == null) {
        break missingId;
      }

      // Needs a view that is an EditText or a subclass of it; a plain TextView with this ID would
      // fail the cast.
      id = R.id.windspeedlimit;
      EditText windspeedlimit = ViewBindings.findChildViewById(rootView, id);
      if (windspeedlimit == null) {
        break missingId;
      }

      id = R.id.windspeedlimitButtonsLayout;
      LinearLayout windspeedlimitButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (windspeedlimitButtonsLayout == null) {
        break missingId;
      }

      id = R.id.windspeedlimitText;
      TextView windspeedlimitText = ViewBindings.findChildViewById(rootView, id);
      if (windspeedlimitText == null) {
        break missingId;
      }

      id = R.id.wxLevelButtonsLayout;
      LinearLayout wxLevelButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLevelButtonsLayout == null) {
        break missingId;
      }

      id = R.id.wxLevelOne;
      TextView wxLevelOne = ViewBindings.findChildViewById(rootView, id);
      if (wxLevelOne == null) {
        break missingId;
      }

      id = R.id.wxLevelText;
      TextView wxLevelText = ViewBindings.findChildViewById(rootView, id);
      if (wxLevelText == null) {
        break missingId;
      }

      // Last lookup in the chain; getting past it means every required view was found.
      id = R.id.wxLevelTwo;
      TextView wxLevelTwo = ViewBindings.findChildViewById(rootView, id);
      if (wxLevelTwo == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another class throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySubSettingsNewBinding((ConstraintLayout) rootView, address,
          avoidHighwaysSwitch, avoidHighwaysText, back, btn12hour, btn24hour, centigrade, city,
          current, distanceUnitButtonsLayout, distanceUnitText, drive, fahrenheit,
          forecastmodeButtonsLayout, forecastmodeText, headerText, kmBtn, level1, level2, level3,
          medium, milesBtn, readersButtonsLayout, readersText, routeBtn0, routeBtn1, routeBtn2,
          routeWidthButtonsLayout, routeWidthText, routingButtonsLayout, routingText,
          showAutoLocationSwitch, showAutoLocationText, showNightSwitch, showNightText,
          tempButtonsLayout, tempText, thick, thin, timeFormatButtonsLayout, timeFormatText,
          topBar, vehicleTypeLayout, vehicleTypeText, vehicleTypeTextHeading,
          weatherdisplaylevelButtonsLayout, weatherdisplaylevelText, windspeedlimit,
          windspeedlimitButtonsLayout, windspeedlimitText, wxLevelButtonsLayout, wxLevelOne,
          wxLevelText, wxLevelTwo);
    }
    // Turns the failing ID into its full resource name, in the package:type/entry form, e.g.
    // "com.solvefen:id/address" if the address view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID reaches the message: id was overwritten on each step and the block
    // stopped at the first null, so later lookups never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

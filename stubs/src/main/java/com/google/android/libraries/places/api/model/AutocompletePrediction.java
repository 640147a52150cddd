// Stand-in for the Places SDK's AutocompletePrediction.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId, primary, secondary;

    public AutocompletePrediction(String placeId, String primary, String secondary) { this.placeId = placeId; this.primary = primary; this.secondary = secondary; }

    public String getPlaceId() { return placeId; }
    /**
     * The style is ignored; the Places SDK marks the matched parts with it.
     */
    public SpannableString getPrimaryText(CharacterStyle style) { return new SpannableString(primary); }
    public SpannableString getSecondaryText(CharacterStyle style) { return new SpannableString(secondary); }
    public SpannableString getFullText(CharacterStyle style) { return new SpannableString(secondary.isEmpty() ? primary : primary + ", " + secondary); }
}

/*
 * Autocomplete text field that shows an optional progress bar while suggestions are being
 * filtered. setLoadingIndicator attaches the bar, performFiltering makes it visible before each
 * filter pass, and onFilterComplete hides it again.
 */
package com.solvefen.MapView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Null until setLoadingIndicator is called; both overrides skip the bar while it is null.
     */
    private ProgressBar mLoadingIndicator;

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLoadingIndicator(ProgressBar progressBar) {
        mLoadingIndicator = progressBar;
    }

    @Override
    protected void performFiltering(CharSequence text, int keyCode) {
        // Text matching "starting at your location" in any case skips filtering entirely, so the
        // bar is not shown and the suggestions are not refreshed.
        if(!text.toString().equalsIgnoreCase("starting at your location")){
            if (mLoadingIndicator != null) {
                mLoadingIndicator.setVisibility(View.VISIBLE);
            }
            super.performFiltering(text, keyCode);
        }
    }

    @Override
    public void onFilterComplete(int count) {
        if (mLoadingIndicator != null) {
            mLoadingIndicator.setVisibility(View.INVISIBLE);
        }
        super.onFilterComplete(count);
    }
}

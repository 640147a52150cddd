// Stand-in for the Mobile Ads SDK's banner view (play-services-ads-lite 19.0.1), which would fetch ads from Google's
// ad servers: no run may send traffic off this machine. loadAd shows a plain placeholder banner of the layout's
// adSize (BANNER: 320x50 dp) and sends nothing; destroy takes it away.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private static final int BANNER_WIDTH_DP = 320, BANNER_HEIGHT_DP = 50;
    private TextView placeholder;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        String size = null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("adSize".equals(attrs.getAttributeName(i))) size = attrs.getAttributeValue(i);
        }
        if (!"BANNER".equals(size)) throw new IllegalArgumentException("The stand-in knows the BANNER adSize only, not " + size);
    }

    public void loadAd(AdRequest request) {
        if (placeholder != null) return;
        float density = getResources().getDisplayMetrics().density;
        placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        placeholder.setTextColor(Color.DKGRAY);
        addView(placeholder, new LayoutParams(Math.round(BANNER_WIDTH_DP * density), Math.round(BANNER_HEIGHT_DP * density), Gravity.CENTER));
    }

    /** The placeholder has no refresh to stop or restart. */
    public void pause() {}

    public void resume() {}

    public void destroy() {
        removeAllViews();
        placeholder = null;
    }
}

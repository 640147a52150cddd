/*
 * Lists weather icons and their meanings under section headers. Header rows show their text.
 * Detail rows show a name, a description and, when a matching drawable resource exists, the icon
 * tinted black at 50 dp square. Rows under "TAF Ice" and "TAF Turb" store the drawable and the
 * label together in one string; rows under "Wx Icons" and "Modifiers" use the icon name both as
 * the label and as the drawable lookup key.
 */
package com.solvefen.SettingsPackage.Adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.Base.MyApplication;
import com.solvefen.R;
import com.solvefen.SettingsPackage.Models.WxIconsData;

import java.util.List;
import java.util.Locale;

public class WxIconsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context mContext;
    private List<WxIconsData> data;

    /**
     * Reassigned on every bind that adds an icon, so it holds only the parameters of the most
     * recent icon.
     */
    private RelativeLayout.LayoutParams params;
    private int pixels;

    private MyApplication globals;

    //Constants
    private static final int HEADER = 0;
    private static final int DETAILS = 1;

    public WxIconsAdapter(Context context, List<WxIconsData> list) {
        mContext = context;
        data = list;

        globals = (MyApplication)context.getApplicationContext();

        //for icon set
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts 50 dp to pixels by screen density; at a density of 2.0 this gives 100 pixels
        // per icon side, truncated by the int cast.
        pixels = (int) (50 * scale + 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.get(position).isHeader()){
            return HEADER;
        } else {
            return DETAILS;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER){
            return new HeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.settingsheader, parent, false));
        } else {
            return new DetailsHolder(LayoutInflater.from(mContext).inflate(R.layout.wxiconsrow, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int index;
        switch (holder.getItemViewType()){
            case HEADER:
                HeaderHolder headerHolder = (HeaderHolder)holder;
                index = position;
                String text = data.get(index).getHeaderText();
                headerHolder.header.setText(text);
                break;

            case DETAILS:
                DetailsHolder detailsHolder = (DetailsHolder)holder;

                // Holders are recycled, so any icon added during an earlier bind is removed before
                // this row adds its own.
                detailsHolder.wxIconsLayout.removeAllViews();

                index = position;
                WxIconsData details = data.get(index);

                // The section is read from the row's own header text, compared without regard to
                // case.
                if (details.getHeaderText().equalsIgnoreCase("Wx Icons") || details.getHeaderText().equalsIgnoreCase("Modifiers")) {

                    detailsHolder.wxIconName.setText(details.getIconName());
                    detailsHolder.details.setText(details.getIconDescription());

                    // A row whose name maps to no drawable keeps its label and description but
                    // shows no icon.
                    if (drawableExists(details.getIconName())) {
                        params = new RelativeLayout.LayoutParams(pixels, pixels);
                        // The left margin is 10 raw pixels, not density-scaled.
                        params.setMargins(10, 0,0,0);
                        ImageView iconsView = new ImageView(mContext);
                        iconsView.setImageDrawable(getDrawable(details.getIconName()));
                        detailsHolder.wxIconsLayout.addView(iconsView, params);
                    }
                } else if (details.getHeaderText().equalsIgnoreCase("TAF Ice") ||
                        details.getHeaderText().equalsIgnoreCase("TAF Turb")){
                    // Icon name holds "drawable:label"
                    String[] values = details.getIconName().split(":");

                    // values[0] is the drawable key and values[1] the label shown, so these icon
                    // names must contain a colon.
                    detailsHolder.wxIconName.setText(values[1]);
                    detailsHolder.details.setText(details.getIconDescription());

                    if (drawableExists(values[0])) {
                        params = new RelativeLayout.LayoutParams(pixels, pixels);
                        params.setMargins(10, 0,0,0);
                        ImageView iconsView = new ImageView(mContext);
                        iconsView.setAdjustViewBounds(true);
                        iconsView.setImageDrawable(getDrawable(values[0]));
                        detailsHolder.wxIconsLayout.addView(iconsView, params);
                        // When an icon is found for these sections, it replaces the description
                        // text.
                        detailsHolder.details.setText("");
                    }

                }

                break;

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class HeaderHolder extends RecyclerView.ViewHolder{
        TextView header;

        HeaderHolder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.textviewheader);
        }
    }

    public class DetailsHolder extends RecyclerView.ViewHolder {
        TextView details;
        TextView wxIconName;
        RelativeLayout wxIconsLayout;

        DetailsHolder(View itemView) {
            super(itemView);
            wxIconName = itemView.findViewById(R.id.wxIconsText);
            wxIconsLayout = itemView.findViewById(R.id.wxIconsLayout);
            details = itemView.findViewById(R.id.wxIconsDetails);
        }
    }

    /**
     * Maps a display name to a resource name by lowercasing it and spelling out signs, so "+RA"
     * becomes "plusra" and "-SN" becomes "minussn". getIdentifier returns 0 when no drawable has
     * that name, and a null name returns false.
     */
    private boolean drawableExists(String drawableName) {
        if (drawableName==null)
            return false;
        String name = drawableName.toLowerCase(Locale.ROOT);
        name = name.replace("-", "minus");
        name = name.toLowerCase();
        name = name.replace("+", "plus");
        int resId = mContext.getResources().getIdentifier(name, "drawable", mContext.getPackageName());
        return resId != 0;
    }

    /**
     * Uses the same name mapping as drawableExists and is called only after that check succeeds,
     * because a resource id of 0 would make getDrawable throw.
     */
    private Drawable getDrawable(String drawableName) {
        String name = drawableName.toLowerCase(Locale.ROOT);
        name = name.replace("-", "minus");
        name = name.toLowerCase();
        name = name.replace("+", "plus");
        Resources res = mContext.getResources();
        Drawable drawable = res.getDrawable(res.getIdentifier(name, "drawable",
                mContext.getPackageName()));
        // SRC_IN with opaque black keeps each icon's shape and alpha but paints all of its pixels
        // black.
        drawable.setColorFilter(new PorterDuffColorFilter(0xff000000, PorterDuff.Mode.SRC_IN));
        return drawable;
    }

}

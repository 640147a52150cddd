/*
 * Renders weather legend entries as rows, each showing either a text label or a coloured circle.
 * An entry with text shows only the text. An entry without text shows the circle with the model's
 * background drawable and, when its icon is non-zero, that icon inside. The MapActivity passed to
 * the constructor inflates the rows and loads the drawables.
 */
package com.solvefen.MapView.Adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.MapView.MapActivity;
import com.solvefen.Models.WeatherLegendModel;
import com.solvefen.R;

import java.util.List;

public class WeatherLegendAdapter extends RecyclerView.Adapter<WeatherLegendAdapter.MyViewHolder> {

    private List<WeatherLegendModel> list;
    private MapActivity mContext;

    public WeatherLegendAdapter(MapActivity context, List<WeatherLegendModel> list) {
        mContext = context;
        this.list = list;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout circleLayout;
        TextView textView;

        ImageView imageView;

        MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.text);
            circleLayout = view.findViewById(R.id.circle);
            imageView = view.findViewById(R.id.image);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.legendsrow, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        final WeatherLegendModel model = list.get(position);

        // Both branches set the visibility of the text and the circle, because a recycled holder
        // may come from the other kind of row.
        if (model.getText() != null) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.circleLayout.setVisibility(View.GONE);
            holder.textView.setText(model.getText());
        } else {
            holder.textView.setVisibility(View.GONE);
            holder.circleLayout.setVisibility(View.VISIBLE);
            // Zero is never a valid resource ID, so it means no icon. The image is hidden so that
            // a recycled row does not keep an old icon.
            if (model.getIcon() == 0) {
                holder.imageView.setVisibility(View.GONE);
            } else {
                holder.imageView.setVisibility(View.VISIBLE);
                holder.imageView.setImageResource(model.getIcon());
            }
            // getBackground must return a drawable resource ID, and it is needed even when there
            // is no icon.
            holder.circleLayout.setBackground(ContextCompat.getDrawable(mContext, model.getBackground()));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

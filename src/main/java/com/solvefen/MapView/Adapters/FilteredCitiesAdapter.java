/*
 * Shows a list of stations as one-line rows and reports the tapped row's position back through the
 * callback interface. The caller passes in the list at construction and can swap it later through
 * update, which redraws every row. A tap sends only the index, so the receiver has to look it up
 * in the same list to find the station.
 */
package com.solvefen.MapView.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvefen.MapView.SearchHistoryTabs.Interfaces.FilteredCitiesInterface;
import com.solvefen.Models.JsonStation;
import com.solvefen.R;
import com.solvefen.Utils.LogsAndToasts;

import java.util.List;

public class FilteredCitiesAdapter extends RecyclerView.Adapter<FilteredCitiesAdapter.MyViewHolder> {

	private List<JsonStation> responseList;
	private Context mContext;
	private FilteredCitiesInterface filteredCitiesInterface;

	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView textview;

		MyViewHolder(View view) {
			super(view);
			textview = view.findViewById(R.id.textview);
		}
	}

	public FilteredCitiesAdapter(Context mContext, List<JsonStation> responseList, FilteredCitiesInterface filteredCitiesInterface) {
		this.mContext = mContext;
		this.responseList = responseList;
		this.filteredCitiesInterface = filteredCitiesInterface;
	}

	public FilteredCitiesAdapter(Context mContext, List<JsonStation> responseList, FilteredCitiesInterface filteredCitiesInterface, boolean showdismisspopup) {
		this.mContext = mContext;
		this.responseList = responseList;
		this.filteredCitiesInterface = filteredCitiesInterface;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(mContext)
				.inflate(R.layout.stationlistrow, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {

		try {
			// When the name is null, this row's text is not set at all.
			if (responseList.get(position).getName() != null) {
				// The two placeholder entries are shown as they are, with no state added. Any
				// other station reads as name and state, for example "Denver, CO".
				if (responseList.get(position).getName().equalsIgnoreCase("Starting at Your Location") ||
						responseList.get(position).getName().equalsIgnoreCase("Starting at your City")) {
					holder.textview.setText(responseList.get(position).getName());
				} else {
					holder.textview.setText(responseList.get(position).getName() + ", " + responseList.get(position).getState());
				}
			}

			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {

					try {
						// The list is read again at click time because update may have replaced it
						// after this row was bound. The size check keeps an out-of-range position
						// from being reported.
						if (responseList != null && !responseList.isEmpty() && responseList.size() > 0
								&&   responseList.size() > position){
							filteredCitiesInterface.updateTextField(position);
						}
					} catch (Exception e) {
						LogsAndToasts.showLogE("issue", e.getLocalizedMessage());
					}
				}
			});
		} catch (Exception e) {
		}
	}

	/**
	 * Stores the given list reference, not a copy, so later changes the caller makes to that list
	 * show up on the next bind.
	 */
	public void update(List<JsonStation> responseList) {
		this.responseList = responseList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return responseList.size();
	}


}

/*
 * Shows city search results in a RecyclerView list and reports taps to a listener. ListAdapter
 * diffs each submitted list using PartDiffCallback. onCreateViewHolder inflates the row binding,
 * and onBindViewHolder fills in the title and country code and wires up the click. Each click is
 * sent as a SearchPlaceItemAction carrying the city and its bound position.
 */
package com.solvefen.android.ui.place

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.isSouthAmericaCountry
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.place.model.SearchPlaceAction
import com.solvefen.presentation.databinding.ItemPlaceSearchBinding

class PlaceAdapter(private val listener: OnItemClickListener<SearchPlaceAction>) :
    ListAdapter<City, PlaceAdapter.PartViewHolder>(PartDiffCallback()) {

    inner class PartViewHolder(val binding: ItemPlaceSearchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        val city = getItem(position)
        holder.binding.apply {
            tvTitle.text = city.placeAddress
            // Country text appears only for countries that isSouthAmericaCountry accepts.
            // Otherwise it is set to empty, because recycled rows would keep their old text.
            tvCountryCode.text = if (city.country.isSouthAmericaCountry()) city.country else ""
            rootView.setSafeOnClickListener {
                listener.onItemClick(SearchPlaceAction.SearchPlaceItemAction(city, position))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val binding =
            ItemPlaceSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    class PartDiffCallback : DiffUtil.ItemCallback<City>() {
        /**
         * Both checks use City equality, so an edited city counts as a different item and is
         * removed and inserted rather than changed.
         */
        override fun areContentsTheSame(oldItem: City, newItem: City) = oldItem == newItem
        override fun areItemsTheSame(oldItem: City, newItem: City) = oldItem == newItem
    }
}

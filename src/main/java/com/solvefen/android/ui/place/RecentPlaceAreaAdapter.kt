/*
 * Shows City items as rows of recent place searches and sends taps to the given listener as
 * SearchPlaceAction events. ListAdapter uses PartDiffCallback to work out list changes.
 * onCreateViewHolder inflates a row binding, which PartViewHolder keeps. onBindViewHolder then
 * fills that binding from the City at that position and sets up its two click targets.
 */
package com.solvefen.android.ui.place

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.place.model.SearchPlaceAction
import com.solvefen.presentation.databinding.ItemRecentPlaceSearchBinding

class RecentPlaceAreaAdapter(
    private val listener: OnItemClickListener<SearchPlaceAction>
) : ListAdapter<City, RecentPlaceAreaAdapter.PartViewHolder>(PartDiffCallback()) {

    /**
     * Both checks compare whole City values, so a City whose fields change is treated as a removal
     * plus an insertion, not as an update of the same row.
     */
    class PartDiffCallback : DiffUtil.ItemCallback<City>() {

        override fun areItemsTheSame(
            oldItem: City,
            newItem: City
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: City,
            newItem: City
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val binding = ItemRecentPlaceSearchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        val item = getItem(position)

        holder.binding.apply {
            // Only the first row hides the icon; every other row shows it.
            tvFavImage.isVisible = position != 0
            tvTitle.text = item.headerTextForList
            // Picks ic_history_favorited when isFavoriteCityArea is true, else
            // ic_history_favorite.
            tvFavImage.setImageResource(
                if (item.isFavoriteCityArea) {
                    R.drawable.ic_history_favorited
                } else {
                    R.drawable.ic_history_favorite
                }
            )

            // Both lambdas capture position as it was at bind time and send it with the item.
            rootView.setSafeOnClickListener {
                listener.onItemClick(
                    SearchPlaceAction.SearchPlaceItemAction(
                        item,
                        position
                    )
                )
            }

            // Tapping the icon sends the favorite action rather than the row action.
            tvFavImage.setSafeOnClickListener {
                listener.onItemClick(
                    SearchPlaceAction.SearchPlaceFavoriteItemAction(
                        item,
                        position
                    )
                )
            }
        }

    }

    inner class PartViewHolder(
        val binding: ItemRecentPlaceSearchBinding
    ) : RecyclerView.ViewHolder(binding.root)
}

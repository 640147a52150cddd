/*
 * Shows a list of City rows, each with a favourite star, and reports row taps and star taps to the
 * listener as SearchPlaceAction values carrying the item and its bind position. setIsArea chooses
 * which favourite flag the star reads. It does not notify the adapter, so rows already bound keep
 * their icon until they are bound again. Rows are matched by icao and id, then compared for
 * content by full equality.
 */
package com.solvefen.android.ui.place

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.place.model.SearchPlaceAction
import com.solvefen.presentation.databinding.ItemRecentPlaceSearchBinding

class RecentPlaceAdapter(private val listener: OnItemClickListener<SearchPlaceAction>) :
    ListAdapter<City, RecentPlaceAdapter.PartViewHolder>(PartDiffCallback()) {

    /**
     * When false, which is the default, the star reads isFavoriteCity. When true, it reads
     * isFavoriteCityArea.
     */
    private var isArea: Boolean = false

    private fun isFavoriteCity(item: City): Boolean {
        return if (isArea) item.isFavoriteCityArea else item.isFavoriteCity
    }

    fun setIsArea(isArea: Boolean) {
        this.isArea = isArea
    }

    private var favoriteCityCount = 0

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {

        favoriteCityCount =
            currentList.filter { it.isFavoriteCity }.size - 1
        val item = getItem(position)
        holder.binding.apply {
            // The first row never shows a star. For example, in a three-city list only rows 1 and
            // 2 show the icon.
            tvFavImage.isVisible = position != 0
            tvTitle.text = item.headerTextForList
            tvFavImage.setImageResource(if (isFavoriteCity(item)) com.solvefen.android.essentials.R.drawable.ic_history_favorited else com.solvefen.android.essentials.R.drawable.ic_history_favorite)
            rootView.setSafeOnClickListener {
                listener.onItemClick(SearchPlaceAction.SearchPlaceItemAction(item, position))
            }
            tvFavImage.setSafeOnClickListener {
                listener.onItemClick(
                    SearchPlaceAction.SearchPlaceFavoriteItemAction(
                        item,
                        position
                    )
                )
                // The click toggles the favourite, so show the opposite of the current state
                tvFavImage.setImageResource(if (!isFavoriteCity(item)) com.solvefen.android.essentials.R.drawable.ic_history_favorited else com.solvefen.android.essentials.R.drawable.ic_history_favorite)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView adds the
        // view itself.
        val binding = ItemRecentPlaceSearchBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PartViewHolder(binding)
    }

    inner class PartViewHolder(val binding: ItemRecentPlaceSearchBinding) :
        RecyclerView.ViewHolder(binding.root)


    class PartDiffCallback : DiffUtil.ItemCallback<City>() {
        override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
            // Both icao and id must match. Two cities that share only one of them count as
            // different items.
            return oldItem.icao == newItem.icao && oldItem.id == newItem.id
        }

        /**
         * Every field is compared, so a changed favourite flag or title on the same city rebinds
         * its row.
         */
        override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem == newItem
        }
    }
}

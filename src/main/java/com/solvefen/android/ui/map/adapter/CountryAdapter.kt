/*
 * RecyclerView adapter for a country list broken up by header rows, built on ListAdapter so each
 * submitted list is diffed with PartDiffCallback. getItemViewType maps each item's subtype to a
 * view type, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it. Data
 * rows show the country name and a check mark when selected, and they pass taps to the listener.
 * Header rows show their text. An item of neither subtype throws IllegalArgumentException.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.map.model.CountryItem
import com.solvefen.presentation.databinding.ItemCountryBinding
import com.solvefen.presentation.databinding.ItemCountryHeaderBinding

class CountryAdapter(private val listener: OnItemClickListener<CountryItem.CountryDataItem>) :
    ListAdapter<CountryItem, RecyclerView.ViewHolder>(PartDiffCallback()) {

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_MAIN = 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is CountryItem.CountryHeaderItem -> VIEW_TYPE_HEADER
            is CountryItem.CountryDataItem -> VIEW_TYPE_MAIN
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder cast relies on getItemViewType having given data items VIEW_TYPE_MAIN. The
        // click listener is set again on every bind, so a recycled row reports the item now at its
        // position.
        if (item is CountryItem.CountryDataItem) {
            (holder as PartViewHolderMain).binding.root.setSafeOnClickListener {
                listener.onItemClick(item)
            }
            holder.binding.tvTitle.setText(item.country.value)
            // GONE removes the check mark from layout, rather than hiding it and keeping its
            // space.
            holder.binding.ivCheck.visibility = if (item.selected) View.VISIBLE else View.GONE
        } else if (item is CountryItem.CountryHeaderItem) {
            (holder as PartViewHolderHeader).binding.tvHeader.setText(item.headerText)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                // attachToRoot is false because RecyclerView attaches the view itself; parent
                // still supplies the layout params.
                val binding = ItemCountryHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PartViewHolderHeader(binding)
            }
            VIEW_TYPE_MAIN -> {
                val binding =
                    ItemCountryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PartViewHolderMain(binding)
            }
            else -> throw IllegalArgumentException("Invalid item type")
        }
    }

    inner class PartViewHolderHeader(val binding: ItemCountryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PartViewHolderMain(val binding: ItemCountryBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Items have no separate identity here, since both checks compare with ==. Any change that
     * makes equals false is handled as a removal plus an insertion, rather than a rebind in place.
     */
    class PartDiffCallback : DiffUtil.ItemCallback<CountryItem>() {
        override fun areItemsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: CountryItem, newItem: CountryItem): Boolean {
            return oldItem == newItem
        }
    }

}

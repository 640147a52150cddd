/*
 * Lists WeatherDetailItem rows, each a label and a description, where the label comes either from
 * plain text or from a string resource.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.ui.map.model.WeatherDetailItem
import com.solvefen.presentation.databinding.ItemWeatherDetailBinding

class WeatherDetailAdapter : ListAdapter<WeatherDetailItem, WeatherDetailAdapter.PartViewHolder>(DiffCallback()) {
    inner class PartViewHolder(val binding: ItemWeatherDetailBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<WeatherDetailItem>() {
        override fun areItemsTheSame(oldItem: WeatherDetailItem, newItem: WeatherDetailItem): Boolean {
            // Because no two items ever count as the same, every submitList replaces all rows: old
            // ones are removed and new ones inserted and bound, even when the data did not change.
            return false
        }

        override fun areContentsTheSame(oldItem: WeatherDetailItem, newItem: WeatherDetailItem): Boolean {
            return false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val binding = ItemWeatherDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: PartViewHolder, position: Int) {
        val holder = viewHolder.binding
        // A headerId of -1 marks an item whose label comes from headerText; any other value is
        // used as a string resource id.
        if (getItem(position).headerId == -1) {
            holder.tvLabelDefinite.text = getItem(position).headerText
        } else {
            holder.tvLabelDefinite.setText(getItem(position).headerId)
        }
        holder.tvLabelDefiniteDesc.setText(getItem(position).description)
    }
}

/*
 * Shows a list of Int values as item_vertical_slider rows, handing each value to the row's tv view
 * through setData.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.presentation.databinding.ItemVerticalSliderBinding

class VerticalAdapter : ListAdapter<Int, VerticalAdapter.PartViewHolder>(DiffCallback()) {
    inner class PartViewHolder(val binding: ItemVerticalSliderBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            // Every pair of items counts as the same item, so the diff matches old and new lists
            // by position. Only positions whose values differ are rebound, and a change in length
            // shows up as inserts or removals rather than moves.
            return true
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val binding = ItemVerticalSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        holder.binding.tv.setData(getItem(position))
    }
}

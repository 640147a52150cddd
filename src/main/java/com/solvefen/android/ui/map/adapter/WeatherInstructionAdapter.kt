/*
 * Shows a numbered list of instruction strings, each converted from HTML by htmlToString before
 * display.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.util.htmlToString
import com.solvefen.presentation.databinding.ItemWeatherInstructionBinding

class WeatherInstructionAdapter : ListAdapter<String, WeatherInstructionAdapter.PartViewHolder>(DiffCallback()) {
    inner class PartViewHolder(val binding: ItemWeatherInstructionBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // A string is its own identity, so duplicate instructions in one list cannot be told
            // apart by the diff.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val binding =
            ItemWeatherInstructionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        holder.binding.apply {
            // The number is the adapter position plus one, so the first row shows "1. " whatever
            // the string holds.
            tvIndex.text = "${position + 1}. "
            tvInstruction.text = getItem(position).htmlToString()
        }
    }
}

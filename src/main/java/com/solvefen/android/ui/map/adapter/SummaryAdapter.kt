/*
 * Binds SummaryViewLite entries into summary rows that show an arrive part and an optional leave
 * row. The cumulative flag, fixed at construction, decides what the leave row shows and which
 * distance text is used. ListAdapter diffs each submitted list with PartDiffCallback and binds
 * only the positions it reports as changed or new.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.direction.SummaryViewLite
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.uppercaseLastTwoDigits
import com.solvefen.android.translation.R
import com.solvefen.presentation.databinding.ItemSummaryLayoutBinding
import java.util.Locale

class SummaryAdapter(private val cumulative: Boolean) : ListAdapter<SummaryViewLite, SummaryAdapter.PartViewHolder>(PartDiffCallback()) {
    inner class PartViewHolder(val binding: ItemSummaryLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    class PartDiffCallback : DiffUtil.ItemCallback<SummaryViewLite>() {
        override fun areItemsTheSame(oldItem: SummaryViewLite, newItem: SummaryViewLite): Boolean {
            // Identity is the pair of index and highResIndex, so two entries with the same index
            // but different highResIndex are separate rows.
            return oldItem.index == newItem.index && oldItem.highResIndex == newItem.highResIndex
        }

        override fun areContentsTheSame(oldItem: SummaryViewLite, newItem: SummaryViewLite): Boolean {
            // Uses SummaryViewLite's equals, so a row is rebound only when that reports a
            // difference.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder {
        val binding =
            ItemSummaryLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        val data = getItem(position)
        holder.binding.apply {
            stopWayPtName.setText(R.string.arrive)
            arriveTimeZoneTextView.text = data.timeZone
            leaveTimeZoneTextView.text = data.timeZone
            // In cumulative mode a non-empty leaveTime is shown as is; an empty one falls through,
            // so isDuration can still hide the row. Otherwise the row shows
            // minutesBetweenArriveAndStop formatted by convertToDDHHMM.
            if (cumulative && data.leaveTime.isNotEmpty()) {
                leaveDayTextView.text = data.leaveTime
                summaryViewLeaveRowLayout.visibility = View.VISIBLE
            } else if (data.isDuration) {
                summaryViewLeaveRowLayout.visibility = View.GONE
            } else {
                leaveDayTextView.text = DateTimeUtil.convertToDDHHMM(data.minutesBetweenArriveAndStop)
                summaryViewLeaveRowLayout.visibility = View.VISIBLE
            }
            dayTextView.text = data.waitTime
            // Both address views are written on every bind and cleared when name is empty, so a
            // recycled holder does not keep another row's text.
            if (data.name.isNotEmpty()){
                // Capitalize the first letter of the address
                var address = data.address.take(1).uppercase(Locale.ROOT) + data.address.drop(1)
                // An empty address stays empty, since take(1) and drop(1) both return an empty
                // string.
                if(!data.isStopPt){
                    address = address.uppercaseLastTwoDigits()
                }
                locNameTextView.text = address
                leaveLocNameTextView.text = address
            } else {
                locNameTextView.text = ""
                leaveLocNameTextView.text = ""
            }
            milesTextView.text = if (!cumulative) data.currentDistanceWithLabel else data.distanceWithLabel
        }
    }
}

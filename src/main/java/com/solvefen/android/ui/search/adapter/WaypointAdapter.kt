/*
 * Shows City waypoints as rows and turns title, time and remove taps, plus drag moves, into
 * WayPointAction events for one listener; the adapter itself never edits its list. Rows are diffed
 * by City equality, and the time text is either the item's own string or a formatted stop time.
 */
package com.solvefen.android.ui.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.domain.util.removeLeadingZero
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.search.model.WayPointAction
import com.solvefen.presentation.databinding.ItemWaypointBinding
import org.joda.time.DateTime

class WaypointAdapter(
    private val listener: OnItemClickListener<WayPointAction>
) : ListAdapter<City, WaypointAdapter.PartViewHolder>(PartDiffCallback()) {

    inner class PartViewHolder(val binding: ItemWaypointBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PartViewHolder {
        val binding = ItemWaypointBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    /**
     * A duration item shows its stored string as is; otherwise the stop time is formatted, falling
     * back to the current moment when it is null.
     */
    private fun getTime(item: City): String {
        if (item.isDuration) return item.time
        return with(DateTimeUtil) {
            getWaypointTime((item.stopDateTime?.toDateTime() ?: DateTime.now()))
        }
    }

    /**
     * Only reports the move, so the rows stay where they were until a reordered list is submitted.
     */
    fun moveItem(from: Int, to: Int) {
        listener.onItemClick(WayPointAction.OnMove(from, to))
    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        val city = getItem(position)
        holder.binding.apply {
            tvTitle.text = city.addressWithOutCountry
            tvTime.text = getTime(city).removeLeadingZero()
            tvTitle.setSafeOnClickListener {
                listener.onItemClick(WayPointAction.ChangeWayPoint(city))
            }
            // Sends the position this row has when it is tapped.
            tvTime.setSafeOnClickListener {
                val currentPosition = holder.bindingAdapterPosition
                // A row with no adapter position, such as one being removed, drops the tap instead
                // of reading a wrong item.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    listener.onItemClick(WayPointAction.ChangeWayPointTime(getItem(currentPosition), currentPosition))
                }
            }
            ivRemove.setSafeOnClickListener {
                listener.onItemClick(WayPointAction.DeleteWayPoint(city))
            }
        }
    }

    /**
     * Both checks use City equality, so an edited city counts as a different item and its row is
     * replaced rather than rebound.
     */
    class PartDiffCallback : DiffUtil.ItemCallback<City>() {
        override fun areItemsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: City, newItem: City): Boolean {
            return oldItem == newItem
        }

    }
}

/*
 * Shows saved direction requests as history rows, each with a route title, one subtitle line per
 * waypoint and a favourite icon. Every tap goes to the listener as a RouteHistoryAction.
 * ListAdapter diffs each submitted list with PartDiffCallback. onCreateViewHolder inflates
 * ItemHistoryBinding rows, and onBindViewHolder fills them and sets their three click handlers.
 * The adapter never changes an item itself, so a new favourite state appears only after the owner
 * submits a new list and the row is rebound.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.direction.DirectionRequest
import com.solvefen.android.domain.model.place.City
import com.solvefen.android.domain.util.DateTimeUtil
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.ext.getDaysFromHHmm
import com.solvefen.android.essentials.ext.getHoursFromHHmm
import com.solvefen.android.essentials.ext.getMinutesFromHHmm
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.map.model.RouteHistoryAction
import com.solvefen.presentation.databinding.ItemHistoryBinding
import org.joda.time.DateTime
import org.joda.time.Days

class HistoryFavoriteAdapter(private val listener: OnItemClickListener<RouteHistoryAction>) :
    ListAdapter<DirectionRequest, HistoryFavoriteAdapter.PartViewHolder>(PartDiffCallback()) {

    inner class PartViewHolder(val binding: ItemHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    class PartDiffCallback : DiffUtil.ItemCallback<DirectionRequest>() {
        /**
         * Items match only when the whole requests are equal, so a request whose favourite flag or
         * waypoints change counts as a new item and is diffed as a removal plus an insertion
         * rather than rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: DirectionRequest,
            newItem: DirectionRequest
        ): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DirectionRequest,
            newItem: DirectionRequest
        ): Boolean =
            oldItem == newItem

    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        // The click lambdas below capture this request as it was at bind time.
        val directionRequest = getItem(position)
        holder.binding.root.setSafeOnClickListener {
            listener.onItemClick(RouteHistoryAction.RouteHistorySelectAction(directionRequest))
        }
        holder.binding.tvTitle.text = directionRequest.getRouteTitle()
        // No waypoints gives an empty subtitle; otherwise each waypoint becomes one line and the
        // lines are joined with newlines.
        holder.binding.tvSubTitle.text = if (directionRequest.waypoints.isEmpty()) "" else {
            directionRequest.waypoints.joinToString("\n") { city ->
                // Address followed by the stop duration or the arrival time
                var time =
                    city.addressWithOutCountry + " " + if (city.isDuration) {
                        // A zero stay of "00:00" is shown as just "0m" instead of the three-part
                        // days, hours and minutes text built from the helper results.
                        if (city.time == "00:00") {
                            "0m"
                        } else {
                            getDaysFromHHmm(city.time) + "d " +
                                    getHoursFromHHmm(city.time) + "h " +
                                    getMinutesFromHHmm(city.time) + "m"
                        }
                    } else {
                        // Arrival mode reads stopDateTime as epoch milliseconds; when it is null
                        // the part after the address is empty, which leaves the address and a
                        // trailing space.
                        city.stopDateTime?.toLong()?.let { stopDateTimeLong ->
                            var days = Days.daysBetween(
                                DateTime.now().toLocalDate(),
                                DateTime(stopDateTimeLong).toLocalDate()
                            ).days
                            var arrivalTime = DateTimeUtil.formatDate(
                                DateTime(stopDateTimeLong),
                                "h:mma"
                            )
                            arrivalTime = DateTimeUtil.replacePMAM(arrivalTime)
                            // Days.daysBetween counts calendar dates, not 24-hour spans, so a stop
                            // at 1:00 tomorrow seen at 23:00 today gives 1 and appends " +1d"; a
                            // stop today or in the past gives 0 or less and shows the time alone.
                            if (days > 0) "$arrivalTime +${days}d" else arrivalTime
                        }.orEmpty()
                    }
                time
            }
        }
        holder.binding.ivFavorite.setImageResource(
            if (directionRequest.favourite) {
                R.drawable.ic_history_favorited
            } else {
                R.drawable.ic_history_favorite
            }
        )
        holder.binding.ivFavorite.setSafeOnClickListener {
            // Sends the inverted flag, which is the state being asked for, together with the
            // request; the icon stays as it is until the list is resubmitted.
            listener.onItemClick(RouteHistoryAction.RouteHistoryFavoriteAction(!directionRequest.favourite, directionRequest))
        }

        holder.binding.ivEdit.setSafeOnClickListener {
            listener.onItemClick(RouteHistoryAction.RouteHistoryEditAction(directionRequest))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder =
        PartViewHolder(
            ItemHistoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

}

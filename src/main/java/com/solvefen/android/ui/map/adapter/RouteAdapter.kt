/*
 * Shows alternative routes as buttons in two layouts, chosen by each RouteButton's selected flag.
 * getItemViewType maps that flag to SELECTED or UNSELECTED, and onCreateViewHolder inflates the
 * matching binding. onBindViewHolder branches on the same type, so its cast fits the holder it was
 * given. Both layouts show the total duration text. A tap sends the listener either a select
 * action with the row's current position or a remove action with the bound item.
 */
package com.solvefen.android.ui.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.place.RouteButton
import com.solvefen.android.essentials.ext.convertSecondsToHHmm
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.map.model.RouteAction
import com.solvefen.presentation.databinding.ItemRouteSelectButtonBinding
import com.solvefen.presentation.databinding.ItemRouteUnselectButtonBinding

class RouteAdapter(
    private val context: Context,
    private val listener: OnItemClickListener<RouteAction>
) : ListAdapter<RouteButton, RecyclerView.ViewHolder>(PartDiffCallback()) {

    companion object {
        /**
         * Any two distinct values work here, because they serve only as view types;
         * onCreateViewHolder rejects any other value.
         */
        private const val SELECTED = 1
        private const val UNSELECTED = 2
    }

    inner class PartViewHolderSelected(val binding: ItemRouteSelectButtonBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PartViewHolderUnSelected(val binding: ItemRouteUnselectButtonBinding) :
        RecyclerView.ViewHolder(binding.root)


    class PartDiffCallback : DiffUtil.ItemCallback<RouteButton>() {
        /**
         * All six fields must match, selected included, so toggling selection counts as a
         * different item and the row is recreated through the other view type. areContentsTheSame
         * repeats the same test, and DiffUtil calls it only after this returns true, so matched
         * items are never rebound in place.
         */
        override fun areItemsTheSame(
            oldItem: RouteButton,
            newItem: RouteButton
        ): Boolean =
            oldItem.selected == newItem.selected
                    && oldItem.totalDuration == newItem.totalDuration
                    && oldItem.routeName == newItem.routeName
                    && oldItem.routeUnSelectedColor == newItem.routeUnSelectedColor
                    && oldItem.id == newItem.id
                    && oldItem.random == newItem.random

        override fun areContentsTheSame(
            oldItem: RouteButton,
            newItem: RouteButton
        ): Boolean =
            oldItem.selected == newItem.selected
                    && oldItem.totalDuration == newItem.totalDuration
                    && oldItem.routeName == newItem.routeName
                    && oldItem.routeUnSelectedColor == newItem.routeUnSelectedColor
                    && oldItem.id == newItem.id
                    && oldItem.random == newItem.random

    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).selected) SELECTED else UNSELECTED
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // This uses the same test as getItemViewType, so the holder is the one onCreateViewHolder
        // built for this type and the cast below holds.
        if (getItemViewType(position) == SELECTED) {
            val data = getItem(position)
            (holder as PartViewHolderSelected).binding.apply {
                tvTitle.text = convertSecondsToHHmm(data.totalDuration).toString()
                toggleCard.setSafeOnClickListener {
                    // The index is looked up again when the click happens.
                    val pos = holder.bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION once the row has been removed or while
                    // its update is pending, and such a click is dropped.
                    if (pos != RecyclerView.NO_POSITION) listener.onItemClick(RouteAction.RouteSelectAction(data, pos))
                }
                btnDelete.setSafeOnClickListener {
                    // Removal carries the item captured at bind time and no position.
                    listener.onItemClick(RouteAction.RouteRemoveAction(data))
                }
            }
        } else {
            val data = getItem(position)
            (holder as PartViewHolderUnSelected).binding.apply {
                tvTitle.text = convertSecondsToHHmm(data.totalDuration).toString()
                // Only unselected buttons get the item's own background color; the selected layout
                // keeps the look it was inflated with.
                toggleCard.setCardBackgroundColor(data.routeUnSelectedColor)
                toggleCard.setSafeOnClickListener {
                    val pos = holder.bindingAdapterPosition
                    if (pos != RecyclerView.NO_POSITION) listener.onItemClick(RouteAction.RouteSelectAction(data, pos))
                }
                btnDelete.setSafeOnClickListener {
                    listener.onItemClick(RouteAction.RouteRemoveAction(data))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SELECTED -> PartViewHolderSelected(
                ItemRouteSelectButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            UNSELECTED -> PartViewHolderUnSelected(
                ItemRouteUnselectButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            else -> {
                // This cannot be reached while getItemViewType returns only SELECTED or
                // UNSELECTED.
                throw IllegalArgumentException("Invalid item type")
            }
        }
    }

}

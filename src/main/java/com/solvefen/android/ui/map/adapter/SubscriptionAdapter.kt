/*
 * Lists purchasable products as buttons. Each button shows the title and, on a second line, the
 * formatted price in parentheses, and a tap is reported to the listener as the row's position.
 */
package com.solvefen.android.ui.map.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.subscription.AppProductDetail
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.ItemSubscriptionButtonBinding

class SubscriptionAdapter(private val listener: OnItemClickListener<Int>) :
    ListAdapter<AppProductDetail, SubscriptionAdapter.PartViewHolder>(DiffCallback()) {

    inner class PartViewHolder(val binding: ItemSubscriptionButtonBinding) :
        RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<AppProductDetail>() {
        /**
         * Every old and new pair counts as the same item, so products that differ by equality at
         * matched places are rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(
            oldItem: AppProductDetail,
            newItem: AppProductDetail
        ): Boolean =
            true

        override fun areContentsTheSame(
            oldItem: AppProductDetail,
            newItem: AppProductDetail
        ): Boolean =
            oldItem == newItem

    }

    override fun onBindViewHolder(holder: PartViewHolder, position: Int) {
        with(holder.binding) {
            val data = getItem(position)
            buySub.text = "${data.title}\n" + "(${data.formattedPrice})"
            buySub.setSafeOnClickListener {
                // The index sent is the position captured at bind time, not one looked up when the
                // click happens.
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartViewHolder =
        PartViewHolder(
            ItemSubscriptionButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
}

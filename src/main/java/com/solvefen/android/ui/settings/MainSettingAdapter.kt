/*
 * Shows setting items in a RecyclerView through ListAdapter diffing. Each row's title combines a
 * string resource with the item's optional extra data. Tapping the title passes the item to the
 * listener. Items whose settingItem is in boldLinePosition get the bold divider, and all others
 * get the normal one.
 */
package com.solvefen.android.ui.settings

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.domain.model.setting.SettingItem
import com.solvefen.android.domain.model.setting.SettingType
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.ItemSettingBinding

class MainSettingAdapter(private val listener: OnItemClickListener<SettingItem>) :
    ListAdapter<SettingItem, MainSettingAdapter.SettingItemViewHolder>(SettingDiffCallback()) {
    /**
     * SUPPORT appears twice. Only membership is checked, so the repeat changes nothing.
     */
    val boldLinePosition =
        listOf(SettingType.SUPPORT, SettingType.TUTORIAL_VIDEO, SettingType.SELECT_COUNTRY, SettingType.SUPPORT)
    inner class SettingItemViewHolder(val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: SettingItemViewHolder, position: Int) {
        val currItem = getItem(position)

        with(holder.binding) {
            // A null extraData becomes an empty string, leaving a trailing space. A title of
            // "Country" with extraData "DE" gives "Country DE".
            tvTitle.text = "${holder.binding.tvTitle.context.getString(currItem.settingItemType.stringResId)} ${currItem.extraData ?: ""}"

            tvTitle.setSafeOnClickListener {
                listener.onItemClick(currItem)
            }

            // Both divider visibilities are set in each branch because recycled holders keep the
            // previous row's state.
            if (boldLinePosition.contains(currItem.settingItem)) {
                lineView.visibility = View.GONE
                lineViewBold.visibility = View.VISIBLE
            } else {
                lineView.visibility = View.VISIBLE
                lineViewBold.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingItemViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SettingItemViewHolder(binding)

    }

    class SettingDiffCallback : DiffUtil.ItemCallback<SettingItem>() {
        /**
         * Identity uses full equality. An item whose content changes is therefore treated as
         * removed and inserted, not updated in place.
         */
        override fun areItemsTheSame(
            oldItem: SettingItem,
            newItem: SettingItem
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: SettingItem,
            newItem: SettingItem
        ): Boolean = oldItem == newItem

    }
}

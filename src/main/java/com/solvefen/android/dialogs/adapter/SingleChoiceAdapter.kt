/*
 * Shows a list of titled options in a RecyclerView and reports taps to the supplied listener. A
 * selected option gets its title in the purple colour resource and a visible check mark. Rows
 * change only through submitList, and the adapter keeps no selection state of its own, so a new
 * selection appears only after the caller submits a new list.
 */
package com.solvefen.android.dialogs.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.solvefen.android.dialogs.databinding.ItemSingleChoiceBinding
import com.solvefen.android.dialogs.model.SingleChoice
import com.solvefen.android.essentials.R
import com.solvefen.android.essentials.utils.OnItemClickListener

class SingleChoiceAdapter(
    private val listener: OnItemClickListener<SingleChoice>
) : ListAdapter<SingleChoice, SingleChoiceAdapter.PartViewHolder>(
    PartDiffCallback()
) {

    /**
     * Both checks compare the whole data class, so an item whose selected flag flips counts as a
     * different item. DiffUtil then treats it as a removal plus an insertion rather than an
     * in-place change.
     */
    class PartDiffCallback : DiffUtil.ItemCallback<SingleChoice>() {
        override fun areItemsTheSame(oldItem: SingleChoice, newItem: SingleChoice) =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: SingleChoice, newItem: SingleChoice) =
            oldItem == newItem
    }

    inner class PartViewHolder(val binding: ItemSingleChoiceBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleChoiceAdapter.PartViewHolder {
        val binding =
            ItemSingleChoiceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SingleChoiceAdapter.PartViewHolder, position: Int) {
        val item = getItem(position)

        with(holder.binding) {
            title.text = item.title
            title.setTextColor(title.context.getColor(if (item.selected) R.color.purple else R.color.text_color))

            checkbox.isGone = !item.selected

            root.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }
}

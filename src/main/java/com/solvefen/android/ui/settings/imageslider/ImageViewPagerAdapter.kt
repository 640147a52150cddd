/*
 * Drives a paged list of slider items, showing each either as an image page loaded with Glide or
 * as a page of action buttons whose taps go to the supplied listener. getItemViewType turns the
 * item type into view type 0 or 1, onCreateViewHolder inflates the binding that matches that
 * number, and onBindViewHolder picks the holder by testing the item type again. Both holders read
 * the shared items list by position.
 */
package com.solvefen.android.ui.settings.imageslider

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.presentation.databinding.ActionButtonBinding
import com.solvefen.presentation.databinding.ImageSliderItemBinding

class ImageViewPagerAdapter(
    private val items: List<ImageSliderItem>,
    private val listener: OnItemClickListener<ImageSliderAction>,
    private val isLandScope: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    // View type 0 is an image page, 1 is the page with action buttons
    override fun getItemViewType(position: Int): Int {
        // Every type other than IMAGE falls to view type 1, so all non-image items get the
        // action-button layout.
        return if (items[position].type == ImageSliderType.IMAGE) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only because this test matches the one in getItemViewType; if the two
        // differ, a holder of the wrong class reaches here and throws ClassCastException.
        if (items[position].type == ImageSliderType.IMAGE) (holder as ImageViewHolder).bind(position) else (holder as ActionViewHolder).bind(
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) ImageViewHolder(
            ImageSliderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) else ActionViewHolder(
            ActionButtonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ImageViewHolder(val binding: ImageSliderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binding a recycled holder starts a new Glide load into the same ImageView, and Glide
         * drops any earlier request still pending for that view.
         */
        fun bind(position: Int) {
            Glide.with(binding.imageView.context)
                .load(items[position].image)
                .into(binding.imageView)
        }
    }

    inner class ActionViewHolder(val binding: ActionButtonBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Each bind replaces the holder's four click listeners, and every action carries the
            // position from this bind, so the listener learns which page was tapped.
            binding.search.setSafeOnClickListener {
                listener.onItemClick(ImageSliderAction.StartSearchAction(position))
            }
            binding.videoTutorial.setSafeOnClickListener {
                listener.onItemClick(ImageSliderAction.VideoTutorialAction(position))
            }
            binding.learnMode.setSafeOnClickListener {
                listener.onItemClick(ImageSliderAction.ContinueSlideAction(position))
            }
            binding.features.setSafeOnClickListener {
                listener.onItemClick(ImageSliderAction.GetProAction(position))
            }
        }
    }
}

/*
 * Shows a tutorial carousel in a ViewPager2 whose pages come from the images flow of
 * ImageSliderViewModel. Each emission of that flow builds a new adapter and rebinds the pager, and
 * currentPageIndex carries the shown position across rebuilds. A page-change callback updates the
 * counter text, the skip, title and start-search visibility, and logStateValue. Slide actions and
 * the start-search button call finishInitialization, and the view model's initializeFinish,
 * onDismiss and openSubscription flows are forwarded to the activity-scoped SplashViewModel or to
 * navigation. args.fromSplash switches between the splash flow and a pop-up that is dismissed by
 * navigating up.
 */
package com.solvefen.android.ui.settings.imageslider

import android.content.res.Configuration
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.translation.R
import com.solvefen.android.ui.splash.SplashViewModel
import com.solvefen.presentation.databinding.FragmentImageSliderBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class ImageSliderFragment :
    Hilt_ImageSliderFragment<FragmentImageSliderBinding, ImageSliderViewModel>() {

    @Inject
    lateinit var contextUtils: ContextUtils

    /**
     * Zero-based index of the shown page; it survives adapter rebuilds so setUpViewPager can
     * restore the same page.
     */
    private var currentPageIndex = 0

    private val splashViewModel by activityViewModels<SplashViewModel>()

    private val args: ImageSliderFragmentArgs by navArgs()
    /**
     * Holds the one-based page number as text, or the search_route string once the start-search
     * action is tapped.
     */
    private var logStateValue = "0"

    private lateinit var imageViewPagerAdapter: ImageViewPagerAdapter

    /**
     * Kept so the previous callback can be unregistered before a new one is added; otherwise each
     * images emission would stack another listener.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Handles the action buttons shown on the slides.
     **/
    private val listener = object : OnItemClickListener<ImageSliderAction> {
        override fun onItemClick(item: ImageSliderAction) {
            when (item) {
                is ImageSliderAction.StartSearchAction -> {
                    // Shows progress and asks the view model to finish; the result comes back
                    // through initializeFinish, collected in observeData.
                    logStateValue = getString(R.string.search_route)
                    binding.progress.isVisible = true
                    viewModel.finishInitialization()
                }
                is ImageSliderAction.ContinueSlideAction -> {

                }
                is ImageSliderAction.VideoTutorialAction -> {
                    // context is null once the fragment is detached, so the tutorial screen opens
                    // only while attached.
                    context?.let {
                        contextUtils.openVideoTutorialScreen(
                            it,
                            com.solvefen.presentation.R.color.purple
                        )
                    }
                }
                is ImageSliderAction.GetProAction -> {
                    // The currentItem setter scrolls smoothly to index 4, and onPageSelected then
                    // updates the counter and buttons.
                    currentPageIndex = 4
                    binding.viewPager.currentItem = currentPageIndex
                }
            }
        }
    }

    /**
     * In splash mode the first three pages count against 3, index 3 shows the R.string.empty text,
     * and later pages count against the adapter size; for example, index 1 gives "2/3", and index
     * 5 with 7 items gives "6/7". Otherwise the counter is always position plus one over the item
     * count.
     */
    private fun setSliderCount(currentPageIndex: Int) {
        if (args.fromSplash) {
            when (currentPageIndex) {
                3 -> {
                    binding.tvSlideCount.text =
                        getString(com.solvefen.android.translation.R.string.empty)
                }
                else -> {
                    binding.tvSlideCount.text =
                        "${currentPageIndex + 1}/${if (currentPageIndex >= 3) imageViewPagerAdapter.itemCount else 3}"
                }
            }

        } else {
            binding.tvSlideCount.text =
                "${currentPageIndex + 1}/${imageViewPagerAdapter.itemCount}"
        }
    }

    private fun setUpViewPager() {
        // This runs on every images emission, so the callback from the previous run is removed
        // first.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.apply {
            adapter = imageViewPagerAdapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Passing false for smoothScroll restores the saved page without animating from page 0
            // after the adapter is swapped.
            setCurrentItem(currentPageIndex, false)
        }
        setSliderCount(currentPageIndex)
        logStateValue = (currentPageIndex + 1).toString()

        val callback = object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                setSliderCount(position)

                // Skip shows only on the first page; action-button slides hide it again below,
                // together with the title.
                binding.btnSkip.isInvisible = position != 0
                currentPageIndex = position
                logStateValue = (currentPageIndex + 1).toString()

                // getOrNull gives null when the position is past the current list, so the slide is
                // then treated as not an action-button slide.
                val currentSlide = viewModel.images.value.getOrNull(position)

                if (currentSlide?.type == ImageSliderType.ACTION_BUTTON) {
                    binding.btnSkip.isInvisible = true
                    binding.title.isInvisible = true
                } else {
                    binding.title.isInvisible = false
                }

                // Only in splash mode does the start-search button appear, from index 4 on;
                // otherwise its visibility is left unchanged.
                if (args.fromSplash) {
                    if (position > 3) {
                        binding.btnStartSearch.isVisible = true
                    } else {
                        binding.btnStartSearch.isVisible = false
                    }
                }

            }
        }
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    override fun setUpViews() {
        super.setUpViews()
        // Set before loadImages so the flag is already in place when loading runs.
        viewModel.fromSplash = args.fromSplash
        viewModel.loadImages()

        if (args.fromSplash) {
            binding.btnDone.isVisible = false
        } else {
            binding.dismissPopUp.isVisible = true
            binding.btnSkip.isVisible = true
        }

        // In splash mode, dismissal goes through the view model so that its onDismiss flow
        // triggers SplashViewModel.onCloseTutorial.
        binding.dismissPopUp.setOnClickListener {
            if (args.fromSplash) {
                viewModel.onDismiss()
            } else {
                findNavController().navigateUp()
            }
        }

        binding.btnDone.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnStartSearch.setSafeOnClickListener {
            binding.progress.isVisible = true
            viewModel.finishInitialization()
        }

        // Owned by the fragment, so it is removed when the fragment is destroyed. The first back
        // press disables this callback and dispatches again, so the next handler or the default
        // behaviour takes over; the callback then stays disabled.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        isEnabled = false
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        )

    }

    override fun getViewModelClass() = ImageSliderViewModel::class.java

    override fun getViewBinding() = FragmentImageSliderBinding.inflate(layoutInflater)

    override fun observeData() {
        super.observeData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // images is collected again and the pager rebuilt on each restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The landscape flag is read from the current configuration each time a list
                    // arrives.
                    viewModel.images.collect { list ->
                        imageViewPagerAdapter = ImageViewPagerAdapter(
                            list,
                            listener,
                            isLandScope = context?.resources?.configuration?.orientation == Configuration.ORIENTATION_LANDSCAPE
                        )
                        setUpViewPager()
                    }
                }

                launch {
                    viewModel.initializeFinish.collect {
                        if (it) {
                            splashViewModel.onShowSearchScreen()
                        }
                    }
                }

                launch {
                    viewModel.onDismiss.collect {
                        if (it) {
                            splashViewModel.onCloseTutorial()
                        }
                    }
                }

                launch {
                    viewModel.openSubscription.collect {
                        if (it) {
                            findNavController().safeNavigate(
                                ImageSliderFragmentDirections.actionImageSliderFragmentToSubscriptionFragment()
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        if (args.fromSplash) {
            // The only extra work here is a debug log in splash mode before the normal teardown.
            Log.d(TAG, "onDestroyView: ")
        }
        super.onDestroyView()
    }
}

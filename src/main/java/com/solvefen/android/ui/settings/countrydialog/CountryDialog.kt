/*
 * Shows a two-tab country picker (Americas and Europe) whose lists come from the fragment's view
 * model and whose choices go back through it. setUpViews attaches the adapter, the done button and
 * the tabs. observeData collects the view model's flows while the view is at least STARTED,
 * filling the list for the selected tab and showing load progress. A country id emitted by the
 * view model is passed to the activity-scoped MainViewModel. On the dismiss event the shared
 * search view model is notified, then the dialog either closes or navigates to the map.
 */
package com.solvefen.android.ui.settings.countrydialog

import com.solvefen.android.essentials.ui.BaseFragment
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.translation.R
import com.solvefen.android.ui.map.adapter.CountryAdapter
import com.solvefen.android.ui.map.model.CountryItem
import com.solvefen.android.ui.search.SearchShareViewModel
import com.solvefen.presentation.databinding.FragmentCountryDialogBinding
import com.google.android.material.tabs.TabLayout

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_CountryDialog as a subclass of BaseFragment, and this class extends it so
 * that injection is in place before the view models are used.
 */
@AndroidEntryPoint(BaseFragment::class)
class CountryDialog :
    Hilt_CountryDialog() {

    /**
     * fromSearch decides how the dismiss collector leaves this screen.
     */
    private val args: CountryDialogArgs by navArgs()

    /**
     * Both are scoped to the activity, so changes made here are still there for other screens
     * after the dialog closes.
     */
    private val searchShareViewModel: SearchShareViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private val listener = object : OnItemClickListener<CountryItem.CountryDataItem> {
        override fun onItemClick(item: CountryItem.CountryDataItem) {
            // Only forwards the tapped item. The resulting country id comes back through the
            // onChangeCountry flow collected below.
            viewModel.onChangeCountry(item)
        }
    }

    private val tabChangeListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Position 0 is Americas and any other position is Europe. Reading .value gives the
            // current list at once, without waiting for the flow to emit again.
            if (binding.countryTabLayout
                    .selectedTabPosition == 0) {
                (binding.recCountry.adapter as CountryAdapter).submitList(viewModel.americaCountries.value)
            } else {
                (binding.recCountry.adapter as CountryAdapter).submitList(viewModel.europeCountries.value)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun getViewBinding(): FragmentCountryDialogBinding {
        return FragmentCountryDialogBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<CountryDialogViewModel> {
        return CountryDialogViewModel::class.java
    }

    override fun observeData() {
        super.observeData()
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                launch {
                    viewModel.loaderState.collect {
                        // Every emission shows the overlay again, and only a value of exactly 100
                        // hides it. For example, 40 shows "40%" and keeps the overlay, while 100
                        // hides it.
                        binding.progressLayout.visibility = View.VISIBLE
                        binding.progressLoadCountry.progress = it
                        binding.tvProgress.text = "$it%"
                        if (it == 100) binding.progressLayout.visibility = View.GONE
                    }
                }

                launch {
                    viewModel.onChangeCountry.collect { countryId ->
                        mainViewModel.updateCities(countryId)
                    }
                }

                launch {
                    viewModel.dismissEvent.collect {
                        searchShareViewModel.onChangeCountry()
                        if (args.fromSearch) dismiss()
                        else findNavController()
                            .safeNavigate(CountryDialogDirections.actionCountryDialogToMapFragment())
                    }
                }
                launch {
                    // Selecting the tab fires tabChangeListener, which swaps in that region's
                    // list.
                    viewModel.changeTab.collectLatest {
                        binding.countryTabLayout.getTabAt(it)?.select()
                    }
                }
                launch {
                    // The list is submitted only while its own tab is showing. Otherwise
                    // tabChangeListener supplies it when the user switches tabs.
                    viewModel.americaCountries.collect {
                        if (binding.countryTabLayout
                                .selectedTabPosition == 0) {
                            (binding.recCountry.adapter as CountryAdapter).submitList(it)
                        }
                    }
                }
                launch {
                    viewModel.europeCountries.collect {
                        if (binding.countryTabLayout
                                .selectedTabPosition == 1) {
                            (binding.recCountry.adapter as CountryAdapter).submitList(it)
                        }
                    }
                }
            }
        }
    }

    fun setOnClickListener() {
        binding.doneBtn.setSafeOnClickListener {
            viewModel.saveChanges()
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        // The tab listener and the collectors cast this adapter to CountryAdapter, so it has to be
        // a CountryAdapter.
        binding.recCountry.adapter = CountryAdapter(listener)
        setOnClickListener()
        // The listener is registered before the tabs are added. TabLayout selects the first tab
        // added, which fires onTabSelected and fills the list with the Americas countries.
        binding.countryTabLayout.addOnTabSelectedListener(tabChangeListener)
        // This guard stops the two tabs being added twice when setUpViews runs on a view that
        // already has them.
        if (binding.countryTabLayout.tabCount == 0) {
            binding.countryTabLayout
                .addTab(
                    binding
                        .countryTabLayout
                        .newTab()
                        .setText(R.string.Americas).setTag(0)
                )
            binding.countryTabLayout
                .addTab(
                    binding
                        .countryTabLayout
                        .newTab()
                        .setText(R.string.europe)
                        .setTag(1)
                )
        }
    }
}

/*
 * Runs a search dialog whose ViewPager shows search tabs titled through SearchTab, with buttons
 * for refresh, route reversal, closing and GPX import. Most events come from the activity-scoped
 * SearchShareViewModel, while this dialog's own SearchViewModel handles dialog configs, time
 * picking, city loading and GPX import. observeData collects both models' flows while the dialog
 * is at least STARTED and turns each event into navigation, a progress change or dismissal. A GPX
 * import goes from the file picker to viewModel.importGpxFile, and onImportGpx then notifies the
 * shared model and closes the dialog.
 */
package com.solvefen.android.ui.search

import com.solvefen.android.essentials.ui.BaseViewModelDialog
import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.ext.value
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.translation.R
import com.solvefen.android.ui.constance.SearchTab
import com.solvefen.android.ui.search.adapter.SearchTabsAdapter
import com.solvefen.presentation.databinding.FragmentSearchBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseViewModelDialog::class)
class SearchFragment : Hilt_SearchFragment() {
    override fun getViewBinding(): FragmentSearchBinding =
        FragmentSearchBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    private val searchShareViewModel: SearchShareViewModel by activityViewModels()
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()
    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is started. Only RESULT_OK with a non-null URI shows progress and starts the
     * import, so a cancelled pick changes nothing.
     */
    private val pickGpxFileLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            result.data?.data?.let { uri: Uri ->
                binding.progress.visibility = View.VISIBLE
                viewModel.importGpxFile(uri)
            }
        }
    }

    private fun pickGpxFile() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            type = "*/*"
            action = Intent.ACTION_GET_CONTENT
        }
        pickGpxFileLauncher.launch(
            Intent.createChooser(
                intent,
                getString(R.string.select_gpx_file)
            )
        )
    }

    private fun setOnClickListeners() {
        // Unlike the other buttons, this one uses plain setOnClickListener rather than
        // setSafeOnClickListener.
        binding.ivRefresh.setOnClickListener { searchShareViewModel.onRefresh() }
        binding.dismissSearchHistoryPopUp.setSafeOnClickListener {
            dismiss()
        }
        binding.importGpx.setSafeOnClickListener {
            pickGpxFile()
        }

        binding.ivReverse.setSafeOnClickListener {
            searchShareViewModel.onClickReverseRoute()
        }
    }

    override fun observeData() {
        super.observeData()
        lifecycleScope.launch {
            // repeatOnLifecycle cancels every collector below STARTED and relaunches them all on
            // restart, so views are not touched while stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.dialogConfigEvent.collect { dialogConfig ->
                        dialogViewModel.showDialog(dialogConfig)
                    }
                }
                launch {
                    viewModel.dialogDismissEvent.collect { dialogConfig ->
                        dialogViewModel.hideDialog(dialogConfig)
                    }
                }
                launch {
                    searchShareViewModel.openTimePicker.collect {
                        it?.let {
                            viewModel.showTimePicker(it)
                            // Clearing the request after handling means that, if the flow keeps
                            // its latest value, a restarted collector reads null and does not open
                            // the picker again. The place and subscription events below follow the
                            // same pattern.
                            searchShareViewModel.openTimePicker(null)
                        }
                    }
                }
                launch {
                    searchShareViewModel.showLoader.collect {
                        binding.progress.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    searchShareViewModel.openPlacePicker.collect {
                        it?.let {
                            findNavController().safeNavigate(
                                SearchFragmentDirections.actionSearchFragmentToPlaceSearchFragment(it)
                            )
                            searchShareViewModel.openPlacePicker(null)
                        }
                    }
                }
                launch {
                    // Each value collected here goes straight into navigation, without a null
                    // check or a reset afterwards.
                    searchShareViewModel.openCountryDialog.collect {
                        findNavController().safeNavigate(
                            SearchFragmentDirections.actionSearchFragmentToCountryDialogSearch(it)
                        )
                    }
                }
                launch {
                    searchShareViewModel.onGenerateRouteEvent.collect {
                        // Any non-null value closes the dialog, which in turn triggers onDismiss.
                        it?.let {
                            dismiss()
                        }
                    }
                }
                launch {
                    searchShareViewModel.openSubscription.collect {
                        it?.let {
                            findNavController().safeNavigate(
                                SearchFragmentDirections.actionSearchFragmentToSubscriptionFragment()
                            )
                            searchShareViewModel.openSubscription(null)
                        }
                    }
                }
                launch {
                    searchShareViewModel.onChangeTabPositionEvent.collect {
                        it?.let {
                            binding.viewpager.currentItem = it
                        }
                    }
                }
                launch {
                    viewModel.onChangeTime.collect {
                        searchShareViewModel.onChooseTime(it)
                    }
                }
                launch {
                    // Only false hides the progress. Showing it on true is handled in setUpViews,
                    // and the GPX picker and showLoader also drive the same indicator.
                    viewModel.cityLoadingInProgress.collect {
                        if (!it) {
                            binding.progress.visibility = View.GONE
                        }
                    }
                }
                launch {
                    // The shared model is notified before the progress is hidden and the dialog is
                    // dismissed, so the event is emitted while this dialog still exists.
                    viewModel.onImportGpx.collect {
                        searchShareViewModel.onImportGpxFile.asMutable().emit(Unit)
                        binding.progress.visibility = View.GONE
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Runs on every way the dialog closes: the close button, a generated route, a finished GPX
     * import or a system dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        searchShareViewModel.onCloseSearchFragment()
    }

    override fun setUpViews() {
        super.setUpViews()
        binding.viewpager.adapter =
            SearchTabsAdapter(
                lifecycle,
                childFragmentManager
            )

        // attach must follow setting the adapter, because TabLayoutMediator throws if the
        // ViewPager2 has no adapter at attach time.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewpager,
            ::configureTabTitle
        ).attach()
        // Comparing with true treats a null value as not loading. This restores the indicator when
        // the view is rebuilt during a load, since the collector in observeData only hides it.
        if (viewModel.cityLoadingInProgress.value() == true) {
            binding.progress.visibility = View.VISIBLE
        }
        setOnClickListeners()
    }

    /**
     * TabLayoutMediator calls this once per page position, and SearchTab maps that position to a
     * string resource.
     */
    private fun configureTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.text = getString(SearchTab.getTabTitle(position))
    }
}

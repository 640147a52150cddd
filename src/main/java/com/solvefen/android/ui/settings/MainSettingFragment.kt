/*
 * Shows the settings screen as a list built from the shared settingsData list, and sends each
 * tapped row to a navigation action, a dialog, an external intent or a view-model call. setUpViews
 * requests the setting data, binds the adapter and wires the back button. observeData collects the
 * view model's flows while the view is at least STARTED. Those collectors edit settingsData in
 * place (country suffix, paid or free rows) and then redraw the whole adapter. Dialog show and
 * hide events go to the activity-scoped DialogSharedViewModel.
 */
package com.solvefen.android.ui.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.domain.model.setting.SettingItem
import com.solvefen.android.domain.model.setting.SettingItemType
import com.solvefen.android.domain.model.setting.SettingType
import com.solvefen.android.domain.model.setting.settingsData
import com.solvefen.android.essentials.navigation.safeNavigate
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.translation.R
import com.solvefen.presentation.databinding.FragmentMainSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MainSettingFragment :
    Hilt_MainSettingFragment<FragmentMainSettingBinding, MainSettingViewModel>() {
    /**
     * Scoped to the activity, so dialog requests reach a host shared by all fragments of that
     * activity rather than one tied to this fragment.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    @Inject
    lateinit var contextUtils: ContextUtils

    /**
     * Lazy because listener is declared below; an eager initializer would run before listener's
     * and hand the adapter a null, while lazily it is first read in setUpViews, after
     * construction.
     */
    private val adapter by lazy {
        MainSettingAdapter(
            listener,
        )
    }
    private val listener =
        object : OnItemClickListener<SettingItem> {
            override fun onItemClick(item: SettingItem) {
                onClickRecycler(item)
            }
        }

    /**
     * Builds the suffix shown on the country row: "France" gives ": France", and an empty string
     * gives "" so the row shows no stray colon.
     */
    private fun getSelectedCountry(selectedCountry: String): String =
        if (selectedCountry.isNotEmpty()) ": $selectedCountry" else ""

    /**
     * Dispatches on the row's settingItem; any type without a branch falls into else and the tap
     * does nothing.
     */
    private fun onClickRecycler(item: SettingItem) {
        when (item.settingItem) {
            SettingType.SETTINGS -> {
                findNavController().safeNavigate(
                    MainSettingFragmentDirections.actionSettingsRouteFragmentToSettingFragment(),
                )
            }

            SettingType.UNITS -> {
                findNavController().safeNavigate(
                    MainSettingFragmentDirections.actionSettingsRouteFragmentToUnitFragment(),
                )
            }

            SettingType.SELECT_COUNTRY -> {
                selectCountryDialog()
            }

            SettingType.LEGAL -> {
                findNavController().safeNavigate(
                    MainSettingFragmentDirections.actionSettingsRouteFragmentToLegalFragment(),
                )
            }

            SettingType.RESTORE_SUBSCRIPTION -> {
                viewModel.restoreSubscription()
            }

            SettingType.MANAGE_SUBSCRIPTION -> {
                contextUtils.openSubscriptionManagePage()
            }

            SettingType.SUPPORT -> {
                sendSupportMail()
            }

            SettingType.TUTORIAL_SLIDER -> {
                findNavController().safeNavigate(
                    MainSettingFragmentDirections.actionSettingsRouteFragmentToImageSliderFragment(),
                )
            }

            SettingType.TUTORIAL_VIDEO -> {
                // context is null once the fragment is detached, so the video tutorial opens only
                // while attached.
                context?.let { context ->
                    contextUtils.openVideoTutorialScreen(
                        context,
                        com.solvefen.presentation.R.color.purple,
                    )
                }
            }

            SettingType.SUBSCRIPTION_INFO -> {
                findNavController().safeNavigate(
                    MainSettingFragmentDirections.actionSettingsRouteFragmentToSubscriptionFragment(),
                )
            }

            else -> {}
        }
    }

    private fun selectCountryDialog() {
        // Reads the setting flow's current value at tap time and passes it as the country dialog's
        // argument.
        val selectedCountry = viewModel.setting.value

        findNavController().safeNavigate(
            MainSettingFragmentDirections.actionSettingsRouteFragmentToCountryDialog(
                selectedCountry,
            ),
        )
    }

    private fun sendSupportMail() {
        // The SENDTO selector with the mailto scheme limits the chooser to mail apps, while the
        // outer SEND intent carries the recipient and subject extras.
        val selectorIntent =
            Intent(Intent.ACTION_SENDTO).apply { data = Uri.parse(EMAIL_SCHEME) }
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
            putExtra(
                Intent.EXTRA_SUBJECT,
                getString(R.string.drive_weather_support).format("9.14.0"),
            )
            selector = selectorIntent
        }
        // activity is null when detached, in which case no chooser is shown.
        activity?.startActivity(Intent.createChooser(intent, getString(R.string.send_email)))
    }

    private fun setOnClickListeners() {
        binding.back.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
    }

    override fun getViewBinding(): FragmentMainSettingBinding =
        FragmentMainSettingBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<MainSettingViewModel> =
        MainSettingViewModel::class.java

    override fun observeData() {
        super.observeData()
        // repeatOnLifecycle cancels every child collector when the view drops below STARTED and
        // relaunches them on return, so each flow is collected again after a stop and start.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.setting.collect { setting ->
                        settingsData.getOrNull(2)?.extraData = getSelectedCountry(setting.selectedCountry)
                        adapter.notifyDataSetChanged()
                    }
                }
                launch {
                    viewModel.userPreferences
                        .filterNotNull()
                        .collect { user ->
                            if (user.paidUser) {
                                // Index 5 is retyped before the removal below, so it names the row
                                // at that position before anything shifts.
                                settingsData.getOrNull(5)?.settingItemType =
                                    SettingItemType.SUBSCRIPTION_INFO_PAID
                                // Removes only the first SUBSCRIPTION_INFO row; breaking right
                                // after removeAt keeps the loop from reading past the shortened
                                // list. Because settingsData is shared, the removal outlasts this
                                // view, and a later emission finds nothing left to remove.
                                for (index in 0 until settingsData.size) {
                                    val item = settingsData.getOrNull(index)
                                    if (item?.settingItemType == SettingItemType.SUBSCRIPTION_INFO) {
                                        settingsData.removeAt(index)
                                        break
                                    }
                                }
                                binding.tvVersion.text =
                                    getString(R.string.settings_header_pro_version, "9.14.0")
                            } else {
                                // Free users lose the first MANAGE_SUBSCRIPTION row in the same
                                // way.
                                for (index in 0 until settingsData.size) {
                                    val item = settingsData.getOrNull(index)
                                    if (item?.settingItemType == SettingItemType.MANAGE_SUBSCRIPTION) {
                                        settingsData.removeAt(index)
                                        break
                                    }
                                }
                                binding.tvVersion.text =
                                    getString(R.string.settings_header_free_version, "9.14.0")
                            }
                            adapter.notifyDataSetChanged()
                        }
                }
                launch {
                    // Each closeDialog event finishes the activity and starts its own launching
                    // intent again, now carrying from_subscription set to true, so the screen is
                    // rebuilt.
                    viewModel.closeDialog.collect {
                        // Restart the activity, flagging that it comes from the subscription flow
                        activity?.finish()
                        activity?.intent?.putExtra("from_subscription", true)
                        activity?.intent?.let { startActivity(it) }
                    }
                }
                launch {
                    // The loader covers the list while the view model reports work in progress,
                    // such as a subscription restore.
                    viewModel.showLoader.collect { isLoading ->
                        binding.loaderView.visibility = if (isLoading) View.VISIBLE else View.GONE
                    }
                }

                launch {
                    // Dialog configuration and dismiss events are only forwarded, so the
                    // activity-scoped view model decides how dialogs are shown.
                    viewModel.dialogConfigEvent.collect { event ->
                        dialogViewModel.showDialog(event)
                    }
                }

                launch {
                    viewModel.dialogDismissEvent.collect { event ->
                        dialogViewModel.hideDialog(event)
                    }
                }
            }
        }
    }

    override fun setUpViews() {
        super.setUpViews()
        viewModel.getSettingData()
        // The adapter receives the same settingsData object the collectors later edit; those edits
        // show only through their notifyDataSetChanged calls.
        adapter.submitList(settingsData)
        binding.settingRecyclerView.adapter = adapter
        // Initial label only; the userPreferences collector replaces it with the paid or free
        // header once non-null preferences arrive.
        binding.tvVersion.text = "${getString(R.string.version)} : 9.14.0"
        setOnClickListeners()
    }

    companion object {
        private const val EMAIL_SCHEME = "mailto:"
    }
}

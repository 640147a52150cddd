/*
 * Shows the subscription screen: a list of products to buy, plus restore, manage and back actions,
 * with the binding and view model built by the Hilt base class from getViewBinding and
 * getViewModelClass. setUpViews attaches the adapter, the click handlers and a back handler.
 * observeData collects the view model's flows while the view is started and reflects them in the
 * views. Product taps go through listener to buyProduct, and dialog events are passed on to the
 * activity-scoped DialogSharedViewModel.
 */
package com.solvefen.android.ui.subscription

import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.solvefen.android.essentials.utils.ContextUtils
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.essentials.viewmodel.MainViewModel
import com.solvefen.android.translation.R
import com.solvefen.android.ui.map.adapter.SubscriptionAdapter
import com.solvefen.presentation.databinding.FragmentSubscriptionBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SubscriptionFragment :
    Hilt_SubscriptionFragment<FragmentSubscriptionBinding, SubscriptionViewModel>() {

    /**
     * Restarts the host activity by starting its own intent with CLEAR_TOP and NEW_TASK flags,
     * suppressing the transition animation and finishing the current instance.
     */
    private fun relaunchActivity() {
        activity?.intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity?.intent?.let {
            startActivity(it)
        }
        activity?.overridePendingTransition(0, 0)
        activity?.finish()
    }

    /**
     * Passes the tapped item's Int together with the host activity to buyProduct; taps made while
     * the fragment has no activity are ignored.
     */
    val listener:OnItemClickListener<Int> = object :OnItemClickListener<Int>{
        override fun onItemClick(item: Int) {
            activity?.let {
            viewModel.buyProduct(it,item)
            }
        }
    }

    /**
     * Built on first access, which happens in setUpViews, so listener is already initialized by
     * then.
     */
    internal val subscriptionAdapter:SubscriptionAdapter by lazy { SubscriptionAdapter(listener) }
    @Inject
    lateinit var contextUtils: ContextUtils
    /**
     * Scoped to the activity, so dialog show and hide requests reach whatever observes this shared
     * instance.
     */
    internal val dialogViewModel: DialogSharedViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    override fun observeData() {
        super.observeData()
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view stops and relaunched when it starts again, so
            // each flow is collected afresh after every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.setting.collect {
                        if (it?.isUSASelected() == true) {
                            binding.featuresDetail.setText(R.string.free_version_message_details_us)
                        } else {
                            binding.featuresDetail.setText(R.string.free_version_message_details_other)
                        }

                    }
                }
                launch {
                    viewModel.products.collect {
                        binding.apply {
                            // The loading spinner is hidden on the first product emission,
                            // including an empty list.
                            progressLoadProduct.setVisibility(View.GONE)
                        }
                        subscriptionAdapter.submitList(it)

                    }
                }
                launch {
                    viewModel.userPreferences.collect {
                        // Null preferences are skipped, leaving the manage button in its current
                        // visibility.
                        if(it == null) return@collect
                        // Runs on every emission whose sim value is longer than 10 characters, so
                        // repeated emissions request the subscription info again.
                        if(it.sim.length > 10){
                            viewModel.getSubscriptionInfo()
                        }
                        binding.manageSubscription.setVisibility(if(it.paidUser) View.VISIBLE else View.GONE)
                    }
                }
                launch {
                    viewModel.closeDialog.collect {
                        // Finishes the current activity, then relaunches its intent carrying the
                        // from_subscription extra set to true.
                        activity?.finish()
                        activity?.intent?.putExtra("from_subscription", true)

                        activity?.intent?.let{
                            startActivity(it)
                        }

                    }
                }
                launch {
                    viewModel.showLoader.collect {
                        if (it) binding.loaderView.setVisibility(View.VISIBLE) else binding.loaderView.setVisibility(
                            View.GONE
                        )
                    }
                }
                launch {
                    viewModel.hideShowBackButton.collect {
                    }
                }

                launch {
                    viewModel.dialogConfigEvent.collect {
                        dialogViewModel.showDialog(it)
                    }
                }

                launch {
                    viewModel.dialogDismissEvent.collect {
                        dialogViewModel.hideDialog(it)
                    }
                }

            }
        }
    }
    override fun onResume() {
        super.onResume()
        // Purchase history is reloaded on every resume, including each return to this screen from
        // another one.
        viewModel.getPurchasedHistory()
    }
    override fun setUpViews() {
        super.setUpViews()
        binding.apply {
            recSubscription.adapter = subscriptionAdapter
        }
        setOnClickListeners()
        // Registered with the fragment as lifecycle owner, so the callback is removed when the
        // fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // While the loader is visible the press is consumed and nothing happens.
                        if (viewModel.showLoader.value) {
                            isEnabled = true
                        } else {
                            // Disabling first makes the re-dispatched press skip this callback; if
                            // it stayed enabled, onBackPressed would call it again in a loop. It
                            // stays disabled, so later presses go straight to the other handlers.
                            isEnabled = false
                            activity?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
            })
    }

    private fun setOnClickListeners(){
        binding.apply {
            restorePurchase.setSafeOnClickListener {
                viewModel.restoreSubscription()
            }
            back.setSafeOnClickListener {
                findNavController().navigateUp()
            }
            manageSubscription.setOnClickListener {
                contextUtils.openSubscriptionManagePage()
            }
        }
    }

    override fun getViewBinding(): FragmentSubscriptionBinding {
        // Inflated without a parent; the base class is expected to attach the root view.
        return FragmentSubscriptionBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<SubscriptionViewModel> {
        return SubscriptionViewModel::class.java
    }

}

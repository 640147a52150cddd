/*
 * Relays dialog show and hide events from the splash view model to an activity-shared dialog view
 * model.
 */
package com.solvefen.android.ui.splash

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.presentation.databinding.FragmentSplashBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashFragment : Hilt_SplashFragment<FragmentSplashBinding, SplashViewModel>() {

    /**
     * Scoped to the host activity, so other fragments there get the same instance.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    override fun getViewBinding() = FragmentSplashBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun observeData() {
        super.observeData()

        // Tied to the view's lifecycle, so both collectors are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // Separate child coroutines are needed because collect suspends until its flow ends
            // and would block the second collector.
            launch {
                viewModel.dialogConfigEvent.collect { config ->
                    dialogViewModel.showDialog(config)
                }
            }

            launch {
                viewModel.dialogDismissEvent.collect { data ->
                    dialogViewModel.hideDialog(data)
                }
            }
        }
    }
}

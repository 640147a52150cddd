/*
 * Starts each dialog-related collector of the map fragment as its own child coroutine of the
 * receiving scope, so every long-running collect runs alongside the others instead of waiting for
 * the one before it to end. All of them stay active until that scope is cancelled, and they share
 * only the fragment's viewModel and dialogViewModel.
 */
package com.solvefen.android.ui.map

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Although declared suspend, the body only launches children and returns right after the last
 * launch.
 */
internal suspend fun CoroutineScope.observeDialogs(fragment: MapFragment) {
    launch {
        observeDialogsPart1(fragment)
    }
    launch {
        observeDialogsPart2(fragment)
    }
    launch {
        observeDialogsPart3(fragment)
    }
    launch {
        observeDialogsPart4(fragment)
    }
    launch {
        observeDialogsPart5(fragment)
    }
    launch {
        // A true value shows the agreement alert; false registers welcomePageObserver with
        // observeForever, which is not bound to a lifecycle, so it stays registered until removed
        // explicitly.
        fragment.viewModel.showUserAgreementDialog.collect {
            if (it) {
                fragment.showAlertDialog()
            } else {
                fragment.viewModel.isHaveShowWelcomePage.observeForever(fragment.welcomePageObserver)
            }
        }
    }
    launch {
        // Config and dismiss events are only forwarded, so what is on screen is decided by
        // dialogViewModel.
        fragment.viewModel.dialogConfigEvent.collect {
            fragment.dialogViewModel.showDialog(it)
        }
    }
    launch {
        fragment.viewModel.dialogDismissEvent.collect {
            fragment.dialogViewModel.hideDialog(it)
        }
    }
    // checkUserAgreement runs in its own coroutine and is launched after the
    // showUserAgreementDialog collector that reacts to it.
    launch { fragment.viewModel.checkUserAgreement() }
    launch {
        observeDialogsPart10(fragment)
    }
    launch {
        observeDialogsPart11(fragment)
    }
    launch {
        observeDialogsPart12(fragment)
    }
    launch {
        observeDialogsPart13(fragment)
    }
    launch {
        observeDialogsPart14(fragment)
    }
    launch {
        observeDialogsPart15(fragment)
    }
    launch {
        observeDialogsPart16(fragment)
    }
    launch {
        observeDialogsPart17(fragment)
    }
    launch {
        observeDialogsPart18(fragment)
    }
    launch {
        observeDialogsPart19(fragment)
    }
    launch {
        observeDialogsPart20(fragment)
    }
    launch {
        observeDialogsPart21(fragment)
    }
    launch {
        observeDialogsPart22(fragment)
    }
}

/*
 * Sends each user-agreement emission to a UserAgreementAgreedCollector bound to this fragment.
 */
package com.solvefen.android.ui.map

suspend fun observeUserAgreementAgreed(fragment: MapFragment) {
   fragment.viewModel.onUserAgreementAgreed.collect(UserAgreementAgreedCollector(fragment))

}

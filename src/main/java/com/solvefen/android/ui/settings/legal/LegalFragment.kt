/*
 * Shows the legal text and lets the user accept or decline it. setUpViews fills the text from a
 * string resource, and observeData wires the two buttons. Agreeing pops back one screen, while
 * declining only opens a dialog and leaves the user here. The base class gets the binding and view
 * model class from getViewBinding and getViewModelClass.
 */
package com.solvefen.android.ui.settings.legal

import android.app.AlertDialog

import androidx.navigation.fragment.findNavController

import com.solvefen.android.translation.R
import com.solvefen.presentation.databinding.FragmentLegalBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment<FragmentLegalBinding, LegalViewModel>() {

    override fun getViewBinding(): FragmentLegalBinding {
        return FragmentLegalBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<LegalViewModel> {
        return LegalViewModel::class.java
    }

    override fun setUpViews() {
        super.setUpViews()

        binding.legalText.text = getString(R.string.legal_text)
    }

    override fun observeData() {
        super.observeData()

        binding.agree.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.disAgree.setOnClickListener {
            showAlert()
        }
    }

    /**
     * The OK handler is empty, so tapping it just closes the dialog. setCancelable(true) also lets
     * the back key dismiss it.
     */
    private fun showAlert() {
        val alert = AlertDialog.Builder(context).setCancelable(true)
            .setTitle(R.string.disagreeTitle)
            .setMessage(R.string.disagreeDesc)
            .setPositiveButton(R.string.ok) { dialog, which ->
            }.create()
        alert.show()
    }
}

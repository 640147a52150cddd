/*
 * Shows a dialog that fetches the device's current location and reports the result to a view model
 * shared with the host activity. Pressing the request button disables it while locationUseCase
 * fetches the location. On success the result is emitted to onLocationPermissionGranted and the
 * dialog closes; on failure the button is re-enabled for another try. The close control emits
 * whatever result is held in location, which starts as an error.
 */
package com.solvefen.android.dialogs

import com.solvefen.android.essentials.ui.BaseDialog
import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.location.Location
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.solvefen.android.dialogs.databinding.DialogLocationPermissionBinding
import com.solvefen.android.domain.usecase.location.LocationUseCase
import com.solvefen.android.domain.util.RequestResult
import com.solvefen.android.domain.util.succeeded
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.coroutines.sendSuspend
import com.fondesa.kpermissions.extension.permissionsBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseDialog::class)
class LocationPermissionDialog : Hilt_LocationPermissionDialog() {
    private var activityRecogPermissionGranted = false

    companion object {
        private const val TAG = "location_permission_dialog"

        /**
         * Adds the dialog to the activity's supportFragmentManager under TAG.
         */
        fun showDialog(activity: FragmentActivity) {
            LocationPermissionDialog().show(activity.supportFragmentManager, TAG)
        }
    }

    @Inject
    lateinit var locationUseCase: LocationUseCase

    /**
     * Scoped to the host activity, so the activity and its other fragments observe the same
     * onLocationPermissionGranted stream.
     */
    internal val dialogViewModel by activityViewModels<DialogSharedViewModel>()

    private val bindingDialog: DialogLocationPermissionBinding by lazy {
        DialogLocationPermissionBinding.inflate(layoutInflater)
    }

    /**
     * Starts as an error, so closing before any successful fetch reports a failure.
     */
    private var location: RequestResult<Location> = RequestResult.Error(Exception())

    /**
     * Below API 29, activity recognition needs no runtime grant, so this returns true without
     * asking. Otherwise it suspends until the user answers and returns true only if every
     * requested permission is granted.
     */
    private suspend fun requestActivityPermission(): Boolean{
        if (Build.VERSION.SDK_INT <29){
            return true
        }else{
            val request = permissionsBuilder(Manifest.permission.ACTIVITY_RECOGNITION).build()
            val result = request.sendSuspend()
            return result.allGranted()
        }
    }

    private fun requestPermissions(){
        // Disabling the button first stops repeated taps from starting overlapping fetches while
        // one is pending.
        bindingDialog.btnRequestPermission.isEnabled=false
        bindingDialog.btnRequestPermission.text = getText(com.solvefen.android.translation.R.string.please_wait)
        // Tied to the fragment's lifecycle, so the fetch is cancelled if the fragment is destroyed
        // first.
        lifecycleScope.launch {
            location = locationUseCase.getCurrentLocation()
            if (!location.succeeded){
                bindingDialog.btnRequestPermission.isEnabled=true
                bindingDialog.btnRequestPermission.text = getText(com.solvefen.android.translation.R.string.request_permission_continue)
            }else{
                dialogViewModel.onLocationPermissionGranted.asMutable().emit(location)
                // Allowing state loss avoids a crash when dismissal happens after the fragment's
                // state has been saved.
                dismissAllowingStateLoss()
            }
        }

    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is lazy, so the layout is inflated here on first access and reused by both
        // click handlers.
        return Dialog(requireContext(), R.style.MessageDialogTheme).apply {
            setContentView(bindingDialog.root)
            create()
            bindingDialog.btnRequestPermission.setSafeOnClickListener {
                requestPermissions()
            }
            // Closing still reports the last known location result before dismissing
            bindingDialog.dismissPopUp.setSafeOnClickListener {
                lifecycleScope.launch {
                    dialogViewModel.onLocationPermissionGranted.asMutable().emit(location)
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}

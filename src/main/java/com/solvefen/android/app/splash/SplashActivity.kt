/*
 * Splash screen that checks for Google Play services before running startup, then reacts to
 * view-model event streams by showing dialogs, asking for location permission and opening
 * MainActivity. onCreate runs startup tasks only when the services check passes.
 * observeNavigationEvent collects every stream while the activity is at least STARTED. Dialog show
 * and hide requests from SplashViewModel are relayed to DialogSharedViewModel, whose own streams
 * then open or close the fragment dialogs. If the services are missing but the user can fix that,
 * the result of Google's error dialog returns through onActivityResult, which retries the check
 * and startup.
 */
package com.solvefen.android.app.splash

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.annotation.VisibleForTesting
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.solvefen.R
import com.solvefen.android.app.MainActivity
import com.solvefen.android.databinding.ActivitySplashBinding
import com.solvefen.android.dialogs.AlertFragmentDialog
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.dialogs.EULAFragmentDialog
import com.solvefen.android.dialogs.LocationPermissionDialog
import com.solvefen.android.domain.logs.Logs
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.ext.collectWithDebounce
import com.solvefen.android.ui.splash.SplashViewModel
import com.google.android.gms.common.GoogleApiAvailability
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    /**
     * Field-injected by Hilt during super.onCreate, so it can be used only after that call.
     */
    @Inject
    lateinit var logs : Logs

    @VisibleForTesting
    internal val splashViewModel: SplashViewModel by viewModels()
    internal val dialogViewModel: DialogSharedViewModel by viewModels()

    private final val TAG = "SplashActivity";

    /**
     * IS google play services installed on the user's phone
     * Method checks availability of google play services app on device
     * Shows the dialog for know to install google play services app if the error is user resolvable
     * Otherwise, or if the check fails, reports that the services are not available
     * @return - true if installed and false otherwise
     */
    @VisibleForTesting
    internal fun isGooglePlayServicesAvailable(): Boolean {
        // Never reassigned, so the final return, reached only after an exception, gives false.
        val checkGooglePlayResult = false
        try {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(this)
            // Three outcomes: SUCCESS returns true; a user-resolvable error shows Google's fix
            // dialog, whose outcome comes back to onActivityResult under
            // PLAY_SERVICES_RESOLUTION_REQUEST; any other code asks the view model to report the
            // services as unavailable.
            return if (result == com.google.android.gms.common.ConnectionResult.SUCCESS) {
                true
            } else if (googleAPI.isUserResolvableError(result)) {
                // getErrorDialog can return null, hence the safe call; the method returns false
                // either way.
                googleAPI.getErrorDialog(
                    this,
                    result,
                    PLAY_SERVICES_RESOLUTION_REQUEST
                )?.show()
                false
            } else {
                splashViewModel.showGooglePlayStoreNotAvailable()
                false
            }
        } catch (e: Exception) {
            // A failed check is reported the same way as an unresolvable error, and the method
            // then falls through to return false.
            splashViewModel.showGooglePlayStoreNotAvailable()
        }
        return checkGooglePlayResult
    }

    /**
     * Disagree alert to show for user
     * Shows way to decide that disagree could cause on app
     */
    @VisibleForTesting
    internal fun showDisagreeAlert() {
        // Cancelable alert whose only button goes to onDisagreeClick, which has an empty body, so
        // either way the dialog just closes.
        val alert = AlertDialog.Builder(this)
        alert.setCancelable(true)
        alert.setTitle(R.string.disagree)
        val message = getString(R.string.disagreeDesc)
        alert.setMessage(message)
        val okLabel = getString(R.string.ok)
        alert.setPositiveButton(okLabel, this::onDisagreeClick)
        val dialog = alert.create()
        dialog.show()
    }

    public override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // Copies the incoming configuration and pins fontScale at 1.0, so the system text-size
        // setting does not scale this screen. applyOverrideConfiguration must run before the
        // activity's resources are first used, which is why this happens in attachBaseContext.
        val override = Configuration(newBase?.resources?.configuration)
        override.fontScale = 1.0f
        applyOverrideConfiguration(override)
    }

    override fun observeNavigationEvent() {
        super.observeNavigationEvent()

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Show Dialog
                launch {
                    // Only alert and EULA configs map to fragment dialogs; any other DialogConfig
                    // type is ignored here and in the dismiss collector below.
                    dialogViewModel.dialogEvent.collect { config ->
                        when (config) {
                            is DialogConfig.AlertDialogConfig -> AlertFragmentDialog.showDialog(this@SplashActivity)
                            is DialogConfig.EULADialogConfig -> EULAFragmentDialog.showDialog(this@SplashActivity)
                            else -> {}
                        }
                    }
                }

                // Hide Dialog
                launch {
                    dialogViewModel.dismissEvent.collect { config ->
                        when (config) {
                            is DialogConfig.AlertDialogConfig -> AlertFragmentDialog.hideDialog(this@SplashActivity)
                            is DialogConfig.EULADialogConfig -> EULAFragmentDialog.hideDialog(this@SplashActivity)
                            else -> {}
                        }
                    }
                }

                // Disagree dialog
                launch {
                    splashViewModel.disagreeDialog.collect {
                        if (it != null) {
                            showDisagreeAlert()
                            // Writes null back after showing, so the value that triggered the
                            // alert is cleared and not handled again.
                            splashViewModel.disagreeDialog.asMutable().emit(null)
                        }
                    }
                }

                // Relays splash requests through the shared dialog view model, so the two
                // collectors above do the actual showing and hiding.
                launch {
                    splashViewModel.dialogConfigEvent.collect { config ->
                        dialogViewModel.showDialog(config)
                    }
                }

                launch {
                    splashViewModel.dialogDismissEvent.collect { config ->
                        dialogViewModel.hideDialog(config)
                    }
                }

                // Permission granted
                launch {
                    // If a route already exists, finishes the permission step on a white
                    // background. Otherwise it passes the permission result to getFreeSka,
                    // switches to black and reveals the navigation host container.
                    dialogViewModel.onLocationPermissionGranted.collectWithDebounce().collect { result ->
                        if (splashViewModel.routeExists) { // route already exist
                            splashViewModel.onPermissionGranted()
                            binding.root.setBackgroundColor(getColor(R.color.white))
                        } else { // route do not exist
                            splashViewModel.getFreeSka(result)
                            binding.root.setBackgroundColor(getColor(R.color.black))
                            binding.navHostFragmentContainer.visibility = View.VISIBLE
                        }
                    }
                }

                // Agree
                launch {
                    splashViewModel.onUserAgreementAgreed.collectWithDebounce().collect {
                        // Agreeing to the EULA repeats the services check; when it fails, startup
                        // waits for the fix dialog's result in onActivityResult.
                        if (isGooglePlayServicesAvailable()) {
                            splashViewModel.runStartUpTasks()
                        }
                    }
                }

                // Main screen
                launch {
                    splashViewModel.showMainScreenEvent.collectWithDebounce().collect {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        startActivity(intent)

                        logs.debug(
                            "CHECK_DATA_LOADING", "Open MainActivity "
                        )
                        // Finishing removes the splash from the back stack, so Back from
                        // MainActivity does not return here.
                        finish()
                    }
                }

                // Location permission dialog
                launch {
                    splashViewModel.showPermissionDialog.collectWithDebounce().collect {
                        // Hides the progress bar so it does not stay visible behind the permission
                        // dialog.
                        binding.progressBar.visibility = View.GONE
                        LocationPermissionDialog.showDialog(this@SplashActivity)
                    }
                }

                launch {
                    splashViewModel.onCloseTutorialScreen.collect {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // MainActivity receives "show_search_extra" as false here and as true from
                        // showSearchScreen; in all three launches the splash is finished.
                        intent.putExtra("show_search_extra", false)
                        startActivity(intent)
                        finish()
                    }
                }

                launch {
                    splashViewModel.showSearchScreen.collect {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        intent.putExtra("show_search_extra", true)
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result returned from launching the Intent to resolve connection resolution request
        if (PLAY_SERVICES_RESOLUTION_REQUEST == requestCode) {
            if (RESULT_OK == resultCode) {
                if (isGooglePlayServicesAvailable()) {
                    splashViewModel.runStartUpTasks()
                }
            } else {
                // Google Play Services not available
                splashViewModel.showGooglePlayStoreNotAvailable()
            }
        }
    }

    private fun onDisagreeClick(dialog: DialogInterface?, id: Int) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // Lets the layout draw behind the system bars; the insets listener below then adds padding
        // to keep content clear of them.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        Log.d(
            "CHECK_DATA_LOADING",
            "Splash Activity created at "
        )

        // Uses the injected logger only after super.onCreate, when Hilt has set the field.
        logs.debug(
            "CHECK_DATA_LOADING",
            "Splash Activity created at "
        )

        // Without the services, startup is deferred until the fix dialog's result or a later
        // agreement event.
        if (isGooglePlayServicesAvailable()) { // only if google play services are available
            // disableView stays visible on a first run and is hidden on later runs.
            if (!splashViewModel.isFirstTime) {
                binding.disableView.visibility = View.GONE
            }
            splashViewModel.runStartUpTasks()
        }

        // Pads the root view below the status bar and above the navigation bar
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val innerPadding = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            // Top padding takes the status-bar inset and bottom padding the navigation-bar inset,
            // while left and right keep their current values; for a 24px status bar and a 48px
            // navigation bar, the root gets top 24 and bottom 48.
            val outerPadding = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            view.setPadding(
                view.paddingLeft,
                innerPadding.top,
                view.paddingRight,
                outerPadding.bottom
            )

            // Returns the insets unconsumed, so child views still receive them.
            insets
        }

    }

    companion object {

        /**
         * Request code that links the Play services fix dialog to its onActivityResult callback.
         */
        private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    }

    /**
     * Gives the base class a binding inflated from the splash layout.
     */
    override val viewBinding: ActivitySplashBinding
        get() = ActivitySplashBinding.inflate(layoutInflater)

}

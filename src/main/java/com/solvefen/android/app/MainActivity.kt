/*
 * Hosts the app's main screen. Before any resources load, it fixes the text scale and applies the
 * language chosen in the app, and it rebuilds itself whenever the system broadcasts a
 * configuration change. In observeData, coroutines tied to the lifecycle turn each DialogConfig
 * subtype from the two view models into the matching dialog's showDialog or hideDialog call. The
 * same coroutines drive the network banner and the country-loading banner, and they start a fresh
 * task on a relaunch request. The receiver is registered in onCreate and unregistered in
 * onDestroy, and those two calls must stay paired.
 */
package com.solvefen.android.app

import com.solvefen.android.essentials.ui.BaseActivity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.solvefen.R
import com.solvefen.android.databinding.ActivityMainBinding
import com.solvefen.android.dialogs.AlertFragmentDialog
import com.solvefen.android.dialogs.DialogSharedViewModel
import com.solvefen.android.dialogs.DowngradeDialog
import com.solvefen.android.dialogs.EULAFragmentDialog
import com.solvefen.android.dialogs.GifDialogFragment
import com.solvefen.android.dialogs.InfoDialogFragment
import com.solvefen.android.dialogs.ProgressDialog
import com.solvefen.android.dialogs.ProgressUpdateFragment
import com.solvefen.android.dialogs.RateAppDialog
import com.solvefen.android.dialogs.ShareDialog
import com.solvefen.android.dialogs.SingleChoiceDialog
import com.solvefen.android.dialogs.StopEditDeleteFragmentDialog
import com.solvefen.android.dialogs.TimePikerDialog
import com.solvefen.android.dialogs.UpgradeFragmentDialog
import com.solvefen.android.dialogs.UpgradeSearchDialog
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.essentials.ext.collapse
import com.solvefen.android.essentials.ext.expand
import com.solvefen.android.essentials.utils.LocaleConfigService
import com.solvefen.android.essentials.viewmodel.MainViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Scoped to this activity by viewModels(). observeData both feeds it, through showDialog and
     * hideDialog, and collects its dialogEvent and dismissEvent streams.
     */
    internal val dialogViewModel: DialogSharedViewModel by viewModels()
    /**
     * Supplies dialog requests, relaunch requests, network state, country-loading state, the
     * night-mode flag and the paid-user flag that gates the upgrade dialogs.
     */
    internal val viewModel: MainViewModel by viewModels()
    val TAG = "MainActivity"

    /**
     * Calling recreate() builds a new instance, so attachBaseContext runs again and reapplies the
     * fixed font scale and the app locale on top of the changed system configuration.
     */
    private val themeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_CONFIGURATION_CHANGED) {
                recreate()
            }
        }
    }
    /**
     * Only this one action is delivered to themeChangeReceiver, so the action check in onReceive
     * passes for every broadcast it receives.
     */
    private val filter = IntentFilter().apply { addAction(Intent.ACTION_CONFIGURATION_CHANGED) }

    /**
     * Runs before onCreate, so every resource lookup in the activity already sees the overridden
     * configuration.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase)
        // The base context's configuration is copied, not edited in place. Forcing fontScale to
        // 1.0 means the user's system font-size setting does not enlarge or shrink text here.
        val configuration = Configuration(newBase?.resources?.configuration)
        configuration.fontScale = 1.0f

        // Set the locale based on the app language
        val locale = Locale(LocaleConfigService.getAppLanguage().code)
        // Setting the JVM default locale also changes locale-dependent formatting that does not
        // pass an explicit Locale, such as String.format.
        Locale.setDefault(locale)
        // The layout direction follows the same locale, so a right-to-left language mirrors the
        // layouts.
        configuration.setLocale(locale)

        // Set the layout direction based on the locale
        configuration.setLayoutDirection(locale)

        // Apply the configuration
        applyOverrideConfiguration(configuration)
    }

    /**
     * enableEdgeToEdge is called before super.onCreate so the window draws behind the system bars
     * from the start. The insets listener below then adds padding for those bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        // isNavigationBarContrastEnforced exists only from API 29. Turning it off removes the
        // scrim the system would otherwise draw behind a transparent navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.isNavigationBarContrastEnforced = false
        }

        // Paired with the unregisterReceiver call in onDestroy. Without that call, the receiver
        // would outlive the activity.
        registerReceiver(themeChangeReceiver, filter)

        // The extra defaults to false, so only launches that explicitly pass from_subscription =
        // true ask the view model for the last route.
        if (intent?.getBooleanExtra("from_subscription", false) == true) {
            viewModel.getLastRoute()
        }

        // Only the top padding (status bar) and bottom padding (navigation bar) are replaced; left
        // and right padding stay as they are. For example, a 24px status bar and a 48px navigation
        // bar give top padding 24 and bottom padding 48. The insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            val bottomBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(v.paddingLeft, systemBars.top, v.paddingRight, bottomBar.bottom)
            insets
        }
    }

    override fun onDestroy() {
        // Any exception from unregistering is ignored, for example when the receiver is not
        // registered, so super.onDestroy() still runs.
        try { unregisterReceiver(themeChangeReceiver) } catch (_: Exception) { }
        super.onDestroy()
    }


    /**
     * repeatOnLifecycle(CREATED) starts every collector below once the activity is created and
     * cancels them all when it is destroyed. Each collector runs in its own launch, so a stream
     * that never completes does not block the others.
     */
    override fun observeData() {
        super.observeData()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                launch {
                    // Only the type of config picks the dialog; the config object itself is not
                    // passed, since each showDialog receives just the activity. Subtypes with no
                    // branch are ignored by else.
                    dialogViewModel.dialogEvent.collect { config ->
                        Log.d(TAG, "observeData: dialogEvent MainActivity = $config")
                        when {
                            config is DialogConfig.AlertDialogConfig -> {
                                AlertFragmentDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.SingleChoiceDialogConfig -> {
                                SingleChoiceDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.RateAppDialogConfig -> {
                                RateAppDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.GifDialogConfig -> {
                                GifDialogFragment.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.InfoDialogConfig -> {
                                InfoDialogFragment.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.ProgressUpdate -> {
                                ProgressUpdateFragment.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.Progress -> {
                                ProgressDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.ShareDialogConfig -> {
                                ShareDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.UpgradeDialogConfig -> {
                                // The upgrade, downgrade and upgrade-search dialogs are skipped
                                // for paid users. Their hide branches in the dismiss collector are
                                // not gated.
                                if (!viewModel.isPaidUser) UpgradeFragmentDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.DowngradeDialogConfig -> {
                                if (!viewModel.isPaidUser) DowngradeDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.UpgradeSearchDialogConfig -> {
                                if (!viewModel.isPaidUser) UpgradeSearchDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.TimePickerDialogConfig -> {
                                TimePikerDialog.showDialog(this@MainActivity)
                            }

                            config is DialogConfig.StopEditDeleteDialogConfig -> {
                                StopEditDeleteFragmentDialog.showDialog(this@MainActivity)
                            }
                            config is DialogConfig.EULADialogConfig ->{
                                EULAFragmentDialog.showDialog(this@MainActivity)
                            }

                            else -> {}
                        }

                    }
                }
                launch {
                    // Mirrors the show mapping: the same DialogConfig subtypes map to each
                    // dialog's hideDialog, and unmatched types are ignored.
                    dialogViewModel.dismissEvent.collect { config ->
                        Log.d(TAG, "observeData: dismissEvent MainActivity = $config")
                        when {
                            config is DialogConfig.GifDialogConfig -> {
                                GifDialogFragment.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.RateAppDialogConfig -> {
                                RateAppDialog.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.InfoDialogConfig -> {
                                InfoDialogFragment.hideDialog(this@MainActivity)
                            }

                            config is DialogConfig.ProgressUpdate -> {
                                ProgressUpdateFragment.hideDialog(this@MainActivity)
                            }

                            config is DialogConfig.Progress -> {
                                ProgressDialog.hideDialog(this@MainActivity)
                            }

                            config is DialogConfig.AlertDialogConfig -> {
                                AlertFragmentDialog.hideDialog(this@MainActivity)
                            }

                            config is DialogConfig.ShareDialogConfig -> {
                                ShareDialog.hideDialog(this@MainActivity)
                            }

                            config is DialogConfig.StopEditDeleteDialogConfig -> {
                                StopEditDeleteFragmentDialog.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.TimePickerDialogConfig -> {
                                TimePikerDialog.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.UpgradeDialogConfig -> {
                                UpgradeFragmentDialog.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.DowngradeDialogConfig -> {
                                DowngradeDialog.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.UpgradeSearchDialogConfig -> {
                                UpgradeSearchDialog.hideDialog(this@MainActivity)
                            }
                            config is DialogConfig.EULADialogConfig ->{
                                EULAFragmentDialog.hideDialog(this@MainActivity)
                            }

                            else -> {}
                        }

                    }
                }

                launch {
                    // Requests raised in MainViewModel are handed to DialogSharedViewModel, the
                    // same view model whose events the two collectors above turn into dialogs.
                    viewModel.dialogConfigEvent.collect { config ->
                        dialogViewModel.showDialog(config)
                    }
                }

                launch {
                    viewModel.dialogDismissEvent.collect { config ->
                        dialogViewModel.hideDialog(config)
                    }
                }
                launch {
                    viewModel.relaunchActivity.collect {
                        // NEW_TASK together with CLEAR_TASK removes every activity in the task and
                        // makes a new MainActivity the root. finish() then ends this instance.
                        val intent = Intent(this@MainActivity, MainActivity::class.java)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                        finish()
                    }
                }

                launch {
                    // A null value means the state is not known yet, and nothing changes. false
                    // turns the banner orange with the no-network text and expands it. true turns
                    // it green with the back-online text, waits 3 s and collapses it. Because
                    // collectLatest is used, a new value that arrives within those 3 s cancels the
                    // pending collapse. For example, going offline again at 2 s leaves the banner
                    // expanded.
                    viewModel.isNetworkAvailable.collectLatest {
                        if (it != null ) {
                            if (!it) {
                                binding.noInternetView.setBackgroundColor(getColor(R.color.internetUnAvailableOrange))
                                binding.tvInternetAvailable.text = getText(R.string.no_network)
                                binding.noInternetView.expand()
                            } else {
                                binding.tvInternetAvailable.text = getText(R.string.back_online)
                                binding.noInternetView.setBackgroundColor(getColor(R.color.internetAvailableGreen))
                                delay(3000L)
                                binding.noInternetView.collapse()
                            }
                        }
                    }
                }

                launch {
                    // true shows the orange countries-loading banner. false switches it to green
                    // with the finished text and collapses it after 1 s. A new value inside that
                    // second cancels the collapse, as with the network banner.
                    viewModel.loaderStateCountry.collectLatest { states ->
                        if (states) {
                            binding.countryLoadingView.setBackgroundColor(getColor(R.color.internetUnAvailableOrange))
                            binding.tvMessageView.text = getText(R.string.countries_loading)
                            binding.countryLoadingView.expand()
                        } else {
                            binding.countryLoadingView.setBackgroundColor(getColor(R.color.internetAvailableGreen))
                            binding.tvMessageView.text = getText(R.string.countries_loading_finish)
                            delay(1000L)

                            binding.countryLoadingView.collapse()
                        }
                    }

                }
            }
        }
    }


    override fun setUpViews() {
        super.setUpViews()
        // A true flag maps to MODE_NIGHT_NO, and false maps to MODE_NIGHT_FOLLOW_SYSTEM. The same
        // mode is set both as the process-wide default and on this activity's own delegate.
        val nightMode = viewModel.getNightMode()
        Log.d(TAG, "setUpViews: $nightMode")
        AppCompatDelegate.setDefaultNightMode(if (nightMode) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        delegate.localNightMode = if (nightMode) AppCompatDelegate.MODE_NIGHT_NO else AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    }

    companion object {
        /**
         * Starts MainActivity without any flags, so the new instance is added on top of the
         * caller's task.
         */
        private fun restart(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * This is a getter, not a stored value, so every read inflates a new ActivityMainBinding from
     * layoutInflater.
     */
    override val viewBinding: ActivityMainBinding get() = ActivityMainBinding.inflate(layoutInflater)
}

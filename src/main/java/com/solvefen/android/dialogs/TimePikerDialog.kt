/*
 * Shows a full-screen dialog where the user gives a waypoint item either a duration or a leave
 * date, using the config replayed by an activity-scoped shared view model. onCreateDialog fills
 * the day picker and the hms picker from the request's bounds, the item and saved preferences. It
 * then adds two tabs that switch between the pickers. Done builds a TimePickerResponse for the
 * config's callback, saves the chosen mode and value as preferences for the next opening, and asks
 * the view model to hide the dialog.
 */
package com.solvefen.android.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import com.solvefen.android.dialogs.databinding.DialogChooseDateTimeBinding
import com.solvefen.android.domain.model.DialogConfig
import com.solvefen.android.domain.model.TimePickerResponse
import com.solvefen.android.domain.usecase.waypoint.GetLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.GetTimeModePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveLastTimePreferenceUseCase
import com.solvefen.android.domain.usecase.waypoint.SaveTimeModePreferenceUseCase
import com.solvefen.android.domain.util.DateTimeUtil.convertToHHMM
import com.solvefen.android.domain.util.DateTimeUtil.setSecondToZero
import com.solvefen.android.domain.util.DateTimeUtil.toDateTime
import com.solvefen.android.essentials.ext.setSafeOnClickListener
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import javax.inject.Inject
import org.joda.time.DateTime

@AndroidEntryPoint
class TimePikerDialog : Hilt_TimePikerDialog() {
    /**
     * Scoped to the activity, so this dialog reads the same dialogEvent flow that the caller
     * emitted the config into.
     */
    private val dialogViewModel: DialogSharedViewModel by activityViewModels()

    private val bindingDialog: DialogChooseDateTimeBinding by lazy {
        DialogChooseDateTimeBinding.inflate(layoutInflater)
    }

    /**
     * Stays null when the replayed event is not a time picker config; then the item-based setup is
     * skipped and Done does nothing.
     */
    private var dialogConfig: DialogConfig.TimePickerDialogConfig? = null

    @Inject
    lateinit var getLastTimePreferenceUseCase: GetLastTimePreferenceUseCase
    @Inject
    lateinit var getTimeModePreferenceUseCase: GetTimeModePreferenceUseCase
    @Inject
    lateinit var saveLastTimePreferenceUseCase: SaveLastTimePreferenceUseCase
    @Inject
    lateinit var saveTimeModePreferenceUseCase: SaveTimeModePreferenceUseCase

    companion object {
        private const val TAG = "time_picker_dialog"
        /**
         * "EEE" formats the day picker's entries as abbreviated weekday names in the default
         * locale.
         */
        private val DATE_FORMAT = SimpleDateFormat("EEE")

        private const val TIME_ZERO = "00:00"
        private const val TIME_ONE_HR = "01:00"
        private const val TIME_FOUR_HR = "04:00"

        /**
         * Looks up TAG first, so a repeat call while the dialog is showing adds no second copy.
         */
        fun showDialog(activity: FragmentActivity) {
            val dialog = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (dialog == null) {
                TimePikerDialog().show(activity.supportFragmentManager, TAG)
            }
        }

        /**
         * Uses dismissAllowingStateLoss, so hiding does not throw when the activity has already
         * saved its state.
         */
        fun hideDialog(activity: FragmentActivity) {
            val dialog = activity.supportFragmentManager.findFragmentByTag(TAG)
            if (dialog != null && dialog is TimePikerDialog) {
                dialog.dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.MessageDialogTheme)

        // Reads the last replayed value without collecting the flow; if nothing was replayed, the
        // config ends up null.
        val event = dialogViewModel.dialogEvent.replayCache.firstOrNull()
        dialogConfig = if (event is DialogConfig.TimePickerDialogConfig) {
            event
        } else {
            null
        }

        dialog.setContentView(bindingDialog.root)
        dialog.create()

        val startTime = dialogConfig?.timePickerRequest?.startTime
        val endTime = dialogConfig?.timePickerRequest?.endTime

        // The last saved leave date is the default unless a bound or the item's own stop time
        // replaces it below.
        var defaultDate = getLastTimePreferenceUseCase.execute(isDuration = false).toDateTime()

        bindingDialog.singleDayPicker.apply {
            setDayFormatter(DATE_FORMAT)
            setDefaultDate(defaultDate.toDate())
            // A start time moves the default to one day after it, replacing the saved date; for
            // example, a start of Mon 10:00 gives a default of Tue 10:00.
            startTime?.let {
                setMinDate(it.toDate())
                defaultDate = it.plusDays(1)
                setDefaultDate(defaultDate.toDate())
            }
            endTime?.let {
                setMaxDate(it.toDate())
                // Clamps the default to the end bound; for example, with start Mon 10:00 and end
                // Mon 18:00, the default Tue 10:00 is later than the end, so Mon 18:00 is used.
                if (defaultDate.isAfter(it)) {
                    setDefaultDate(it.toDate())
                }
            }
        }

        // An item that already has a stop time takes priority over every default set above.
        if (dialogConfig?.timePickerRequest?.item?.stopDateTime?.toDateTime()?.toDate() != null) {
            bindingDialog.singleDayPicker.setDefaultDate(dialogConfig?.timePickerRequest?.item?.stopDateTime?.toDateTime()?.toDate()!!)
        }

        // set the hms picker to the item's time
        dialogConfig?.timePickerRequest?.item?.let { waypointDialogData ->
            bindingDialog.scrollHmsPicker.apply {
                timeHHmm = waypointDialogData.time

                // no time set: use the last saved duration, or 4 hours
                if (waypointDialogData.time == TIME_ZERO) {
                    // An item time of "00:00" means no duration yet. A saved duration of 0 falls
                    // back to "04:00"; any other value is turned into HH:mm by convertToHHMM.
                    val defaultDiff = getLastTimePreferenceUseCase.execute(isDuration = true).toInt()
                    if (defaultDiff == 0) {
                        timeHHmm = TIME_FOUR_HR
                    } else {
                        val time = convertToHHMM(defaultDiff)
                        timeHHmm = time
                    }
                }
            }
        }

        bindingDialog.tabLayoutChooseFloatFixed.apply {
            // The tags 0 and 1 match the tab positions, and the listener reads them to choose
            // which picker to show.
            addTab(newTab().setText(com.solvefen.android.translation.R.string.duration).setTag(0))
            addTab(newTab().setText(com.solvefen.android.translation.R.string.leaveTime).setTag(1))
            if (dialogConfig != null && dialogConfig?.timePickerRequest?.item != null && dialogConfig?.timePickerRequest?.item?.isDuration == true) {
                getTabAt(0)?.select()
            } else {
                getTabAt(1)?.select()
            }
        }

        // A duration item with no time reuses the mode saved at the last Done. A floating item
        // that is not a duration opens on tab 1. Every other case, including no item, opens on tab
        // 0.
        val tabIndex = if (dialogConfig?.timePickerRequest?.item != null && dialogConfig?.timePickerRequest?.item?.isDuration == true && dialogConfig?.timePickerRequest?.item?.time == TIME_ZERO) {
            getTimeModePreferenceUseCase.execute(Unit)
        } else if (dialogConfig?.timePickerRequest?.item?.isDuration != true && dialogConfig?.timePickerRequest?.item?.isFloating == true) {
            1
        } else {
            0
        }

        bindingDialog.tabLayoutChooseFloatFixed.apply {
            // This selection runs before the listener is attached, so the listener does not fire
            // for it and the visibility is set by hand further down.
            getTabAt(tabIndex)?.select()
            val tabFixedFloat = this
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The day count is shown only on the leave-time tab at position 1.
                    bindingDialog.singleDayPicker.showDayCount(tabFixedFloat.selectedTabPosition == 1)

                    // A missing or non-numeric tag is treated as 0 and shows the duration picker.
                    when (tab?.tag.toString().toIntOrNull() ?: 0) {
                        0 -> {
                            bindingDialog.singleDayPicker.visibility = View.GONE
                            bindingDialog.scrollHmsPicker.visibility = View.VISIBLE
                        }
                        else -> {
                            bindingDialog.singleDayPicker.visibility = View.VISIBLE
                            bindingDialog.scrollHmsPicker.visibility = View.GONE
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // Copies the listener's visibility rules for the starting tab, since selecting it did not
        // trigger the listener.
        bindingDialog.singleDayPicker.visibility = if (tabIndex != 0) View.VISIBLE else View.GONE
        bindingDialog.scrollHmsPicker.visibility = if (tabIndex == 0) View.VISIBLE else View.GONE
        bindingDialog.singleDayPicker.showDayCount(bindingDialog.tabLayoutChooseFloatFixed.selectedTabPosition == 1)

        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        bindingDialog.btnDone.setSafeOnClickListener {
            // With no item in the config, Done does nothing and the dialog stays open.
            dialogConfig?.timePickerRequest?.item?.let { waypointData ->
                var dateTime =
                    DateTime(bindingDialog.singleDayPicker.date).setSecondToZero()

                // A chosen date that is not in the future is replaced by the current time with its
                // seconds zeroed.
                if (!dateTime.isAfterNow) {
                    dateTime =  DateTime.now().withSecondOfMinute(0).setSecondToZero()
                }

                // The saved position is what tabIndex reads the next time a duration item opens
                // with no time.
                saveTimeModePreferenceUseCase.execute(bindingDialog.tabLayoutChooseFloatFixed.selectedTabPosition)

                // send selected data
                dialogConfig?.submitTimeCallBack?.invoke(
                    TimePickerResponse(
                        item = waypointData,

                        time = if (bindingDialog.tabLayoutChooseFloatFixed.selectedTabPosition == 0) bindingDialog.scrollHmsPicker.timeHHmm else TIME_ZERO,
                        stopDateTime = if (bindingDialog.tabLayoutChooseFloatFixed.selectedTabPosition != 0) dateTime else null,
                        floating = bindingDialog.tabLayoutChooseFloatFixed.selectedTabPosition == 1
                    )
                )

                // The duration tab saves totalMinus, which is read back as the default duration.
                // Other tabs save the date's millis, which is read back as the next default leave
                // date.
                if (bindingDialog.tabLayoutChooseFloatFixed.selectedTabPosition == 0) {
                    // save latest hms value
                    saveLastTimePreferenceUseCase.execute(isDuration = true, value = bindingDialog.scrollHmsPicker.totalMinus)
                } else {
                    // save latest date value
                    saveLastTimePreferenceUseCase.execute(isDuration = false, value = dateTime.millis)
                }

                // hide dialog
                dialogViewModel.hideDialog(
                    DialogConfig.TimePickerDialogConfig()
                )
            }
        }

        dialog.setCancelable(true)
        return dialog
    }
}

/*
 * Panel that shows a percentage speed bar and a row of mode tabs, and turns what the user does
 * into SpeedFactorListener calls. The close button calls onClose. Dragging the bar calls
 * onSpeedFactorChange on each move and onSpeedFactorUpdate on release. A tab tap calls
 * onDriveModeChange. initializeSpeedFactorView fills the tabs and the bar from a Setting. Until
 * setSpeedFactorListener is called, none of these calls reaches a listener.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvefen.android.domain.model.setting.Setting
import com.solvefen.android.domain.model.setting.SettingMode
import com.solvefen.android.essentials.databinding.ViewSpeedFactorBinding

/** Panel with the speed factor bar and the drive/current mode tabs. */
class SpeedFactorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSpeedFactorBinding.inflate(LayoutInflater.from(context), this, true)
    private var speedFactorListener: SpeedFactorListener? = null

    init {
        binding.dismissPopUp.setOnClickListener { speedFactorListener?.onClose() }
        binding.timeTweakerSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                binding.selectedSpeed.text = "$progress%"
                // The label follows every change, including progress set by
                // initializeSpeedFactorView, but only moves made by the user reach the listener,
                // so setting the bar from code does not echo back.
                if (fromUser) speedFactorListener?.onSpeedFactorChange(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                speedFactorListener?.onSpeedFactorUpdate(seekBar.progress)
            }
        })
        // The tapped tab's title is matched against each SettingMode value; a title with no match
        // is dropped without a callback.
        binding.modeTabBar.setOnTabClickListener { item ->
            SettingMode.values().firstOrNull { it.value == item.title }
                ?.let { speedFactorListener?.onDriveModeChange(it) }
        }
    }

    fun setSpeedFactorListener(listener: SpeedFactorListener) {
        speedFactorListener = listener
    }

    fun initializeSpeedFactorView(setting: Setting?) {
        // A null setting leaves the tabs, bar and label as they were.
        setting ?: return
        binding.modeTabBar.setData(setting.modeList)
        binding.timeTweakerSeekbar.progress = setting.speedProgress
        binding.selectedSpeed.text = "${setting.speedProgress}%"
    }

    /** The mode tabs only work for a route; an area search greys them out. */
    fun enableSettingMode(enable: Boolean) {
        binding.modeTabBar.isEnable(enable)
        binding.tabBarDisableView.visibility = if (enable) View.GONE else View.VISIBLE
    }
}

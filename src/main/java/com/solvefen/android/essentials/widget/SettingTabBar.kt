/*
 * Shows a row of equal-width text tabs built from a list of SettingData. setData inflates the
 * layout named by layoutRes, builds a text view for each of the first two or three items, styles
 * the selected one and gives each view a TabClickListener that holds its position. A tap is
 * ignored while the bar is disabled through isEnable. Otherwise it restyles the tapped tab as
 * selected and the others as unselected, posts the tapped title to the LiveData from
 * observeClickListener, and passes the matching item to the listener set with
 * setOnTabClickListener. The three text-view fields, items and enable are shared by setData, the
 * listeners and isEnable.
 */
package com.solvefen.android.essentials.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.solvefen.android.domain.model.setting.SettingData
import com.solvefen.android.essentials.ext.asMutable
import com.solvefen.android.essentials.utils.OnItemClickListener
import com.solvefen.android.ui.lifecycle.SingleLiveData
import com.solvefen.android.essentials.R

class SettingTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), RequiresLayoutResId {
    /**
     * Set by setData and null until then, so isEnable called earlier changes no colors.
     */
    private var titleText1: AppCompatTextView? = null
    private var titleText2: AppCompatTextView? = null
    private var titleText3: AppCompatTextView? = null
    /**
     * Receives the title of each accepted tap. Callers see it only as LiveData through
     * observeClickListener, and TabClickListener writes to it via asMutable.
     */
    private val onClickAction: LiveData<String> = SingleLiveData()
    /**
     * While false, TabClickListener returns at once and ignores taps.
     */
    private var enable = true
    /**
     * Items from the last setData call; TabClickListener looks up the tapped item here by its
     * position.
     */
    private var items: List<SettingData> = listOf()
    private var onTabClickListener: OnItemClickListener<SettingData>? = null

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SettingTabbarView,
            0, 0
        ).apply {
            recycle()
        }
    }

    @get:LayoutRes
    override val layoutRes: Int
        get() = R.layout.view_setting_tabbar

    /**
     * The row the tabs are added to. It is assigned only in setData, so setTextStyle must run
     * after the findViewById there.
     */
    private lateinit var settingTabBarView: LinearLayout

    /**
     * Disabling turns all three titles grey. Enabling again only resets the flag, so the grey
     * stays until a tap or setData recolors the tabs.
     */
    fun isEnable(isEnable: Boolean) {
        enable = isEnable
        if (enable == false) {
            titleText1?.setTextColor(ContextCompat.getColor(context, R.color.grey))
            titleText2?.setTextColor(ContextCompat.getColor(context, R.color.grey))
            titleText3?.setTextColor(ContextCompat.getColor(context, R.color.grey))
        }
    }

    fun observeClickListener(): LiveData<String> = onClickAction

    /** Gets the item of each accepted tap. */
    fun setOnTabClickListener(listener: OnItemClickListener<SettingData>) {
        onTabClickListener = listener
    }

    /**
     * Requires at least two items, because indices 0 and 1 are read directly and a shorter list
     * throws IndexOutOfBoundsException. Items after the third are never shown, and with more than
     * three items the third tab is not added either.
     */
    fun setData(
        listStr: List<SettingData>,
        @ColorRes selectedTextColor: Int = R.color.black,
        @ColorRes unSelectedColor: Int = R.color.black
    ) {
        // Clears the previously inflated layout and its tabs so repeated calls don't stack rows;
        // the inflate below then attaches a fresh copy to this view.
        removeAllViews()
        items = listStr
        View.inflate(context, layoutRes, this)
        settingTabBarView = findViewById(R.id.tabbar_linear)!!

        val newTitle1 = AppCompatTextView(context)
        titleText1 = newTitle1
        setTextStyle(newTitle1, listStr[0], selectedTextColor, unSelectedColor)
        val newTitle2 = AppCompatTextView(context)
        titleText2 = newTitle2
        setTextStyle(newTitle2, listStr[1], selectedTextColor, unSelectedColor)
        val newTitle3 = AppCompatTextView(context)
        titleText3 = newTitle3
        // The third tab is only styled and added when three items are given
        if (listStr.size == 3) {
            setTextStyle(newTitle3, listStr[2], selectedTextColor, unSelectedColor)
        }
        // The position given to each listener chooses both the text view to restyle and the item
        // to look up in items.
        titleText1?.setOnClickListener(TabClickListener(0, selectedTextColor, unSelectedColor))
        titleText2?.setOnClickListener(TabClickListener(1, selectedTextColor, unSelectedColor))
        // The third view gets a listener even when it was not added to the row, and there it
        // cannot be tapped.
        titleText3?.setOnClickListener(TabClickListener(2, selectedTextColor, unSelectedColor))
    }

    private fun setTextStyle(
        appTextView: AppCompatTextView,
        item: SettingData,
        isSelectedTextColor: Int,
        isNotSelectedTextColor: Int
    ) {
        // A width of 0 with weight 1 makes the tabs split the row evenly. With three tabs, each
        // gets a third of the width left after the 5-pixel side margins, since setMargins takes
        // pixels.
        val layoutParams =
            LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply {
                setMargins(5, 0, 5, 0)
            }
        appTextView.apply {
            gravity = Gravity.CENTER
            this.layoutParams = layoutParams
            if (item.isSelected == true){
                // 흰색 글씨일 때는 보라색 둥근 테두리를 사용
                if (isSelectedTextColor == R.color.white){
                    setBackgroundResource(R.drawable.selected_tabbar_purple)
                    setTextColor(ContextCompat.getColor(context, isSelectedTextColor))
                } else{
                    setBackgroundResource(R.drawable.selected_tabbar)
                    setTextColor(ContextCompat.getColor(context, isSelectedTextColor))
                }
                // Only the tab selected in the data is raised; taps change colors and backgrounds
                // but not elevation.
                elevation = 10f
            } else{
                setTextColor(ContextCompat.getColor(context, isNotSelectedTextColor))
            }
            text = item.title
            textAlignment = TEXT_ALIGNMENT_CENTER
            // Gives a fresh id on every call, so tabs built by repeated setData calls get distinct
            // ids.
            id = View.generateViewId()
        }
        settingTabBarView.addView(appTextView)
    }

    private inner class TabClickListener(
        private val position: Int,
        @ColorRes private val selectedTextColor: Int,
        @ColorRes private val isNotSelectedTextColor: Int
    ) : View.OnClickListener {
        /**
         * Example with two items and a tap at position 1: the second title takes selectedTextColor
         * and the purple drawable if that color is R.color.white. The first title gets a
         * transparent background and the unselected color, and the second title's text is posted.
         */
        override fun onClick(v: View) {
            if (enable == false) {
                return
            } else {
                when (position) {
                    0 -> {
                        titleText1?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                selectedTextColor
                            )
                        )
                        if (selectedTextColor == R.color.white){
                            v.setBackgroundResource(R.drawable.selected_tabbar_purple)
                        } else{
                            v.setBackgroundResource(R.drawable.selected_tabbar)
                        }
                        setUnselectedBackground(listOf(titleText2, titleText3), isNotSelectedTextColor)
                        // postValue hands the value over for delivery on the main thread rather
                        // than setting it at once.
                        onClickAction.asMutable().postValue(titleText1?.text.toString())
                    }
                    1 -> {
                        titleText2?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                selectedTextColor
                            )
                        )
                        if (selectedTextColor == R.color.white){
                            v.setBackgroundResource(R.drawable.selected_tabbar_purple)
                        } else{
                            v.setBackgroundResource(R.drawable.selected_tabbar)
                        }
                        setUnselectedBackground(listOf(titleText1, titleText3),isNotSelectedTextColor)
                        onClickAction.asMutable().postValue(titleText2?.text.toString())
                    }
                    2 -> {
                        titleText3?.setTextColor(
                            ContextCompat.getColor(
                                context,
                                selectedTextColor
                            )
                        )
                        if (selectedTextColor == R.color.white){
                            v.setBackgroundResource(R.drawable.selected_tabbar_purple)
                        } else{
                            v.setBackgroundResource(R.drawable.selected_tabbar)
                        }
                        setUnselectedBackground(listOf(titleText1, titleText2),isNotSelectedTextColor)
                        onClickAction.asMutable().postValue(titleText3?.text.toString())
                    }
                }
                // getOrNull skips the callback when the position has no matching item.
                items.getOrNull(position)?.let { onTabClickListener?.onItemClick(it) }
            }
        }
    }

    /**
     * Null entries are skipped. Every other view loses its selected background and takes the
     * unselected text color.
     */
    private fun setUnselectedBackground(
        text: List<AppCompatTextView?>,
        @ColorRes isNotSelectedTextColor: Int
    ) {
        for (i in text) {
            i?.apply {
                setBackgroundResource(android.R.color.transparent)
                setTextColor(ContextCompat.getColor(context, isNotSelectedTextColor))
            }
        }
    }
}

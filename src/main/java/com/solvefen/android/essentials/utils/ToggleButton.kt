/*
 * Subclasses the library toggle button and keeps its own checked flag in step with every on, off
 * and toggle call. Each override sets the flag before delegating to the superclass.
 */
package com.solvefen.android.essentials.utils

import android.content.Context
import android.util.AttributeSet
import kotlin.jvm.JvmOverloads

class ToggleButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    com.zcw.togglebutton.ToggleButton(context, attrs, defStyleAttr) {

    private var checked = false

    override fun setToggleOff() {
        checked = false
        super.setToggleOff()
    }

    override fun setToggleOn() {
        checked = true
        super.setToggleOn()
    }

    override fun toggle() {
        // Forwards to toggle(true), so the no-argument form animates and flips the flag exactly
        // once.
        toggle(true)
    }

    override fun toggle(animate: Boolean) {
        // Flips from the last value set here, so it stays correct only while the state is changed
        // through these overrides.
        checked = !checked
        super.toggle(animate)
    }

    override fun setToggleOff(animate: Boolean) {
        checked = false
        super.setToggleOff(animate)
    }

    override fun setToggleOn(animate: Boolean) {
        checked = true
        super.setToggleOn(animate)
    }
}

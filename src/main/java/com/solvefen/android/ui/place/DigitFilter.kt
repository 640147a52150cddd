package com.solvefen.android.ui.place

import android.text.InputFilter
import android.text.Spanned

/** Drops digits from typed or pasted text, so the field takes only letters and signs. */
class DigitFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val typed = source.subSequence(start, end)
        val kept = typed.filterNot { it.isDigit() }
        return if (kept.length == typed.length) null else kept
    }
}

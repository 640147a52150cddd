package com.solvefen.android.domain.model.enums

/**
 * How long a map annotation stays visible, in milliseconds; [OFF] disables display.
 * [title] is the display label.
 */
enum class AnnotationDuration(val duration: Long) {
    OFF(0),
    SHORT(5000),
    LONG(10000),
    DURATION_20_SEC(20000);

    /**
     * Any entry not listed here, including a new one, gets the "20 Sec" label.
     */
    val title: String
        get() = when (this) {
            OFF -> "Off"
            SHORT -> "5 Sec"
            LONG -> "10 Sec"
            else -> "20 Sec"
        }
}

package com.solvefen.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * What a walk through the screens under native graphics looks at: the windows on the screen (activity,
 * dialogs, pop-ups), each view's size and place, a picture of each window, the controls and texts that
 * are 0 px or off the screen, and a tap as a finger gives it, at the control's middle.
 */
object ScreenCheck {

    /** The shown windows' root views, bottom first, as the window manager holds them. */
    @JvmStatic
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).filter { it.isShown && it.width > 0 }
    }

    private fun idName(v: View) = if (v.id == View.NO_ID) "" else
        runCatching { "#" + v.resources.getResourceEntryName(v.id) }.getOrDefault("#" + Integer.toHexString(v.id))

    private fun describe(v: View) = v.javaClass.simpleName + idName(v) +
        ((v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " '${it.toString().take(30)}'" } ?: "")

    /** Prints every shown view of each window with its place and size, and saves a picture of each window as [name]-N.png. */
    @JvmStatic
    fun dump(name: String) {
        val dir = File(System.getProperty("screens.dir") ?: (System.getProperty("java.io.tmpdir") + "/screens")).apply { mkdirs() }
        windows().forEachIndexed { i, root ->
            println("== screen $name, window $i: ${root.width}x${root.height}")
            print(root, "  ")
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            picture.eraseColor(Color.MAGENTA)
            root.draw(Canvas(picture))
            FileOutputStream(File(dir, "$name-$i.png")).use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun print(v: View, indent: String) {
        if (v.visibility != View.VISIBLE) return
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        println("$indent${describe(v)} at ${at[0]},${at[1]} ${v.width}x${v.height}" + if (v.isClickable) " clickable" else "")
        if (v is ViewGroup) for (i in 0 until v.childCount) print(v.getChildAt(i), "$indent  ")
    }

    private fun scrolls(v: View): Boolean {
        var p: View? = v.parent as? View
        while (p != null) {
            if (p is ScrollView || p is NestedScrollView || p is HorizontalScrollView || p is AbsListView ||
                p is RecyclerView || p is ViewPager || p is ViewPager2) return true
            p = p.parent as? View
        }
        return false
    }

    /** Why [v] can't be seen or touched where it stands: 0 px, or off its window or the screen (a view in a list or a scrolling view may lie past the edge). */
    @JvmStatic
    fun fault(v: View): String? {
        if (v.width == 0 || v.height == 0) return "${describe(v)} is ${v.width}x${v.height}"
        if (scrolls(v)) return null
        val display = v.resources.displayMetrics
        val screen = Rect(0, 0, display.widthPixels, display.heightPixels)
        val at = IntArray(2).also { v.getLocationOnScreen(it) }
        val shown = Rect()
        if (!v.getGlobalVisibleRect(shown) || !Rect.intersects(screen, Rect(at[0], at[1], at[0] + v.width, at[1] + v.height)))
            return "${describe(v)} at ${at[0]},${at[1]} is off the screen ${screen.width()}x${screen.height()}"
        return null
    }

    /** The faults of the shown controls (views that take a tap) and texts that have an id, in every window; a row whose every child code has hidden is left out. */
    @JvmStatic
    fun faults(): List<String> = windows().flatMap { root -> buildList { collect(root, this) } }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        val emptied = v is ViewGroup && v.childCount > 0 && (0 until v.childCount).none { v.getChildAt(it).visibility == View.VISIBLE }
        if (v.id != View.NO_ID && !emptied && (v.isClickable || v is TextView && v.text.isNotEmpty())) fault(v)?.let { out += it }
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Lets the screen settle, saves its pictures when -Dscreens.dir is set, and fails, naming the screen [name], on any of its [faults]. */
    @JvmStatic
    fun checkScreen(name: String) {
        shadowOf(Looper.getMainLooper()).idle()
        if (System.getProperty("screens.dir") != null) dump(name)
        org.junit.Assert.assertEquals("faults on the screen '$name'", emptyList<String>(), faults())
    }

    /** The view that a finger at ([x], [y]) of [root] reaches: the deepest shown one there, the last drawn first, that takes the tap. */
    private fun hit(root: View, x: Int, y: Int): View? {
        if (!root.isShown) return null
        val at = IntArray(2).also { root.getLocationInWindow(it) }
        if (x < at[0] || y < at[1] || x >= at[0] + root.width || y >= at[1] + root.height) return null
        if (root is ViewGroup) for (i in root.childCount - 1 downTo 0) hit(root.getChildAt(i), x, y)?.let { return it }
        return root.takeIf { it.isClickable }
    }

    /** Taps [v] as a finger does, at its middle; fails when it is 0 px, off the screen or under another view that takes the tap. */
    @JvmStatic
    fun tap(v: View) {
        fault(v)?.let { throw AssertionError(it) }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width / 2
        val y = at[1] + v.height / 2
        val reached = hit(v.rootView, x, y)
        var p: View? = reached
        while (p != null && p !== v) p = p.parent as? View
        var q: View? = v
        while (q != null && q !== reached) q = q.parent as? View
        if (reached == null || p == null && q == null) throw AssertionError("a tap on ${describe(v)} reaches ${reached?.let { describe(it) }}")
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0)
            v.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
    }

    /** Taps, as [tap] does, the shown view with the id [name] ([findId]); fails when none is shown. */
    @JvmStatic
    fun tapId(name: String) = tap(findId(name) ?: throw AssertionError("no shown view #$name"))

    /** Taps, as [tap] does, the shown text that starts with [text] ([findText]), which a row or button around it may take; fails when none is shown. */
    @JvmStatic
    fun tapText(text: String) = tap(findText(text) ?: throw AssertionError("no shown text '$text'"))

    /** The shown view of any window whose text starts with [text], or null. */
    @JvmStatic
    fun findText(text: String): View? = windows().reversed().firstNotNullOfOrNull { AppDriver.find(it) { v -> v is TextView && v.text.startsWith(text) } }

    /** The shown view of any window, the top one first, with the id [name] (a name of the app's R.id), or null. */
    @JvmStatic
    fun findId(name: String): View? {
        val app = RuntimeEnvironment.getApplication()
        val id = app.resources.getIdentifier(name, "id", app.packageName)
        return windows().reversed().firstNotNullOfOrNull { root -> AppDriver.find(root) { it.id == id } }
    }
}

package com.solvefen.android

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.InitializationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.solvefen.android.domain.model.direction.Station
import com.solvefen.android.essentials.widget.StationView
import com.solvefen.android.domain.util.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit

/**
 * What the start and the job tests share: the host as on a phone (the stand-in server set by the
 * setting, location allowed with a fix in Philadelphia, Wi-Fi), and ways to look at the screen.
 */
object AppDriver {

    /** Starts the in-process stand-in server once and points the app at it (the README's setting). */
    fun useLocalServer() {
        if (System.getProperty(LocalServer.PROPERTY) == null) {
            System.setProperty(LocalServer.PROPERTY, com.solvefen.stubs.server.LocalServer.start())
        }
        if (System.getProperty("solvefen.maps.key") == null) System.setProperty("solvefen.maps.key", "AIzaLocalStandIn")
    }

    /** Undoes [useLocalServer]'s setting and empties the Play account, so that a later class starts from a host without them. */
    fun clearLocalServer() {
        System.clearProperty(LocalServer.PROPERTY)
        System.clearProperty("solvefen.maps.key")
        playStoreHolds(paid = false)
    }

    /** The user's Play account: the annual subscription when [paid] (only test code can give the billing stand-in a purchase), else nothing. */
    fun playStoreHolds(paid: Boolean) {
        BillingClient.purchases.clear()
        if (paid) BillingClient.purchases += Purchase("""{"orderId":"GPA.1","packageName":"com.solvefen","productId":"annual.driveweatherapp1",
            "purchaseTime":1,"purchaseState":0,"purchaseToken":"token-1","acknowledged":true,"autoRenewing":true}""", "")
    }

    private var processStarted = false

    /**
     * What a device does when it starts the app's process, before any activity: it creates the
     * manifest's androidx.startup provider, which starts ProcessLifecycleOwner. Once a process:
     * androidx keeps that state in statics, which the tests of one Robolectric sandbox share.
     */
    private fun startProcess() {
        if (processStarted) return
        processStarted = true
        Robolectric.setupContentProvider(InitializationProvider::class.java, RuntimeEnvironment.getApplication().packageName + ".androidx-startup")
    }

    /** Location allowed (the user tapped Allow) and a GPS fix; the app's process started first. */
    fun allowLocation(latitude: Double = 39.95, longitude: Double = -75.16) {
        startProcess()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis()
        })
    }

    fun id(activity: Activity, name: String) = activity.resources.getIdentifier(name, "id", activity.packageName)

    fun <T : DialogFragment> dialogFragment(activity: FragmentActivity, type: Class<T>): T? =
        fragments(activity.supportFragmentManager).filterIsInstance(type).firstOrNull { it.dialog?.isShowing == true }

    /** Every fragment under the activity, child fragments included. */
    fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** The map that the map screen's SupportMapFragment holds, or null while it has none. */
    fun map(activity: FragmentActivity): GoogleMap? {
        var map: GoogleMap? = null
        fragments(activity.supportFragmentManager).filterIsInstance<SupportMapFragment>().firstOrNull()?.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        return map
    }

    /** The first shown view under [v], depth first, that passes [test]. */
    fun find(v: View, test: (View) -> Boolean): View? {
        if (v.isShown && test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /** Taps the view under [root] whose text starts with [text] (a row, a tab, a list item, a button), or the nearest parent that takes the tap. */
    fun tapText(root: View, text: String) {
        idleUntil(10) { find(root) { it is TextView && it.text.startsWith(text) } != null }
        var v: View = find(root) { it is TextView && it.text.startsWith(text) } ?: throw AssertionError("no '$text' in " + texts(root))
        while (!v.hasOnClickListeners() && v.parent is View) v = v.parent as View
        v.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
    }

    private val toldNetwork = mutableSetOf<ConnectivityManager.NetworkCallback>()

    /** The host's Wi-Fi network: as on a device, a callback registered for it hears it is available. */
    private fun tellNetwork() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = cm.activeNetwork ?: ShadowNetwork.newInstance(1)
        for (callback in shadowOf(cm).networkCallbacks.toList()) if (toldNetwork.add(callback)) callback.onAvailable(network)
    }

    /** Runs the main looper (and lets background work answer) until [done] or [seconds] pass, on the host's clock and the screen's. */
    fun idleUntil(seconds: Int, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000L
        val screenEnd = SystemClock.uptimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < screenEnd) {
            tellNetwork()
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            if (done()) return true
            Thread.sleep(30)
        }
        return false
    }

    /**
     * Idles until what [look] gives has stayed the same for two seconds, on the screen's clock and the host's (the work
     * off the main thread has settled), and passes [ready]: that value, or null when it did not within [seconds].
     */
    fun <T> idleUntilSteady(seconds: Int, ready: (T) -> Boolean = { true }, look: () -> T): T? {
        var last = look()
        var since = SystemClock.uptimeMillis() to System.currentTimeMillis()
        val steady = idleUntil(seconds) {
            val now = look()
            if (now != last) { last = now; since = SystemClock.uptimeMillis() to System.currentTimeMillis() }
            ready(last) && SystemClock.uptimeMillis() - since.first >= 2000 && System.currentTimeMillis() - since.second >= 2000
        }
        return if (steady) last else null
    }

    /** Minutes of the day of a time as the map's header and summary show it ("3:52 p"), -1 for none. */
    fun minuteOfDay(time: CharSequence) = Regex("(\\d{1,2}):(\\d{2}) ?([ap])").find(time)?.destructured
        ?.let { (h, m, ap) -> h.toInt() % 12 * 60 + m.toInt() + if (ap == "p") 720 else 0 } ?: -1

    /** The weather items of [station] at day slider [value] (hours), for the hour that [view] draws and its window lists. */
    fun hourWeather(view: StationView, station: Station, value: Double, is10Min: Boolean) =
        view.getSelectedNdFd(station, view.getFixTime(station, value * 60, is10Min))?.icons.orEmpty()

    /** The visible texts under [v], in order. */
    fun texts(v: View): List<String> = buildList { texts(v, this) }

    private fun texts(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), out)
    }
}

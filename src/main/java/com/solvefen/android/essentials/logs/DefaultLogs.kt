/*
 * Sends app logs to three sinks: Android Logcat, the Shipbook SDK and Firebase Crashlytics. Logcat
 * output happens only when isDebug is true. Non-blank messages go to Shipbook, and for most levels
 * also to the Crashlytics log. The init block starts Shipbook and links its session to Crashlytics
 * before any logging method can run.
 */
package com.solvefen.android.essentials.logs

import android.app.Application
import android.util.Log
import com.solvefen.android.domain.logs.Logs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.shipbook.shipbooksdk.ShipBook

class DefaultLogs(
    context: Application,
    applicationId: String,
    apiKey: String,
    private val isDebug: Boolean
) :
    Logs {
    /**
     * No initializer here, so it is assigned in the init block; every logging method depends on
     * that assignment having run.
     */
    private var firebaseCrashlytics: FirebaseCrashlytics
    override fun debug(tag: String, message: String) {
        if (isDebug) {
            Log.d(tag, message)
        }
        // Blank messages are skipped for the remote sinks but still reach Logcat in debug builds.
        if (message.isNotBlank()) {
            io.shipbook.shipbooksdk.Log.d(tag, message)
            firebaseCrashlytics.log(message)
        }
    }

    /**
     * Uses the same info level as info() on both Logcat and Shipbook.
     */
    override fun elevated(tag: String, message: String) {
        if (isDebug) {
            Log.i(tag, message)
        }
        if (message.isNotBlank()) {
            io.shipbook.shipbooksdk.Log.i(tag, message)
            firebaseCrashlytics.log(message)
        }
    }

    override fun enableInnerLogs(status: Boolean) {
        ShipBook.enableInnerLog(status)
    }

    override fun error(tag: String, message: String) {
        error(tag, message, throwable = null)
    }

    override fun info(tag: String, message: String) {
        if (isDebug) {
            Log.i(tag, message)
        }
        if (message.isNotBlank()) {
            io.shipbook.shipbooksdk.Log.i(tag, message)
            firebaseCrashlytics.log(message)
        }
    }

    /**
     * The exception goes to Crashlytics, while its message is written only through error(), which
     * writes to Logcat and Shipbook but not the Crashlytics log.
     */
    override fun logException(throwable: Throwable) {
        firebaseCrashlytics.recordException(throwable)
        throwable.message?.let {
            error(TAG, it)
        }
    }

    override fun registerUser(userId: String, additionalInfo: Map<String, String>?) {
        // Only the user id and extra info are passed; the four other Shipbook user fields stay
        // null.
        ShipBook.registerUser(userId, null, null, null, null, additionalInfo)
        firebaseCrashlytics.setUserId(userId)
    }

    override fun warning(tag: String, message: String) {
        if (isDebug) {
            Log.w(tag, message)
        }
        if (message.isNotBlank()) {
            io.shipbook.shipbooksdk.Log.w(tag, message)
            firebaseCrashlytics.log(message)
        }
    }

    /**
     * Logs error message and, if given, the throwable's stack trace.
     */
    override fun error(tag: String, message: String, throwable: Throwable?) {
        if (isDebug) {
            Log.e(tag, message)
        }
        if (message.isNotBlank()) {
            io.shipbook.shipbooksdk.Log.e(tag, message)
        }
        // The stack trace is sent to Shipbook even when the message itself is blank.
        throwable?.run {
            val stackTrace = Log.getStackTraceString(this)
            io.shipbook.shipbooksdk.Log.e(tag, stackTrace)
        }
    }

    companion object {
        const val TAG = "CrashReportingService"
    }

    init {
        // init shipbook
        ShipBook.start(context, applicationId, apiKey, {
            // Each Shipbook session id is stored as a Crashlytics custom key so crash reports can
            // be matched to Shipbook logs.
            FirebaseCrashlytics.getInstance().setCustomKey("shipbookSession", it)
        })
        ShipBook.addWrapperClass(DefaultLogs::class.java.name)
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
    }
}

package com.solvefen.android.domain.usecase.user

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.solvefen.android.domain.model.enums.ActivityState
import com.solvefen.android.domain.usecase.SuspendedExecutionUseCase
import com.google.android.gms.location.ActivityRecognition
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch

/**
 * Requests updates on the Activities in which a user is.
 *
 * @param context the Android Context
 */
class GetUserActivityUseCase(private val context: Context) :
    SuspendedExecutionUseCase<Unit, Flow<ActivityState>>() {

    companion object {
        /**
         * The broadcast intent and the receiver's IntentFilter both use this action, so the two
         * must stay identical or no update arrives.
         */
        const val TRANSITIONS_RECEIVER_ACTION = "com.solvefen.android.TRANSITIONS_RECEIVER_ACTION"
        /**
         * Interval in milliseconds passed to requestActivityUpdates.
         */
        const val INTERVAL: Long = 500
    }

    /**
     * Returns the flags for a [android.app.PendingIntent.FLAG_IMMUTABLE] or
     * [android.app.PendingIntent.FLAG_MUTABLE] [PendingIntent].
     *
     * @param shouldBeMutable true if the [PendingIntent] should be mutable
     * @return the mutable or immutable flag parameter to [PendingIntent.getBroadcast]
     */
    private fun getPendingIntentFlags(shouldBeMutable: Boolean = false): Int {
        return when {
            // FLAG_MUTABLE exists only from API 31. Below that a PendingIntent is mutable by
            // default, so FLAG_UPDATE_CURRENT alone suffices. Mutable lets the recognition result
            // be added to the intent.
            shouldBeMutable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            !shouldBeMutable ->
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            else -> PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    // Emit to this StateFlow to get the activity
    private val activityStatus: MutableStateFlow<ActivityState> = MutableStateFlow(ActivityState.UNKNOWN)

    override fun execute(param: Unit): Flow<ActivityState> = channelFlow {
        // If the permission is not enabled, just ignore the transitions requests
        if (!isPermissionEnabled()) {
            // Closing here completes the flow without any emission, not even UNKNOWN.
            channel.close()
            return@channelFlow
        }

        // The explicit package keeps the broadcast inside this app, matching the non-exported
        // receiver.
        val callbackIntent = Intent(TRANSITIONS_RECEIVER_ACTION).setPackage(context.packageName)
        // Request code 0 with an equal intent resolves to the same PendingIntent on every call,
        // and FLAG_UPDATE_CURRENT reuses it.
        val activityPendingIntent = PendingIntent.getBroadcast(context, 0, callbackIntent, getPendingIntentFlags(true))
        requestActivityUpdates(activityPendingIntent)

        // Listen the activity transition
        ContextCompat.registerReceiver(
            context,
            transitionsReceiver,
            IntentFilter(TRANSITIONS_RECEIVER_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Because activityStatus is a StateFlow, each collector first gets the current value,
        // UNKNOWN until a change arrives. A fast run of changes may be conflated, and trySend
        // drops a value if the channel buffer is full.
        launch(coroutineContext) {
            activityStatus.collect { state ->
                trySend(state)
            }
        }

        // Suspends until the collector cancels, then stops updates and unregisters. Unregistering
        // a receiver that is not registered throws, and that failure is ignored.
        awaitClose {
            removeActivityUpdates(activityPendingIntent)
            try {
                context.unregisterReceiver(transitionsReceiver)
            } catch (e: Exception) {
                // ignore failures to unregister
            }
        }
    }

    // Broadcast receiver that receives activity update intent
    private val transitionsReceiver: TransitionsReceiver by lazy { TransitionsReceiver(this) }

    /**
     * Checks to see if runtime permissions have been granted.
     * The runtime permission for activity recognition was introduced in API level 29.
     * Prior to that, the permission was granted during install.
     *
     * @return true if build SDK is below the API level in which permission checks
     * to [ActivityRecognition] are necessary, or if the permission has been
     * granted.
     */
    private fun isPermissionEnabled(): Boolean {
        // Q is API 29.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context,
            Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests activity recognition updates every [INTERVAL] milliseconds.
     *
     * @param pendingIntent The PendingIntent that receives the updates.
     */
    @SuppressLint("MissingPermission")
    private fun requestActivityUpdates(pendingIntent: PendingIntent) {
        // The listeners only log. A failed request leaves the flow open with no further states.
        ActivityRecognition.getClient(context)
            .requestActivityUpdates(INTERVAL, pendingIntent).run {
                addOnSuccessListener {
                    Log.d("ActivityRecognition", "success")
                }
                addOnFailureListener {
                    Log.d("ActivityRecognition", "failure")
                }
            }
    }

    /**
     * Stop receiving activity updates.
     */
    @SuppressLint("MissingPermission")
    private fun removeActivityUpdates(pendingIntent: PendingIntent) {
        ActivityRecognition.getClient(context)
            .removeActivityUpdates(pendingIntent).run {
                addOnSuccessListener {
                    // do nothing
                }
                addOnFailureListener {
                    // ignore failures
                }
            }
    }

    /**
     * Updates the current activity, which is emitted to the collectors.
     *
     * @param activityState the identified activity
     */
    fun onActivityChange(activityState: ActivityState) {
        // StateFlow skips a value equal to the current one, so a repeated state is not re-emitted.
        activityStatus.value = activityState
    }
}

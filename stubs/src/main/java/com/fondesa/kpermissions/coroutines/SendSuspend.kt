// Stand-in for kpermissions-coroutines (not served by a registry; kpermissions itself is): sends the
// request and suspends until its listener hears the result.
package com.fondesa.kpermissions.coroutines

import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.request.PermissionRequest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun PermissionRequest.sendSuspend(): List<PermissionStatus> = suspendCancellableCoroutine { cont ->
    val listener = object : PermissionRequest.Listener {
        override fun onPermissionsResult(result: List<PermissionStatus>) {
            removeListener(this)
            if (cont.isActive) cont.resume(result)
        }
    }
    addListener(listener)
    cont.invokeOnCancellation { removeListener(listener) }
    send()
}

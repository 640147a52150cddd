package com.calrira.locus

import android.app.Activity
import android.os.Bundle

/**
 * Shows nothing of its own: asks the system for the location permission on [Locus]'s behalf and
 * hands the user's answer back to it.
 */
class PermissionActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) requestPermissions(Locus.PERMISSIONS, REQUEST_CODE)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
        Locus.onPermissionResult()
    }

    private companion object {
        const val REQUEST_CODE = 1
    }
}

/*
 * Extension functions on MapFragment that hand data to other apps through intents: a Play Store
 * link to this app, a PNG snapshot of the map with a route caption, and directions opened in
 * Google Maps or Waze. Each function does nothing unless the fragment has an activity. The route
 * functions read the start and end places from the view model, cast to MapViewModel. The snapshot
 * path writes the image into the app's internal files directory and exposes it through a
 * FileProvider URI so the receiving app can read it.
 */
package com.solvefen.android.ui.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.telephony.TelephonyManager
import android.widget.Toast
import androidx.core.content.FileProvider
import com.solvefen.android.translation.R
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Name of the single snapshot file, so each share overwrites the previous image at the same path.
 */
const val snapShootFileName = "screenshot.png"

fun MapFragment.shareApp() {
    activity?.let { mActivity ->
        val manager = mActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        var countryCodeValue: String = manager?.simCountryIso ?: ""
        // When the SIM country is empty (no SIM, or no telephony manager) the device locale's
        // country is used for the gl parameter instead.
        val defaultCode: String =
            Locale.getDefault().country
        if (countryCodeValue.length == 0) {
            countryCodeValue = defaultCode
        }
        // The code is uppercased with Locale.ROOT so the device language's case rules can't alter
        // it, e.g. "us" becomes "US" and the link ends in "&gl=US".
        val app_url =
            ("https://play.google.com/store/apps/details?id="
                    + mActivity.getPackageName() + "&gl=" + countryCodeValue.uppercase(
                Locale.ROOT
            ))

        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        val shareBody =
            "SolveFen App: $app_url\nWebsite: https://website.example"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
        startActivity(Intent.createChooser(sharingIntent, "Share via"))
    }
}

fun MapFragment.shareScreenShoot() {
    activity?.let { mActivity ->
        googleMap?.setOnMapLoadedCallback {
            googleMap?.snapshot { bitmap ->
                bitmap?.let { bmp ->
                    val imageFile = File(mActivity.filesDir.toString() + "/" + snapShootFileName)
                    try {
                        val ostream = FileOutputStream(imageFile)
                        ostream.use {
                            // check() turns a failed compress into an IllegalStateException, which
                            // the catch below logs like any I/O error; use() closes the stream in
                            // both cases, and the quality value of 100 has no effect on lossless
                            // PNG.
                            check(bmp.compress(Bitmap.CompressFormat.PNG, 100, ostream))
                            ostream.flush()
                        }
                    } catch (e: Exception) {
                        viewModel.logs.error(TAG, "shareScreenShoot :: error when saving file ", e)
                        // Leaves the bitmap lambda so no share is offered for a file that was not
                        // written.
                        return@let
                    }
                    // getUriForFile throws unless this authority names a FileProvider whose
                    // configured paths cover filesDir.
                    val imageUri = FileProvider
                        .getUriForFile(
                            mActivity,
                            "com.solvefen.file_provider",
                            imageFile
                        )
                    val share = Intent(Intent.ACTION_SEND)
                    share.setType("image/*")
                    // With route stations present the caption reads "<drive_weather_for> A to B",
                    // and a missing address becomes an empty string; otherwise the caption is the
                    // station_not_selected text.
                    var shareBody = if ((viewModel as MapViewModel).routeStations.value.isNotEmpty()) {
                        mActivity.getString(R.string.drive_weather_for) +
                                " " + ((viewModel as MapViewModel).startPlace.value?.address ?: "") + " to " + ((viewModel as MapViewModel).endPlace.value?.address ?: "")
                    } else {
                        mActivity.getString(R.string.station_not_selected)
                    }
                    shareBody += "\n"
                    share.putExtra(Intent.EXTRA_TEXT, shareBody)
                    share.putExtra(Intent.EXTRA_STREAM, imageUri)
                    // The chooser opens only when some app can handle an image send; otherwise the
                    // call ends with no feedback.
                    if (share.resolveActivity(mActivity.packageManager) != null) {
                        startActivity(
                            Intent.createChooser(
                                share,
                                mActivity.getString(R.string.share_using)
                            )
                        )
                    }
                }
            }
        }
    }
}

fun MapFragment.openGoogleMap() {
    // Only the start place is tested; a missing place or a latitude or longitude of exactly 0.0
    // counts as unset and shows the toast instead.
    activity?.let { activity ->
        if (((viewModel as MapViewModel).startPlace.value?.latLng?.latitude ?: 0.0) != 0.0
            && ((viewModel as MapViewModel).startPlace.value?.latLng?.longitude ?: 0.0) != 0.0
        ) {
            // saddr and daddr each carry a "lat,lng" pair taken from the start and end places.
            val uri = Uri.parse(
                "http://maps.google.com/maps?saddr=" + (viewModel as MapViewModel).startPlace.value?.latLng?.latitude + "," + (viewModel as MapViewModel).startPlace.value?.latLng?.longitude + "&daddr=" + (viewModel as MapViewModel).endPlace.value?.latLng?.latitude + "," + (viewModel as MapViewModel).endPlace.value?.latLng?.longitude
            )
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } else {
            Toast.makeText(activity, R.string.choose_valid_start_end_address, Toast.LENGTH_LONG)
                .show()
        }
    }
}

fun MapFragment.openWazeMap() {
    activity?.let { activity ->
        if (((viewModel as MapViewModel).startPlace.value?.latLng?.latitude ?: 0.0) != 0.0
            && ((viewModel as MapViewModel).startPlace.value?.latLng?.longitude ?: 0.0) != 0.0
        ) {
            // The query uses the start place's coordinates, and navigate=yes asks Waze to route
            // there.
            try {
                val uri = Uri.parse(
                    "https://waze.com/ul?q=" + (viewModel as MapViewModel).startPlace.value?.latLng?.latitude + "," + (viewModel as MapViewModel).startPlace.value?.latLng?.longitude + "&navigate=yes&zoom=17"
                )
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // Binding the intent to the Waze package makes startActivity throw
                // ActivityNotFoundException when Waze is not installed, and the catch then opens
                // Waze's Play Store page.
                intent.setPackage("com.waze")
                startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.waze")
                    )
                )
            }
        } else {
            Toast.makeText(activity, R.string.choose_valid_start_end_address, Toast.LENGTH_LONG)
                .show()
        }
    }
}

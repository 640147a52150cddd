package com.solvefen.android.ui.map

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * Asks Play for the in-app review flow; the answer goes to onRatingTaskComplete.
 */
fun MapFragment.rateAppFromPlayStore() {
    val context = context ?: return
    ReviewManagerFactory.create(context).requestReviewFlow()
        .addOnCompleteListener { task -> onRatingTaskComplete(this, task) }
}

/**
 * Launches the review flow when Play answered; otherwise opens the app's store page.
 */
fun onRatingTaskComplete(fragment: MapFragment, task: Task<ReviewInfo>) {
    val activity = fragment.activity ?: return
    if (task.isSuccessful) {
        ReviewManagerFactory.create(activity).launchReviewFlow(activity, task.result)
    } else {
        activity.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            )
        )
    }
}

/*
 * Routes a notification's action value: for "uri" it opens the intent's "uri_param" extra with an
 * ACTION_VIEW intent, and for any other value, or when that extra is missing, it calls the
 * supplied home callback instead.
 */
package com.rallato.soundboard.splash

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics

class NotificationHandler(firebaseAnalytics: FirebaseAnalytics) {

    private fun AppCompatActivity.openUriOrHome(homeAction: () -> Unit) {
        intent?.getStringExtra("uri_param")?.let { uriString ->
            Uri.parse(uriString).let { uri ->
                startActivity(Intent(Intent.ACTION_VIEW, uri))
            }
        } ?: run {
            homeAction()
        }
    }

    fun handleAction(activity: AppCompatActivity, actionValue: String, homeAction: () -> Unit) {
        when (actionValue) {
            "uri" -> activity.openUriOrHome(homeAction)
            else -> homeAction()
        }
    }
}

// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no
// registry serves; only what the splash screen calls. It resolves no short link (that needs the
// link service): a long link's `link` parameter is the deep link, anything else has no link.
package com.google.firebase.dynamiclinks

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class PendingDynamicLinkData(
    val link: Uri?,
    val clickTimestamp: Long,
    val extensions: Bundle
)

class FirebaseDynamicLinks private constructor() {

    fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData?> {
        val data = intent.data ?: return Tasks.forResult(null)
        val deepLink = try {
            data.getQueryParameter("link")?.let { Uri.parse(it) }
        } catch (e: UnsupportedOperationException) {
            null
        }
        return Tasks.forResult(deepLink?.let { PendingDynamicLinkData(it, System.currentTimeMillis(), Bundle()) })
    }

    companion object {
        private val instance = FirebaseDynamicLinks()

        @JvmStatic
        fun getInstance(): FirebaseDynamicLinks = instance
    }
}

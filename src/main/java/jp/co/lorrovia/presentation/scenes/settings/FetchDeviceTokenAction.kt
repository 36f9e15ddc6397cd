/*
 * Menu action that requests the Firebase Cloud Messaging device token and registers a
 * SettingsResultHandler, built with a null fragment and kind 0, as the completion listener; the
 * clicked menu item is ignored.
 */
package jp.co.lorrovia.presentation.scenes.settings

import com.google.firebase.messaging.FirebaseMessaging

internal class FetchDeviceTokenAction : (SettingsFragment.MenuItem) -> Unit {
    override fun invoke(it: SettingsFragment.MenuItem) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(
                SettingsResultHandler<Any>(
                        null, 0
                )
        )
    }
}

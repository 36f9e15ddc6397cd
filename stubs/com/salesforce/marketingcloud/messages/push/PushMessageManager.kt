// Stand-in for the Marketing Cloud SDK's push message manager
// (com.salesforce.marketingcloud.messages.push), which no registry serves; only what
// jp.co.lorrovia.data.push.CustomFirebaseMessagingService and jp.co.lorrovia.utils.PushToggleListener call. Nothing is sent anywhere: the
// push token and the messages handed over stay in memory.
package com.salesforce.marketingcloud.messages.push

import com.google.firebase.messaging.RemoteMessage

class PushMessageManager {

    /** The last token given to [setPushToken]. */
    var pushToken: String? = null
        private set

    /** Messages handed over by [handleMessage], oldest first. */
    val handledMessages = mutableListOf<Map<String, String>>()

    /** Whether push display is switched on; [enablePush] and [disablePush] set it. */
    var isPushEnabled: Boolean = true
        private set

    fun enablePush() {
        isPushEnabled = true
    }

    fun disablePush() {
        isPushEnabled = false
    }

    fun setPushToken(token: String) {
        pushToken = token
    }

    /** Takes a message that [isMarketingCloudPush] accepted; false for any other. */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(message)) return false
        handledMessages.add(message.data)
        return true
    }

    companion object {
        /** Data key naming the service a message comes from. */
        const val KEY_SOURCE = "source"
        const val SOURCE_MARKETING_CLOUD = "marketingcloud"

        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean =
            message.data[KEY_SOURCE] == SOURCE_MARKETING_CLOUD
    }
}

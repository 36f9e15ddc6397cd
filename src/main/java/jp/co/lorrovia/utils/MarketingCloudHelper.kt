/*
 * Configures the Salesforce Marketing Cloud SDK for push, inbox and in-app messages, and gates
 * in-app display on shared flags. initMarketingCloud must run with the Application before the
 * other calls, and it registers InAppMessageListener. Before each in-app message the SDK calls
 * shouldShowMessage, which records the message id and answers with inAppShowAllowed.
 * requestInAppNotification sets that flag and closing a message clears it, so after a close no
 * message shows until the next request.
 */
package jp.co.lorrovia.utils

import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.salesforce.marketingcloud.MCLogListener
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import kotlin.random.Random

object MarketingCloudHelper {
    /**
     * Holds the id of the message last offered by the SDK; it is set on each offer and cleared
     * once a message is shown.
     */
    var currentMessageId: String? = null

    /**
     * Set once the home screen has shown the pending in-app message, so it is shown only once.
     */
    var isMessageDisplayed = false

    /**
     * Starts false, so in-app messages offered before the first request are withheld.
     */
    var inAppShowAllowed = false

    /**
     * Called when the home screen comes to the front: from then on in-app messages may be shown,
     * until one is closed.
     */
    fun requestInAppNotification(context: Context) {
        inAppShowAllowed = true
    }

    fun initMarketingCloud(context: Context) {
        MarketingCloudSdk.setLogLevel(Log.ERROR)
        MarketingCloudSdk.setLogListener(MCLogListener.AndroidLogListener())

        val builder = SFMCSdkModuleConfig.Builder()
        val marketingCloudConfig = MarketingCloudConfig.builder().apply {
            setApplicationId("YOUR_APPLICATION_ID")
            setAccessToken("YOUR_ACCESS_TOKEN")
            setSenderId("YOUR_SENDER_ID")
            setMarketingCloudServerUrl("https://marketing-cloud.example/")
            setMid("YOUR_MID")
            setAnalyticsEnabled(true)
            // Each notification uses the SDK's default builder on the default channel, with the
            // app's icon.
            val options = NotificationCustomizationOptions.create { notificationContext, notificationMessage ->
                val notificationBuilder = NotificationManager.getDefaultNotificationBuilder(
                    notificationContext,
                    notificationMessage,
                    NotificationManager.createDefaultNotificationChannel(notificationContext),
                    notificationContext.applicationInfo.icon
                )
                notificationBuilder
            }
            setNotificationCustomizationOptions(options)
            setInboxEnabled(true)
            // Links from messages open through ACTION_VIEW, and each call draws a random request
            // code; FLAG_IMMUTABLE meets the Android 12 rule that every PendingIntent must declare
            // its mutability.
            setUrlHandler { handlerContext, url, _ ->
                PendingIntent.getActivity(
                    handlerContext,
                    Random.nextInt(),
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
            }
        }.build(context)
        builder.pushModuleConfig = marketingCloudConfig
        val sfmcSdkModuleConfig = builder.build()
        // The cast throws ClassCastException unless the context passed in is the Application
        // itself; the init status is read but not acted on.
        SFMCSdk.configure(context as Application, sfmcSdkModuleConfig) { initStatus ->
            // SDK systems have been initialized
            initStatus.status // Initialization status and any failure mode information (if available)

        }
        // requestSdk hands the block the SDK instance once it is available, which is when the
        // in-app listener gets attached.
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModule ->
                pushModule.inAppMessageManager.setInAppMessageListener(InAppMessageListener())
            }
        }
    }

    /**
     * Sets lid as the contact's profile id and sends the other two ids as profile attributes.
     */
    fun requestSdkWithIds(lid : String, pontaId : String, docomoId : String){
        SFMCSdk.requestSdk { sdk ->
            sdk.identity.setProfileId(lid)
            sdk.identity.setProfileAttributes(
                mapOf("pontaID" to pontaId, "docomoID" to docomoId)
            )
        }
    }

    class InAppMessageListener : InAppMessageManager.EventListener {
        override fun didCloseMessage(message: InAppMessage) {
            inAppShowAllowed = false
        }

        override fun didShowMessage(message: InAppMessage) {
            // Clearing here leaves currentMessageId non-null only between an offer and its
            // display, or after a withheld offer.
            currentMessageId = null
        }

        override fun shouldShowMessage(message: InAppMessage): Boolean {
            currentMessageId = message.id()
            return inAppShowAllowed
        }
    }
}

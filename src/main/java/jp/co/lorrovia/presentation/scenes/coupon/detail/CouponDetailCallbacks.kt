/*
 * Gives Android and the Marketing Cloud SDK a single object to call back into for window insets,
 * SDK readiness, notification building and URL opening. The constructor's kind picks the branch
 * taken in onApplyWindowInsets and ready. Every insets branch resizes or pads the given view and
 * returns the same insets unchanged, so they are not consumed. The notification builder and URL
 * handler ignore kind and always build an immutable PendingIntent with a random request code.
 */
package jp.co.lorrovia.presentation.scenes.coupon.detail

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationBuilder
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import java.util.Random
import java.util.UUID
import jp.co.lorrovia.PushModuleHelper
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.push.PushNotificationRedirectActivity

// kind selects which callback behaviour this instance provides.
class CouponDetailCallbacks(
    val kind: Int,
) : OnApplyWindowInsetsListener, SFMCSdkReadyListener, UrlHandler, NotificationBuilder {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            0 -> {
                val inset = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Pad the bottom by the navigation bar height.
                view.updatePadding(bottom = inset.bottom)

                return insets
            }

            // Changes the view's height, not its padding, to the status bar height: with a 24 px
            // status bar the view becomes 24 px tall. Assigning layoutParams back is what requests
            // the new layout.
            1 -> {
                val params = view.layoutParams
                params.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                view.layoutParams = params

                return insets
            }

            // Kinds 2, 3 and every value other than 0 and 1 take the same path: the top padding
            // becomes systemWindowInsetTop.
            2 -> {
                view.updatePadding(top = insets.systemWindowInsetTop)
                return insets
            }

            3 -> run {
                view.updatePadding(top = insets.systemWindowInsetTop)
                return insets
            }

            else -> {
                view.updatePadding(top = insets.systemWindowInsetTop)
                return insets
            }
        }
    }

    /**
     * Kind 5 replaces the profile id with a fresh random UUID on every call, overwrites two
     * attributes with the empty string and clears PointType. Any other kind passes
     * PushModuleHelper to sdk.mp.
     */
    override fun ready(sdk: SFMCSdk) {
        when (kind) {
            5 -> {
                sdk.identity.setProfileId(UUID.randomUUID().toString())
                sdk.identity.let {
                    it.setProfileAttribute("PontaID", "")
                    it.setProfileAttribute("DPointCardNumber", "")
                    it.clearProfileAttribute("PointType")
                }


            }
            else -> sdk.mp(PushModuleHelper)
        }

    }

    override fun setupNotificationBuilder(
        context: Context,
        message: NotificationMessage,
    ): NotificationCompat.Builder =
        NotificationManager.getDefaultNotificationBuilder(
            context,
            message,
            context.getString(R.string.notification_channel_default),
            R.mipmap.ic_launcher,
        ).apply {
            setSmallIcon(R.drawable.ic_android_notifications)
            setColor(ContextCompat.getColor(context, R.color.lawsonBlue))
            setContentTitle(context.getString(R.string.app_name))
            setOnlyAlertOnce(true)
            setAutoCancel(true)

            // A random request code keeps this notification's PendingIntent separate from earlier
            // ones, so FLAG_UPDATE_CURRENT does not overwrite another notification's URL extra;
            // two equal draws would share one intent.
            val pushNotificationRedirectActionIntent = Random().nextInt()
            val targetUrl = message.url

            // A null or empty message URL opens MainActivity; any other URL goes to
            // PushNotificationRedirectActivity under the URL extra.
            val intent = when {
                targetUrl.isNullOrEmpty() -> {
                    PendingIntent.getActivity(
                        context,
                        pushNotificationRedirectActionIntent,
                        Intent(context, MainActivity::class.java),
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                }

                else -> {
                    val intent = Intent(context, PushNotificationRedirectActivity::class.java)
                    intent.putExtra("URL", targetUrl)
                    PendingIntent.getActivity(
                        context,
                        pushNotificationRedirectActionIntent,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                    )
                }
            }

            // The tap target is the PendingIntent returned by redirectIntentForAnalytics wrapping
            // the chosen one, not the chosen intent itself.
            setContentIntent(NotificationManager.redirectIntentForAnalytics(context, intent, message, true))
        }

    /**
     * Every URL the SDK hands over opens through an ACTION_VIEW intent on the parsed URI, resolved
     * by whichever app handles it. Uri.parse does not validate, so a malformed URL still yields an
     * intent.
     */
    override fun handleUrl(context: Context, url: String, id: String): PendingIntent =
        PendingIntent.getActivity(
            context,
            Random().nextInt(),
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
}

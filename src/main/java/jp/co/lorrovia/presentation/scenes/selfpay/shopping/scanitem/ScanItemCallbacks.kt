/*
 * Bundles several unrelated platform callbacks into one object. owner is the object that every
 * callback acts on, and kind picks the branch of the activity-result callback. Each override casts
 * owner to the one type it needs: a WebViewFragment for the scroll check, a
 * BelveTixCheckInStoreFragment for marker clicks, a SelfPayScanItemBarcodeFragment for menu clicks
 * and a Context for the Marketing Cloud ready hook. An instance therefore works only for the
 * callbacks that match the owner it was built with. Any other pairing throws a ClassCastException
 * when the callback runs, not at construction.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import android.Manifest
import android.content.Context
import android.content.Intent
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.error.ScanState
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.firebase.analytics.FirebaseAnalytics
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import java.time.OffsetDateTime
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.CarrierType
import jp.co.lorrovia.presentation.scenes.MainActivity
import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingFragment
import jp.co.lorrovia.presentation.scenes.belvetix.checkin.BelveTixCheckInStoreFragment
import jp.co.lorrovia.presentation.scenes.belvetix.detail.BelveTixDetailFragment
import jp.co.lorrovia.presentation.scenes.belvetix.scanstore.BelveTixScanStoreFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreFragment
import jp.co.lorrovia.utils.CarrierHolder.CarrierMatcher
import jp.co.lorrovia.utils.DateTimeUtils
import kotlin.Pair

/**
 * kind is read only by onActivityResult. 1 expects a Pair for member-card registration, and 3 and
 * 4 expect location-permission maps for two BelveTix screens. Every other value, 0 and 2 included,
 * sends the map to ZenrinSearchStoreFragment.
 */
class ScanItemCallbacks(private val owner: Any, private val kind: Int) : Toolbar.OnMenuItemClickListener, ActivityResultCallback<Any?>,
    GoogleMap.OnMarkerClickListener, SwipeRefreshLayout.OnChildScrollUpCallback, SFMCSdkReadyListener {

    /**
     * Reports scrollable content while the web view is scrolled below its top, so a swipe down
     * scrolls it back rather than starting a refresh.
     */
    override fun canChildScrollUp(parent: SwipeRefreshLayout, child: View?): Boolean = (owner as WebViewFragment).binding.includeWebView.webView.scrollY > 0

    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val fragment = owner as MemberCardSettingFragment
                // Only the Boolean second component is read, and true means point-card
                // registration finished.
                result as Pair<*, Boolean>
                if (result.second) {
                    fragment.activity?.apply {
                        // Relaunches MainActivity with a flag that marks registration as
                        // completed. Nothing is started when the fragment is detached and activity
                        // is null.
                        startActivity(Intent(this, MainActivity::class.java).putExtra("BUNDLE_POINT_CARD_REGISTRATION_COMPLETED_FLAG", true))
                    }
                }
            }
            3 -> {
                val fragment = owner as BelveTixDetailFragment
                result as Map<String, Boolean>

                // 位置情報の使用許可状態を確認する
                // 「位置情報」権限
                if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    fragment.checkDeviceStatus()
                } else {
                    when {
                        // The choice depends on coarse location. For example, {FINE=false,
                        // COARSE=true} gives FAIL_FINE_LOCATION_PERMISSION_DISABLE, and both false
                        // or absent gives FAIL_ALL_LOCATION_PERMISSION_DISABLE.
                        result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) ->
                            fragment.showPermissionError(ScanState.FAIL_FINE_LOCATION_PERMISSION_DISABLE)
                        else -> fragment.showPermissionError(ScanState.FAIL_ALL_LOCATION_PERMISSION_DISABLE)
                    }
                }
            }
            4 -> {
                val fragment = owner as BelveTixScanStoreFragment
                result as Map<String, Boolean>

                // 位置情報の使用許可状態を確認する
                // 「位置情報」権限
                if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    fragment.startStoreSearch()
                } else {
                    // Both branches use the same title and differ only in the message. As in kind
                    // 3, the message depends on whether coarse location was granted.
                    val title: String
                    val message: String
                    when {
                        result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false) -> {
                            title = fragment.getString(R.string.stamp_rally_gps_invalid_location_permission_title)
                            message = fragment.getString(R.string.stamp_rally_gps_invalid_fine_location_permission_message)
                        }
                        else -> {
                            title = fragment.getString(R.string.stamp_rally_gps_invalid_location_permission_title)
                            message = fragment.getString(R.string.stamp_rally_gps_invalid_all_location_permission_message)
                        }
                    }
                    fragment.showLauncherDialogB(title, message, null)
                }
            }
            else -> {
                // Hands the raw permission map to the store-search fragment's static handler,
                // which decides what each grant means there.
                ZenrinSearchStoreFragment.handlePermissionResult(owner as ZenrinSearchStoreFragment, result as Map<String, Boolean>)
            }
        }
    }


    override fun onMarkerClick(clickMarker: Marker): Boolean {
        (owner as BelveTixCheckInStoreFragment).apply {
            // Every marker is restyled on each click. Any marker whose storeId matches the clicked
            // tag gets the selected icon, and all the others are reset to unselected.
            markers.forEach {
                // The tag is turned into text by a string template, so a null tag is compared as
                // the text "null".
                if (TextUtils.equals(it.storeId, "${clickMarker.tag}")) {
                    applySelectedIcon(it)
                } else {
                    BelveTixCheckInStoreFragment.applyUnselectedIcon(it)
                }
            }
        }
        // Returning true consumes the click, so the map skips its default behaviour of centring
        // the camera on the marker and opening its info window.
        return true
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = owner as SelfPayScanItemBarcodeFragment
        // Only the help action is logged. Every item, help included, is still passed to the
        // activity, and the activity's result becomes this listener's return value.
        if (item.itemId == R.id.action_selfpay_help) {
            fragment.logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT, HelpIconAnalytics)
        }
        return fragment.requireActivity().onOptionsItemSelected(item)
    }

    override fun ready(sdk: SFMCSdk) {
        val context = owner as Context
        // If formatting returns null, the value falls back to an empty string, so LastUsed is
        // still written.
        val dateString: String = DateTimeUtils.formatOrNull("yyyy-MM-dd'T'HH:mm:ssZ", OffsetDateTime.now()).orEmpty()
        // simOperator is the SIM's MCC+MNC string and can be empty when no SIM is ready.
        // CarrierMatcher maps that string to a CarrierType, whose code is sent below.
        val telephonyCarrier: String = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simOperator
        val carrierType: CarrierType = CarrierMatcher.fromSimOperator(telephonyCarrier)
        // Sets LastUsed and CarrierNumber on the contact profile and removes any PointType
        // attribute.
        sdk.identity.apply {
            setProfileAttribute("LastUsed", dateString)
            setProfileAttribute("CarrierNumber", carrierType.code)
            clearProfileAttribute("PointType")
        }
    }
}

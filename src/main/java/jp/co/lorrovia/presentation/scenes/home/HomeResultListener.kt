/*
 * Routes results back into HomeFragment, serving as both an activity result callback and a
 * fragment result listener, with requestCode choosing the branch. For code 0, an activity result
 * is a (success, isRegister) pair that can trigger login again and fire loginCompleteEvent. A code
 * 0 fragment result under REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN triggers login again with
 * OpenMenu queued. Any other code treats an activity result as a Boolean that starts VelraLix, and
 * handles REQUEST_SWITCH_POINT_CARD by registering the chosen point card.
 */
package jp.co.lorrovia.presentation.scenes.home

import android.app.Activity
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.BundleCompat
import androidx.fragment.app.FragmentResultListener
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import jp.co.lorrovia.utils.triggerEvent

class HomeResultListener(
    val fragment: HomeFragment,
    val requestCode: Int,
) : FragmentResultListener, ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        when (requestCode) {
            0 -> {
                // These casts throw ClassCastException unless result is a Pair whose two members
                // are both Booleans.
                val loginResult = result as Pair<*,*>
                val flagOk = loginResult.first as Boolean
                val isRegister = loginResult.second as Boolean
                // Only a successful login that was not a registration clears homeScreenEvent and
                // logs in again; for example, (true, true) or (false, anything) does nothing.
                if (flagOk && !isRegister) {
                    fragment.homeScreenEvent = null
                    fragment.loginViewModel.performLogin(true)
                    fragment.mainActivityViewModel.loginCompleteEvent.triggerEvent()
                }
            }
            else -> {
                val flagOk = result as Boolean
                if (flagOk) {
                    fragment.startVelraLix()
                }
            }
        }
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (requestCode) {
            0 -> if (requestKey == "REQUEST_POINT_CARD_REGISTER_FOR_CAMPAIGN") {
                // A missing RESULT_WITCH key reads as 0, which is not RESULT_OK (-1), so it counts
                // as failure.
                val flagOk = result.getInt("RESULT_WITCH") == Activity.RESULT_OK
                if (flagOk) {
                    fragment.homeScreenEvent = HomeAction.OpenMenu
                    fragment.loginViewModel.performLogin(true)
                }
            }
            else -> if (requestKey == "REQUEST_SWITCH_POINT_CARD") {
                val flagOk = result.getInt("RESULT_WITCH") == Activity.RESULT_OK
                if (flagOk) {
                    fragment.logFirebaseEventWithBuilder(
                        FirebaseAnalytics.Event.SELECT_CONTENT,
                        DialogSwitchAnalyticsAction
                    )
                    // Both parcelables must be present. If either is absent, registration is
                    // skipped silently, after the analytics event has already been logged.
                    BundleCompat.getParcelable(
                        result, "RESULT_NEW_POINT_CARD_TYPE", PointCardType::class.java
                    )?.also { newPointCardType ->
                        BundleCompat.getParcelable(
                            result, "RESULT_TYPE_CODE", UidLog.TypeCode::class.java
                        )?.also { typeCode ->
                            val isChecked = result.getBoolean("RESULT_IS_CHECKED")
                            val model = fragment.homeViewModel
                            // The trailing lambda passed to registerPointCard marks terms as
                            // CHECKED and turns push sending ON only when isSendingPush is false.
                            model.registerPointCard(
                                newPointCardType,
                                isChecked,
                                typeCode
                            ) {
                                model.changeTermsState(TermsState.CHECKED)
                                if (!model.isSendingPush()) {
                                    model.changeSendingPushState(SendingPushState.ON)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Each time the observed view gains focus, logs an analytics screen view named
 * searchstore_bykeyword through the activity. Losing focus logs nothing, so repeated focus gains
 * log repeatedly.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

/**
 * フォーカス変更にともなってFirebaseへ画面遷移を送信するリスナ。
 */
internal class SearchFocusChangeListener(private val activity: StoreSearchActivity) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            activity.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
                param(FirebaseAnalytics.Param.SCREEN_NAME, "searchstore_bykeyword")
            }
        }
    }
}

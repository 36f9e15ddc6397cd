/*
 * Sends screen views and events to Google Analytics through one shared tracker held by this
 * singleton. initGa must run first, because every send method reads the lateinit tracker and would
 * otherwise fail with an uninitialized-property exception. Each hit gets the concealment value as
 * the built-in-app-info dimension, then a user-status dimension mapped from the loaded user type,
 * then any caller-supplied dimensions. sendGaEvent parses a pipe-separated string and passes it on
 * to the private labelled-event sender.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.ConcealmentComponent
import jp.bravovel.calbeza.util.helper.constants.GaConstants
import logging.AppLogger

object GaHelper {

    /**
     * Set once by initGa and read by every send method without a check.
     */
    private lateinit var googleAnalyticsTracker: Tracker

    @Synchronized
    fun initGa(applicationContext: Context) {
        // The synchronized method plus this check mean repeated or concurrent calls create the
        // tracker only once, and later calls keep the first one.
        if (!GaHelper::googleAnalyticsTracker.isInitialized) {
            AppLogger.d("GaHelper initGa create Instance")
            val ga = GoogleAnalytics.getInstance(applicationContext)
            googleAnalyticsTracker = ga.newTracker(R.xml.jp_bravovel_calbeza_ga_global_tracker)
        }
    }

    /**
     * 画面表示をGAへ送信します
     * @param screenName 画面名
     * @param customDimensionList カスタムディメンションリスト
     */
    fun sendScreenView(screenName: String, customDimensionList: List<AddCustomDimension>? = null) {
        // The screen name is set on the shared tracker itself, so it stays set for later hits
        // until it is changed.
        googleAnalyticsTracker.setScreenName(screenName)
        val screenViewBuilder = HitBuilders.ScreenViewBuilder()
            .setCustomDimension(
                GaConstants.CustomDimension.BUILT_IN_APP_INFO.key,
                ConcealmentComponent.md5HashingConcealment
            )

        val userType = getUserTypeForCustomDimension()
        if (null != userType) {
            AppLogger.d("Google Analytics USER_STATUS_$userType")
            screenViewBuilder.setCustomDimension(GaConstants.CustomDimension.USER_STATUS.key, userType)
        }
        // Caller dimensions are set after the built-in ones, so an entry that uses the same key is
        // applied last.
        customDimensionList?.forEach { customDimension ->
            AppLogger.d("Google Analytics ADD CUSTOM DIMENSION key_${customDimension.key} value_${customDimension.value}")
            screenViewBuilder.setCustomDimension(customDimension.key, customDimension.value)
        }
        googleAnalyticsTracker.send(screenViewBuilder.build())
        AppLogger.d("Google Analytics screenName_$screenName")
    }

    /**
     * アプリ内でのユーザーアクションの報告
     * @param category イベントカテゴリ
     * @param action イベントアクション
     */
    fun sendEvent(category: String, action: String, customDimensionList: List<AddCustomDimension>? = null) {
        // The label is null and the value is 0 for every event sent here;
        // sendEventCategoryActionLabel is the variant that carries a label.
        val eventBuilder = HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action)
            .setLabel(null)
            .setValue(0)
            .setCustomDimension(
                GaConstants.CustomDimension.BUILT_IN_APP_INFO.key,
                ConcealmentComponent.md5HashingConcealment
            )
        val userType = getUserTypeForCustomDimension()
        if (null != userType) {
            AppLogger.d("Google Analytics USER_STATUS_$userType")
            eventBuilder.setCustomDimension(GaConstants.CustomDimension.USER_STATUS.key, userType)
        }
        customDimensionList?.forEach { customDimension ->
            AppLogger.d("Google Analytics ADD CUSTOM DIMENSION key_${customDimension.key} value_${customDimension.value}")
            eventBuilder.setCustomDimension(customDimension.key, customDimension.value)
        }
        googleAnalyticsTracker.send(eventBuilder.build())
        AppLogger.d("Google Analytics Event category_$category action_$action")
    }

    /**
     * Builds the same hit as sendEvent except that the label is passed through. It is reached only
     * from sendGaEvent, which passes an empty string rather than null when no label was given.
     */
    private fun sendEventCategoryActionLabel(category: String, action: String, label: String?, customDimensionList: List<AddCustomDimension>? = null) {
        val eventBuilder = HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action)
            .setLabel(label)
            .setValue(0)
            .setCustomDimension(
                GaConstants.CustomDimension.BUILT_IN_APP_INFO.key,
                ConcealmentComponent.md5HashingConcealment
            )
        //カスタムディメンション：UserStatus
        //1:open
        //2:au
        //3:UQ
        val userType = getUserTypeForCustomDimension()
        if (null != userType) {
            AppLogger.d("Google Analytics USER_STATUS_$userType")
            eventBuilder.setCustomDimension(GaConstants.CustomDimension.USER_STATUS.key, userType)
        }
        customDimensionList?.forEach { customDimension ->
            AppLogger.d("Google Analytics ADD CUSTOM DIMENSION key_${customDimension.key} value_${customDimension.value}")
            eventBuilder.setCustomDimension(customDimension.key, customDimension.value)
        }
        googleAnalyticsTracker.send(eventBuilder.build())
        AppLogger.d("Google Analytics Event category_$category action_$action label_$label")
    }

    /**
     * 「|」区切りのテキストからカテゴリ、アクション、ラベルを取り出しGA送信するメソッド
     */
    fun sendGaEvent(gaParams: String?) {
        // GAの送信文字列を切り出す
        if (gaParams == null) {
            return
        }
        AppLogger.d("GA送信文言：$gaParams")
        // For example, "menu|tap|top" gives category menu, action tap and label top; "menu|tap"
        // gives an empty label; "menu" sends nothing.
        val tokens = gaParams.split("|")
        if (tokens.size >= 2) {
            val category = tokens[0]
            val action = tokens[1]
            var label = ""
            // Only exactly three tokens yield a label. With four or more, such as "a|b|c|d", the
            // label stays empty while the category and action are still sent.
            if (tokens.size == 3) {
                label = tokens[2]
            }
            // 取り出したものを GA へ送信
            if (category.isNotEmpty() && action.isNotEmpty()) {
                sendEventCategoryActionLabel(category, action, label, null)
            }
        }
    }

    /**
     * Maps the loaded status code to its dimension value, for example "2" becomes "au". Any other
     * value gives null, so the senders leave out the user-status dimension.
     */
    private fun getUserTypeForCustomDimension(): String? {
        // A new component is created and loadUserType is called again for every hit.
        CalbeZaInfoInquiryComponent().loadUserType().run {
            return when (this) {
                UserType.OPEN.status -> {
                    UserType.OPEN.dimensionValue
                }
                UserType.AU.status -> {
                    UserType.AU.dimensionValue
                }
                UserType.UQ.status -> {
                    UserType.UQ.dimensionValue
                }
                else -> {
                    null
                }
            }
        }
    }

    /**
     * ユーザステータスの種類
     */
    enum class UserType(val status: String, val dimensionValue: String) {
        OPEN("1", "open"),
        AU("2", "au"),
        UQ("3", "UQ");
    }

    /**
     * The key is the custom-dimension index passed to setCustomDimension.
     */
    data class AddCustomDimension(val key: Int, val value: String)
}

/*
 * Maps each login destination to a redirect id and builds the login URI that carries it as the rtu
 * query parameter.
 */
package jp.co.lorrovia.domain.scenes.settings.membercard

import android.net.Uri

/**
 * 遷移先を指定する。
 */
enum class LoginDestination(val redirectId: String) {
    /**
     * マイページ
     */
    MY_PAGE("19030004"),

    PONTA_CARD_MANAGEMENT("19030005"),

    PONTA_CARD_SETTING("19030006"),

    PONTA_CARD_AUTO_SETTING("19030008"),

    PONTA_CONNECT("19050002"),

    /**
     * dアカウントを連携
     */
    D_ACCOUNT_CONNECT("19040002"),

    /**
     * LID会員の解除
     */
    CANCEL_LID_MEMBERSHIP("19030007");

    /**
     * Delegates to the companion builder, so both call forms give identical URIs.
     */
    fun buildLoginUri(): Uri = buildLoginUri(this)

    companion object {
        // For MY_PAGE this yields the fixed login address with ?rtu=19030004 appended.
        fun buildLoginUri(destination: LoginDestination): Uri = Uri.parse("https://id.shop.example/pn/login/login/")
            .buildUpon()
            .appendQueryParameter("rtu", destination.redirectId)
            .build()
    }
}

package jp.co.lorrovia.presentation.scenes.campaign

/**
 * ログインの種類。
 */
enum class LoginType {
    /** ログインのみ */
    Login,
    /** ログインとポイントカード */
    LoginAndPointCard
}

/*
 * Lists three outcome states that carry no code, so callers compare the constants directly.
 */
package jp.bravovel.calbeza.data.source.remote.api.enum_

enum class MagiState {
    SUCCESS, NEED_REFRESH_TOKEN, // auIDトーク取得or MTK登録
    NEED_FORCE_LOGOUT // 強制ログアウト
}

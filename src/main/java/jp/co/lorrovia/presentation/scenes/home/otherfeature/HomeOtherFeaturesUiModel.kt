/*
 * Builds the UI state for the other-features section from either a loaded list or an error. The
 * list visibility comes from isNotEmpty and the message visibility from isEmpty, so the secondary
 * constructors only pick the list and the message text.
 */
package jp.co.lorrovia.presentation.scenes.home.otherfeature

import app.error.WrappedException
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.home.entity.OtherFeatureItem
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.TextUiModel

/**
 * その他の機能コンテンツのコンポーネントのUIモデル
 */
data class OtherFeaturesUiModel(
    /**
     * その他の機能コンテンツ列
     */
    val list: List<OtherFeatureItem>,
    /**
     * メッセージ
     */
    val message: TextUiModel,
    /**
     * その他の機能コンテンツ列表示状態
     */
    val listVisibility: Int = list.isNotEmpty().toVisibility(),
    /**
     * メッセージ表示状態
     */
    val messageVisibility: Int = list.isEmpty().toVisibility()
) {
    /**
     * セカンダリコンストラクタ.
     * エラーの場合のコンストラクタ.
     *
     * @param error エラー
     */
    constructor(error: Throwable) :
        this(
            emptyList(),
            TextUiModel(
                if (error is WrappedException) {
                    // A WrappedException gets the network message, and any other throwable gets
                    // the system message below.
                    R.string.other_feature_message_network_error
                } else {
                    R.string.other_feature_message_system_error
                }
            )
        )

    /**
     * セカンダリコンストラクタ.
     * その他の機能コンテンツ列からのコンストラクタ.
     *
     * @param otherFeatures その他の機能コンテンツ列
     */
    constructor(otherFeatures: List<OtherFeatureItem>) :
        this(
            otherFeatures,
            if (otherFeatures.isEmpty()) {
                // A successful but empty list still shows the system error message, because an
                // empty list is what makes the message visible.
                TextUiModel(R.string.other_feature_message_system_error)
            } else {
                TextUiModel("")
            }
        )
}

/*
 * Holds what the point-card switch dialog shows: the new card type, both card ids in masked form,
 * and two label-visibility flags. Its companion masks raw ids.
 */
package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.domain.entity.PointCardType

data class SwitchPointCardUiModel(
    val newPointCardType: PointCardType,
    val maskedNewPointCardId: String,
    val maskedOldPointCardId: String,
    @JvmField val labelConfirmDocomoVisible: Boolean,
    @JvmField val labelConfirmPontaVisible: Boolean
) {
    companion object PointCardIdMasker {
        /**
         * 引数の会員ポイントカードIDをマスクする関数
         */
        fun maskPointCardId(plainId: String): String {
            // Keeps the last three characters and stars the rest, so "123456789" gives maskLength
            // 6 and "******789". Ids of three characters or fewer, including "", are clamped to 0
            // and come back unchanged. The output length always equals the input length.
            val maskLength = (plainId.length - 3).coerceAtLeast(0)
            val mask = "*".repeat(maskLength)
            val maskedSubstring = plainId.substring(maskLength)

            return "$mask$maskedSubstring"
        }
    }
}

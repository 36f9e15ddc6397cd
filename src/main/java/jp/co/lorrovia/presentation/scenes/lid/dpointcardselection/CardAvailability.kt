/*
 * Works out which of five screen states the card selection screen shows, from the user's card list
 * and the linked account type. All the logic sits in resolve, which filters the cards by point
 * type and picks a state for each account type.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import app.captcha.base.LidProviderCardData
import app.captcha.base.LidProviderCardData.AvailableStatus
import app.captcha.base.LidProviderCardData.PointType
import app.captcha.base.LinkedAccountType

/**
 * 画面表示状態を定義します。
 */
enum class CardAvailability {

    /**  一枚のみのカードがあり、有効な状態。 */
    AvailableOnlyOne,

    /** 複数のカードがあるが、１枚以上有効な状態。 */
    Available,

    /** カードは１枚以上あるが、有効な状態のカードが無い状態。 */
    Unavailable,

    /** カードがない状態。 */
    Empty,

    /** エラー状態。 */
    Error;

    companion object AvailabilityResolver {

        /**
         * 与えられたカード所持情報より、表示可能なカードの状態を算出します。
         * @param allCards カード所持情報リスト。
         * @param method カード種別。
         * @return 表示可能状態。
         */
        fun resolve(allCards: List<LidProviderCardData>, method: LinkedAccountType): CardAvailability {
            // Counts usable cards; this is only needed when two or more d-point cards exist.
            fun List<LidProviderCardData>.availableCount() = count { it.availableStatus == AvailableStatus.Available }

            // Account types other than DAccount and Ponta give Empty without reading the cards.
            return when (method) {
                LinkedAccountType.DAccount -> {
                    allCards
                            .filter { it.type == PointType.DPoint }
                            .let {
                                // Order matters: a single card is judged by its own status, so the
                                // size check below only catches zero cards. For example, statuses
                                // [Available, other] give Available, and two cards that are not
                                // Available give Unavailable.
                                when {
                                    it.size == 1 -> if (it.first().availableStatus == AvailableStatus.Available) {
                                        AvailableOnlyOne
                                    } else {
                                        Unavailable
                                    }
                                    it.size <= 1 -> Empty
                                    it.availableCount() > 0 -> Available
                                    else -> Unavailable
                                }
                            }
                }
                // Ponta needs exactly one usable card: zero cards, several cards, or one unusable
                // card all give Error.
                LinkedAccountType.Ponta -> {
                    allCards
                            .filter { it.type == PointType.Ponta }
                            .let {
                                if (it.size == 1 && it.first().availableStatus == AvailableStatus.Available) {
                                    AvailableOnlyOne
                                } else {
                                    Error
                                }
                            }
                }
                else -> Empty
            }
        }
    }
}

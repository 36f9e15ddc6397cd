/*
 * Turns one CouponEligibility and its group list into the flat values the bonus point detail
 * layout binds to. create first builds the tag model with CardItemModel.from, passing the negated
 * practicalUseFlag and stateSelectionFlag, then reads that model's four visibility fields to
 * decide the tag container. Text fields come straight from the item, with null turned into an
 * empty string: supplementalText feeds sentence, title feeds detailHeadline, code feeds
 * detailExplain and memberNo feeds notice. The groups list is used only for its size.
 * practicalUseFlag alone picks the footer: true gives a disabled during_entry button, false an
 * enabled no_entry button.
 */
package jp.co.lorrovia.presentation.scenes.bonuspoint.detail

import jp.co.lorrovia.android.R
import app.coupon.state.CouponSelection
import app.coupon.state.CouponEligibility
import jp.co.lorrovia.extensions.formatDate
import jp.co.lorrovia.extensions.toVisibility
import jp.co.lorrovia.presentation.view.ButtonUiModel
import jp.co.lorrovia.presentation.view.TextUiModel
import tags.CardItemModel

/**
 * ボーナスポイント詳細UIモデル
 *
 * @property sentence 本文
 * @property durationText 期間表記「yyyy/M/d(E) H:mm〜yyyy/M/d(E) H:mm」
 * @property pointVisibility ポイント数表記の可視性
 * @property pointText ポイント数表記
 * @property detailHeadline 詳細の見出し
 * @property detailExplain 詳細の説明
 * @property notice ご注意
 * @property tagUiModel ボーナスポイント・タグのUIモデル
 * @property tagContainerVisibility ボーナスポイント・タグの可視性
 * @property singleEntryButtonVisibility 単独応募ボタンの可視性
 * @property footerButton フッター・ボタン
 */
data class BonusPointDetailUiModel(
    val sentence: String,
    val durationText: String,
    val pointText: TextUiModel,
    val pointVisibility: Int,
    val detailHeadline: String,
    val detailExplain: String,
    val notice: String,
    val tagUiModel: CardItemModel,
    val tagContainerVisibility: Int,
    val singleEntryButtonVisibility: Int,

    val footerButton: ButtonUiModel
) {

    object Constants {

        const val DEFAULT = 0
    }

    /**
     * allowSingleEntry and the group count affect only singleEntryButtonVisibility, and
     * stateSelectionFlag reaches only the tag model. For example, practicalUseFlag false with two
     * groups and allowSingleEntry true gives an enabled no_entry footer, while the single entry
     * check is false because two groups exceed one.
     */
    companion object {

        /**
         * インスタンス作成
         */
        fun create(
            bonusPointItem: CouponEligibility,
            groups: List<CouponSelection>,
            practicalUseFlag: Boolean,
            stateSelectionFlag: Boolean,
            allowSingleEntry: Boolean
        ): BonusPointDetailUiModel =

            CardItemModel.from(
                bonusPointItem,
                !practicalUseFlag,
                stateSelectionFlag
            )
                    .run {
                        // The duration joins startDate and endDate with the range mark, and a
                        // missing date leaves its side blank. The tag container shows when any of
                        // the four tags is View.VISIBLE (0). The single entry button needs
                        // allowSingleEntry and at most one group.
                        BonusPointDetailUiModel(
                            sentence = bonusPointItem.supplementalText.orEmpty(),
                            durationText =
                            "${
                                bonusPointItem.startDate?.let {
                                    formatDate("yyyy/M/d(E) H:mm", it)
                                }.orEmpty()
                            }${"\u301c"}${bonusPointItem.endDate?.let { formatDate("yyyy/M/d(E) H:mm", it) }.orEmpty()}",
                            pointText = bonusPointItem.usageLimit?.let {
                                // usageLimit is converted with toInt() before formatting. With
                                // usageLimit null, the text is a hyphen and the flag for
                                // pointVisibility is true, so the field stays shown. With 1500,
                                // the text is numbers_with_commas with 1500 and the flag is true.
                                // With 0, the numeric text is still built but the flag is false,
                                // so the count is hidden.
                                TextUiModel(
                                    R.string.numbers_with_commas,
                                    it.toInt()
                                )
                            } ?: TextUiModel(R.string.hyphen),
                            pointVisibility = ((bonusPointItem.usageLimit == null || bonusPointItem.usageLimit?.toInt() != 0).toVisibility()),
                            detailHeadline = bonusPointItem.title.orEmpty(),
                            detailExplain = bonusPointItem.code.orEmpty(),
                            notice = bonusPointItem.memberNo.orEmpty(),
                            tagUiModel = this,
                            tagContainerVisibility = (
                                    publishedReleaseCouponVisibility == 0 ||
                                            labelVisibility == 0 ||
                                            publishedPointVisibility == 0 ||
                                            publishedDayVisibility == 0
                                    ).toVisibility(),
                            singleEntryButtonVisibility = (allowSingleEntry && (groups.isEmpty() || (groups.size == 1))).toVisibility(),
                            footerButton = if (practicalUseFlag)
                                ButtonUiModel(
                                    textUiModel = TextUiModel(R.string.bonus_point_detail_button_during_entry),
                                    enabled = false
                                )
                            else
                                ButtonUiModel(
                                    textUiModel = TextUiModel(R.string.bonus_point_detail_button_no_entry),
                                    enabled = true
                                )
                        )
                    }
    }
}

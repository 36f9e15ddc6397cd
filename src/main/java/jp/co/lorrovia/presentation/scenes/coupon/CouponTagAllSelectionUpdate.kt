/*
 * Logs a tap on the "all" tag, styles that chip as selected, resets the scrollable tag group and
 * scrolls the coupon list back to the top.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import com.google.android.material.chip.Chip

import jp.co.lorrovia.android.R

/**
 * 設定するタグが「すべて」の場合の処理
 * すべてタグをクリック状態にする
 */
internal class CouponTagAllSelectionUpdate(private val tagFragment: CouponTagFragment) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        tagFragment.logFirebaseEventWithBuilder(
            event = "select_content",
            parameter = CouponTagAllAnalyticsAction
        )

        // The old chip is restyled before clearCheck because afterwards checkedChipId is
        // View.NO_ID and the lookup would find nothing; when no chip is checked the lookup is
        // already null and the ?. skips it.
        with(tagFragment.binding) {
            // タグChipグループで選択中のChipの選択状態を解除する
            chipGroupScrollable
                .findViewById<Chip?>(chipGroupScrollable.checkedChipId)
                ?.apply {
                    setTextAppearance(R.style.FilterTagChipUnSelected)
                    // Stroke width marks state here and in the tag handler: 1 dp for unselected
                    // chips, 2 dp for the selected one.
                    chipStrokeWidth = tagFragment.dpToPx(1)
                }
            // タグChipグループのチェックを解除する
            chipGroupScrollable.clearCheck()

            // 「すべて」Chipを選択状態にする
            chip.apply {
                setTextAppearance(R.style.FilterTagChipSelected)
                chipStrokeWidth = tagFragment.dpToPx(2)
            }
            // 一覧のスクロール位置を戻す
            couponList.scrollToPosition(0)
        }
    }
}

/*
 * Logs a tag tap and restyles the chips so only the tapped tag looks selected, clearing both the
 * "all" chip and the fixed category group before scrolling the list to the top.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.view.View

import com.google.android.material.chip.Chip

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel

/**
 * CHIPタグのクリック制御
 *
 * 1.「すべて」Chipを非選択状態にする
 * 2.カテゴリーChipグループのチェックを解除する
 * 3.タグChipグループの対象タグを選択状態に、それ以外の選択中タグを非選択状態にする
 */
internal class CouponTagSelectionUpdate(private val tagFragment: CouponTagFragment) :
    (NonPointMemberCouponTagUiModel) -> Unit {

    override fun invoke(tag: NonPointMemberCouponTagUiModel) {
        tagFragment.logFirebaseEventWithBuilder(
            event = "select_content",
            parameter = CouponTagAnalyticsAction(tag)
        )

        with(tagFragment.binding) {
            // 「すべて」Chipの選択状態を解除する
            chip.apply {
                // Deselecting the "all" chip first keeps it from looking selected alongside a
                // specific tag.
                setTextAppearance(R.style.FilterTagChipUnSelected)
                chipStrokeWidth = tagFragment.dpToPx(1)
            }

            // 選択状態であったカテゴリーChipグループの選択(チェック)状態を解除する
            chipGroupFixed.clearCheck()

            // タグChipグループで対象のタグ以外の選択状態を解除する
            chipGroupScrollable
                .findViewById<Chip>(tag.id)
                .apply {
                    // Restyles the previously checked chip only when one exists and differs from
                    // the tapped tag; for example, checked id 5 with tag.id 7 unstyles chip 5,
                    // while checked id 7 leaves it for the next step.
                    if (chipGroupScrollable.checkedChipId != View.NO_ID && chipGroupScrollable.checkedChipId != tag.id) {
                        chipGroupScrollable.findViewById<Chip>(chipGroupScrollable.checkedChipId).apply {
                            setTextAppearance(R.style.FilterTagChipUnSelected)
                            chipStrokeWidth = tagFragment.dpToPx(1)
                        }
                    }
                }.apply {
                    // タグChipグループで対象のタグの選択状態にする
                    setTextAppearance(R.style.FilterTagChipSelected)
                    // The second apply runs on the tapped chip itself, since apply returns its
                    // receiver, so it ends selected with a 2 dp stroke whatever the first block
                    // did.
                    chipStrokeWidth = tagFragment.dpToPx(2)
                }
            // 一覧のスクロール位置を戻す
            couponList.scrollToPosition(0)
        }
    }
}

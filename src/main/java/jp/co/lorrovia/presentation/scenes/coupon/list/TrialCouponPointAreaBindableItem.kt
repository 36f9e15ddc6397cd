/*
 * A Groupie row for the trial coupon point area that binds uiModel into the data-binding layout
 * and wires four views to the four callbacks through setOnSafeClickListenerDefault. Equality and
 * the id both rest only on uiModel, so a rebuilt item with fresh lambdas still matches the row
 * already shown.
 */
package jp.co.lorrovia.presentation.scenes.coupon.list

import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.TrialCouponPointAreaBinding
import jp.co.lorrovia.extensions.setOnSafeClickListenerDefault
import com.xwray.groupie.databinding.BindableItem

/**
 * The item id given to BindableItem is uiModel.hashCode(). Equal display content gives the same id whatever
 * callbacks are passed.
 */
data class TrialCouponPointAreaBindableItem(
    val uiModel: TrialCouponPointAreaUiModel,
    val onSwitchPointCardClicked: (Unit) -> Unit,
    val onRefreshPointsClicked: (Unit) -> Unit,
    val onFutureTrialMoreClicked: (Unit) -> Unit,
    val onUsedHistoryClicked: (Unit) -> Unit
) : BindableItem<TrialCouponPointAreaBinding>(uiModel.hashCode().toLong()) {

    override fun getLayout(): Int = R.layout.list_item_trial_coupon_point_section

    override fun bind(viewBinding: TrialCouponPointAreaBinding, position: Int) {
        viewBinding.apply {
            // The left side is the binding's variable. The qualified this is needed because,
            // inside apply, a bare uiModel would resolve to the binding's own property.
            this.uiModel = this@TrialCouponPointAreaBindableItem.uiModel
            // Listeners are reassigned on every bind, so a recycled view always calls the
            // callbacks of the item currently bound to it.
            frameContainer.setOnSafeClickListenerDefault { onSwitchPointCardClicked(Unit) }
            rootLayout.setOnSafeClickListenerDefault { onRefreshPointsClicked(Unit) }

            linearContent.setOnSafeClickListenerDefault {
                onFutureTrialMoreClicked(Unit)
            }
            textHeadline.setOnSafeClickListenerDefault {
                onUsedHistoryClicked(Unit)
            }
        }
    }

    // 表示内容（uiModel）のみで比較し、コールバックは比較対象に含めない
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TrialCouponPointAreaBindableItem

        if (uiModel != other.uiModel) return false

        return true
    }

    override fun hashCode(): Int {
        return uiModel.hashCode()
    }
}

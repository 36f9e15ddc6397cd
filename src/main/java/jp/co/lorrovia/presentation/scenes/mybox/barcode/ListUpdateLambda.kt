/*
 * Rebuilds the fragment's list adapter from scratch: a non-null message status replaces all
 * content with one error item, while null restores the checked, coupon and info sections in that
 * order.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import jp.co.lorrovia.data.scenes.coupon.api.CouponMessageResponse.MessageStatusResult.MessageStatus
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxSystemErrorBindableItem
import jp.co.lorrovia.presentation.view.TextUiModel

internal class ListUpdateLambda(private val fragment: BatchDisplayBarcodeFragment) : (MessageStatus?) -> Unit {

    override fun invoke(messageStatus: MessageStatus?) {
        // Clearing first keeps repeated calls from stacking duplicate sections.
        fragment.groupAdapter.clear()
        val adapter = fragment.groupAdapter
        if (messageStatus != null) {
            adapter.add(MyBoxSystemErrorBindableItem(uiModel = TextUiModel(messageStatus.message)))
        } else {
            adapter.add(fragment.checkedAdapter)
            adapter.add(fragment.couponAdapter)
            adapter.add(fragment.infoAdapter)
        }
    }
}

/*
 * Routes exceptions from the product detail screen. Cart limit errors get a message dialog and a
 * screen_view analytics event that depends on which limit was hit. Every other exception goes to
 * the shared handleError.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import messages.validationMessage
import messages.validationTitle
import jp.co.lorrovia.domain.scenes.velralix.cart.entity.CartException
import jp.co.lorrovia.presentation.scenes.handleError
import jp.co.lorrovia.presentation.scenes.showMessageDialog

class ProductDetailErrorHandler(private val fragment: VelraLixProductDetailFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // If the fragment is no longer attached to an activity, the exception is dropped without a
        // dialog or logging.
        fragment.activity?.let { activity ->
            when (e) {
                is CartException.CartLimitException -> {
                    // 商品詳細 エラーメッセージ表示
                    fragment.showMessageDialog(e.validationTitle(activity), e.validationMessage(activity))

                    // 警告分析
                    e.apply {
                        // Only the three listed limit types log an event. Any other limit type
                        // shows the dialog but logs nothing.
                        when (type) {
                            is CartException.CartLimitException.LimitErrorType.MaxCountError -> fragment.logFirebaseEventWithBuilder("screen_view") { MaxItemDialogEventLambda(this) }
                            is CartException.CartLimitException.LimitErrorType.MaxTotalCountError -> fragment.logFirebaseEventWithBuilder("screen_view") { MaxNumberDialogEventLambda(this) }
                            is CartException.CartLimitException.LimitErrorType.MaxTotalPriceAfterDiscountError -> fragment.logFirebaseEventWithBuilder("screen_view") { MaxPriceDialogEventLambda(this) }
                            else -> Unit
                        }
                    }
                }
                else -> fragment.handleError(e)
            }
        }
    }
}

/*
 * Submits an order for the given item through the view model's repository and reports the result
 * through the view model's events.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import jp.co.lorrovia.utils.Event2
import jp.co.lorrovia.utils.triggerEvent
import clickcollect.ItemCategory
import clickcollect.PointHistoryItem

internal class BirthdaySubmitAction(
   private val viewModel: VelraLixProductDetailViewModel,
   private val product: PointHistoryItem
) {
   suspend fun submit() {
      runCatching {
         viewModel.repository.submitOrder(product)
      }.onSuccess {
         // After a successful submit, an alcohol item from a user who is not age-verified fires
         // ageVerificationEvent, and any other success fires birthdaySubmitEvent.
         triggerEvent(
            if ( product.category == ItemCategory.Alcohol && viewModel.userInfo.isAgeVerified().not()) viewModel.ageVerificationEvent else viewModel.birthdaySubmitEvent)
      }.onFailure {
         viewModel.errorEvent.value = Event2(it as Exception)
      }
   }

}

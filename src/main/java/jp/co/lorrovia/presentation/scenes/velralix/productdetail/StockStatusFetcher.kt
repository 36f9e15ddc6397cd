/*
 * Reads the item count from the repository and enables the stock-status flag only when it is above
 * zero. A count of zero or any failure disables it.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

internal class StockStatusFetcher(private val viewModel: VelraLixProductDetailViewModel) {
   suspend fun fetchStockStatus() {
      runCatching {
         viewModel.repository.getItemCount()
      }.onSuccess { itemCount ->
         viewModel.stockStatusEnabled.value = if (itemCount > 0) true else false
      }.onFailure {
         viewModel.stockStatusEnabled.value = false
      }

   }
}

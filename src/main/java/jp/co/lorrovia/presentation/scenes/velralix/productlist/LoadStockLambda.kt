package jp.co.lorrovia.presentation.scenes.velralix.productlist

internal class LoadStockLambda(private val viewModel: VelraLixProductsViewModel) {

  /**
   * Suspends the caller for as long as reserveModel.awaitCartSync() does.
   */
  suspend operator fun invoke() {
    viewModel.reserveModel.awaitCartSync()
  }
}

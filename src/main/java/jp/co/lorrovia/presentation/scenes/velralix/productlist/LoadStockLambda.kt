package jp.co.lorrovia.presentation.scenes.velralix.productlist

internal class LoadStockLambda(private val viewModel: VelraLixProductsViewModel) {

  /**
   * Suspends the caller for as long as reserveModel.load() does.
   */
  suspend operator fun invoke() {
    viewModel.reserveModel.load()
  }
}

/*
 * Suspends the caller until the view model's waitForAlcoholCheck returns.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productlist

internal class ViewModelContinuation(private val viewModel: VelraLixProductsViewModel) {

  suspend operator fun invoke() {
    viewModel.waitForAlcoholCheck()
  }
}

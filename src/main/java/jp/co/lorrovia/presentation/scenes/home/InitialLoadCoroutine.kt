package jp.co.lorrovia.presentation.scenes.home

internal class InitialLoadCoroutine(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        // If sync throws, updateCalbeZaEnabled is never reached.
        viewModel.myBoxModel.sync()
        viewModel.updateCalbeZaEnabled()
    }
}

/*
 * Turns each state emitted by the shared GetQrFinishObserver flow into a call on a
 * SettlementFragment: Init and Refresh both start a new fetch, Success and Error hand the outcome
 * to the fragment's view model, and Loading shows the loading indicator. The collector holds no
 * state of its own besides the fragment it acts on.
 */
package jp.bravovel.calbeza.ui.settlement

import android.view.View
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.GetQrFinishObserver
import kotlinx.coroutines.flow.collect

/**
 * Collects the states of [GetQrFinishObserver] and forwards them to the [SettlementFragment].
 */
class GetQrFinishCollector(private val fragment: SettlementFragment) {

    /**
     * Suspends for as long as the flow keeps emitting; how long collection lasts is up to the
     * coroutine that calls this.
     */
    suspend fun collectGetQrFinishState() {
        GetQrFinishObserver.getQrFinishState
            .collect { state ->
                when (state) {
                    is GetQrFinishObserver.GetQrFinishState.Init -> {
                        fragment.reGetQrFinish()
                    }

                    is GetQrFinishObserver.GetQrFinishState.Success -> {
                        // Screenshot control is applied before the view model receives the
                        // finished model.
                        fragment.controlScreenshot()
                        fragment.viewModel.onSuccessGetQrFinish(state.getQrFinishModel)
                    }

                    is GetQrFinishObserver.GetQrFinishState.Refresh -> {
                        // Set after a token refresh was asked for: fetch the result again.
                        fragment.reGetQrFinish()
                    }

                    is GetQrFinishObserver.GetQrFinishState.Loading -> {
                        // The indicator is shown only while it is GONE, so repeated Loading
                        // emissions don't redo the update.
                        if (fragment.view?.findViewById<View>(R.id.getQrFinishLoading)!!.visibility == View.GONE) {
                            fragment.updateGetQrFinishLoadingVisibility(true)
                        }
                    }

                    is GetQrFinishObserver.GetQrFinishState.Error -> {
                        // The exception goes to the view model unchanged; no UI is touched here.
                        fragment.viewModel.onFailureGetQrFinish(state.exception)
                    }
                }
            }
    }
}

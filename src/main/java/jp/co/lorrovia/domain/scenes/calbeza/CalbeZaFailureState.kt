/*
 * Failure progress: idle, failed with the causing LolaResult, or done.
 */
package jp.co.lorrovia.domain.scenes.calbeza

sealed class CalbeZaFailureState {
    object CalbeZaFailureIdle : CalbeZaFailureState()

    data class Failed(val failure: LolaResult) : CalbeZaFailureState()
    object CalbeZaFailureDone : CalbeZaFailureState()
}

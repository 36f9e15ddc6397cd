/*
 * Screen state for messageLiveData; Idle is posted after MSG_STOPPED_AU_PAY.
 */
package jp.co.lorrovia.domain.scenes.calbeza

sealed class UiState {
    object Idle : UiState()
}

package jp.co.lorrovia.domain.scenes.calbeza

/**
 * Only idle and ready, because failures live in CalbeZaFailureState.
 */
sealed class CalbeZaStateBase {
    object CalbeZaStateIdle : CalbeZaStateBase()
    object CalbeZaStateReady : CalbeZaStateBase()
}

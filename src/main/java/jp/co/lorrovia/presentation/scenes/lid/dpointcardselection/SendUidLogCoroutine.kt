/*
 * Submits one UidLog through the view model's uidLogModel with false as the second argument. It
 * sets no loading flag and catches no failure.
 */
package jp.co.lorrovia.presentation.scenes.lid.dpointcardselection

import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import kotlinx.coroutines.CoroutineScope

/**
 * ログ送信コルーチン
 */
private class SendUidLogCoroutine(
    private val viewModel: LidDPointCardSelectionViewModel,
    private val uidLog: UidLog
) {
    suspend operator fun CoroutineScope.invoke() {
        viewModel.uidLogModel.submitUidLog(uidLog, false)
    }
}

/*
 * Passes each exception it is given straight to the fragment's handleError extension, adding no
 * handling of its own.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.presentation.scenes.handleError

internal class ErrorHandler(
    val fragment: MyStoreSettingFragment,
): Function1<Exception, Unit> {
    override fun invoke(e: Exception) { fragment.handleError(e) }
}

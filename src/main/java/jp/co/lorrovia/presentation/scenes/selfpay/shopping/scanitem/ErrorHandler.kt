/*
 * Passes every throwable it receives straight to the fragment's handleError extension and adds no
 * handling of its own.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

import jp.co.lorrovia.presentation.scenes.handleError

internal class ErrorHandler(private val fragment: SelfPayScanItemBarcodeFragment) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        fragment.handleError(error)
    }
}

/*
 * Shows the fragment's progress while a foreground load runs, and calls onActionDone once it
 * reports false.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

internal class ForegroundLoadingLambda(private val fragment: BatchDisplayBarcodeFragment) : (Boolean) -> Unit {
    override fun invoke(isForegroundLoading: Boolean) {
        if (isForegroundLoading) {
            fragment.showProgress()
        } else {
            fragment.onActionDone()
        }
    }
}

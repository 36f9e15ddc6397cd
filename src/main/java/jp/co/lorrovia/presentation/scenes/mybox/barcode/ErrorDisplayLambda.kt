/*
 * Hands any exception it receives to the fragment's own error handling.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

internal class ErrorDisplayLambda(private val fragment: BatchDisplayBarcodeFragment) : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        fragment.handleError(e)
    }
}

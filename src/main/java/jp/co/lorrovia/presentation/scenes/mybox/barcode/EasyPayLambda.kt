/*
 * Each call makes the fragment's easy-pay delegator observe view models; the Unit argument is
 * ignored.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

internal class EasyPayLambda(private val fragment: BatchDisplayBarcodeFragment) : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        fragment.easyPayDelegator.observeViewModels()
    }
}

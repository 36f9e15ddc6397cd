/*
 * Turns the scanner view's torch on or off to match the flag it receives: true switches it on and
 * false switches it off.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem

internal class TorchToggleHandler(private val fragment: SelfPayScanItemBarcodeFragment) : (Boolean) -> Unit {

    override fun invoke(isOn: Boolean) {
        if (isOn) {
            fragment.binding.barcodeScanner.setTorchOn()
        } else {
            fragment.binding.barcodeScanner.setTorchOff()
        }
    }
}

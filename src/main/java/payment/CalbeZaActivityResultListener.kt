package payment

/**
 * Receives the activity results a screen gets back while an au PAY (CalbeZa) login runs. The host
 * fragment forwards its onActivityResult request and result codes here.
 */
interface CalbeZaActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int)
}

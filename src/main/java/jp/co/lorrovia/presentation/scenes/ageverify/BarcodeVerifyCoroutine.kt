/*
 * Handles one scanned barcode. It signals the view model and, for a valid EAN-13 code, opens a web
 * view whose URL is built from the code; otherwise it asks for a beep. verify runs straight
 * through without suspending, so calling it as a suspend function from a CoroutineScope adds no
 * waiting.
 */
package jp.co.lorrovia.presentation.scenes.ageverify

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeResult
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.utils.Event2
import kotlinx.coroutines.CoroutineScope

internal class BarcodeVerifyCoroutine(
    private val viewModel: CrewBarcodeScanViewModel,
    private val barcodeResult: BarcodeResult,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = verify()

    fun verify() {
        // Both events are posted before the check, so they fire for valid and invalid scans alike.
        viewModel.barcodeResult.value = Event2(true)
        viewModel.scanEnabled.value = Event2(Unit)
        val result = barcodeResult.result
        // Any other format, or an EAN-13 code the repository rejects, skips to the beep.
        if (result.barcodeFormat == BarcodeFormat.EAN_13) {
            val empCode = result.text
            if (viewModel.repository.isValidCode(empCode)) {
                val code = barcodeResult.result.text
                val idType = viewModel.idType
                val path = "/age_check/idRegistrationComplete"
                val param = viewModel.repository.buildUrl(idType, code)
                val url = Uri.parse("https://spregi.example").buildUpon().path(path).appendQueryParameter("REQ_PARAM", param).build()

                val extras = Bundle().apply {
                    putString("URL", url.toString())
                    putString("TITLE", context.getString(R.string.age_verify_barcode_webview_header_title))
                    putBoolean("IS_BACK_BUTTON_ENABLED", false)
                    putBoolean("IS_HISTORY_BUTTON_ENABLED", false)
                    putBoolean("IS_SHOW_LOADING_DIALOG", true)
                }
                // CLEAR_TOP brings an existing WebViewActivity in the task forward and closes the
                // activities above it, rather than stacking another one.
                val intent = Intent(context, WebViewActivity::class.java).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                context.startActivity(intent)

                // Posted only on the success path, after the web view has been started.
                viewModel.barcodeResult.value = Event2(false)
                return
            }
        }

        viewModel.beepEvent.value = Event2(true)
    }

}

/*
 * Opens a fixed external store link through an ACTION_VIEW intent started from the fragment; the
 * Unit argument is ignored.
 */
package jp.co.lorrovia.presentation.scenes.mybox.barcode

import android.content.Intent
import android.net.Uri

internal class OpenDpointStoreLambda(private val fragment: BatchDisplayBarcodeFragment) :
    (Unit) -> Unit {

    // dpointのストアリンクを開く
    override fun invoke(p1: Unit) {
        val uri = Uri.parse("https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=100010")
        val intent = Intent(Intent.ACTION_VIEW, uri)
        fragment.startActivity(intent)
    }
}

/*
 * Opens a fixed store link with an ACTION_VIEW intent started from the fragment, and ignores the
 * Unit argument.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import android.content.Intent
import android.net.Uri

class OpenDPointStore(
    private val fragment: MyBoxTopFragment
) {
    operator fun invoke(it: Unit) {
        val url = Uri.parse("https://dpoint.docomo.ne.jp/app/applink/toStore.html?launch=dpointcard&storeid=100010")
        val intent = Intent(Intent.ACTION_VIEW, url)
        fragment.startActivity(intent)
    }
}

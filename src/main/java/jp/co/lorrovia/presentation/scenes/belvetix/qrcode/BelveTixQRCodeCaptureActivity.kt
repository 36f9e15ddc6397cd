/*
 * Capture screen that shows its layout, ignores the back button, and holds a regular expression
 * for accepted codes.
 */
package jp.co.lorrovia.presentation.scenes.belvetix.qrcode

import android.os.Bundle
import java.util.regex.Pattern
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.ActivityBase

class BelveTixQRCodeCaptureActivity : ActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stamp_rally_qrcode_capture)
    }

    override fun onBackPressed() {
        // 戻るボタンは何もしない
    }

    companion object {
        /**
         * Matches either a non-empty alphanumeric string, such as "ab12", or Base64 text in
         * four-character groups with optional "=" or "==" padding, such as "ab+/".
         */
        val CODE_PATTERN = Pattern.compile("^[a-zA-Z0-9]+$|^(?:[A-Za-z0-9+/]{4})*(?:[A-Za-z0-9+/]{2}==|[A-Za-z0-9+/]{3}=)?$")
    }
}

/*
 * Parses an HTML string into a styled Spanned using HtmlCompat's legacy mode, which separates
 * block elements with blank lines.
 */
package jp.bravovel.calbeza.util.helper

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Html利用クラス
 *
 */
object HTMLHelper {
    /**
     * html文字列をHTML解析して利用可能なSpannedとして返却
     */
    fun getSpannedTextFromHtml(html: String): Spanned {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }
}

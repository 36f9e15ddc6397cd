/*
 * WebView subclass whose JvmOverloads constructor fills omitted arguments with null attrs and zero
 * styles.
 */
package jp.co.evtevan.jetpack.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class LDIWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyleAttr, defStyleRes)

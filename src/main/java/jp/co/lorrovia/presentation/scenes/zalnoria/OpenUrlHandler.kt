/*
 * Launches the intent parsed from a URL for a result, and does nothing when parsing returns null.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import jp.co.lorrovia.utils.DeviceUtils2

internal class OpenUrlHandler(private val fragment: ZalnoriaFragment): (String) -> Unit {
    override fun invoke(url: String) {
        val intent = DeviceUtils2.parseWebPluginIntent(url) ?: return
        fragment.startActivityForResult(intent, 0)
    }
}

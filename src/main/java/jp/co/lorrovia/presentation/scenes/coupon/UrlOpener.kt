/*
 * Parses a URL into a web plugin intent and starts it for result with request code 7. A URL that
 * yields no intent is ignored.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import jp.co.lorrovia.utils.DeviceUtils2

internal class UrlOpener(
    val fragment: CouponFragment
) : (String) -> Unit {

    override fun invoke(url: String) {
        val intent = DeviceUtils2.DeviceInfo.parseWebPluginIntent(url)
        fragment.startActivityForResult(intent ?: return, 7)
    }

}

/*
 * Exposes one boolean launch flag, read and written through a delegate over the given
 * SharedPreferences.
 */
package jp.bravovel.calbeza.data.model

import android.content.SharedPreferences

import jp.bravovel.calbeza.util.extension.boolean

class ApplicationLaunchInfo(sharedPreferences: SharedPreferences) {
    var calbeZaLaunchFlag by sharedPreferences.boolean()
}

/*
 * Rebuilds the Uri without its query string, keeping the path and fragment.
 */
package jp.bravovel.calbeza.util.extension

import android.net.Uri

fun Uri.removeAllQueryParameters(): Uri {
    return buildUpon().clearQuery().build()
}

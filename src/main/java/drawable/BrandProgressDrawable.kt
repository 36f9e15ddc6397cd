/*
 * Circular progress spinner that sets itself up on construction: default style, a tint from the
 * app's brand color resource, and an immediate start.
 */
package drawable

import android.content.Context
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import jp.co.lorrovia.android.R

/**
 * ブランズマーク適応
 */
class BrandProgressDrawable(context: Context) : CircularProgressDrawable(context) {

    init {
        /**
         * ブランズマーク適応
         */
        setStyle(CircularProgressDrawable.DEFAULT)
        // SRC_IN keeps the arc shapes and paints them only in the resource color.
        setColorFilter(
                ContextCompat.getColor(context, R.color.lawsonBlue),
                PorterDuff.Mode.SRC_IN
        )
        // Starting here means owners never call start themselves.
        start()
    }
}

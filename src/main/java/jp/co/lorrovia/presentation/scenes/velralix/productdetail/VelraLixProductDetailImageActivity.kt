/*
 * Hosts the full-screen product image zoom screen. onCreate inflates the layout through data
 * binding, makes the close button finish the activity and sizes it. It also turns on edge-to-edge
 * drawing with two insets listeners, one padding the top of the frame and one the bottom of the
 * root. onResume logs a screen-view event each time the screen comes to the foreground.
 */
package jp.co.lorrovia.presentation.scenes.velralix.productdetail

import android.os.Bundle
import android.util.TypedValue
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ContainerBinding3
import jp.co.lorrovia.presentation.scenes.ActivityBase

class VelraLixProductDetailImageActivity : ActivityBase() {

    companion object {
    }

    lateinit var binding: ContainerBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_click_and_collect_product_detail_image
        )
        binding.lifecycleOwner = this
        binding.constraintSecond.setOnClickListener { finish() }
        // With decor fitting off, content draws under the system bars, so the insets listeners
        // below must add the padding themselves.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.frameLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = systemBars.top)
            insets
        }
        // The close button is as wide as the action bar is high
        val tv = TypedValue()
        // If the theme lacks actionBarSize, the width from the layout stays.
        if (theme.resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            val actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, resources.displayMetrics)
            val layoutParams = binding.constraintSecond.layoutParams
            layoutParams.width = actionBarHeight
            binding.constraintSecond.layoutParams = layoutParams
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(bottom = systemBars.bottom)
            insets
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged in onResume rather than onCreate, so coming back from another screen counts as a
        // new view.
        logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) { param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_detail_zoom") }
    }
}

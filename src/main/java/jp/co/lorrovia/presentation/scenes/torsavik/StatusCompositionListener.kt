/*
 * Schedules the status fragment's delayed update once its Lottie composition has loaded.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

internal class StatusCompositionListener(private val fragment: TorsaVikStatusFragment) : LottieOnCompositionLoadedListener {
    /**
     * The duration is in milliseconds and toLong truncates it, so a 1500.6 ms composition posts
     * the update 1700 ms ahead.
     */
    override fun onCompositionLoaded(composition: LottieComposition) {
        fragment.run {
            // Runs the update shortly after the composition has played through
            handler.postDelayed(
                updateRunnable,
                composition.duration.toLong() + 200
            )
        }
    }
}

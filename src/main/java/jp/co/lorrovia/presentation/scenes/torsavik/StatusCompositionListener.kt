package jp.co.lorrovia.presentation.scenes.torsavik

import com.airbnb.lottie.e0_2
import com.airbnb.lottie.k_2

internal class StatusCompositionListener(private val fragment: TorsaVikStatusFragment) : e0_2 {
    override fun a(composition: k_2) {
        fragment.run {
            // Runs the update shortly after the composition has played through
            handler.postDelayed(
                updateRunnable,
                composition.b().toLong() + 200
            )
        }
    }
}

/*
 * Shows tutorial page 2. It inflates a Lottie card layout. Each time the page resumes, it sends a
 * select_content analytics event with Page2AnalyticsParams and starts the animation.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieCardBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class TutorialPage2Fragment : BaseSceneFragment(){
    /**
     * onCreateView assigns this, and onResume reads it only after the view exists.
     */
    lateinit var binding: LottieCardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<LottieCardBinding>(
                inflater, R.layout.fragment_self_pay_tutorial2, container, false).apply {
            lifecycleOwner = this@TutorialPage2Fragment
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the page logs the event again and restarts
        // playback.
        sendFirebaseAnalyticsEvent("select_content", Page2AnalyticsParams)

        with(binding.animation) {
            playAnimation()
        }
    }

    companion object
}

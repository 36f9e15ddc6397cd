/*
 * Shows tutorial page 4. It inflates a Lottie layout. Each time the page resumes, it sends a
 * select_content analytics event with Page4AnalyticsParams and starts the animationView animation.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLayoutBinding3
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class TutorialPage4Fragment : BaseSceneFragment() {
    /**
     * onCreateView assigns this, and onResume reads it only after the view exists.
     */
    lateinit var binding: LottieLayoutBinding3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<LottieLayoutBinding3>(
                inflater, R.layout.fragment_self_pay_tutorial4, container, false).apply {
            lifecycleOwner = this@TutorialPage4Fragment
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the page logs the event again and restarts
        // playback.
        sendFirebaseAnalyticsEvent("select_content", Page4AnalyticsParams)

        with(binding.animationView) {
            playAnimation()
        }
    }

    companion object
}

/*
 * Shows tutorial page 3. It inflates a Lottie layout. Each time the page resumes, it sends a
 * select_content analytics event with Page3AnalyticsParams and starts the animationView animation.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLayoutBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class TutorialPage3Fragment : BaseSceneFragment(){
    /**
     * onCreateView assigns this, and onResume reads it only after the view exists.
     */
    lateinit var binding: LottieLayoutBinding2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<LottieLayoutBinding2>(
                inflater, R.layout.fragment_self_pay_tutorial3, container, false).apply {
            lifecycleOwner = this@TutorialPage3Fragment
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the page logs the event again and restarts
        // playback.
        sendFirebaseAnalyticsEvent("select_content", Page3AnalyticsParams)

        with(binding.animationView) {
            playAnimation()
        }
    }

    companion object
}

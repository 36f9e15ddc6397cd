/*
 * Shows tutorial page 1. It inflates the page's animation layout. Each time the page resumes, it
 * sends a select_content analytics event with Page1AnalyticsParams and starts the animation.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.AnimationRootBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class TutorialPage1Fragment : BaseSceneFragment(){
    /**
     * onCreateView assigns this, and onResume reads it only after the view exists.
     */
    lateinit var binding: AnimationRootBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<AnimationRootBinding>(
                inflater, R.layout.fragment_self_pay_tutorial1, container, false).apply {
            lifecycleOwner = this@TutorialPage1Fragment
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so coming back to the page logs the event again and restarts
        // playback.
        sendFirebaseAnalyticsEvent("select_content", Page1AnalyticsParams)

        with(binding.animation) {
            playAnimation()
        }
    }

    companion object
}

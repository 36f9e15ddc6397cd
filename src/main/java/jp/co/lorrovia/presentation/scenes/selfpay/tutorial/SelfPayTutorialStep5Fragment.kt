/*
 * Shows the fifth tutorial page as a data-bound layout that holds an animation. Each time the page
 * resumes, it logs an analytics selection event and starts the animation.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieAnimationBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent

class SelfPayTutorialStep5Fragment : BaseSceneFragment() {
    lateinit var binding: LottieAnimationBinding2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_self_pay_tutorial5, container, false)
        // Setting the lifecycle owner lets LiveData used by the layout's bindings update along
        // with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Under a pager that resumes only the current page, this runs each time the page becomes
        // visible, so ITEM_ID 5 is logged once per view of this step.
        sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
            param(FirebaseAnalytics.Param.CONTENT_TYPE, "selfpay_tutorial")
            param(FirebaseAnalytics.Param.ITEM_ID, "5")
        }
        binding.animationView.playAnimation()
    }

    companion object
}

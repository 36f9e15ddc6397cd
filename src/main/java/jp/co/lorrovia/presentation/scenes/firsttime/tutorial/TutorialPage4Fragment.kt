/*
 * Shows the fourth tutorial page as a data-bound Lottie animation layout. Each time the fragment
 * resumes, it restarts playback and logs a view_item analytics event.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieAnimationBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class TutorialPage4Fragment : BaseSceneFragment() {
    lateinit var binding: LottieAnimationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_first_time_tutorial4, container, false)
        // Lets LiveData bound in the layout update the views while this fragment is active.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // binding is assigned in onCreateView, which runs before onResume, so the lateinit field
        // is set here.
        binding.animationView.playAnimation()
        logFirebaseEventWithBuilder("view_item", TutorialPage4AnalyticsLambda)
    }

    companion object
}

/*
 * First tutorial page: inflates its layout with itself as lifecycle owner and, each time it
 * resumes, plays the loadingAnimation view and logs a view_item analytics event for item 1.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LoadingAnimationBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class FirstTimeTutorialPage1Fragment : BaseSceneFragment() {
    lateinit var binding: LoadingAnimationBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LoadingAnimationBinding>(
            inflater, R.layout.fragment_first_time_tutorial1, container, false
        ).also {
            // Setting the lifecycle owner lets LiveData expressions in the layout update while
            // this fragment is active.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    /**
     * Fills the event parameters; the companion's single instance is reused for every log call
     * instead of building a new lambda.
     */
    private class Page1ViewItemEvent : Function1<ParametersBuilder, Unit> {
        override fun invoke(p1: ParametersBuilder) {
            p1.param("content_type", "start_tutorial")
            p1.param("item_id", "1")
        }

        companion object {
            @JvmStatic
            val instance: Function1<ParametersBuilder, Unit> = Page1ViewItemEvent()
        }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this page replays the animation and logs the
        // event again.
        binding.loadingAnimation.playAnimation()
        logFirebaseEventWithBuilder("view_item", Page1ViewItemEvent.instance)
    }
}

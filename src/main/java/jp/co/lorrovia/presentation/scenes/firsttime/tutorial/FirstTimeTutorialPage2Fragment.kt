/*
 * Second tutorial page, built like the first: inflates its layout with itself as lifecycle owner,
 * and on every resume plays the animation view and logs view_item with item id 2.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.ktx.ParametersBuilder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.LottieLayoutBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment

class FirstTimeTutorialPage2Fragment : BaseSceneFragment() {
    lateinit var binding: LottieLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<LottieLayoutBinding>(
            inflater, R.layout.fragment_first_time_tutorial2, container, false
        ).also {
            // Without a lifecycle owner, LiveData bound in the layout would not update.
            it.lifecycleOwner = this
        }
        return binding.root
    }

    /**
     * Adds the two analytics parameters; content_type matches the other pages and only item_id
     * differs.
     */
    class Page2ViewItemEvent: Function1<ParametersBuilder, Unit> {
        override fun invoke(p1: ParametersBuilder) {
            p1.param("content_type", "start_tutorial")
            p1.param("item_id", "2")
        }

        companion object {
            /**
             * One shared instance serves every onResume call.
             */
            @JvmStatic
            val instance: Function1<ParametersBuilder, Unit> =
                Page2ViewItemEvent()
        }
    }

    override fun onResume() {
        super.onResume()

        // Binding is set in onCreateView, which always runs before onResume, so it is initialised
        // here.
        binding.animation.playAnimation()
        logFirebaseEventWithBuilder("view_item", Page2ViewItemEvent.instance)
    }
}

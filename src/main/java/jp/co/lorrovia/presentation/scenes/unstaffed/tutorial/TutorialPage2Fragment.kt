/*
 * Shows the second tutorial page. It inflates its own layout through data binding and hands the
 * layout the activity-scoped tutorial view model, which it shares with the base fragment and the
 * other pages.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.UnstaffedTutorialBinding2 as FragmentUnstaffedTutorial2Binding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel

class TutorialPage2Fragment : BaseSceneFragment() {
    lateinit var binding: FragmentUnstaffedTutorial2Binding
    private val viewModel: UnstaffedTutorialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflate type argument must be the binding generated for this layout, or the cast of
        // the result fails at runtime. attachToParent is false because the fragment manager adds
        // the returned view to the container.
        binding =
            DataBindingUtil.inflate<FragmentUnstaffedTutorial2Binding>(
                inflater,
                R.layout.fragment_unstaffed_tutorial2,
                container,
                false
            ).apply {
                viewModel = this@TutorialPage2Fragment.viewModel
                lifecycleOwner = this@TutorialPage2Fragment

            }
        return binding.root
    }
}

/*
 * Shows the first tutorial page by inflating its data-bound layout and wiring it to the view model
 * scoped to the host activity, so it reads the same instance as the base fragment and the other
 * pages.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.UnstaffedTutorialBinding as FragmentUnstaffedTutorial1Binding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel

class TutorialPage1Fragment : BaseSceneFragment() {
    lateinit var binding: FragmentUnstaffedTutorial1Binding
    /**
     * activityViewModels returns the activity's instance and creates it on first access, so state
     * set by the base fragment is visible here.
     */
    private val viewModel: UnstaffedTutorialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentUnstaffedTutorial1Binding>(
                inflater,
                R.layout.fragment_unstaffed_tutorial1,
                container,
                false
            ).apply {
                viewModel = this@TutorialPage1Fragment.viewModel
                lifecycleOwner = this@TutorialPage1Fragment

            }
        return binding.root
    }
}

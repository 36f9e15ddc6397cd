/*
 * Shows the third and last tutorial page, inflated through data binding and bound to the same
 * activity-scoped view model as the base fragment.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.UnstaffedTutorialBinding4 as FragmentUnstaffedTutorial3Binding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel

class TutorialPage3Fragment : BaseSceneFragment() {

    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentUnstaffedTutorial3Binding
    private val viewModel: UnstaffedTutorialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentUnstaffedTutorial3Binding>(
                inflater,
                R.layout.fragment_unstaffed_tutorial3,
                container,
                false
            ).apply {
                // Setting the view model together with a lifecycle owner lets LiveData bindings in
                // the layout update the views while this fragment is active.
                viewModel = this@TutorialPage3Fragment.viewModel
                lifecycleOwner = this@TutorialPage3Fragment
            }
        return binding.root
    }
}

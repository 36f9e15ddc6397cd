/*
 * Hosts the tutorial. It builds a three-page pager with an indicator, reloads the tutorial texts
 * into the activity-scoped view model each time it resumes, and hands selected-page events to
 * TutorialButtonHandler, which may clear state and leave the activity.
 */
package jp.co.lorrovia.presentation.scenes.unstaffed.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.UnstaffedTutorialBinding6 as FragmentUnstaffedTutorialBaseBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel
import jp.co.lorrovia.utils.EventObserver

class UnstaffedTutorialBaseFragment : BaseSceneFragment() {

    private lateinit var binding: FragmentUnstaffedTutorialBaseBinding
    /**
     * Left public because TutorialButtonHandler clears tutorialState through it.
     */
    val viewModel: UnstaffedTutorialViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate<FragmentUnstaffedTutorialBaseBinding>(
                inflater,
                R.layout.fragment_unstaffed_tutorial_base,
                container,
                false
            ).apply {
                lifecycleOwner = this@UnstaffedTutorialBaseFragment
                this.viewModel = this@UnstaffedTutorialBaseFragment.viewModel
                // childFragmentManager makes this fragment the owner of the page fragments. The
                // list order 1, 2, 3 is the page order, since getItem indexes the list by
                // position.
                val pageFragments = TutorialPagerAdapter(childFragmentManager).apply {
                    fragments.add(TutorialPage1Fragment())
                    fragments.add(TutorialPage2Fragment())
                    fragments.add(TutorialPage3Fragment())
                }

                viewPager.adapter = pageFragments
                pageIndicator.setViewPager(viewPager)
            }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // loadTutorialTexts gets requireContext, which is valid here because the fragment is
        // attached while it is resumed.
        viewModel.loadTutorialTexts(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewLifecycleOwner removes the observer when the view is destroyed, so recreating the
        // view never stacks handlers.
        viewModel.selectedPage.observe(viewLifecycleOwner, EventObserver(TutorialButtonHandler(this)))
    }
}

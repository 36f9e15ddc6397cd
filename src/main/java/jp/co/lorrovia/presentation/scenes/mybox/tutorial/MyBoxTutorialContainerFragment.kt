/*
 * Hosts the MyBox tutorial: a pager of three tutorial pages with a page indicator, bound to the
 * activity-scoped MyBoxTutorialViewModel. Once the view exists it reports the view model's errors
 * through handleError and pops the back stack when the view model emits its event.
 */
package jp.co.lorrovia.presentation.scenes.mybox.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.MyBoxTutorialBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.firsttime.tutorial.TutorialPagerAdapterAlt
import jp.co.lorrovia.utils.EventObserver

class MyBoxTutorialContainerFragment : BaseSceneFragment() {

    /**
     * Scoped to the activity, so this fragment shares the instance with any other fragment in the
     * same activity that requests it.
     */
    private val viewModel: MyBoxTutorialViewModel by activityViewModels()

    private lateinit var binding: MyBoxTutorialBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mybox_tutorial_container, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Pages appear in the order added, and childFragmentManager is used because the pages live
        // inside this fragment.
        binding.viewPager.adapter = TutorialPagerAdapterAlt(childFragmentManager).apply {
            fragments.add(MyBoxTutorialFirstFragment())
            fragments.add(MyBoxTutorial2Fragment())
            fragments.add(MyBoxTutorial3Fragment())
        }

        binding.pageIndicator.setViewPager(binding.viewPager)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.events.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        enableBackKeyHandling()
    }
}

/*
 * Hosts the four-page first-time tutorial, or skips it. An activity lifecycle observer registered
 * in onAttach checks the shared model once the activity is created, and when it is ready and not
 * locked it leaves at once through navigateAfterTutorial. onCreateView tests the opposite
 * condition and only then binds the view model and fills the pager, so only one of the two paths
 * does its work. Errors and events from the activity-scoped view model are observed for the
 * lifetime of each view.
 */
package jp.co.lorrovia.presentation.scenes.firsttime.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FirstTimeTutorialBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.firsttime.FirstTimeActivity
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.presentation.scenes.firsttime.tutorial.viewmodel.FirstTimeTutorialViewModel
import jp.co.lorrovia.utils.EventObserver

class FirstTimeTutorialBaseFragment : BaseSceneFragment() {
    /**
     * Scoped to the host activity, so it survives this fragment's view being recreated.
     */
    internal val viewModel: FirstTimeTutorialViewModel by activityViewModels()

    private lateinit var lifecycleObserver: LifecycleObserver

    private lateinit var binding: FirstTimeTutorialBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            @Suppress("unused")
            fun onCreated() {
                // Removing itself first makes the check run once per attach; addObserver still
                // replays ON_CREATE if the activity is already created.
                activity?.lifecycle?.removeObserver(this)

                // The host must be a FirstTimeActivity, or this cast throws.
                with(requireActivity() as FirstTimeActivity) {
                    supportActionBar?.hide()
                }
                with(viewModel.model) {
                    // Example: ready and unlocked skips the tutorial; ready but locked, or not
                    // ready, keeps it on screen.
                    if (isReady() && !isLocked()) {
                        navigateAfterTutorial(this@FirstTimeTutorialBaseFragment)
                    }
                }
            }
        }

        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate<FirstTimeTutorialBinding>(
            inflater, R.layout.fragment_first_time_tutorial_base, container, false
        ).also {
            with(viewModel.model) {
                // Complement of the skip check in onAttach: when skipping, the binding gets no
                // lifecycle owner, view model or adapter, and only its root is returned.
                if (!isReady() || isLocked()) {
                    it.lifecycleOwner = this@FirstTimeTutorialBaseFragment
                    it.viewModel = this@FirstTimeTutorialBaseFragment.viewModel
                    with(it.viewPager) {
                        // The child fragment manager ties the pages to this fragment; they appear
                        // in the order added.
                        adapter = TutorialPagerAdapter(childFragmentManager).apply {
                            fragments.add(FirstTimeTutorialPage1Fragment())
                            fragments.add(FirstTimeTutorialPage2Fragment())
                            fragments.add(FirstTimeTutorialPage3Fragment())
                            fragments.add(TutorialPage4Fragment())
                        }
                    }
                    with(it.pageIndicator) {
                        setViewPager(it.viewPager)
                    }
                }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        logFirebaseEvent("screen_view", "screen_name", "start_tutorial")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            error.observe(
                viewLifecycleOwner,
                Observer {
                    this@FirstTimeTutorialBaseFragment.handleError(it)
                }
            )

            // Events are handed to StartButtonClickLambda, which holds this fragment.
            event.observe(
                viewLifecycleOwner,
                EventObserver(StartButtonClickLambda(this@FirstTimeTutorialBaseFragment))
            )
        }
    }

    companion object {
        internal fun navigateAfterTutorial(fragment: FirstTimeTutorialBaseFragment) {
            with(fragment) {
                with(viewModel.model) {
                    // Ready goes to the main activity, otherwise to the app rule screen; the
                    // onAttach path calls this only after finding the model ready.
                    val actionId = if (isReady()) {
                        R.id.action_global_mainActivity
                    } else {
                        R.id.action_firstTimeTutorialBaseFragment_to_firstTimeAppRuleFragment
                    }
                    // The NavController comes from the activity's navHostFragment, so it does not
                    // depend on this fragment's view.
                    navigateTo(
                        Navigation.findNavController(activity as FragmentActivity, R.id.navHostFragment),
                        R.id.firstTimeTutorialBaseFragment,
                        actionId
                    )
                }
            }
        }
    }
}

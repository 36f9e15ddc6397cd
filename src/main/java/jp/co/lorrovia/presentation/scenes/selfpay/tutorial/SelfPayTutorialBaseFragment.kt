/*
 * Shows the five-page self-pay tutorial pager inside SelfPayTutorialActivity. On attach it
 * registers an observer on the activity's lifecycle. At ON_CREATE that observer removes itself and
 * hides the activity's toolbar and action bar. The view builds a ViewPager from four animated
 * tutorial pages and then SelfPayTutorialStep5Fragment, and links the pager to a page indicator.
 * The view model is scoped to the activity, so the layout and this fragment share one instance.
 * Its error stream goes to UsedCouponChangeObserver, and its selectedIndex events go to
 * ButtonClickHandler.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.SelfPayTutorialBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.used.UsedCouponChangeObserver
import jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel
import jp.co.lorrovia.utils.EventObserver

class SelfPayTutorialBaseFragment : BaseSceneFragment() {
    companion object{
        const val initialIndex = 0
    }
    private lateinit var binding: SelfPayTutorialBinding
    val viewModel: SelfPayTutorialViewModel by activityViewModels()

    private lateinit var lifecycleObserver: LifecycleObserver

    /**
     * Activityのライフサイクルに合わせてToolBarを非表示にする
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleObserver = object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreated() {
                // The observer removes itself first so it runs only once per attach. The cast
                // throws if the fragment is hosted by any activity other than
                // SelfPayTutorialActivity.
                activity?.lifecycle?.removeObserver(this)
                (requireActivity() as SelfPayTutorialActivity).run {
                    binding.toolbar.visibility = View.GONE
                    supportActionBar?.hide()
                }
            }
        }
        // A newly added observer is still sent ON_CREATE when the activity is already past that
        // state, so the toolbar is hidden either way.
        activity?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<SelfPayTutorialBinding>(
                inflater, R.layout.fragment_self_pay_tutorial_base, container, false).apply {
            lifecycleOwner = this@SelfPayTutorialBaseFragment
            setViewModel(this@SelfPayTutorialBaseFragment.viewModel)
            //  ViewPager設定
            viewPager.let{
                // The order of the addFragment calls is the swipe order. Because the adapter uses
                // childFragmentManager, the pages belong to this fragment rather than to the
                // activity.
                it.adapter = SelfPayTutorialPagerAdapter(childFragmentManager).apply {
                    addFragment(TutorialPage1Fragment())
                    addFragment(TutorialPage2Fragment())
                    addFragment(TutorialPage3Fragment())
                    addFragment(TutorialPage4Fragment())
                    addFragment(SelfPayTutorialStep5Fragment())
                }
            }
            //  PageIndicatorとViewPagerの紐付け
            pageIndicator.setViewPager(viewPager)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
            // so a recreated view does not register duplicates.
            error.observe(viewLifecycleOwner, UsedCouponChangeObserver(this@SelfPayTutorialBaseFragment, 11))
            selectedIndex.observe(viewLifecycleOwner, EventObserver(ButtonClickHandler(this@SelfPayTutorialBaseFragment)))
        }
    }
}

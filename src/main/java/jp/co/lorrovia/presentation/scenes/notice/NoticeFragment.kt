/*
 * Shows the notice list in a RecyclerView, backed by a Groupie adapter that holds one section with
 * an empty-state placeholder. On view creation it resets the view model's model, attaches the
 * adapter and a divider, starts the first load, and observes the view model's LiveData for errors,
 * list items, taps and refresh events. Pull-to-refresh goes through the companion's
 * refreshNotices, which launches a refresh coroutine in the view model's scope.
 */
package jp.co.lorrovia.presentation.scenes.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.NoticeBinding
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.GroupAdapterListObserver
import jp.co.lorrovia.presentation.scenes.mystore.setting.ValueObserver
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * 「おしらせ」画面のUIを表すFragment。
 */
@dagger.hilt.android.AndroidEntryPoint
class NoticeFragment : NoticeFragmentBase() {

    @javax.inject.Inject
    lateinit var customUrlHandler: CustomSchemeRouter

    internal lateinit var binding: NoticeBinding

    private val viewModel: NoticeViewModel by viewModels()

    /**
     * The placeholder is shown while the section has no items.
     */
    private val sectionAdapter: com.xwray.groupie.Section = com.xwray.groupie.Section().apply {
        setPlaceholder(EmptyNoticeBindableItem())
    }
    private val groupAdapter: com.xwray.groupie.GroupAdapter<com.xwray.groupie.GroupieViewHolder> = com.xwray.groupie.GroupAdapter()

    /**
     * XML変換と、DataBinding結び付きをする。
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.noticeViewModel = viewModel
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The event is sent on every resume, so coming back to this screen logs another screen
        // view.
        sendFirebaseAnalyticsEvent("screen_view", NoticeTopScreenEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.model.reset()
        val context = requireContext()
        // The adapter is a fragment field and outlives the view, so the section is added only on
        // the first view creation; otherwise a recreated view would add it a second time.
        if (groupAdapter.groupCount == 0) groupAdapter.add(sectionAdapter)
        binding.recyclerView.adapter = groupAdapter
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.notice_divider_margin_start)
        // Each onViewCreated adds one decoration to the newly inflated RecyclerView.
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration2(
                context,
                startInset = dimensionPixelSize
            )
        )
        binding.refreshLayout.setOnRefreshListener { refreshNotices(this) }
        viewModel.launch(block = LoadNoticesCoroutine(viewModel))

        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again when it is recreated.
        viewModel.errorEvents.observe(viewLifecycleOwner, EventObserver(IgnoreErrorHandler))
        viewModel.noticeItems.observe(viewLifecycleOwner, GroupAdapterListObserver(sectionAdapter, 21))
        viewModel.selectedNotice.observe(viewLifecycleOwner, EventObserver(NotificationClickHandler(this)))
        viewModel.refreshEvents.observe(viewLifecycleOwner, ValueObserver(5, ScrollToTopAction(this)))
    }

    companion object {

        /**
         * Reaches the fragment's private viewModel through with(fragment), so the swipe listener
         * can start a refresh.
         */
        fun refreshNotices(fragment: NoticeFragment) = with(fragment) {
            viewModel.launch(block = NoticeRefreshCoroutine(viewModel))
        }
    }

}

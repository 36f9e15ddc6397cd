/*
 * Shows the app-coupon list and a row of filter tag chips, all driven by LiveData from a view
 * model shared at activity scope. onCreateView inflates the binding and restores the selected tag
 * and tag list saved by onSaveInstanceState. onViewCreated then attaches the adapter and
 * observers: coupon items replace the contents of a single reused section, and tag events rebuild
 * the chips from scratch each time. onDestroyView detaches the adapter, because the adapter and
 * section fields outlive each view.
 */
package jp.co.lorrovia.presentation.scenes.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import java.util.Date
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.CouponTagBinding2
import jp.co.lorrovia.databinding.CouponBindingBase
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.coupon.list.CouponDividerDecoration
import jp.co.lorrovia.presentation.scenes.coupon.list.NoCouponBindableItem
import jp.co.lorrovia.presentation.scenes.coupon.list.NonPointMemberCouponTagUiModel
import jp.co.lorrovia.utils.EventObserver

/**
 * クーポンタブ画面を表すFragment
 */
class CouponTagFragment : BaseSceneFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws, so every observer depends on
     * onCreateView having run first.
     */
    lateinit var binding: CouponBindingBase

    /**
     * Shared with other fragments of the same activity, so the selected tag and tag list survive
     * this fragment being replaced.
     */
    val viewModel: CouponViewModel by activityViewModels()

    /**
     * Kept as a field across view recreations; onViewCreated clears it and onDestroyView unhooks
     * it from the old RecyclerView.
     */
    val adapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Holds a single "no coupon" placeholder until appCouponItems first emits; each emission then
     * replaces the section's children through update.
     */
    val emptySection = Section().apply {

        val meCouponItem = NoCouponBindableItem(R.string.coupon_no_coupon)

        // セクションにアイテムを追加
        this.add(meCouponItem)
    }

    // dpをピクセルに変換する
    internal fun dpToPx(dp: Int): Float = resources.displayMetrics.density * dp

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_app_coupon_tab, container, false)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // Restores state only after recreation, and a key that onSaveInstanceState skipped reads
        // back as null. The key strings must match the ones written there.
        savedInstanceState?.let { bundle ->

            viewModel.selectedTag =
                bundle.getString("KEY_PREV_SELECTED_COUPON_FILTER_TAG_NAME")
            viewModel.previousTagList =
                bundle.getStringArrayList("KEY_PREV_COUPON_FILTER_TAG_LIST")?.toList()
        }

        return binding.root
    }

    /**
     * Each resume logs a screen view and selects the app-coupon tab again, even when the fragment
     * is returning from the background.
     */
    override fun onResume() {
        super.onResume()
        logFirebaseEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            FirebaseAnalytics.Param.SCREEN_NAME,
            "coupon_top"
        )

        // 「アプリクーポン」タブを選択状態にする。
        viewModel.onTabClicked(CouponTab.APP_COUPON)
    }

    // region 画面状態の保存
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // A null selected tag or tag list is simply not written, so the restore in onCreateView
        // sees null for it.
        viewModel.selectedTag?.let { selectedTag ->

            outState.putString("KEY_PREV_SELECTED_COUPON_FILTER_TAG_NAME", selectedTag)
        }

        // The list is copied into an ArrayList because putStringArrayList accepts only that type.
        viewModel.previousTagList?.let { tags ->

            outState.putStringArrayList("KEY_PREV_COUPON_FILTER_TAG_LIST", ArrayList(tags))
        }
    }
    // endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 重複を防ぐため一度クリアしてから追加
        adapter.clear()
        adapter.add(emptySection)

        binding.couponList.adapter = adapter

        // The view is new on every onViewCreated, so one decoration is added per view.
        binding.couponList.addItemDecoration(
            CouponDividerDecoration(requireContext(), true)
        )

        viewModel.appCouponItems.observe(viewLifecycleOwner, emptySection::update)
        // A tapped tag chip is styled as selected; a null tag (「すべて」) selects the "all" chip.
        viewModel.tagClickEvent.observe(viewLifecycleOwner, EventObserver<NonPointMemberCouponTagUiModel?> { it?.let(CouponTagSelectionUpdate(this)) ?: CouponTagAllSelectionUpdate(this)(Unit) })

        // A null pair is ignored. Otherwise every chip is rebuilt, and the checked state of the
        // fixed group is cleared before the chip for the given tag name is checked.
        viewModel.tagsWithSelected.observe(viewLifecycleOwner) { pair: Pair<List<NonPointMemberCouponTagUiModel>, String?>? ->
                val (list, tagName) = pair ?: return@observe
                binding.chipGroupScrollable.removeAllViews()
                binding.chipGroupFixed.clearCheck()
                for (i in list) {
                    val tag: CouponTagBinding2 =
                        DataBindingUtil.inflate(
                            LayoutInflater.from(context), R.layout.list_item_app_coupon_tag,
                            binding.chipGroupScrollable, false
                        )
                    // The chip's view id is the tag's id, so check(it.id) below can find the chip
                    // again by that id.
                    tag.root.id = i.id
                    tag.viewModel = viewModel
                    tag.tagModel = i
                    binding.chipGroupScrollable.addView(tag.root)
                }
                // Example: list [A id 3, B id 5] with name "B" checks chip 5 and reports B as
                // selected. A name that matches no tag leaves no chip checked, and a null name
                // checks the bound chip instead.
                if (tagName != null) {
                    list.find { it.tagName == tagName }?.let {
                        binding.chipGroupScrollable.check(it.id)
                        viewModel.updateTagSelection(true, it)
                    }
                } else {
                    binding.chip.isChecked = true
                }
            }
        // Replaces all chips with a single "all" chip using id ZERO_INDEX and marks it selected.
        // This needs the fragment to be attached, because context!! is read.
        viewModel.resetCouponTagsEvent.observe(viewLifecycleOwner,
            EventObserver {
                binding.chipGroupScrollable.removeAllViews()
                binding.chipGroupFixed.clearCheck()
                val tag: CouponTagBinding2 =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.list_item_app_coupon_tag,
                        binding.chipGroupScrollable, false
                    )
                tag.root.id = ZERO_INDEX
                tag.viewModel = viewModel
                tag.tagModel =
                    NonPointMemberCouponTagUiModel(
                        ZERO_INDEX,
                        context!!.getString(R.string.coupon_tag_all))
                binding.chipGroupScrollable.addView(tag.root)
                viewModel.updateTagSelection(true, NonPointMemberCouponTagUiModel(
                    ZERO_INDEX,
                    context!!.getString(R.string.coupon_tag_all)))
            }
        )

        // Handled exactly like the reset event: one selected "all" chip with id ZERO_INDEX.
        viewModel.initCouponTagsEvent.observe(viewLifecycleOwner,
            EventObserver {
                binding.chipGroupScrollable.removeAllViews()
                binding.chipGroupFixed.clearCheck()
                val tag: CouponTagBinding2 =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context), R.layout.list_item_app_coupon_tag,
                        binding.chipGroupScrollable, false
                    )
                tag.root.id = ZERO_INDEX
                tag.viewModel = viewModel
                tag.tagModel =
                    NonPointMemberCouponTagUiModel(
                        ZERO_INDEX,
                        context!!.getString(R.string.coupon_tag_all))
                binding.chipGroupScrollable.addView(tag.root)
                viewModel.updateTagSelection(true, NonPointMemberCouponTagUiModel(
                    ZERO_INDEX,
                    context!!.getString(R.string.coupon_tag_all)))
            }
        )

        viewModel.isCouponTagsVisible.observe(viewLifecycleOwner) { y: Boolean ->
            binding.visible = y
        }
    }

    /**
     * Detaching before super lets the old RecyclerView drop the adapter, which the fragment keeps
     * past this view's lifetime.
     */
    override fun onDestroyView() {
        binding.couponList.adapter = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Used both as the view id and as the model id of the "all" chip.
         */
        const val ZERO_INDEX = 0

    }
}

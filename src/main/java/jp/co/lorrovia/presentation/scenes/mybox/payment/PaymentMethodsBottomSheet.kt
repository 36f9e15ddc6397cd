/*
 * Shows the payment method list as a bottom sheet at 0.9 of the screen height, backed by a view
 * model scoped to the activity. On every start it loads the snapshots and the current filter into
 * that view model, clears the loading flag and fires pendingDismiss. The view observes the
 * combined list, the dismiss event that attaches the adapter, and the select and deselect events.
 * Both of those events send a true result to the caller and close the sheet.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.RecyclerBinding2
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.BindingBottomSheetFragment
import jp.co.lorrovia.presentation.view.DividerItemDecoration2
import jp.co.lorrovia.utils.EventObserver
import jp.co.lorrovia.utils.triggerEvent
import kotlinx.coroutines.launch

/**
 * 支払い方法選択画面のボトムシートダイアログフラグメント。
 */
class PaymentMethodsBottomSheet :
    BindingBottomSheetFragment<RecyclerBinding2>(
        heightRatio = 0.9F
    ) {
    companion object {
        val TAG = PaymentMethodsBottomSheet::class.java.name

        private const val REQUEST_KEY = "REQUEST_KEY_PAYMENT_METHODS"
        private const val RESULT_KEY = "RESULT_KEY_PAYMENT_METHODS"

        /**
         * A result is only sent through dismissWithResult, which always puts true. The listener
         * therefore only ever sees true. The caller must register it on the same fragment manager
         * the sheet is shown in.
         */
        fun setResultListener(fragment: Fragment, block: (isNeedUpdate: Boolean) -> Unit) {
            fragment.setFragmentResultListener(REQUEST_KEY) { _, bundle ->
                // 確定で閉じた場合のみ値が受け取れる
                val needsFinish = bundle.getBoolean(RESULT_KEY)
                block(needsFinish)
            }
        }

        private fun PaymentMethodsBottomSheet.dismissWithResult() {
            // The result is set before dismissing, so the caller receives it even though this
            // fragment is then removed.
            setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to true))
            dismiss()
        }
    }

    /**
     * Because the view model belongs to the activity, the loaded items and selection outlive this
     * sheet and are reused when it reopens.
     */
    private val viewModel: PaymentMethodsViewModel by activityViewModels()

    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun inflateBinding(inflater: LayoutInflater): RecyclerBinding2 =
        DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_dialog_payment_methods, null, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState).apply {
            dialog?.window?.setDimAmount(0.4F)

            requireContext().let { context ->
                val offset = context.resources.getDimensionPixelSize(R.dimen.my_box_payments_offset)
                // The divider decoration is added each time a new view is created, and every view
                // gets exactly one.
                binding.recyclerView.addItemDecoration(DividerItemDecoration2(context, offset))
            }
        }

    override fun onResume() {
        super.onResume()
        // アナリティクス
        sendFirebaseAnalyticsEvent("screen_view") {
            param("screen_name", "mybox_selectpay")
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.launch {
            viewModel.loading.value = true
            // If either load throws, the list becomes empty even when the snapshots had loaded. In
            // that case selectedItem keeps its earlier value.
            runCatching {
                viewModel.items.value = viewModel.paymentModel.loadSnapshots(false)
                viewModel.selectedItem.value = viewModel.paymentModel.loadFilter()
            }.onFailure {
                // 失敗した場合は0件
                viewModel.items.value = emptyList()
            }
            // Loading is cleared on both the success and the failure path.
            viewModel.loading.value = false

            // This fires after every load attempt, whether it succeeded or failed.
            viewModel.pendingDismiss.triggerEvent()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // データ更新
        viewModel.combined.observe(viewLifecycleOwner, adapter::update)

        // 項目が選択された
        viewModel.selectedEvent.observe(viewLifecycleOwner, EventObserver { item ->
            sendFirebaseAnalyticsEvent("select_content") {
                param("content_type", "mybox_selectpay")
                param("item_id", item.payName)
            }
            dismissWithResult()
        })

        // 逆に絞り込み解除された場合
        viewModel.deselectEvent.observe(viewLifecycleOwner, EventObserver {
            dismissWithResult()
        })

        // 初回のみアダプタを設定する
        viewModel.dismiss.observe(viewLifecycleOwner, EventObserver {
            // The list stays unattached until this first event arrives, so rows only appear once a
            // load attempt has finished.
            binding.recyclerView.adapter = adapter
            // Removing the observers stops later events from setting the adapter again.
            viewModel.dismiss.removeObservers(viewLifecycleOwner)
        })

        // ローディング中の場合、共通プログレス表示
        viewModel.loading.observe(viewLifecycleOwner) { loading ->
            if (loading) {
                (activity as? ActivityBase)?.showProgress()
            } else {
                ((if (isAdded && activity != null)
                    (activity as? ActivityBase)
                        ?: throw RuntimeException("共通エラー処理にはActivityBaseの継承が必要です。")
                else
                    null))?.hideProgress()
            }
        }
    }
}

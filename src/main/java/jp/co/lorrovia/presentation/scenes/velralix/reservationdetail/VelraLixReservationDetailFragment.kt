/*
 * Shows one reservation's details as a list of row groups and handles its cancellation. The view
 * binds to the view model, and the fragment observes its live data. The merged state fills the
 * single list section, and events go to handlers for errors, loading, refund results, the cancel
 * confirmation and admin sign dialogs. On first creation, the reservation from the arguments is
 * handed to the view model. Dialog answers come back through onActivityResult: a confirmed cancel
 * loads the refund info, and the cancel completion closes the screen.
 */
package jp.co.lorrovia.presentation.scenes.velralix.reservationdetail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import clickcollect.PointCardInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.xwray.groupie.Group
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Section
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ReservationDetailBinding
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * 予約詳細画面
 *
 * The reservation shown comes from the "HISTORY_ITEM" argument set by the reservation list.
 */
@AndroidEntryPoint
class VelraLixReservationDetailFragment : VelraLixReservationDetailFragmentBase() {

    internal val viewModel: VelraLixReservationDetailViewModel by viewModels()

    private lateinit var binding: ReservationDetailBinding

    private val section = Section()

    /**
     * The adapter holds this one section for the fragment's whole life, so row updates go into the
     * section and the adapter itself never changes.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>().apply { add(section) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<ReservationDetailBinding>(
            inflater,
            R.layout.fragment_click_and_collect_reservation_detail,
            container,
            false
        ).apply {
            // The binding observes the view model's live data only while the view exists, so
            // binding updates stop after onDestroyView.
            lifecycleOwner = viewLifecycleOwner
            setViewModel(viewModel)
            recyclerView.adapter = adapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mergedState carries the row groups built by ReservationDetailObserver kind 0.
        (viewModel.mergedState as LiveData<*>).observe(viewLifecycleOwner) {
            // mergedState is observed as LiveData<*>, so each value is cast to a collection of
            // groups before it updates the section; a value of any other type would throw here.
            @Suppress("UNCHECKED_CAST")
            CollectionUpdateReference(section)(it as Collection<Group>)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ReservationDetailErrorHandler(this)))
        // Each loading value builds a new BarcodeLoadingHandler for this fragment and passes the
        // value to it.
        viewModel.isInLoading.observe(viewLifecycleOwner, Observer { BarcodeLoadingHandler(this)(it) })
        viewModel.refundInfoEvent.observe(viewLifecycleOwner, EventObserver(RefundResultHandler(this)))
        // The cancel button fires closeEvent, which asks for confirmation first.
        viewModel.closeEvent.observe(viewLifecycleOwner, EventObserver(CancelDialogShower(this)))
        viewModel.action.observe(viewLifecycleOwner, EventObserver(AdminSignDialogShower(this)))

        // The history is loaded once; after recreation the view model still holds it.
        if (viewModel.reservationHistory.value == null) {
            // If the arguments are missing or the item is not a PointCardInfo, nothing is selected
            // and the view model gets no history.
            historyItem()?.let { viewModel.selectHistory(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "sporder_reservation_detail")
        }
    }

    @Deprecated("Results of the TextDialogFragment dialogs arrive through the target fragment.")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Cancel confirmation: yes cancels the reservation and shows the refund.
            REQUEST_CANCEL_CONFIRMATION -> if (resultCode == Activity.RESULT_OK) {
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) { CancelYesEvent(this) }
                // The refund load runs in the view model's scope, so it keeps running even if this
                // fragment's view is destroyed first.
                viewModel.viewModelScope.launch { viewModel.loadRefundInfoCoroutine() }
            } else {
                logFirebaseEventWithBuilder(FirebaseAnalytics.Event.SELECT_CONTENT) { CancelNoEvent(this) }
            }
            // Cancel completion: the screen is closed.
            REQUEST_CANCEL_COMPLETION -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Reads the reservation argument. The typed getSerializable is used from API 33 on; older
     * versions use the untyped call with a safe cast, so a value of the wrong type gives null.
     */
    private fun historyItem(): PointCardInfo? {
        val args = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getSerializable(ARG_HISTORY_ITEM, PointCardInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getSerializable(ARG_HISTORY_ITEM) as? PointCardInfo
        }
    }

    companion object {
        private const val ARG_HISTORY_ITEM = "HISTORY_ITEM"

        /** Request code of the cancel confirmation dialog (see CancelDialogShower). */
        private const val REQUEST_CANCEL_CONFIRMATION = 1

        /** Request code of the cancel completion dialog (see RefundResultHandler). */
        private const val REQUEST_CANCEL_COMPLETION = 2
    }
}

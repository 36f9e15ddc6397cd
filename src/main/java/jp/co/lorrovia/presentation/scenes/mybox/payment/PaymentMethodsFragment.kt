/*
 * Shows the user's payment methods as a pull-to-refresh list in a data-bound layout, with a menu
 * item that closes the hosting activity. The view model is scoped to the activity, so fragments in
 * the same activity share one instance. Loading runs through LoadPaymentsCoroutine both when the
 * view is created and on each pull-to-refresh, and the view model's state, list items and errors
 * are observed for the view's lifetime.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import javax.inject.Inject
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.FragmentPaymentMethodsBinding
import jp.co.lorrovia.presentation.scenes.BaseFragment
import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.AdapterUpdateObserver
import jp.co.lorrovia.presentation.view.SpacingItemDecoration
import kotlinx.coroutines.launch
import livedata.LiveDataObserver

class PaymentMethodsFragment: BaseFragment() {

    companion object {
        const val ZERO_VALUE = 0

        // Reloads the payment methods; used by the pull-to-refresh listener.
        fun launchRefresh(fragment: PaymentMethodsFragment) {
            val viewModel = fragment.viewModel
            viewModel.launch(block = LoadPaymentsCoroutine(viewModel, null))
        }
    }

    @Inject
    lateinit var viewModelFactory: PaymentMethodsViewModel.ViewModelFactory
    /**
     * Lazy access needs viewModelFactory injected first; onCreateView triggers it when binding the
     * view model, and an uninjected lateinit factory throws there.
     */
    val viewModel: PaymentMethodsViewModel by lazy {
        ViewModelProvider(requireActivity(), viewModelFactory).get(PaymentMethodsViewModel::class.java)
    }

    private lateinit var binding: FragmentPaymentMethodsBinding

    /**
     * Held by the fragment rather than the view, so the same adapter is reattached to a new
     * RecyclerView when the view is recreated.
     */
    private val adapter = GroupAdapter<GroupieViewHolder>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_payment_methods, container,/* attachToParent */false
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                requireContext(),
                marginVertical = requireContext().resources.getDimensionPixelSize(R.dimen.my_box_payments_offset)
            )
        )
        binding.swipeRefreshLayout.setOnRefreshListener { launchRefresh(this) }

        // Required for onCreateOptionsMenu below to be called for this fragment.
        setHasOptionsMenu(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.state.observe(viewLifecycleOwner, LiveDataObserver(StateObserver(this)))
        viewModel.groupItems.observe(viewLifecycleOwner, AdapterUpdateObserver(adapter, 1))
        viewModel.error.observe(viewLifecycleOwner, EventObserver(this, ErrorHandler(this)))

        // Runs on every view creation, so returning from the back stack reloads the list.
        viewModel.launch(block = LoadPaymentsCoroutine(viewModel, null))
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_my_box_pay_campaign, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_item_my_box_pay_campaign_complete) {
            requireActivity().finish()
        }
        // The super result is returned even after the activity has been asked to finish.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        trackScreen("mybox/selectpay")
    }
}

/*
 * Shows the granted event coupon and passes its button event to the activity-scoped loading view
 * model, whose result ends the flow.
 */
package jp.co.lorrovia.presentation.scenes.belrarix

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.BelraRixBinding
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.utils.Event

/**
 * イベントクーポン画面. 発行されたイベントクーポンを知らせ、ボタンで遷移元の画面へ戻る.
 */
class BelraRixFragment : BaseSceneFragment() {

    lateinit var binding: BelraRixBinding

    private val viewModel by viewModels<BelraRixViewModel>()
    /**
     * This is activity-scoped, so it is the same instance LoadingExistenceHandler sets result on
     * when no coupon exists.
     */
    private val activityViewModel by activityViewModels<BelraRixLoadingViewModel2>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate<BelraRixBinding>(inflater, R.layout.fragment_event_coupon, container, false).apply {
            lifecycleOwner = this@BelraRixFragment
            viewModel = this@BelraRixFragment.viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The button's event ends the flow: the activity returns to the screen it came from.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                // Marking the event before acting keeps a redelivered event, as after the view is
                // recreated, from ending the flow twice.
                event.handled = true
                // A fresh Event wraps the result so its observer can mark it handled in turn.
                activityViewModel.result.value = Event(Unit)
            }
        }
    }
}

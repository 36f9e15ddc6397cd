/*
 * Shows the point card choice screen by inflating a data-bound layout tied to its own
 * PointCardSelectViewModel. The view model reports the chosen position and any errors as events.
 * The fragment passes these to PointCardSelectClickHandler and PointCardSelectErrorHandler, which
 * are each given this fragment.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.PointCardSelectBinding2
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixLoadingViewModel2
import jp.co.lorrovia.utils.EventObserver

/**
 * ポイントカード選択画面。ログイン後に利用するポイントカード（Ponta / dポイント）を選ぶ。
 * The card tapped goes to the view model; once it is stored, the click handler moves on.
 */
class PointCardSelectFragment : BaseSceneFragment() {

    val viewModel: PointCardSelectViewModel by viewModels()

    /**
     * This view model is scoped to the activity, so its instance is shared with other fragments
     * hosted by the same activity.
     */
    val belraRixViewModel: BelraRixLoadingViewModel2 by activityViewModels()

    lateinit var binding: PointCardSelectBinding2

    /**
     * This is null before the view exists and after it is destroyed, so every use must handle
     * null.
     */
    val navController: NavController?
        get() = view?.let { Navigation.findNavController(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pointcard_select, container, false)
        // Setting the lifecycle owner lets LiveData bindings in the layout update, and stop
        // updating, with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setPointCardSelectViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and are not
        // doubled when the view is recreated.
        viewModel.selectedPositionEvent.observe(viewLifecycleOwner, EventObserver(PointCardSelectClickHandler(this)))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(PointCardSelectErrorHandler(this)))
    }

    /**
     * createArguments puts the modal flag under the ARGS_KEY_MODE_MODAL key. A reader must use
     * that exact key string.
     */
    companion object PointCardSelectFragmentCompanion {
        /**
         * ARGS_KEY_MODE_MODAL: the login was opened over another screen, which it returns to.
         */
        fun createArguments(modeModal: Boolean): Bundle = bundleOf("ARGS_KEY_MODE_MODAL" to modeModal)
    }
}

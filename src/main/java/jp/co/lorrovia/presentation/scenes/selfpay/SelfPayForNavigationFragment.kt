/*
 * Asks the shared model whether it is ready, starts the tutorial activity if so and the self-pay
 * activity otherwise, then navigates up to leave this screen.
 */
package jp.co.lorrovia.presentation.scenes.selfpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.selfpay.tutorial.viewmodel.SelfPayTutorialViewModel

/**
 * チュートリアルの表示要否に応じてチュートリアル画面かセルフペイ画面へ遷移し、
 * 自身は戻るためのDestination
 */
class SelfPayForNavigationFragment : BaseSceneFragment() {
    /**
     * Activity-scoped, so the error set below reaches observers of the same activity.
     */
    private val viewModel: SelfPayTutorialViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val shouldShowTutorial = try {
            viewModel.model.isReady()
        } catch (e: Exception) {
            viewModel.error.value = e
            false
        }
        if (shouldShowTutorial) {
            this.view?.let { Navigation.findNavController(it) }?.navigate(R.id.action_global_selfPayTutorialActivity)
        } else {
            this.view?.let { Navigation.findNavController(it) }?.navigate(R.id.action_global_selfPayActivity)
        }
        // Runs after either navigate call so this empty destination is left behind.
        this.view?.let { Navigation.findNavController(it) }?.navigateUp()
    }
}

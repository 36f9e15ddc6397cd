/*
 * Maps a clicked view id to the tutorial's close or start action, and ignores any other id. Close
 * finishes the host activity. Start logs an analytics selection event, resets the view model's
 * model, navigates to the next destination and then finishes the current activity.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.tutorial

import jp.co.lorrovia.presentation.scenes.sendFirebaseAnalyticsEvent
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.google.firebase.analytics.FirebaseAnalytics
import jp.co.lorrovia.android.R

/**
 * ボタンクリック時の処理。
 *
 * @property fragment [SelfPayTutorialBaseFragment]
 */
class ButtonClickHandler(
    private val fragment: SelfPayTutorialBaseFragment,
) : (Int) -> Unit {

    override fun invoke(viewId: Int) {
        when (viewId) {
            R.id.btnClose -> {
                // 閉じるボタン
                fragment.requireActivity().finish()
            }
            R.id.btnStart -> {
                // スタートボタン
                fragment.sendFirebaseAnalyticsEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                    param(FirebaseAnalytics.Param.CONTENT_TYPE, "selfpay_tutorial")
                    param(FirebaseAnalytics.Param.ITEM_ID, "start_btn")
                }
                val viewModel = fragment.viewModel
                // A failure from reset is published on the view model's error LiveData instead of
                // being thrown, so the navigation below still runs.
                try {
                    viewModel.model.reset()
                } catch (e: Exception) {
                    // 失敗した場合はエラーとして通知する
                    viewModel.error.value = e
                }
                Navigation.findNavController(
                    fragment.activity as FragmentActivity,
                    R.id.navHostFragment
                ).navigate(R.id.action_selfPayTutorialBaseFragment_to_selfPayActivity2)
                fragment.requireActivity().finish()
            }
        }
    }
}

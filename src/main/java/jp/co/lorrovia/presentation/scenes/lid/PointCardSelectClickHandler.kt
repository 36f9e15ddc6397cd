/*
 * Routes clicks from PointCardSelectFragment by view id. Tapping either point-card item first
 * checks the Felica plugin and the cutoff. If the zalnoria branch applies and a card type is
 * already set, it opens the zalnoria screen. Otherwise it either resumes the pending redemption
 * flow in BelraRixActivity or goes home, and then finishes the activity with RESULT_OK. The modal
 * flag in the fragment's arguments decides whether home is opened, and the register button opens
 * an external page.
 */
package jp.co.lorrovia.presentation.scenes.lid

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.entity.PointCardType
import jp.co.lorrovia.presentation.scenes.belrarix.BelraRixActivity
import jp.co.lorrovia.presentation.scenes.belrarix.ReturnDestination
import jp.co.lorrovia.presentation.scenes.navigateTo
import jp.co.lorrovia.utils.DeviceUtils

/**
* 画面内ビューのクリックをハンドリングするクラス。
**/
internal class PointCardSelectClickHandler(
    private val fragment: PointCardSelectFragment
) : (Int) -> Unit {

    /**
     * Ids other than the three handled here are ignored, because the when has no else branch.
     */
    override fun invoke(viewId: Int) {
        when (viewId) {
            R.id.itemDPoint, R.id.itemPonta -> {
                val context = fragment.requireContext()
                // おサイフケータイプラグインを利用することが可能か
                val usingPlugin = DeviceUtils.DeviceInfo.isFelicaPluginInstalled(context)
                // The zalnoria branch runs only when the cutoff has not been reached and the plugin
                // is installed. Otherwise both items go straight to the coupon or home flow below.
                val isApplicable = DeviceUtils.DeviceInfo.isCutoffReached()
                // A null point card or a null type counts as NONE, so the NONE branch also covers
                // the case where no card has loaded yet.
                when {

                    (!isApplicable && usingPlugin) -> when (fragment.viewModel.pointCard.value?.type ?: PointCardType.NONE) {
                        PointCardType.NONE -> {
                            val errorViewModel = fragment.belraRixViewModel
                            if (errorViewModel.isPending) {// お引き換え処理に遷移
                                val returnDestination =
                                    ReturnDestination(errorViewModel.transitionFlow)
                                // The transitionFlow held in belraRixViewModel is wrapped in a
                                // ReturnDestination and passed as that activity's arguments.
                                fragment.navigateTo(
                                    fragment.navController,
                                    R.id.pointCardSelectFragment,
                                    R.id.action_global_belraRixActivity,
                                    BelraRixActivity.BelraRixArgs.createArgs(returnDestination)
                                )
                                // Finishing with RESULT_OK right after starting the next screen
                                // takes this screen off the back stack and reports success to
                                // whoever launched it for a result.
                                fragment.requireActivity().apply {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            } else {// ホーム画面に遷移
                                // A missing argument bundle or key counts as not modal: getBoolean
                                // returns false, or a null bundle fails the != true test, so home
                                // opens. Only an explicit true skips home and just closes the
                                // activity.
                                if (fragment.arguments?.getBoolean(
                                        "ARGS_KEY_MODE_MODAL", false
                                    ) != true
                                ) {
                                    fragment.navigateTo(
                                        fragment.navController,
                                        R.id.pointCardSelectFragment,
                                        R.id.action_global_mainActivity
                                    )
                                }
                                fragment.requireActivity().apply {
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }
                            }
                        }
                        else -> {
                            // When a card is already set, the zalnoria screen opens instead of
                            // finishing the activity. The modal flag is forwarded and defaults to
                            // false.
                            fragment.navigateTo(
                                fragment.navController,
                                R.id.pointCardSelectFragment,
                                R.id.action_pointCardSelectFragment_to_zalnoriaFragment,
                                bundleOf(
                                    "ARGS_KEY_MODE_MODAL" to (fragment.arguments?.getBoolean(
                                        "ARGS_KEY_MODE_MODAL", false
                                    ) ?: false)
                                )
                            )
                        }
                    }
                    else -> {
                        // This uses the same pending-or-home handling as the NONE case and applies
                        // whenever the zalnoria branch does not.
                        val errorViewModel = fragment.belraRixViewModel
                        // This path runs when the cutoff has passed or the plugin is missing,
                        // whatever the card type. For example, with no plugin installed and a card
                        // already chosen, it still closes the activity instead of opening
                        // zalnoria.
                        if (errorViewModel.isPending) {// お引き換え処理に遷移
                            val returnDestination =
                                ReturnDestination(errorViewModel.transitionFlow)
                            fragment.navigateTo(
                                fragment.navController,
                                R.id.pointCardSelectFragment,
                                R.id.action_global_belraRixActivity,
                                BelraRixActivity.BelraRixArgs.createArgs(returnDestination)
                            )
                            fragment.requireActivity().apply {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        } else {
                            // This is the same modal test as above on one line: home opens unless
                            // the arguments hold ARGS_KEY_MODE_MODAL set to true.
                            if (fragment.arguments?.getBoolean("ARGS_KEY_MODE_MODAL", false) != true) {
                                fragment.navigateTo(fragment.navController, R.id.pointCardSelectFragment, R.id.action_global_mainActivity)
                            }
                            fragment.requireActivity().apply {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                }
            }
            // The register button hands a fixed web address to whatever app handles ACTION_VIEW,
            // and nothing here finishes the activity.
            R.id.btnRegister ->
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://id.shop.example/pn/pointstatus/pointview/"))
                )
        }
    }
}

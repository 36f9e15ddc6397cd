/*
 * Restyles the host activity's toolbar, action bar, header and background each time its navigation
 * destination changes, picking the styling by the screenType given at construction. The listener
 * holds one activity and one screenType. Each branch casts the activity to the class for that
 * type, so the pair must match or the cast throws ClassCastException. Some branches key on the
 * destination passed in, and others re-read the activity's navController.currentDestination.
 */
package jp.co.lorrovia.presentation.scenes.torsavik

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.presentation.scenes.mybox.MyBoxActivity
import jp.co.lorrovia.presentation.scenes.mystore.setting.MyStoreSettingActivity
import jp.co.lorrovia.presentation.scenes.settings.membercard.MemberCardSettingActivity
import jp.co.lorrovia.presentation.scenes.belvetix.BelveTixActivity
import jp.co.lorrovia.presentation.scenes.storesearch.StoreSearchActivity
import jp.co.lorrovia.presentation.scenes.storesearch.detail.DetailedStoreSearchActivity

/**
 * The activity is cast on every callback, not at construction, so a screenType that does not match
 * its activity only fails when the first destination change arrives.
 */
class ActivityDestinationListener(
    private val activity: ActivityBase,
    private val screenType: Int
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        bundle: Bundle?
    ) {
        // 0 is TorsaVik, 1 is MyBox, 2 is MyStoreSetting, 3 is MemberCardSetting, 4 is
        // BelveTix and 5 is StoreSearch. Any other value is treated as DetailedStoreSearch.
        when (screenType) {
            0 -> {
                val insta = activity as TorsaVikActivity
                val currentId = insta.navController.currentDestination?.id
                // Top and status share the transparent header with the decoration shown. History
                // gets a titled, opaque header with the decoration hidden. Any other destination,
                // such as the lottery screen, hides the action bar altogether.
                if (currentId == R.id.torsaVikTopFragment || currentId == R.id.torsaVikStatusFragment) {
                    insta.title = ""
                    insta.setDefaultToolBar(R.color.blue300)
                    insta.supportActionBar?.show()
                    insta.binding.headerDecoration.visibility = View.VISIBLE
                    insta.setHeaderBackgroundColor(android.R.color.transparent)
                } else if (currentId == R.id.torsaVikHistoryFragment) {
                    insta.title = insta.getString(R.string.instant_win_history_title)
                    insta.setToolBarTitleColor(R.color.grayScale900)
                    insta.showUpNavigation(R.color.blue300)
                    insta.supportActionBar?.show()
                    insta.setHeaderBackgroundColor(R.color.grayScale100)
                    insta.binding.headerDecoration.visibility = View.INVISIBLE
                } else {
                    insta.supportActionBar?.hide()
                    insta.setHeaderBackgroundColor(android.R.color.transparent)
                }

                /** 背景の切り替え */
                val background = insta.binding.backgroundView
                val destinationId = insta.navController.currentDestination?.id
                // Example: on the lottery fragment the action bar is hidden but the stripe
                // drawable is shown, while on the status fragment the toolbar shows over the flat
                // background color.
                val isStripe = destinationId == R.id.torsaVikTopFragment || destinationId == R.id.torsaVikLotteryFragment
                val context = background.context
                if (isStripe) {
                    background.background = ContextCompat.getDrawable(context, R.drawable.ic_image_torsavik_backimage_stripe)
                } else {
                    background.setBackgroundColor(ContextCompat.getColor(context, R.color.torsaVikBackgroundColor))
                }
            }

            1 -> {
                val print = activity as MyBoxActivity

                // Only these two destinations change the navigation icon; any other destination
                // leaves the toolbar's current icon in place.
                when (destination.id) {
                    R.id.batchDisplayBarcodeFragment -> print.showUpNavigation(R.color.blue300)
                    R.id.myBoxTopFragment -> {
                        print.setToolbarNavigationIcon(
                            R.drawable.ic_header_close,
                            R.color.blue300
                        )
                        // The close icon finishes the activity only when transitionFlow is
                        // non-null; when it is null, no click listener is set here.
                        if (print.viewModel.transitionFlow != null) {
                            print.binding.toolbar.setNavigationOnClickListener {
                                print.finish()
                            }
                        }
                    }
                }

                /** 以下の画面以外ではウィンドウ設定を適用 */
                when (destination.id) {
                    // The empty branch keeps the current brightness for these three destinations;
                    // moving to any other destination calls restoreBrightness on the window.
                    R.id.batchDisplayBarcodeFragment,
                    R.id.dPointAppConfirmDialog,
                    R.id.myBoxTopFragment,
                        -> {
                    }

                    else -> print.windowFlagHelper.restoreBrightness(print.window)
                }
            }

            2 -> {
                // This local shadows the constructor's activity property for the rest of the
                // branch.
                val activity = activity as MyStoreSettingActivity
                when (destination.id) {
                    R.id.myStoreSettingFragment -> {
                        activity.setDefaultToolBar(R.color.blue300)
                        activity.supportActionBar?.show()
                    }

                    // The hidden action bar comes back only when the setting fragment is reached
                    // again, because that branch shows it.
                    R.id.velraLixSearchStoreFragment -> {
                        activity.supportActionBar?.hide()
                    }
                }
            }

            3 -> {
                val activity = activity as MemberCardSettingActivity
                when (destination.id) {
                    R.id.memberCardSettingFragment -> {
                    /** ツールバーアイコンの設定 */
                        activity.supportActionBar?.let {
                            // The close drawable is tinted before use; if getDrawable returns
                            // null, apply is skipped and null is passed as the indicator. Other
                            // destinations keep the current indicator.
                            it.setHomeAsUpIndicator(activity.getDrawable(R.drawable.ic_header_close)?.apply {
                            setTint(ContextCompat.getColor(activity, R.color.blue300))
                            })
                        }
                    }
                }
            }

            4 -> {
                val activity = activity as BelveTixActivity
                // Each branch styles the toolbar and status bar first, then yields the title
                // string id. The three stamp screens and the fallback share the scan-store title
                // but differ in colors: a light toolbar with a dark title, versus a
                // primary-colored toolbar with a light title and false passed to
                // applyStatusBarStyle.
                val titleResId = when (activity.navController.currentDestination?.id) {
                    R.id.belveTixDetailFragment -> {
                        activity.setDefaultToolBar(R.color.blue300)
                        activity.setToolBarTitleColor(R.color.grayScale900)
                        activity.applyStatusBarStyle(R.color.colorLightStatusBar, true)
                        activity.setToolBarBackgroundColor(R.color.grayScale100)
                        R.string.stamp_rally_detail_title
                    }
                    R.id.belveTixSelectStampFragment,
                    R.id.belveTixCheckInStoreFragment,
                    R.id.belveTixAcquiredStampFragment -> {
                        activity.showUpNavigation(R.color.blue300)
                        activity.setToolBarTitleColor(R.color.grayScale900)
                        activity.applyStatusBarStyle(R.color.colorLightStatusBar, true)
                        activity.setToolBarBackgroundColor(R.color.grayScale100)
                        R.string.stamp_rally_scan_store_header_title
                    }
                    else -> {
                        activity.showUpNavigation(R.color.grayScale50)
                        activity.setToolBarBackgroundColor(R.color.colorPrimary)
                        activity.setToolBarTitleColor(R.color.grayScale50)
                        activity.applyStatusBarStyle(R.color.colorPrimary, false)
                        R.string.stamp_rally_scan_store_header_title
                    }
                }
                // The title is set after the when, so every destination, the fallback included,
                // ends up with one.
                activity.supportActionBar?.title = activity.getString(titleResId)
            }

            5 -> {
                val activity = activity as StoreSearchActivity

                when (activity.navController.currentDestination?.id) {
                    // This branch condition is the graph's start destination read at runtime, not
                    // a constant. The start screen gets the default toolbar and no spacer; any
                    // deeper screen gets an up arrow and a visible spacer.
                    activity.navController.graph.startDestinationId -> {
                        activity.setDefaultToolBar(R.color.grayScale50)
                        activity.binding.spacer.visibility = View.GONE
                    }
                    else -> {
                        activity.showUpNavigation(R.color.grayScale50)
                        activity.binding.spacer.visibility = View.VISIBLE
                    }
                }
            }

            else -> {
                val activity = activity as DetailedStoreSearchActivity
                /** ナビゲーショングラフによって表示させるツールバーの種類を分岐 */
                when (activity.navController.currentDestination?.id) {
                    // This uses the same start-destination test as the store search branch, but
                    // with blue300 and no spacer handling.
                    activity.navController.graph.startDestinationId -> {
                        activity.setDefaultToolBar(R.color.blue300)
                    }
                    else -> {
                        activity.showUpNavigation(R.color.blue300)
                    }
                }
            }
        }
    }
}

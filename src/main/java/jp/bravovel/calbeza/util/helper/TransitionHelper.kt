/*
 * Relaunches CalbeZaActivity as the top screen and passes the tab saved by HomeComponent, so the
 * activity can reopen on that tab.
 */
package jp.bravovel.calbeza.util.helper

import android.content.Context
import android.content.Intent

import logging.AppLogger

import jp.bravovel.calbeza.ui.main.CalbeZaActivity
import jp.bravovel.calbeza.util.component.HomeComponent

object TransitionHelper {

    fun transitionTop(context: Context) {
        AppLogger.d("transitionTop()")
        val intent = Intent(context, CalbeZaActivity::class.java).apply {
            // NEW_TASK allows a non-Activity context. CLEAR_TOP drops everything above an existing
            // CalbeZaActivity. selectedTab may be null when no tab was saved.
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("selectedTab", HomeComponent().loadSelectedTab()?.type)
        }
        context.startActivity(intent)
    }

    /**
     * Uses the same flags and selectedTab extra as transitionTop, plus continueCharge = true, so
     * the receiving activity can tell these two ways in apart.
     */
    fun transitionTopForContinueCharge(context: Context) {
        AppLogger.d("transitionTopContinueCharge()")
        val intent = Intent(context, CalbeZaActivity::class.java).apply {
            setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("selectedTab", HomeComponent().loadSelectedTab()?.type)
            putExtra("continueCharge", true)
        }
        context.startActivity(intent)
    }
}

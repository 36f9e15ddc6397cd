/*
 * Forwards each broadcast it receives, with the same context and intent, to a new
 * CampaignTrackingReceiver from Google Play services analytics.
 */
package jp.co.lorrovia.presentation.scenes.install

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.analytics.CampaignTrackingReceiver

/**
 * キャンペーントラッキングのリファラ解析用レシーバー。
 */
class InstallReferrerReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        CampaignTrackingReceiver().onReceive(context, intent)
    }

}

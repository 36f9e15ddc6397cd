/*
 * Passes each received broadcast, unchanged, to a new Google Analytics CampaignTrackingReceiver,
 * so that library records the Google Play install referrer instead of this class parsing it.
 */
package jp.co.lorrovia.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

/**
 * GoogleAnalytics計測のためにGooglePlayのInstallReferrerを格納するBroadcastReceiver
 *
 */
public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		(new CampaignTrackingReceiver()).onReceive(context, intent);
	}
}

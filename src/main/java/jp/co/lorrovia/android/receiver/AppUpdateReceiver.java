/*
 * Only when the version name does not start with 5.2.0, marks the shared AppUpdateChecker instance
 * as updated, needing a notification and not yet checked, then persists those flags through
 * save(); a 5.2.0-series version leaves every flag untouched.
 */
package jp.co.lorrovia.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import jp.co.lorrovia.android.update.AppUpdateChecker;
import jp.co.lorrovia.android.util.UserAgentBuilder;

/**
 * アプリのバージョンが5.2.0系以外の場合にアップデートチェックの設定を行うBroadcastReceiver
 */
public class AppUpdateReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (!UserAgentBuilder.getVersionName(context).startsWith("5.2.0")) {
			AppUpdateChecker checker = AppUpdateChecker.getInstance();
			checker.setUpdated(true);
			checker.setNotificationRequired(true);
			checker.setChecked(false);
			checker.save();
		}
	}
}

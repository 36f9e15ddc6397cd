/*
 * Turns each selected payment entry into an event observer action: it either opens the matching
 * payment app or passes the entry to a lambda supplied by the caller. Opening reports the
 * selection first and then tries targets in a fixed order: a start URL for one specific package, a
 * tracking URL, and then either the installed app's start URL or a store page. Failure is reported
 * only when no activity could be started.
 */
package jp.co.lorrovia.presentation.scenes.mybox.payment

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import jp.co.lorrovia.utils.EventObserver
import app.nortario.model.NortaRioInfoItem

/**
 * 支払い方法選択画面の支払い方法選択イベント.
 *
 * @param fragment 支払い方法選択画面のフラグメント.
 * @param callback 支払い方法選択画面のコールバック.
 */
class PaymentMethodItemAdapter private constructor(
    onItem: (NortaRioInfoItem) -> Unit
) : EventObserver<NortaRioInfoItem>(onItem) {

    /**
     * Binds the fragment and the callback into the lambda, so each event the observer delivers
     * runs launchPaymentApp.
     */
    constructor(
        fragment: Fragment,
        callback: PaymentItemCallback
    ) : this({ item -> launchPaymentApp(fragment, callback, item) })

    /**
     * Hands each selected payment app to [onItem] instead of opening it here.
     */
    constructor(
        fragment: Fragment,
        onItem: (NortaRioInfoItem) -> Unit
    ) : this(onItem)

    companion object {
        /**
         * Opens the payment app [item] from [fragment] and reports the selection (and a failed
         * launch) to [callback].
         */
        fun launchPaymentApp(fragment: Fragment, callback: PaymentItemCallback, item: NortaRioInfoItem) {
            // Reported before any launch attempt, so the selection is recorded even when every
            // launch fails.
            callback.onItemSelected(item.payName)
            // Only this exact package name takes the start-URL-first branch, and that branch falls
            // back to the tracking URL when the start URL throws.
            val launchCustomApp = item.packageName == "jp.bravovel.wallet"
            val launchFailed = when {
                launchCustomApp -> {
                    try {
                        // A null start URL becomes an empty URI instead of skipping this attempt.
                        val intent = Intent(Intent.ACTION_VIEW, (item.startUrl ?: "").toUri())
                        fragment.startActivity(intent)
                        false
                    } catch (e: Exception) {
                        if (!item.trackingUrl.isNullOrEmpty()) {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, item.trackingUrl.toUri())
                                fragment.startActivity(intent)
                                false
                            } catch (e: Exception) {
                                true
                            }
                        } else {
                            true
                        }
                    }
                }

                // For every other package, a non-empty tracking URL wins over the installed-app
                // lookup below.
                !item.trackingUrl.isNullOrEmpty() -> {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, item.trackingUrl.toUri())
                        fragment.startActivity(intent)
                        false
                    } catch (e: Exception) {
                        true
                    }
                }

                // With no tracking URL and no package name, nothing is launched and the result
                // does not count as a failure.
                item.packageName.isNullOrEmpty() -> false
                else -> {
                    val context = fragment.requireContext()
                    val packageName = item.packageName ?: ""
                    // パッケージ情報が取得できればインストール済み
                    val installed = try {
                        context.packageManager.getPackageInfo(packageName, 0)
                        true
                    } catch (e: PackageManager.NameNotFoundException) {
                        false
                    }
                    // Example: if the package is found, its start URL is used (empty when null);
                    // if it is not found, the store details URL is built from the package name.
                    val urlStr = if (installed) {
                        item.startUrl ?: ""
                    } else {
                        "https://play.google.com/store/apps/details?id=${item.packageName}"
                    }

                    try {
                        // NEW_TASK is added only on this branch; the other branches start their
                        // intents without extra flags.
                        val intent = Intent(Intent.ACTION_VIEW, urlStr.toUri()).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                        fragment.startActivity(intent)
                        false
                    } catch (e: Exception) {
                        true
                    }
                }
            }

            // True only when every attempted startActivity in the chosen branch threw.
            if (launchFailed) {
                callback.onLaunchFailed()
            }
        }
    }
}

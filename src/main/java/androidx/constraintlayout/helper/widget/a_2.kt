// InvalidationTracker's auto-close callback is internal to room-runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.constraintlayout.helper.widget

import android.view.View
import android.webkit.WebView
import androidx.room.InvalidationTracker
import app.analytics.BelveTix
import app.util.StringUtils
import com.braze.ui.BrazeFeedFragment
import com.braze.ui.BrazeXamarinFormsFeedFragment
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.m_2
import com.google.firebase.inappmessaging.internal.ForegroundNotifier
import com.google.firebase.installations.FirebaseInstallations
import com.lanretix.android.lola.client.button.c
import java.io.IOException
import java.io.InputStream
import jp.bravovel.calbeza.ui.settlement.SettlementFragment
import jp.bravovel.calbeza.ui.view.CameraPreview
import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.BaseSceneFragment
import jp.co.lorrovia.presentation.scenes.torsavik.TorsaVikStatusFragment
import jp.co.lorrovia.presentation.scenes.belvetix.acquired.BelvetixAcquiredStampFragment
import jp.co.lorrovia.presentation.scenes.unstaffed.UnstaffedFragment
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.webview.WebViewFragment
import org.json.JSONException

/**
 * Runs the task selected by [d] against the target object [e].
 */
class a_2(@JvmField val e: Any?, @JvmField val d: Int) : Runnable {
    /**
     * Casts e to the type the chosen branch needs, so a value of e that does not match that type
     * throws ClassCastException before the branch does any work.
     */
    override fun run() {
        // Selectors 0 to 14 each have their own branch; any other value, negative ones included,
        // falls to the final else and is handled as a WebViewFragment.
        when (d) {
            0 -> Carousel.a(e as Carousel)
            1 -> (e as InvalidationTracker).onAutoCloseCallback()
            2 -> BrazeFeedFragment.g(e as BrazeFeedFragment)
            3 -> BrazeXamarinFormsFeedFragment.a(e as BrazeXamarinFormsFeedFragment)
            4 -> InAppMessageHtmlBaseView.a(e as WebView)
            5 -> InAppMessageImmersiveBaseView.a(e as View)
            6 -> {
                val target = e as m_2
                // Wraps the same target with selector 7 in the a_2 class from
                // androidx.core.view.inputmethod, not this class, and passes that runnable to
                // target.d.e.
                target.d.e(androidx.core.view.inputmethod.a_2(target, 7))
            }
            7 -> ForegroundNotifier.a(e as ForegroundNotifier)
            8 -> FirebaseInstallations.b(e as FirebaseInstallations)
            // Reads a version file and, if it names a version newer than updater.f, fetches and
            // checks an archive for it and installs it; at the end, flag a is cleared under lock
            // i.
            9 -> {
                val updater = e as com.lanretix.android.lola.client.button.a_2
                // c.b receives c_3 here and again at the end of this branch, whether or not an
                // update was attempted.
                c.b(updater.c_3)
                val versionUrl = StringUtils.concat(StringBuilder(), updater.e, "latest_version.json")
                var versionStream: InputStream? = null
                // loaded is true only when a stream and a parsed JSON object come back and the
                // version passes isPlainFileName; null results, IOException and JSONException all
                // give false.
                val loaded = try {
                    versionStream = c.d(versionUrl)
                    if (versionStream == null) {
                        false
                    } else {
                        val json = c.g(versionStream)
                        if (json == null) {
                            false
                        } else {
                            // getString throws JSONException when the key is absent, which lands
                            // in the catch below and leaves loaded false.
                            val version = json.getString("button_version")
                            // The version is spliced into archivePath and installPath below, so a
                            // value that is empty, '.' or '..', or that contains a slash,
                            // backslash or NUL, is rejected before it is stored.
                            if (!isPlainFileName(version)) {
                                false
                            } else {
                                // g and h are written only on this path; loaded stays false on
                                // every other path, so their earlier values are not used.
                                updater.g = version
                                updater.h = json.getString("button_sha256")
                                true
                            }
                        }
                    }
                } catch (ex: IOException) {
                    false
                } catch (ex: JSONException) {
                    false
                } finally {
                    // Runs after success, after a null result and after either exception, and
                    // passes versionStream to c.a even when it is still null.
                    c.a(versionStream)
                }
                // Versions compare part by part, numerically where both parts are numbers: "1.10"
                // is greater than "1.9".
                if (loaded && compareVersions(updater.g, updater.f) > 0) {
                    val archiveUrl = StringUtils.concat(StringBuilder().append(updater.e).append("a"), updater.g, ".zip")
                    val archivePath = StringUtils.concat(StringBuilder().append(updater.c_3).append("/a"), updater.g, ".zip")
                    // With g = '1.10', installPath is b followed by '/a1.10'.
                    val installPath = updater.b + "/a" + updater.g
                    var stream: InputStream? = null
                    try {
                        // attempt starts at 0 and rises only on a hash mismatch, which passes
                        // archivePath to c.b and sets attempt to 1; the next pass skips the fetch
                        // and breaks at attempt == 1, so there is a single fetch and a mismatched
                        // archive never reaches c.f.
                        var attempt = 0
                        while (true) {
                            if (attempt < 1) {
                                stream = c.d(archiveUrl)
                                if (!c.i(stream, archivePath)) {
                                    break
                                }
                                val hash = c.e(archivePath)
                                // h holds the button_sha256 value from the JSON; a null hash
                                // counts as a mismatch.
                                if (hash == null || hash != updater.h) {
                                    c.b(archivePath)
                                    attempt++
                                    continue
                                }
                            }
                            if (attempt == 1) {
                                break
                            }
                            val archive = c.f(archivePath)
                            stream = archive
                            if (archive == null || !c.h(archive, updater.b)) {
                                break
                            }
                            // Under lock j, b is tried with the new version g and d; if it returns
                            // false, d goes to c.b and b is retried with the old version f.
                            // installed reflects only the first call, so falling back to f still
                            // counts as not installed.
                            val installed = synchronized(updater.j) {
                                val copied = com.lanretix.android.lola.client.button.a_2.b(updater.g, updater.d)
                                if (!copied) {
                                    c.b(updater.d)
                                    if (!com.lanretix.android.lola.client.button.a_2.b(updater.f, updater.d)) {
                                        c.b(updater.d)
                                    }
                                }
                                copied
                            }
                            if (!installed) {
                                // Only a failed install passes installPath to c.b; either way the
                                // loop ends after this pass.
                                c.b(installPath)
                            }
                            break
                        }
                    } catch (ex: IOException) {
                        // The update is skipped on failure.
                    } catch (ex: SecurityException) {
                        // The update is skipped on failure.
                    } finally {
                        c.a(stream)
                    }
                }
                c.b(updater.c_3)
                // Reached after a skipped, failed or completed update, so a returns to false in
                // each of those cases.
                synchronized(updater.i) {
                    updater.a = false
                }
            }
            10 -> SettlementFragment.q(e as SettlementFragment)
            11 -> CameraPreview.a(e as CameraPreview)
            12 -> {
                val fragment = e as TorsaVikStatusFragment
                // A missing arguments bundle, a missing key or a value of another type gives null,
                // and then nothing is shown.
                val serializable = fragment.arguments?.getSerializable("instant_win_result_type")
                val resultType = serializable as? TorsaVikStatusFragment.ResultType
                if (resultType != null) {
                    // Ordinals 0, 1 and 2 choose the message key; any further ResultType constant
                    // would reach the else branch and throw NoWhenBranchMatchedException.
                    val key = when (resultType.ordinal) {
                        0 -> "torsavik_result_messaging"
                        1 -> "torsavik_wchance_win_messaging"
                        2 -> "torsavik_wchance_lose_messaging"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    BaseSceneFragment.triggerInAppMessaging(fragment, key)
                    // DoubleChanceWin also gets showInAppMessaging with the double-chance win key,
                    // in addition to the triggerInAppMessaging call above.
                    if (resultType == TorsaVikStatusFragment.ResultType.DoubleChanceWin) {
                        fragment.showInAppMessaging("torsavik_wchance_win_messaging")
                    }
                }
            }
            13 -> {
                val fragment = e as BelvetixAcquiredStampFragment
                // pendingRunnable is cleared first, so it is released even when the fragment has
                // no activity.
                fragment.pendingRunnable = null
                val activity = fragment.activity
                if (activity != null) {
                    var url: String? = null
                    val belveTix: BelveTix? = fragment.belveTix
                    val campaignId = belveTix?.campaign?.campaignId
                    // url stays null when there is no BelveTix, no campaign or no campaign id, and
                    // WebViewActivity.open is still called with null.
                    if (campaignId != null) {
                        url = fragment.viewModel.repository.getCampaignUrl(campaignId)
                    }
                    WebViewActivity.open(activity, url)
                    activity.finish()
                }
            }
            14 -> {
                val fragment = e as UnstaffedFragment
                fragment.resetQrCode()
                // INVISIBLE hides the image and frame but keeps their layout space, unlike GONE.
                fragment.binding.qrCodeImage.visibility = View.INVISIBLE
                fragment.binding.refreshButton.visibility = View.VISIBLE
                fragment.binding.qrCodeFrame.visibility = View.INVISIBLE
                fragment.binding.qrCodeTitle.text = fragment.resources.getText(R.string.unstaffed_qrcode_refresh)
                fragment.binding.qrCodeMessage.text = fragment.resources.getText(R.string.unstaffed_qrcode_message02)
                fragment.scheduleQrCodeRefresh()
            }
            else -> {
                val fragment = e as WebViewFragment
                fragment.binding.loadingView.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * '1.2' passes because only the exact strings '.' and '..' are refused; '', '..', 'a/b' and
     * 'a\b' fail.
     */
    private fun isPlainFileName(name: String): Boolean {
        return name.isNotEmpty() && name != "." && name != ".." &&
            name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\u0000') < 0
    }

    /**
     * Compares dotted versions part by part; numeric parts compare as numbers, others as strings.
     */
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            // A missing part counts as '0', so '1' equals '1.0'.
            val p = x.getOrNull(i) ?: "0"
            val q = y.getOrNull(i) ?: "0"
            // toLongOrNull gives null for parts that are not integers or do not fit in a Long, and
            // such parts compare as strings: in '1.a' against '1.10', 'a' is compared with '10'
            // and sorts after it.
            val pn = p.toLongOrNull()
            val qn = q.toLongOrNull()
            val result = if (pn != null && qn != null) pn.compareTo(qn) else p.compareTo(q)
            // The first differing part decides: for '1.10' against '1.9', 1 equals 1, then 10 > 9,
            // so the result is positive.
            if (result != 0) {
                return result
            }
        }
        return 0
    }
}

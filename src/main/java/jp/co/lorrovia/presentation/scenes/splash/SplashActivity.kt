/*
 * Decides where an app launch goes: through the nav graph's splash flow (optionally carrying a
 * URL), straight to MainActivity, or to the custom-scheme router. onCreate tracks an Adjust event
 * and then branches on three things in order: the launched-from-history flag, the intent's data
 * URI and a "url" extra. AndroidApplication.startupDone chooses between handling a link now and
 * deferring it. When startup is not done, the URL travels to SplashFragment as a "url" argument.
 * The companion builds intents that put a URL under the same "url" key that onCreate reads.
 */
package jp.co.lorrovia.presentation.scenes.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.navigation.Navigation
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import jp.co.lorrovia.AndroidApplication
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintLayoutBinding
import jp.co.lorrovia.presentation.customscheme.CustomSchemeRouter
import jp.co.lorrovia.presentation.scenes.MainActivity

@AndroidEntryPoint
class SplashActivity : InjectableSplashActivity() {
    @Inject
    lateinit var customUrlHandler: CustomSchemeRouter

    /**
     * Lazy because the nav host only exists after setContentView runs in onCreate.
     */
    private val navController by lazy { Navigation.findNavController(this,
        R.id.navHostFragment
    ) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the content view is set, or Android rejects the window feature request.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        DataBindingUtil.setContentView<ConstraintLayoutBinding>(this@SplashActivity,
            R.layout.activity_splash
        )
            .apply { lifecycleOwner = this@SplashActivity }

        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))

        // When reopened from recents, the old data and extras are ignored and the plain splash is
        // shown.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            navigateToSplash()
            return
        }

        val uri = intent.data
        when {
            null != uri -> {
                // Links to this host are resolved through Firebase Dynamic Links. A success with
                // no link gives a null URL, so the splash starts without arguments. A failure also
                // starts the plain splash. The listeners are bound to this activity.
                if (uri.scheme == "https" && uri.host == "www.convenience.example") {
                    Firebase.dynamicLinks
                        .getDynamicLink(intent)
                        .addOnSuccessListener(this) { pendingDynamicLinkData ->
                            navigateToSplashWithUrl(pendingDynamicLinkData?.link?.toString())
                        }
                        .addOnFailureListener(this) {
                            navigateToSplash()
                        }
                } else {
                    intent.data?.let { data ->
                        if (!AndroidApplication.startupDone) {
                            navigateToSplashWithUrl(data.toString())
                            return
                        }
                        // Any result other than NotMatch means the router has handled the link, so
                        // this activity finishes.
                        when (customUrlHandler.handleUrl(this, data.toString(), SplashActivityLinkCallback1(this))) {
                            CustomSchemeRouter.HandleResult.NotMatch -> {
                                // fall back to the default start
                            }

                            else -> {
                                finish()
                                return
                            }
                        }
                    }

                    // same as without data
                    if (AndroidApplication.startupDone) {
                        // Reached when the router finds no match, and then behaves like a launch
                        // without data.
                        MainActivity.startMainActivity(this)
                    } else {
                        navigateToSplash()
                    }
                }
            }
            // This is the extra written by createIntentWithUrl. Here startupDone is checked before
            // routing, but the outcomes match the data branch.
            intent.hasExtra("url") -> {
                val uri = intent.getStringExtra("url")
                // A null extra skips routing and falls through to the default start below.
                uri?.let {
                    if (AndroidApplication.startupDone) {
                        when (customUrlHandler.handleUrl(this, it, WebLinkHandler(this))) {
                            CustomSchemeRouter.HandleResult.NotMatch -> {
                                // fall back to the default start
                            }
                            else -> {
                                finish()
                                return
                            }
                        }
                    } else {
                        navigateToSplashWithUrl(it)
                        return
                    }
                }

                if (AndroidApplication.startupDone) {
                    MainActivity.startMainActivity(this)
                } else {
                    navigateToSplash()
                }
            }
            else -> {
                if (AndroidApplication.startupDone) {
                    MainActivity.startMainActivity(this)
                } else {
                    navigateToSplash()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp()
    }

    fun navigateToSplash() {
        navigateIfCurrent(
            navController,
            R.id.PreSplashFragment,
            R.id.action_PreSplashFragment_to_SplashFragment,
            null
        )
    }

    fun navigateToSplashWithUrl(url: String?) {
        navigateIfCurrent(
            navController,
            R.id.PreSplashFragment,
            R.id.action_PreSplashFragment_to_SplashFragment,
            if (!url.isNullOrEmpty()) Bundle().apply { putString("url", url) } else null
        )
    }

    companion object {
        /**
         * Opens MainActivity directly with the URL under BUNDLE_PARAMS_URL, bypassing this
         * activity's routing.
         */
        fun startMainWithUrl(activity: Context, url: String) {
            Intent(activity, MainActivity::class.java).apply {
                putExtra("BUNDLE_PARAMS_URL", url)
            }.apply(activity::startActivity)
        }

        /**
         * Gives the same intent as createIntentWithUrl with a null URL, that is, one with no
         * extras.
         */
        fun createIntent(
            context: Context
        ): Intent {
            return createIntentWithUrl(context, null)
        }

        fun createIntentWithUrl(
            context: Context,
            url: String?,
            isCustomUrlFromDeepLinkOrAdjust: Boolean = false
        ): Intent {
            // An empty URL returns early from apply, so the intent carries no extras, just as with
            // a null URL. A non-empty URL also stores the keep_activity_stack_for_internal flag,
            // which defaults to false.
            return Intent(context, SplashActivity::class.java).apply {
                url?.let {
                    if (it.isEmpty()) {
                        return@apply
                    }
                    putExtras(bundleOf("url" to it, "keep_activity_stack_for_internal" to isCustomUrlFromDeepLinkOrAdjust))
                }
            }
        }
    }
}

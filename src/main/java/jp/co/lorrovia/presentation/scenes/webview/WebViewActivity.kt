/*
 * Hosts a single web page screen. onCreate reads its settings from Intent extras, passes them
 * through WebViewFragment.createArguments and navigates the nav host to webViewFragment. The
 * companion builds those extras, either as Bundles or by starting the activity directly. Its
 * string keys must match the ones onCreate reads, because a misspelt key silently falls back to
 * the default. When WebUtils.isHttpUrl accepts a URL, the URL goes to WebUtils.openUrl instead,
 * both in onCreate and in the two start helpers that check it.
 */
package jp.co.lorrovia.presentation.scenes.webview

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import app.markers.CallbackMarker
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ConstraintLayoutBinding2
import jp.co.lorrovia.domain.scenes.calbeza.AuIdEasyLoginUrl
import jp.co.lorrovia.domain.scenes.home.entity.PickupBannerItem
import jp.co.lorrovia.domain.scenes.mileagecampaign.value.MileageCampaignMyPageToken
import jp.co.lorrovia.domain.scenes.midetia.value.MideTiaMyPageToken
import jp.co.lorrovia.domain.scenes.settings.membercard.TorteBex
import jp.co.lorrovia.presentation.scenes.ActivityBase
import jp.co.lorrovia.utils.WebUtils

class WebViewActivity : ActivityBase() {
    /**
     * Lazy because the lookup needs the layout that onCreate sets first. The navigate call in
     * onCreate is the first access, so the lookup runs only after setContentView.
     */
    val navController = lazy {
        Navigation.findNavController(this, R.id.navHostFragment)
    }

    @CallbackMarker
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the layout that the nav controller lookup below searches for R.id.navHostFragment.
        val binding =
            DataBindingUtil.setContentView<ConstraintLayoutBinding2>(this, R.layout.activity_webview)

        // Only the history and back button flags default to true. Every other boolean extra
        // defaults to false. So an Intent with only URL and SHOW_CONTENT_TITLE, as bundleForUrl
        // gives, shows both buttons, shows no loading dialog and does not post.
        val isHistoryButtonEnabled = intent.getBooleanExtra(
            "IS_HISTORY_BUTTON_ENABLED",
            true
        )
        // String and Parcelable extras that were never put come back null and are passed on as
        // null. The one exception is URL, which becomes an empty string when the arguments are
        // built.
        val url = intent.getStringExtra("URL")
        val title = intent.getStringExtra("TITLE")
        val isShowContentTitle = intent.getBooleanExtra(
            "SHOW_CONTENT_TITLE",
            false
        )
        val isPost = intent.getBooleanExtra("IS_POST", false)
        val faScreenName = intent.getStringExtra("FA_SCREEN_NAME")
        val headerAuthToken = intent.getStringExtra("HEADER_AUTH_TOKEN")
        val isShowLoadingDialog =
            intent.getBooleanExtra("IS_SHOW_LOADING_DIALOG", false)
        // Read under the key PONTA_CARD_TOKEN, and the campaign extras below use AU_PAY_* keys, so
        // trace callers by these keys rather than by the variable names.
        val brateTecToken =
            intent.getParcelableExtra<TorteBex?>("PONTA_CARD_TOKEN")
        val isBackButtonEnabled = intent.getBooleanExtra(
            "IS_BACK_BUTTON_ENABLED",
            true
        )
        val isCalbeZaCampaign =
            intent.getBooleanExtra("IS_AU_PAY_CAMPAIGN", false)
        val calbeZaCampaignId =
            intent.getStringExtra("AU_PAY_CAMPAIGN_ID")
        val calbeZaCampaignToken =
            intent.getParcelableExtra<TorteBex?>("AU_PAY_CAMPAIGN_TOKEN")
        val auIdEasyLoginUrl =
            intent.getParcelableExtra<AuIdEasyLoginUrl?>("AU_ID_EASY_LOGIN_URL")
        val isPullToRefreshDisabled = intent.getBooleanExtra("PULL_TO_REFRESH_DISABLED", false)
        val velraLixGroupId = intent.getStringExtra("CLICK_AND_COLLECT_GROUP_ID")
        val mileageCampaignMyPageToken = intent.getParcelableExtra<MileageCampaignMyPageToken?>("MILEAGE_CAMPAIGN_MY_PAGE_TOKEN")
        val oidcRelationToken = intent.getParcelableExtra<OidcRelation?>("OIDC_RELATION_TOKEN")
        val mideTiaMyPageToken = intent.getParcelableExtra<MideTiaMyPageToken?>("RECEIPT_STAMP_MY_PAGE_TOKEN")

        val isAuIdEasyLoginFromCalbeZaCampaign =
            intent.getBooleanExtra("IS_AU_ID_EASY_LOGIN_FROM_AU_PAY_CAMPAIGN", false)
        val auIdToken = intent.getStringExtra("AU_ID_TOKEN")

        // For an accepted URL, finish() is called, but it does not return from onCreate. The
        // arguments are still built and the fragment is still navigated to before the activity
        // closes.
        if (url != null && WebUtils.isHttpUrl(url)) {
            WebUtils.openUrl(this, url)
            finish()
        }

        val bundle = WebViewFragment.createArguments(
            url = url.orEmpty(),
            isHistoryButtonEnabled = isHistoryButtonEnabled,
            title = title,
            showContentTitle = isShowContentTitle,
            isShowLoadingDialog = isShowLoadingDialog,
            isPost = isPost,
            headerAuthToken = headerAuthToken,
            isAppBar = true,
            brateTecToken = brateTecToken,
            isBackButtonEnabled = isBackButtonEnabled,
            isCalbeZaCampaign = isCalbeZaCampaign,
            calbeZaCampaignId = calbeZaCampaignId,
            calbeZaCampaignToken = calbeZaCampaignToken,
            auIdEasyLoginUrl = auIdEasyLoginUrl,
            disablePullToRefresh = isPullToRefreshDisabled,
            velraLixGroupId = velraLixGroupId,
            mileageCampaignMyPageToken = mileageCampaignMyPageToken,
            oidcRelation = oidcRelationToken,
            mideTiaMyPageToken = mideTiaMyPageToken,
            faScreenName = faScreenName,
            isAuIdEasyLoginFromCalbeZaCampaign = isAuIdEasyLoginFromCalbeZaCampaign,
            auIdToken = auIdToken
        )

        // The first use of navController, so the lookup happens here, after the layout is set.
        navController.value.navigate(R.id.webViewFragment, bundle)
    }

    /**
     * Back always closes the whole activity. super is not called, so callbacks registered with the
     * back dispatcher are skipped.
     */
    override fun onBackPressed() {
        finish()
    }

    /**
     * Functions named bundle* only return Bundles keyed like the Intent extras. Functions named
     * start* build the Intent themselves and start this activity.
     */
    companion object WebViewNavigator {
        fun bundleForUrl(url: String): Bundle {
            return bundleOf(
                "URL" to url,
                "SHOW_CONTENT_TITLE" to true
            )
        }

        /**
         * A null destinationUrl is stored as an empty string rather than being left out.
         */
        fun bundleForPickupBanner(pickupBannerItem: PickupBannerItem): Bundle {
            return bundleOf(
                "URL" to pickupBannerItem.destinationUrl.orEmpty(),
                "SHOW_CONTENT_TITLE" to true,
            )
        }

        /**
         * Turns off the history button, sends authToken as HEADER_AUTH_TOKEN, shows the loading
         * dialog and fixes the screen name. The back button keeps its default of true.
         */
        fun bundleForCreditCardSettings(url: String, title: String, authToken: String): Bundle {
            return Bundle().apply {
                putString("URL", url)
                putString("TITLE", title)
                putBoolean("IS_HISTORY_BUTTON_ENABLED", false)
                putString("HEADER_AUTH_TOKEN", authToken)
                putBoolean("IS_SHOW_LOADING_DIALOG", true)
                // FAのためスクリーン名を指定
                putString(
                    "FA_SCREEN_NAME",
                    "selfpay_settings_creditcard"
                )
            }
        }

        /**
         * Same as bundleForCreditCardSettings, except that the back button is also turned off and
         * the caller supplies the screen name.
         */
        fun bundleForFaScreen(url: String, title: String, authToken: String, faScreenName: String): Bundle {
            return Bundle().apply {
                putString("URL", url)
                putString("TITLE", title)
                putBoolean("IS_BACK_BUTTON_ENABLED", false)
                putBoolean("IS_HISTORY_BUTTON_ENABLED", false)
                putString("HEADER_AUTH_TOKEN", authToken)
                putBoolean("IS_SHOW_LOADING_DIALOG", true)
                // FAのためスクリーン名を指定
                putString(
                    "FA_SCREEN_NAME",
                    faScreenName
                )
            }
        }

        /**
         * Same as bundleForFaScreen but without FA_SCREEN_NAME, so onCreate reads a null screen
         * name.
         */
        fun bundleWithAuthToken(url: String, title: String, authToken: String): Bundle {
            return Bundle().apply {
                putString("URL", url)
                putString("TITLE", title)
                putBoolean("IS_BACK_BUTTON_ENABLED", false)
                putBoolean("IS_HISTORY_BUTTON_ENABLED", false)
                putString("HEADER_AUTH_TOKEN", authToken)
                putBoolean("IS_SHOW_LOADING_DIALOG", true)
            }
        }

        /**
         * Accepts a null url and does not check isHttpUrl itself, so an accepted URL reaches
         * openUrl only inside onCreate. It also keeps the default transition animation.
         */
        fun startPost(activity: FragmentActivity, url: String?) {
            val intent = Intent(activity, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("IS_POST", true)
                .putExtra("SHOW_CONTENT_TITLE", true)

            activity.startActivity(intent)
        }

        fun startWithTitle(activity: FragmentActivity, url: String, title: String?) {
            val intent = Intent(activity, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("TITLE", title)

            // For an accepted URL the method returns before startActivity, so the activity is
            // never created and the transition override below does not run.
            if (WebUtils.isHttpUrl(url)) {
                WebUtils.openUrl(activity, url)
                return
            }

            activity.startActivity(intent)

            // 画面遷移時にアニメーションさせない。
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Same flow as startWithTitle, but it sends SHOW_CONTENT_TITLE instead of a title.
         */
        fun startWithContentTitle(activity: FragmentActivity, url: String) {
            val intent = Intent(activity, WebViewActivity::class.java)
                .putExtra("URL", url)
                .putExtra("SHOW_CONTENT_TITLE", true)

            if (WebUtils.isHttpUrl(url)) {
                WebUtils.openUrl(activity, url)
                return
            }

            activity.startActivity(intent)

            // 画面遷移時にアニメーションさせない。
            activity.overridePendingTransition(0, 0)
        }
    }
}

/*
 * When a shop's detail is tapped, logs a select_content analytics event first and then opens that
 * shop's detail page in a web view.
 */
package jp.co.lorrovia.presentation.scenes.mystore.setting

import jp.co.lorrovia.domain.scenes.mystore.entity.MyStore
import jp.co.lorrovia.presentation.scenes.webview.WebViewActivity
import jp.co.lorrovia.presentation.scenes.zenrinsearchstore.ZenrinSearchStoreDetailPageRequest

internal class OpenStoreWebAction(val fragment: MyStoreSettingFragment) : Function1<MyStore, Unit> {
    override fun invoke(store: MyStore) {
        // Firebase アナリティクス送信
        fragment.logFirebaseEventWithBuilder("select_content", DetailButtonAnalytics(store))
        // A detached fragment has no activity, so the page is not opened, though the event above
        // has already been logged.
        fragment.activity?.let {
            // The URL is built from the shop code, with isBtnHidden = true passed into the
            // request.
            WebViewActivity.startWithContentTitle(
                it,
                ZenrinSearchStoreDetailPageRequest(store.shopCode, isBtnHidden = true)
                    .buildUri().toString()
            )
        }
    }
}

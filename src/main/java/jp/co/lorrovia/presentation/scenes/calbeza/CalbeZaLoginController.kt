package jp.co.lorrovia.presentation.scenes.calbeza

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

/**
 * auID ログイン処理フロー管理クラス
 *
 * ログイン済みになったとき [loginInProgress] に true が設定される。
 *
 * @param fragment ログインを呼び出す [Fragment]
 * @param auIdLoginFacadeFactory [CalbeZaLoginHandler] のファクトリ
 */
class CalbeZaLoginController(
    fragment: Fragment,
    auIdLoginFacadeFactory: CalbeZaLoginHandlerFactory,
    onError: (String) -> Unit,
) {

    /**
     * ログイン状態
     */
    val loginInProgress = MutableLiveData<Boolean>()

    /**
     * ログイン処理用。The host screen forwards its activity results to handleActivityResult.
     */
    val loginHandler = auIdLoginFacadeFactory.create(fragment, { loginInProgress.value = true }, onError, true)

    /**
     * auID ログインを開始する
     */
    fun startLogin() = loginHandler.start(true)

    companion object {

        fun getCampaignId(url: Uri): String {
            // Returns an empty string when campaign_id is absent, never null.
            return url.getQueryParameter("campaign_id").orEmpty()
        }

        fun isCalbeZaCampaignUri(uri: Uri?): Boolean {
            // A null URI is never a campaign URI.
            uri ?: return false
            // This is a prefix match, so any path or query after the prefix still matches.
            return uri.toString().startsWith("example://calbeza_campaign")
        }
    }
}

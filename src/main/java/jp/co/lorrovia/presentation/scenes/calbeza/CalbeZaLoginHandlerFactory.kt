package jp.co.lorrovia.presentation.scenes.calbeza

import androidx.fragment.app.Fragment
import login.AuIdLogin
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract

/**
 * [CalbeZaLoginHandler] のファクトリ
 *
 * @param calbeZaModel au PAY ログイン制御用の [CalbeZaViewModelContract]
 * @param auIdLoginLOLa au ID ログインクライアント
 */
class CalbeZaLoginHandlerFactory(
    private val auIdLoginLOLa: AuIdLogin,
    private val calbeZaModel: CalbeZaViewModelContract,
) {

    /**
     * [CalbeZaLoginHandler] を生成する
     */
    fun create(
        fragment: Fragment,
        onLoggedIn: () -> Unit,
        onError: (String) -> Unit,
        isCalbeZaCampaign: Boolean,
    ) =
        CalbeZaLoginHandler(fragment, auIdLoginLOLa, calbeZaModel, onLoggedIn, onError, isCalbeZaCampaign)
}

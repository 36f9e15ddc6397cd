/*
 * Reacts to a refreshed token for the home fragment: empty means a logout dialog; otherwise shared
 * retry logic runs and some API types refetch through the fragment's view model.
 */
package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.util.CalbeZaFacade.RetryHandler
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.helper.LogoutHelper
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.RetryHelper.APIType

/**
 * APIのRetryを行うクラス.
 */
internal class RetryHandlerImpl(
    private val fragment: CalbeZaFragment,
    private val type: APIType
) : RetryHandler {

    override fun exec(refreshedToken: String) {
        // Set on every call, before either branch; nothing here resets it.
        RetryHelper.isRetryingOnTop = true
        // トークンが取れなかった場合
        if (refreshedToken.isEmpty()) {
            // The dialog may be null; then nothing shows and the reload flag stays unchanged.
            val logoutDialog =
                LogoutHelper.createLogoutDialog(fragment.context)
            // Dialogがdismissされた時、ホーム画面をリロード可能にする
            logoutDialog?.setOnDismissListener {
                HomeComponent().saveIsReloadable(true)
            }
            logoutDialog?.show()
        } else {
            // トークンがとれた場合
            RetryHelper.commonLogicForRefreshedToken(refreshedToken, type)
            // TOP and AUTO_CHARGE refetch with true, AGREEMENTS with false; any other type only
            // gets the common token logic.
            when (type) {
                APIType.TOP, APIType.AUTO_CHARGE -> {
                    fragment.calbeZaViewModel.fetch(
                        true,
                        CalbeZaFragment.RequestDefinition,
                        fragment.context
                    )

                }
                APIType.AGREEMENTS -> {
                    fragment.calbeZaViewModel.fetch(
                        false,
                        CalbeZaFragment.RequestDefinition,
                        fragment.context
                    )
                }
                else -> {}
            }

        }
    }
}

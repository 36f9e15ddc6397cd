/*
 * Turns Magi error callbacks into view-model events: a forced logout sends true, and a token
 * refresh sends the TOP retry type.
 */
package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper

internal class CalbeZaViewModelMagiErrorListener(
    private val viewModel: CalbeZaViewModel
) : MagiHelper.OnMagiErrorListener {

    override fun onForceLogout() {
        viewModel.isNeedForceLogoutEvent.call(true)
    }

    override fun onRefreshToken() {
        viewModel.isNeedRefreshVtktEvent.call(RetryHelper.APIType.TOP)
    }
}

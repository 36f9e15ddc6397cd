/*
 * Relays both listener callbacks to view model events: onForceLogout calls the logout event with
 * true, and onRefreshToken calls the refresh event tagged APIType.AUTO_CHARGE.
 */
package jp.bravovel.calbeza.ui.home

import jp.bravovel.calbeza.util.helper.MagiHelper
import jp.bravovel.calbeza.util.helper.RetryHelper

class AutoChargeMagiErrorListener(viewModel: CalbeZaViewModel) : MagiHelper.OnMagiErrorListener {
    private val viewModel = viewModel
    override fun onForceLogout() {
        viewModel.isNeedForceLogoutEvent.call(true)
    }

    override fun onRefreshToken() {
        viewModel.isNeedRefreshVtktEvent.call(RetryHelper.APIType.AUTO_CHARGE)

    }
}

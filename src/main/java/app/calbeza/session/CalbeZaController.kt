package app.calbeza.session

import jp.bravovel.calbeza.util.CalbeZaFacade
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaDataResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaResult

interface CalbeZaController {

    val isReady: Boolean
    fun start()
    fun stop()
    fun setToken(token: String)

    /**
     * A null return is separate from a failed CalbeZaResult, so callers must check both.
     */
    suspend fun fetchStatus(): CalbeZaResult<CalbeZaDataResult>?
    fun authorize(b:Boolean): CalbeZaResult<Unit>
    fun setCallback(calbeZaCallback: CalbeZaFacade.CalbeZaCallback)

}

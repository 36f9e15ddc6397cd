/*
 * Starts a login and returns its LolaResult; ResultListener receives such results.
 */
package jp.co.lorrovia.domain.scenes.calbeza

interface CalbeZaLoginService {
    fun login(callback: CalbeZaViewModel2.CalbeZaLoginCallback): LolaResult

    interface ResultListener {
        fun onResult(result: LolaResult)
    }
}

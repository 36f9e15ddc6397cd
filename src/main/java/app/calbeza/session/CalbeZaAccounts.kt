/*
 * Declares a contract exposing a CalbeZa state alongside primary and secondary LolaResult
 * accounts.
 */
package app.calbeza.session

import jp.co.lorrovia.domain.scenes.calbeza.LolaResult
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaStateBase

interface CalbeZaAccounts {
   val status: CalbeZaStateBase
   val primaryAccount :LolaResult
   val secondaryAccount :LolaResult

}

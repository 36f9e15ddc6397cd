/*
 * Supplies login results and a ready or idle state to CalbeZa code by reading the shared AuIdLogin
 * client.
 */
package app.calbeza

import android.content.Context
import app.calbeza.session.CalbeZaAccounts
import javax.inject.Inject
import login.AuIdLogin
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaStateBase
import jp.co.lorrovia.domain.scenes.calbeza.LolaResult
import jp.co.lorrovia.extensions.toCalbezaStatus
import dagger.hilt.android.qualifiers.ApplicationContext

class CalbeZaStatusProvider @Inject constructor(
    @ApplicationContext private val context: Context, private val auIdLoginLOLa: AuIdLogin
) : CalbeZaAccounts {
    
    override val primaryAccount: LolaResult get() {
        val lolaInstance = AuIdLogin.client
        
        // Locking on the shared client makes the initialized check and clearCache one step for
        // threads that lock on the same client. An uninitialized client throws
        // IllegalStateException.
        val loginResult = synchronized(lolaInstance) {
            if (!lolaInstance.isInitialized) {
                throw IllegalStateException("auIdLoginLola is not initialized")
            }
            lolaInstance.command.clearCache()
        }
        
        return loginResult.toCalbezaStatus()
    }
    
    override val secondaryAccount: LolaResult get() {
        // Calls initialize on the shared client on every read, so each access repeats
        // initialization.
        return AuIdLogin.client.initialize(context, "YOUR_LOLA_APP_ID").toCalbezaStatus()
    }
    
    override val status: CalbeZaStateBase get() {
        return if (AuIdLogin.isLoggedIn()) CalbeZaStateBase.CalbeZaStateReady else CalbeZaStateBase.CalbeZaStateIdle
    }
}

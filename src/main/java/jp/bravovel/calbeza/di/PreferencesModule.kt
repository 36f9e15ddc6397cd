/*
 * Registers one app-private SharedPreferences file as a Koin singleton for injection.
 */
package jp.bravovel.calbeza.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.core.module.Module
import org.koin.dsl.module

object PreferencesModule {
    fun module(): Module {
        return module {
            // A Context must already be bound in Koin; this is only resolved on first request.
            single<SharedPreferences> { get<Context>().getSharedPreferences("jp.bravovel.calbeza", Context.MODE_PRIVATE) }
        }
    }
}

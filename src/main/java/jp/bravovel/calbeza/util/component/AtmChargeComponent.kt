/*
 * Stores two ATM charge capture success flags through SharedPreferences delegates, each with a
 * load method and a save method that logs the new value before writing it.
 */
package jp.bravovel.calbeza.util.component

import android.content.SharedPreferences

import logging.AppLogger

import jp.bravovel.calbeza.util.extension.boolean

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AtmChargeComponent : KoinComponent {
    private val atmCharge: AtmCharge by inject()

    fun loadSuccessLawsonChargeCapture(): Boolean {
        return atmCharge.successLawsonChargeCapture
    }

    fun saveSuccessLawsonChargeCapture(isSuccess: Boolean) {
        val message = "saveSuccessLawsonChargeCapture: $isSuccess"
        AppLogger.d(message)
        atmCharge.successLawsonChargeCapture = isSuccess
    }

    fun loadSuccessSevenChargeCapture(): Boolean {
        return atmCharge.successSevenChargeCapture
    }

    fun saveSuccessSevenChargeCapture(isSuccess: Boolean) {
        val message = "saveSuccessSevenChargeCapture: $isSuccess"
        AppLogger.d(message)
        atmCharge.successSevenChargeCapture = isSuccess
    }

    /**
     * Each flag is delegated to SharedPreferences by the boolean() extension, so this class keeps
     * no separate copy of the values.
     */
    class AtmCharge(sharedPreferences: SharedPreferences) {
        var successLawsonChargeCapture: Boolean by sharedPreferences.boolean()
        var successSevenChargeCapture: Boolean by sharedPreferences.boolean()
    }
}

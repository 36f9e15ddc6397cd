/*
 * Holds a serializable snapshot of balances, contract and link statuses, user type and OS/app
 * version fields, and turns it into JSON. setParameterFromCalbeZaInfo should run before toJson, or
 * the -1 defaults are what gets written.
 */
package jp.bravovel.calbeza.data.model

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import logging.AppLogger
import java.io.IOException
import java.io.Serializable
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.helper.AppVersionHelper

/**
 * Balance and status fields hold -1 until setParameterFromCalbeZaInfo fills them; osVersion and
 * sdkVersion are read once, when the instance is built.
 */
data class ChargeViewConditionsInfo(
    var calbeZaBalance: Int = -1,
    var creditCardContractStatus: Int = -1,
    var jibunBankBalance: Long = -1,
    var jibunBankStatus: Int = -1,
    val osType: String = "Android",
    val osVersion: String? = AppVersionHelper.osVersion,
    var payoutableBalance: Int = -1,
    var payoutFlag: Int = 0,
    var pointBalance: Long = -1,
    var pontaLink: Int = -1,
    var sdkVersion: String = AppVersionHelper.appVersion,
    var theme: Int = 0,
    var userType: Int = -1
) : Serializable {
    /**
     * Each load uses a fresh component instance; payoutFlag, theme and the OS and version fields
     * are left unchanged.
     */
    fun setParameterFromCalbeZaInfo() {
        calbeZaBalance = HomeComponent().loadLastBalance()
        creditCardContractStatus = CalbeZaInfoInquiryComponent().loadCreditCardContractStatus()
        // The payoutable balance comes from the display cash balance.
        payoutableBalance = CalbeZaInfoInquiryComponent().loadDisplayCashBalance()
        jibunBankBalance = CalbeZaInfoInquiryComponent().loadBookBalance()
        jibunBankStatus = CalbeZaInfoInquiryComponent().loadJbankStatus()
        pointBalance = CalbeZaInfoInquiryComponent().loadConvertedYenAmount()
        pontaLink = CalbeZaInfoInquiryComponent().loadPontaLink()
        userType = CalbeZaInfoInquiryComponent().loadChargeUserType()
    }

    // Returns null when serialization fails.
    fun toJson(): String? {
        return try {
            // A new Moshi instance is built on every call; KotlinJsonAdapterFactory lets it
            // serialize this Kotlin data class by reflection.
            val builder = Moshi.Builder()
            builder.add(KotlinJsonAdapterFactory())
            // Moshi leaves out null properties by default, so osVersion is omitted when null.
            builder.build().adapter(ChargeViewConditionsInfo::class.java).toJson(this)
        } catch (e: IOException) {
            // Only IOException is handled here; other exceptions propagate.
            AppLogger.e(e)
            null
        }
    }
}

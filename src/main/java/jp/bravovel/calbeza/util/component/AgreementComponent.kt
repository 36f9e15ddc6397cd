/*
 * Keeps agreement state: the agreement model in memory, plus a next-check timestamp and a QR
 * use-start flag delegated to SharedPreferences. After each agreement check, callers record the
 * next check date by outcome or as a raw value. They then pass the current time to
 * shouldCheckAgreementForNextAgreementCheck to decide whether another check is due.
 */
package jp.bravovel.calbeza.util.component

import android.content.SharedPreferences

import logging.AppLogger

import java.util.concurrent.TimeUnit

import jp.bravovel.calbeza.data.model.AgreementsModel
import jp.bravovel.calbeza.util.extension.boolean
import jp.bravovel.calbeza.util.extension.long

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AgreementComponent : KoinComponent {

    private val agreement: Agreement by inject()

    fun loadAgreementInfo(): AgreementsModel? {
        return agreement.agreementInfo
    }

    fun saveAgreementInfo(agreementsModel: AgreementsModel?) {
        val message = "save AgreementInfo: $agreementsModel"
        AppLogger.d(message)
        agreement.agreementInfo = agreementsModel
    }

    /**
     * Long.MIN_VALUE is taken as no date recorded, so a check is due. Otherwise the comparison is
     * strict, so a time equal to the stored date returns false.
     */
    fun shouldCheckAgreementForNextAgreementCheck(time: Long): Boolean {
        val message = "shouldCheckAgreementForNextAgreementCheck: param:$time nextCheckDate:${agreement.nextAgreementCheckDate} "
        AppLogger.d(message)
        return if (agreement.nextAgreementCheckDate == Long.MIN_VALUE) {
            true
        } else time > agreement.nextAgreementCheckDate
    }

    fun loadIsSuccessQrUseStart(): Boolean {
        return agreement.isSuccessQrUseStart
    }

    fun saveIsSuccessQrUseStart(isSuccess: Boolean) {
        val message = "save IsSuccessQrUseStart: $isSuccess"
        AppLogger.d(message)
        agreement.isSuccessQrUseStart = isSuccess
    }

    /**
     * Schedules the next check from now: 40 days (3,456,000,000 ms) after a success, 1 day
     * (86,400,000 ms) after a failure.
     */
    fun saveNextAgreementCheckDate(isSuccess: Boolean) {
        val message = "save NextAgreementCheckDate: $isSuccess"
        AppLogger.d(message)
        agreement.nextAgreementCheckDate = System.currentTimeMillis() +
            if (isSuccess) TimeUnit.DAYS.toMillis(QR_AGREEMENT_NEXT_CHECK_DATE_FOR_SUCCESS)
            else TimeUnit.DAYS.toMillis(QR_AGREEMENT_NEXT_CHECK_DATE_FOR_FAILED)
    }

    /**
     * Stores the epoch-millisecond value as given; passing Long.MIN_VALUE makes the next
     * shouldCheck call return true.
     */
    fun saveNextAgreementCheckDate(timeVal: Long) {
        val message = "save NextAgreementCheckDate: $timeVal"
        AppLogger.d(message)
        agreement.nextAgreementCheckDate = timeVal
    }

    /**
     * Clears only the in-memory model; the check date and QR flag keep their SharedPreferences
     * values.
     */
    fun clearOnMemory() {
        agreement.agreementInfo = null
    }

    companion object {
        const val AGREED_STATUS: String = "1"
        const val QR_AGREEMENT_NEXT_CHECK_DATE_FOR_FAILED: Long = 1
        const val QR_AGREEMENT_NEXT_CHECK_DATE_FOR_SUCCESS: Long = 40
    }

    /**
     * agreementInfo is a plain field that lives only as long as this instance, unlike the two
     * delegated properties.
     */
    class Agreement(sharedPreferences: SharedPreferences) {
        var agreementInfo: AgreementsModel? = null
        var nextAgreementCheckDate: Long by sharedPreferences.long()
        var isSuccessQrUseStart: Boolean by sharedPreferences.boolean()
    }
}

/*
 * Backs payment-method selection: the chosen PaymentType lives in SessionStore and is mirrored,
 * together with an active flag, into two LiveData exposed through PaymentStore. Reading
 * paymentType or isReady is not a pure read, because each getter copies the stored value into its
 * LiveData, and assigning MutableLiveData.value must happen on the main thread. setPaymentType is
 * the single path that changes the stored type, and selectPaymentType and refresh both reset
 * through it.
 */
package jp.co.lorrovia.domain.scenes.easypay.model

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaUiState
import jp.co.lorrovia.domain.scenes.calbeza.CalbeZaViewModelContract
import app.payment.PaymentStore
import app.payment.PaymentType
import app.easypay.EasyPay
import app.history.state.HistoryRepository
import app.history.state.SessionStore
import app.auth.MemberCardActions

class EasyPayModel @Inject constructor(
    private val remote: HistoryRepository,
    private val local: SessionStore,
    private val calbeZaModel: CalbeZaViewModelContract,
    private val userPropertyModel: MemberCardActions
) : PaymentStore {

    private val payMethodLiveData = MutableLiveData<PaymentType>()

    private val enabledLiveData = MutableLiveData<Boolean>()

    override val statusLiveData: MutableLiveData<Boolean>
        get() = enabledLiveData

    override val campaignsLiveData: MutableLiveData<PaymentType>
        get() = payMethodLiveData

    override val paymentType: PaymentType
        get() = local.state.also { payMethodLiveData.value = it }

    /**
     * SessionStore is updated before the LiveData, so observers run after the store write.
     */
    override fun setLoading(flag: Boolean) {
        local.setActive(flag)
        enabledLiveData.value = flag
    }

    override suspend fun fetchCampaigns(): List<EasyPay> {
        // orEmpty turns a null history into an empty list. An entry is kept only if easyPayNo is a
        // known PaymentType code other than "0", so "0" is dropped even if byCode contains it.
        val history = remote.fetchHistory().orEmpty().filter {
            it.easyPayNo != "0" && PaymentType.byCode.containsKey(it.easyPayNo)
        }
        return history.sortedWith(PayInfoComparator())
    }

    override val isReady: Boolean
        get() = local.isActive.also { enabledLiveData.value = it }
     /**
      * Only AU_PAY is checked, and any other method returns without changing anything.
      */
     override fun selectPaymentType(method: PaymentType) {
        when(method){
            PaymentType.AU_PAY -> {
                val loginState = calbeZaModel.loginState.value
                // A login state that is not CalbeZaUiState resets the stored type to NONE. A
                // recoverable one throws with the built message.
                if (loginState !is CalbeZaUiState) {
                    setPaymentType(PaymentType.NONE)
                } else {
                    if (loginState.isNotRetryable) {
                        val message = calbeZaModel.buildMessage(loginState)
                        throw IllegalStateException(message)
                    }
                }
            }
            else -> {}
        }
    }

    override fun setPaymentType(payMethod: PaymentType) {
        local.setState(payMethod)
        userPropertyModel.openDetail(payMethod)
        payMethodLiveData.value = payMethod
    }

    /**
     * Every other case resets: a stored AU_PAY while isLoggedIn is false becomes NONE.
     */
    override fun refresh() {
        val last = local.state
        // Skipping when already NONE avoids repeating openDetail and the LiveData update; au PAY
        // stays set while its session (the au ID login) is alive.
        if (last == PaymentType.NONE || (last == PaymentType.AU_PAY && calbeZaModel.isLoggedIn)) {
            return
        }
        setPaymentType(PaymentType.NONE)
    }

    /**
     * Sorts by ascending dispOrder. sortedWith is stable, so entries with equal dispOrder keep
     * their fetched order.
     */
    class PayInfoComparator : Comparator<EasyPay> {
        override fun compare(e1: EasyPay, e2: EasyPay): Int {
            return compareValues(e1.dispOrder, e2.dispOrder)
        }
    }
}

package app.payment

import androidx.lifecycle.MutableLiveData
import app.easypay.EasyPay

interface PaymentStore {
    fun setLoading(isLoading: Boolean)
    val isReady: Boolean
    fun setPaymentType(paymentType: PaymentType)
    val statusLiveData: MutableLiveData<Boolean>
    /** The selected easy-pay method (EasyPayModel publishes it on every read and change). */
    val campaignsLiveData: MutableLiveData<PaymentType>
    val paymentType: PaymentType
    fun refresh()
    /**
     * Nullable result: callers must handle null separately from an empty list.
     */
    suspend fun fetchCampaigns(): List<EasyPay>?
    fun selectPaymentType(paymentType: PaymentType)
}

/*
 * Holds the EasyPay settings screen state as LiveData and builds the payment and security list
 * sections from it. The payment list comes from payments. The selected method and the
 * authorization status are read from the PaymentStore's LiveData. Each section's MediatorLiveData
 * sends changes from its sources to one EasyPaySettingObserver. Coroutines started in this scope
 * run on the main dispatcher and are cancelled when the ViewModel is cleared.
 */
package jp.co.lorrovia.presentation.scenes.settings.easypay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.xwray.groupie.Section
import dagger.hilt.android.lifecycle.HiltViewModel
import app.easypay.EasyPay
import javax.inject.Inject
import jp.co.lorrovia.presentation.view.FilteredLiveData
import jp.co.lorrovia.utils.Event
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.mybox.repository.MyBoxRepository
import app.payment.PaymentStore
import app.payment.PaymentType

@HiltViewModel
class EasyPaySettingViewModel @Inject constructor(
    internal val paymentModel: PaymentStore,
    internal val myBoxModel: MyBoxRepository
) : ViewModel(), CoroutineScope {

    private val job = Job()

    /**
     * Each read combines Dispatchers.Main with the same job, so cancelling job in onCleared stops
     * every coroutine started from this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    val isLoading = MutableLiveData<Boolean>()

    val errorEvent = MutableLiveData<Event<Exception>>()
    val messageEvent = MutableLiveData<Event<String>>()
    /**
     * message is the same object as messageEvent, so a value posted to one is seen by observers of
     * both.
     */
    val message = messageEvent

    val payments = MutableLiveData<List<EasyPay>>()
    val selectedMethod: LiveData<PaymentType> = paymentModel.campaignsLiveData
    val isAuthorized: LiveData<Boolean> = paymentModel.statusLiveData
    val isSettingEnabled = MutableLiveData<Boolean>()
    val dialogEvent = MutableLiveData<Event<Unit>>()

    val paymentItems = MediatorLiveData<List<Section>>()
    val securityItems = MediatorLiveData<List<Section>>()

    init {
        //  決済方法セクション初期化
        val paymentObserver = EasyPaySettingObserver(this, paymentItems, 0)
        // A MediatorLiveData starts observing its sources only once it has an active observer. So
        // these observers do not run during construction, before settingClickEvent and
        // releaseClickEvent below are initialized.
        paymentItems.addSource(payments, paymentObserver)
        // The same observer instance serves both sources, so a change in payments or in
        // selectedMethod runs it for paymentItems.
        paymentItems.addSource(selectedMethod, paymentObserver)

        //  セキュリティセクション初期化
        val securityObserver = EasyPaySettingObserver(this, securityItems, 1)
        securityItems.addSource(isAuthorized, securityObserver)
        // selectedMethod feeds both mediators, so one change of it runs both section observers.
        securityItems.addSource(selectedMethod, securityObserver)
        securityItems.addSource(isSettingEnabled, securityObserver)
    }

    /**
     * 決済設定操作フラグ設定
     */
    fun setPaymentEnabled(enabled: Boolean) {
        paymentModel.setLoading(enabled)
    }

    //  決済方法セクション-クリックイベント
    private val settingClickEvent = FilteredLiveData<PaymentType>()
    /**
     * This is the same instance as settingClickEvent, exposed under a public name. releaseClick
     * likewise shares releaseClickEvent.
     */
    val settingClick = settingClickEvent

    private val releaseClickEvent = FilteredLiveData<PaymentType>()
    val releaseClick = releaseClickEvent
}

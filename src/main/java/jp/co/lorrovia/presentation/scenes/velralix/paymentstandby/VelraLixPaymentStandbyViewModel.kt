/*
 * Holds the LiveData streams behind the payment standby screen: a finish signal, a payment result,
 * an error message and the cart state from the cart repository. Each value is wrapped in Event.
 * The mutable sources are public, so code outside this class posts to them while observers use the
 * read-only views.
 */
package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.velralix.VelraLixCartRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import app.mystore.repository.MyStoreRepository
import app.task.CartSyncUseCase

/**
 * ネットスーパー決済待機画面 ViewModel
 */
@HiltViewModel
class VelraLixPaymentStandbyViewModel @Inject constructor(
    val myStoreModel: MyStoreRepository,
    cartModel: VelraLixCartRepository,
    val reserveModel: CartSyncUseCase
) : ViewModel() {

    // Activity finish 用
    val mutableFinishEvent = MutableLiveData<Event<Unit>>()
    /**
     * Read-only view of mutableFinishEvent; it exposes the same instance, not a copy.
     */
    val finishEvent: LiveData<Event<Unit>> = mutableFinishEvent

    /**
     * first holds the message and second the error suffix, the order in which PaymentResultHandler
     * reads them.
     */
    val mutablePaymentResult = MutableLiveData<Event<Pair<String, String>>>()
    val paymentResult: LiveData<Event<Pair<String, String>>> = mutablePaymentResult

    // エラーメッセージを表示
    val mutableErrorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>> = mutableErrorMessage

    // カート情報
    val cart = cartModel.cartState

    companion object
}

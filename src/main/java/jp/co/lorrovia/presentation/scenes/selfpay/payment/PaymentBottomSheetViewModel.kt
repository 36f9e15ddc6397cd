/*
 * Holds the payment choice as LiveData for the sheet and its host activity, and loads the payment
 * button image into a view at a size based on screen density. It is also a coroutine scope on the
 * main dispatcher, and its job is cancelled when the view model is cleared.
 */
package jp.co.lorrovia.presentation.scenes.selfpay.payment

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.co.lorrovia.utils.Event
import jp.co.evtevan.jetpack.ui.widget.LDIImageView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@HiltViewModel
class PaymentBottomSheetViewModel @Inject constructor() : ViewModel(), CoroutineScope {
    enum class PaymentMethod {
        RakutenPay,
        LinePay,
        CreditCard,
    }

    val paymentResult = MutableLiveData<Event<PaymentMethod>>()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + scope
    /**
     * A SupervisorJob, so one failing child coroutine does not cancel the others.
     */
    private val scope = SupervisorJob()

    override fun onCleared() {
        super.onCleared()

        scope.cancel()
    }

    fun loadImage(context: Context, view: LDIImageView, density: Float) {
        // The button image is scaled by the screen density, at most twice
        val scale = if (density > 2.0f) 2 else density.toInt()
        val width = scale * 120
        val height = scale * 22
        Glide.with(context)
            .load("https://finance.jp.rakuten-static.com/rpay/img/buttons/lawsonapp/btn_rpay_01.png")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .override(width, height)
            .into(view)
    }
}

package jp.co.lorrovia.presentation.scenes.velralix.paymentstandby

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import dagger.hilt.android.AndroidEntryPoint
import jp.co.lorrovia.android.R
import jp.co.lorrovia.databinding.ToolbarContainerBinding
import jp.co.lorrovia.utils.EventObserver
import kotlinx.coroutines.launch

/**
 * ネットスーパー決済待機画面を表示するアクティビティ。
 * 決済ページから戻ると購入を確定し、結果に応じて予約完了画面または Top へ遷移する。
 */
@AndroidEntryPoint
class VelraLixPaymentStandbyActivity : PaymentStandbyActivityBase() {

    val viewModel: VelraLixPaymentStandbyViewModel by viewModels()

    /**
     * The nav host exists only after setContentView, so it is looked up on first use.
     */
    val navController: Lazy<NavController> = lazy { Navigation.findNavController(this, R.id.navHostFragment) }

    /**
     * Suffix of the last payment error shown; "10" means the payment may be retried.
     */
    var paymentErrorSuffix: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ToolbarContainerBinding>(this, R.layout.activity_click_and_collect_payment_standby).apply {
            lifecycleOwner = this@VelraLixPaymentStandbyActivity
            setupToolbar(toolbar)
        }

        viewModel.paymentResult.observe(this, EventObserver(PaymentResultHandler(this)))
        viewModel.errorMessage.observe(this, EventObserver(ErrorMessageHandler(this)))
        viewModel.finishEvent.observe(this, EventObserver(ReservationCompleteNavigator(this)))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Coming back from the payment page (lawson://aplrsv_pay): the purchase is confirmed, and
        // finishEvent follows. The start intent, with the purchase info the completion screen
        // shows, stays the activity's intent.
        viewModel.viewModelScope.launch { viewModel.confirmPurchaseCoroutine() }
    }

    /**
     * Shows the error and, once it is closed, returns to the Top screen without arguments.
     */
    fun returnToHomeWithError(errorMessage: String) {
        showDialogInternal(
            title = null,
            message = errorMessage.ifBlank { getString(R.string.click_and_collect_payment_standby_pay_failed_dialog_message) },
            positiveButtonClick = DialogInterface.OnClickListener { _, _ -> TopNavigator(this, true).invoke(null) }
        )
    }
}

/*
 * Hosts the payment service fragment in a screen whose system back press does nothing and which
 * closes without an exit animation. On first creation it copies two intent extras (a scheme URL
 * string and a serialized PaymentServiceModel) into a new bundle, sets it as the fragment's
 * arguments and places the fragment in the container. On re-creation from saved state the fragment
 * manager brings back the fragment with its own arguments, so nothing is added again.
 */
package jp.bravovel.calbeza.ui.paymentservice

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import logging.AppLogger
import jp.bravovel.calbeza.R
import jp.bravovel.calbeza.data.model.PaymentServiceModel
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.util.extension.getSerializeExtra
import jp.bravovel.calbeza.util.helper.SchemeType

class PaymentServiceActivity : BaseActivity() {

    companion object {
        const val REQUEST_PAYMENT_SERVICE_CODE: Int = 10001
        const val RESULT_PAYMENT_SERVICE_COMMUNICATION_CANCELED: Int = 10002
    }

    override fun finish() {
        super.finish()
        AppLogger.d("finish()")
        // Passing 0 for both animations removes the exit transition; it runs right after
        // super.finish() so it applies to this closing.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppLogger.d("onCreate $savedInstanceState")
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jp_bravovel_calbeza_activity_payment_service)
        // Adding the fragment only when there is no saved state keeps a restored fragment from
        // being replaced by a second copy.
        if (savedInstanceState == null) {
            val bundle = Bundle()
            val paymentServiceFragment = PaymentServiceFragment.newInstance()
            // If intent is null the fragment still gets an arguments bundle, just an empty one.
            intent?.let {
                // A missing scheme extra is stored as an empty string rather than null.
                bundle.putString(
                    SchemeType.PAYMENT_SERVICE_MINI.schemeUrl,
                    it.getStringExtra(SchemeType.PAYMENT_SERVICE_MINI.schemeUrl) ?: ""
                )
                // パラメータを渡す
                bundle.putSerializable(
                    "paymentServiceKey",
                    it.getSerializeExtra("paymentServiceKey", PaymentServiceModel::class.java)
                )
            }
            paymentServiceFragment.arguments = bundle
            // Tagging with the fragment's simple class name lets it be looked up later by that
            // tag.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    paymentServiceFragment,
                    PaymentServiceFragment::class.java.simpleName
                )
                .commit()
        } else {
            AppLogger.d("savedInstanceState return")
        }
        // Registered on every creation, restored or not; the callback is always enabled, so the
        // system back gesture never reaches the default handling that would finish this activity.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Consumes back presses on this screen
            }
        })
    }
}

/*
 * Holds the screen shown during an external payment and turns the intents that come back into
 * RPayPresenter calls. A launch by a VIEW intent with host "rpay" resumes the payment. A later
 * intent is checked and parsed into a result object. It is then passed on as a cancel, as a result
 * carrying order, amount, product code, transaction and billing values, or as an error.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivityRpayInProgressBinding;
import jp.co.lorrovia.selfpay.presenter.RPayPresenter;

public class RPayInProgressActivity extends BaseActivity {
    private ActivityRpayInProgressBinding binding;
    private RPayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rpay_in_progress);
        presenter = new RPayPresenter(this, binding);
        binding.setPresenter(presenter);

        binding.header.backButton.setVisibility(View.INVISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.closeButton.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(R.string.selfpay_title_rakutenpay);

        Intent intent = getIntent();
        if(intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData().getHost().equals("rpay")) {
            presenter.resumePayment();
        }
    }

    @Override
    public void onBackPressed() { }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null) {
            // An intent that fails this check is dropped with no presenter call.
            if (!jp.co.a.a.a.c_2.a(intent)) {
                return;
            }

            jp.co.a.a.a.e paymentResult = jp.co.a.a.a.e.a(intent);
            // 0 maps to cancel, 1 and 2 both map to a result, and any other value maps to an
            // error.
            switch (paymentResult.c()) {
                case 0:
                    presenter.onPaymentCanceled();
                    break;
                case 1:
                case 2:
                    String billingId = paymentResult.a();
                    String orderId = paymentResult.b();
                    String amount = paymentResult.d();
                    String productCode = paymentResult.e();
                    String transactionId = paymentResult.f();
                    presenter.onPaymentResult(orderId, amount, productCode, transactionId, billingId);
                    break;
                default:
                    presenter.onPaymentError();
                    break;
            }
        }
    }
}

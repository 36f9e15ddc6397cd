/*
 * Holds the screen shown while an external payment runs, and routes the VIEW intents with host
 * "linepay" that come back into LinePayPresenter. Being launched by such an intent resumes the
 * payment, and later intents are sorted by path into result or cancel.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.android.databinding.ActivityLinepayInProgressBinding;
import jp.co.lorrovia.selfpay.presenter.LinePayPresenter;

public class LinePayInProgressActivity extends BaseActivity {
    private ActivityLinepayInProgressBinding binding;
    private LinePayPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_linepay_in_progress);
        presenter = new LinePayPresenter(this, binding);
        binding.setPresenter(presenter);

        binding.header.backButton.setVisibility(View.INVISIBLE);
        binding.header.actionButton.setVisibility(View.INVISIBLE);
        binding.header.menuButton.setVisibility(View.INVISIBLE);
        binding.header.closeButton.setVisibility(View.VISIBLE);
        binding.header.titleText.setText(R.string.selfpay_title_linepay);

        Intent intent = getIntent();
        // Only a VIEW intent whose data host is "linepay" resumes the payment; a plain launch just
        // shows the screen.
        if(intent != null && Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData().getHost().equals("linepay")) {
            presenter.resumePayment();
        }
    }

    /**
     * Back is ignored while this screen is open.
     */
    @Override
    public void onBackPressed() {  }

    @Override
    protected void onNewIntent(Intent intent) {
        if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri responseUrl = intent.getData();
            if(responseUrl.getHost().equals("linepay")) {
                // "result" is tested first, so a path holding both words counts as a result; a
                // path with neither word is ignored.
                if (responseUrl.getPath().contains("result")) {
                    presenter.onPaymentResult(responseUrl);
                } else if (responseUrl.getPath().contains("cancel")) {
                    presenter.onPaymentCanceled();
                }
            }
        }
    }
}

/*
 * Asks the user whether to leave a store review. Yes and No each send a tap event with their own
 * label and then finish. Yes also opens the store review page through UserAgentBuilder before
 * finishing.
 */
package jp.co.lorrovia.android;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import jp.co.lorrovia.android.databinding.RequestReviewBinding;
import jp.co.lorrovia.android.util.UserAgentBuilder;

public class RequestReviewActivity extends BaseActivity {

    RequestReviewBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_request);

        // The binding call sets the content view again and returns the binding, through which the
        // header title and the two button listeners are reached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_review_request);

        binding.header.headerTitle.setText(getString(R.string.request_review_title));
        binding.buttonYes.setOnClickListener(this::onYesClick);
        binding.buttonNo.setOnClickListener(this::onNoClick);
    }

    private void onYesClick(View view) {
        onReviewYes();
    }

    /**
     * The event is sent before openStoreReview and finish, so it goes out even though the activity
     * closes at once.
     */
    public void onReviewYes() {
        sendEvent(getString(R.string.ga_event_category_store_review),
                getString(R.string.ga_event_action_tap_button),
                getString(R.string.ga_event_label_review_yes));
        UserAgentBuilder.openStoreReview(this);
        finish();
    }

    private void onNoClick(View view) {
        onReviewNo();
    }

    /**
     * Only the event differs from the Yes path; no store page is opened.
     */
    public void onReviewNo() {
        sendEvent(getString(R.string.ga_event_category_store_review),
                getString(R.string.ga_event_action_tap_button),
                getString(R.string.ga_event_label_review_no));
        finish();
    }
}

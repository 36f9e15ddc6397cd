package dpoint.sdk.internal.core.ui.contract;

import com.ixvano.android.dpointsdk.activity.CardActivity;

/** The card screen's presenter: leaving fades the card out, then goes through the explanation dialog when one is due. */
public class CardActivityPresenter implements ActivityPresenter {
    private final CardActivity activity;

    public CardActivityPresenter(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseRequested() {
        if (activity.getCardFragment() != null) {
            activity.getCardFragment().hideCard();
        } else {
            activity.showExplainDialog();
        }
    }
}

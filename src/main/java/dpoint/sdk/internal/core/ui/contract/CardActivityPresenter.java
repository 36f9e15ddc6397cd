package dpoint.sdk.internal.core.ui.contract;

import com.ixvano.android.dpointsdk.activity.CardActivity;

/** The card screen's presenter: leaving goes through the explanation dialog when one is due. */
public class CardActivityPresenter implements ActivityPresenter {
    private final CardActivity activity;

    public CardActivityPresenter(CardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCloseRequested() {
        activity.showExplainDialog();
    }
}

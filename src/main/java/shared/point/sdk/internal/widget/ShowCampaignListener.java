package shared.point.sdk.internal.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixvano.android.dpointsdk.view.CardBackgroundView;

/** When the campaign under the card has faded in, the card counts as shown. */
public class ShowCampaignListener extends AnimatorListenerAdapter {
    private final CardBackgroundView view;

    public ShowCampaignListener(CardBackgroundView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view.fragment != null) {
            view.fragment.onCardShown();
        }
    }
}

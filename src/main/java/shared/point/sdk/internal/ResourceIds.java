/*
 * Re-exports a few of the point-card SDK's generated resource ids, grouped by resource kind into
 * nested holder classes; the private constructor keeps the outer class from being instantiated.
 */
package shared.point.sdk.internal;

import com.point.android.sdk.R;

/** Resource ids the point-card SDK's views share. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class ViewIds {
        public static final int rl_card_view = R.id.rl_card_view;
    }

    public static final class DimenIds {
        public static final int campaign_item_text_corner_width = R.dimen.campaign_item_text_corner_width;
        public static final int card_corner_width = R.dimen.card_corner_width;
    }

    public static final class AnimatorIds {
        public static final int hide_card = R.animator.hide_card;
        public static final int show_campaign = R.animator.show_campaign;
    }
}

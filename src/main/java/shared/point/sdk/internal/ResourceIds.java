package shared.point.sdk.internal;

import com.point.android.sdk.R;

/** Resource ids the point-card SDK's views share. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class ViewIds {
        public static final int rl_card_view = R.id.rl_card_view;
    }
}

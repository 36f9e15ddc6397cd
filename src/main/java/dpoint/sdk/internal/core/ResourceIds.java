package dpoint.sdk.internal.core;

import com.point.android.sdk.R;

/** The point-card SDK's resource ids, as its screens name them. */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class LayoutIds {
        public static final int activity_sdk_card = R.layout.activity_sdk_card;
    }

    public static final class ViewIds {
        public static final int dpoint_card_container = R.id.dpoint_card_container;
    }
}

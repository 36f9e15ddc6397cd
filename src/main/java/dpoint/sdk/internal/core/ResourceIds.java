/*
 * Copies the SDK's R ids of layouts, views and drawables into static int constants, grouped by
 * resource kind in nested holder classes, so other code reads them through this one class.
 */
package dpoint.sdk.internal.core;

import com.point.android.sdk.R;

/** The point-card SDK's resource ids, as its screens name them. */
public final class ResourceIds {
    /**
     * The class only holds static constants; the private constructor keeps it from being
     * instantiated.
     */
    private ResourceIds() {
    }

    /**
     * Each constant takes its value from R when its holder class is initialized.
     */
    public static final class LayoutIds {
        public static final int activity_sdk_card = R.layout.activity_sdk_card;
        public static final int activity_card_design_select = R.layout.activity_card_design_select;
        public static final int activity_card_setting = R.layout.activity_card_setting;
        public static final int activity_login_sdk = R.layout.activity_login_sdk;
    }

    public static final class ViewIds {
        public static final int dpoint_card_container = R.id.dpoint_card_container;
        public static final int toolbar_card_design_select = R.id.toolbar_card_design_select;
        public static final int container = R.id.container;
        public static final int progressBar = R.id.progressBar;
    }

    public static final class DrawableIds {
        public static final int icon_back = R.drawable.icon_back;
    }
}

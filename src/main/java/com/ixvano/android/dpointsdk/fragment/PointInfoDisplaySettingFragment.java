package com.ixvano.android.dpointsdk.fragment;

import androidx.annotation.NonNull;

/** The settings web page that chooses what the card shows of the member's points. */
public class PointInfoDisplaySettingFragment extends ScrapingWebFragment {
    @NonNull
    @Override
    protected String pagePath() {
        return "dpoint_sdk/web/point_display_setting";
    }
}

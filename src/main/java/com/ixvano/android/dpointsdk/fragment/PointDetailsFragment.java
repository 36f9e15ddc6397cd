package com.ixvano.android.dpointsdk.fragment;

import android.net.Uri;

import androidx.annotation.NonNull;

/** The settings web page with the details of the member's points (ARG_TARGET: which part). */
public class PointDetailsFragment extends ScrapingWebFragment {
    public static final String ARG_TARGET = "target";

    @NonNull
    @Override
    protected String pagePath() {
        final String target = getArguments() != null ? getArguments().getString(ARG_TARGET) : null;
        return "dpoint_sdk/web/point_details" + (target == null ? "" : "?target=" + Uri.encode(target));
    }
}

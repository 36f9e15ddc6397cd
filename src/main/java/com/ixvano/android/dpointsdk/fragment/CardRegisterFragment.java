package com.ixvano.android.dpointsdk.fragment;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.point.android.sdk.ui.callback.ScrapingCallback;

/**
 * The d POINT card registration pages (ARG_IS_NORMAL false: with the guide first). Their
 * ".../complete" page means the card was registered; ".../finish" ends the flow.
 */
public class CardRegisterFragment extends ScrapingWebFragment {
    public static final String ARG_IS_NORMAL = "is_normal";

    @NonNull
    @Override
    protected String pagePath() {
        final boolean normal = getArguments() == null || getArguments().getBoolean(ARG_IS_NORMAL, true);
        return "dpoint_sdk/web/card_register" + (normal ? "" : "?guide=1");
    }

    @Override
    protected boolean onPage(@NonNull String url) {
        final String path = Uri.parse(url).getPath();
        if (path != null && getActivity() instanceof ScrapingCallback) {
            if (path.endsWith("/card_register/complete")) {
                ((ScrapingCallback) getActivity()).onCardRegistered();
            } else if (path.endsWith("/card_register/finish")) {
                ((ScrapingCallback) getActivity()).onRegistrationFinished();
            }
        }
        return false;
    }
}

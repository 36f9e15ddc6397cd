package com.ixvano.android.dpointsdk.dialog;

import android.content.Context;

import com.point.android.sdk.R;

/** A business premium account cannot hold the card: log in with a personal d ACCOUNT. OK closes the screen. */
public class BusinessPremiumExplainDialogFragment extends MessageDialogFragment {
    public static BusinessPremiumExplainDialogFragment newInstance(Context context) {
        return withMessage(new BusinessPremiumExplainDialogFragment(), context.getString(R.string.dpoint_sdk_business_premium_explain));
    }

    @Override
    int messageId() {
        return R.string.dpoint_sdk_business_premium_explain;
    }
}

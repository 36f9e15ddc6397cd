package com.ixvano.android.dpointsdk.dialog;

import com.point.android.sdk.R;

import dpoint.sdk.internal.core.manager.SdkContext;

/** After the first login: explains the card; OK records it and opens the card. */
public class LoginExplainDialogFragment extends MessageDialogFragment {
    @Override
    int messageId() {
        return R.string.dpoint_sdk_login_explain;
    }

    @Override
    void onOk() {
        SdkContext.instance.getMemberInfo().onExplained();
        SdkContext.instance.launchCard(requireContext(), false);
        requireActivity().finish();
    }
}

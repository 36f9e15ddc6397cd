package com.ixvano.android.dpointsdk.dialog;

import android.content.Context;

import com.point.android.sdk.R;

import dpoint.sdk.internal.core.error.ApiError;
import dpoint.sdk.internal.core.type.ErrorMessageType;

/**
 * The member's point info could not be read: a communication error, or the server's result code;
 * with ErrorMessageType.RELOGIN it asks to log in again. OK closes the screen.
 */
public class PointInfoErrorDialogFragment extends MessageDialogFragment {
    public static PointInfoErrorDialogFragment newInstance(Context context, ApiError error, ErrorMessageType type) {
        final String message;
        if (type == ErrorMessageType.RELOGIN) {
            message = context.getString(R.string.dpoint_sdk_point_relogin);
        } else if (error.isCommunicationError()) {
            message = context.getString(R.string.dpoint_sdk_point_error);
        } else {
            message = context.getString(R.string.dpoint_sdk_point_result_error, String.valueOf(error.getResultCode()));
        }
        return withMessage(new PointInfoErrorDialogFragment(), message);
    }

    @Override
    int messageId() {
        return R.string.dpoint_sdk_point_error;
    }
}

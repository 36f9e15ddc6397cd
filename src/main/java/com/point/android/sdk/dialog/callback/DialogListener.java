package com.point.android.sdk.dialog.callback;

/** A screen that answers its SDK dialogs: the callback for the dialog under this tag, or null. */
public interface DialogListener {
    DialogCallback getDialogCallback(String tag);
}

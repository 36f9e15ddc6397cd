package com.point.android.sdk.dialog.callback;

/** What a screen does when its SDK dialog is shown, hidden, confirmed (onCancel: the cancel it asks about goes ahead) or fails. */
public abstract class DialogCallback {
    public abstract void onCancel();

    public abstract void onError();

    public abstract void onHide();

    public abstract void onShow();
}

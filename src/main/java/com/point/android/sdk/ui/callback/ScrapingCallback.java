package com.point.android.sdk.ui.callback;

/** What the SDK's web pages tell the screen that holds them. */
public interface ScrapingCallback {
    /** The card registration page reported the card registered. */
    void onCardRegistered();

    /** The registration flow reached its last page. */
    void onRegistrationFinished();

    void setToolbarTitle(String title);
}

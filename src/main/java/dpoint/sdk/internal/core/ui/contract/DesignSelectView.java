package dpoint.sdk.internal.core.ui.contract;

import androidx.annotation.NonNull;

/** The design choice screen, as its fragments and dialogs drive it. */
public interface DesignSelectView {
    void showCardDesignDialog(@NonNull String cardId);

    void onCardDesignSelected(@NonNull String cardFileName);

    void showNoticeDialogWithFlag();

    void showNoticeDialogWithoutFlag();

    boolean isActivityResumed();
}

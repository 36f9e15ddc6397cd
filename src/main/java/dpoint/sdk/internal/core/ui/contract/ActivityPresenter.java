package dpoint.sdk.internal.core.ui.contract;

/** What an SDK screen's fragments ask of the activity that holds them. */
public interface ActivityPresenter {
    /** The user asked to leave the screen (back button or the card's close button). */
    void onCloseRequested();
}

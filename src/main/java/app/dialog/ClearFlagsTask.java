/*
 * Runnable that clears FLAG_ALT_FOCUSABLE_IM and FLAG_NOT_FOCUSABLE on the dialog's window, so the
 * window can take focus and show the soft keyboard.
 */
package app.dialog;

import android.view.Window;
import android.view.WindowManager;

public final class ClearFlagsTask implements Runnable {

    public final SendMessageDialog dialog;

    /**
     * The dialog is stored as given, and its window is looked up only when run() executes.
     */
    public ClearFlagsTask(SendMessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        int initialValue = SendMessageDialog.INITIAL_VALUE;
        Window window =
                dialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }
}

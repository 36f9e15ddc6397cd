package app.settlement.listeners;

import android.content.DialogInterface;

import jp.bravovel.calbeza.ui.settlement.SettlementActivity;

/**
 * Routes the dismissal of SettlementActivity's transition dialog to the activity. Kind 0 is the
 * dialog opened by the back press (onCreate), any other kind the one opened by the close icon.
 */
public final class SettlementDismissListener implements DialogInterface.OnDismissListener {

    public final SettlementActivity activity;
    // Tells which of the activity's two openings of the dialog this instance serves.
    public final int kind;

    public SettlementDismissListener(SettlementActivity settlementActivity, int which) {
        kind = which;
        activity = settlementActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Both openings close the screen on dismissal.
        switch (kind) {
            case 0:
                SettlementActivity.onTransitionDialogDismissed(activity, dialogInterface);
                break;
            default:
                SettlementActivity.onTransitionDialogDismissed(activity, dialogInterface);
        }
    }
}

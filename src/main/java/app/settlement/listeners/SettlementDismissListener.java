package app.settlement.listeners;

import android.content.DialogInterface;

import jp.bravovel.calbeza.ui.settlement.SettlementActivity;
import jp.bravovel.calbeza.ui.settlement.SettlementActivity$onCreate$2;
import jp.bravovel.calbeza.ui.settlement.SettlementActivity$setPayToolBar$1;

/**
 * Routes a dialog dismissal to one of two SettlementActivity handlers. The choice is fixed by kind
 * at construction.
 */
public final class SettlementDismissListener implements DialogInterface.OnDismissListener {

    public final SettlementActivity activity;
    // Selects which activity handler this instance forwards to.
    public final int kind;

    public SettlementDismissListener(SettlementActivity settlementActivity, int which) {
        kind = which;
        activity = settlementActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Only kind 0 reaches the onCreate handler. Every other value, including negatives, goes
        // to the setPayToolBar handler.
        switch (kind) {
            case 0:
                SettlementActivity$onCreate$2.onDialogDismissed(activity, dialogInterface);
                break;
            default:
                SettlementActivity$setPayToolBar$1.onDialogDismissed(activity, dialogInterface);
        }
    }
}

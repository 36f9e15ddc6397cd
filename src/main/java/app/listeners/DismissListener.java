/*
 * Dialog dismiss listener that maps an id fixed at construction to one of thirteen static dismiss
 * handlers. The handlers are spread across ChargeActivity, CalbeZaFragment, ScanFragment,
 * PaymentServiceFragment and two retry-object classes. The listener holds no owner reference, and
 * each handler receives only the dismissed dialog.
 */
package app.listeners;

import android.content.DialogInterface;

import jp.bravovel.calbeza.ui.charge.ChargeActivity;
import jp.bravovel.calbeza.ui.home.CalbeZaFragment;
import jp.bravovel.calbeza.ui.home.CalbeZaFragment$setRetryObject$1;
import jp.bravovel.calbeza.ui.home.ScanFragment;
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceFragment;
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceFragment$setRetryObject$1;

public final class DismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the handler; any value above 11 or below 0 takes the default retry dismissal.
     */
    public final int id;

    public DismissListener(int id) {
        this.id = id;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int id = this.id;
        // Ids 1 to 4 go to CalbeZaFragment, 5 to its retry object, 6 to 8 to ScanFragment, and 9
        // to 11 to PaymentServiceFragment.
        switch (id) {
            default: {
                PaymentServiceFragment$setRetryObject$1.onRetryDialogDismissed(dialogInterface);
                return;
            }
            case 11: {
                PaymentServiceFragment.initRetryInfo$lambda$22(dialogInterface);
                return;
            }
            case 10: {
                PaymentServiceFragment.showReadCodeError$lambda$18(dialogInterface);
                return;
            }
            case 9: {
                PaymentServiceFragment.setRetryInfoVisibility$lambda$9(dialogInterface);
                return;
            }
            case 8: {
                ScanFragment.onQrDialogDismissed(dialogInterface);
                return;
            }
            case 7: {
                ScanFragment.showQrReadErrorDialog$lambda$21(dialogInterface);
                return;
            }
            case 6: {
                ScanFragment.showQrReadDialog$lambda$18(dialogInterface);
                return;
            }
            case 5: {
                CalbeZaFragment$setRetryObject$1.onRetryDialogDismissed(dialogInterface);
                return;
            }
            case 4: {
                CalbeZaFragment.showRefreshVtktParamDialog$lambda$13(dialogInterface);
                return;
            }
            case 3: {
                CalbeZaFragment.openDeepLinkUrl$lambda$15(dialogInterface);
                return;
            }
            case 2: {
                CalbeZaFragment.onVtktErrorReceived$lambda$6(dialogInterface);
                return;
            }
            case 1: {
                CalbeZaFragment.onVtktErrorReceived$lambda$5(dialogInterface);
                return;
            }
            // Id 0 falls through to the ChargeActivity logout dismissal below.
            case 0: 
        }
        ChargeActivity.onLogoutDialogDismissed(dialogInterface);
    }
}

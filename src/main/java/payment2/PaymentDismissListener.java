/*
 * A dialog dismiss listener that forwards the dismissed dialog to one of two static helpers,
 * chosen by an integer kind fixed at construction.
 */
package payment2;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceFragment$showQrReadConfirm$1;
import jp.bravovel.calbeza.ui.settlement.SettlementFragment;

public final class PaymentDismissListener implements DialogInterface.OnDismissListener {

    public final Object fragment;
    public final int kind;

    public PaymentDismissListener(Object obj, int i) {
        this.kind = i;
        this.fragment = obj;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int kind = this.kind;
        Object fragment = this.fragment;
        // Kind 0 casts the target to FragmentActivity, and any other value, such as 1 or -1, casts
        // it to SettlementFragment. A target that does not match its kind throws
        // ClassCastException at dismissal.
        switch (kind) {
            case 0:
                PaymentServiceFragment$showQrReadConfirm$1.a((FragmentActivity) fragment, dialog);
                return;
            default:
                SettlementFragment.v((SettlementFragment) fragment, dialog);
                return;
        }
    }
}

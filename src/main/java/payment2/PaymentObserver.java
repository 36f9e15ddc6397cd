/*
 * A lifecycle Observer that routes each changed value to one static handler on
 * PaymentServiceFragment, chosen by a kind number fixed at construction. One class thus serves
 * seven observed streams, and each casts its value to its own type.
 */
package payment2;

import androidx.lifecycle.Observer;

import jp.bravovel.calbeza.data.model.CalbeZaInfoInquiryModel;
import jp.bravovel.calbeza.data.model.QrSettlementInfoModel;
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceFragment;
import jp.bravovel.calbeza.ui.paymentservice.PaymentServiceViewModel;
import jp.bravovel.calbeza.util.helper.RetryHelper;

public final class PaymentObserver implements Observer {

    public final PaymentServiceFragment fragment;
    public final int kind;

    public PaymentObserver(PaymentServiceFragment paymentServiceFragment, int i) {
        this.kind = i;
        this.fragment = paymentServiceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        PaymentServiceFragment fragment = this.fragment;
        // Kinds 0 to 5 each have their own handler, and any other kind, such as 6 or -1, falls
        // through to the Boolean handler. The cast must match the stream, so registering kind 4 on
        // a stream of Booleans throws ClassCastException at the first change.
        switch (kind) {
            case 0:
                PaymentServiceFragment.f(fragment, (Boolean) obj);
                return;
            case 1:
                PaymentServiceFragment.s(fragment, (RetryHelper.APIType) obj);
                return;
            case 2:
                PaymentServiceFragment.k(fragment, (CalbeZaInfoInquiryModel.CouponSetItem) obj);
                return;
            case 3:
                PaymentServiceFragment.r(fragment, (QrSettlementInfoModel) obj);
                return;
            case 4:
                PaymentServiceFragment.n(fragment, (Integer) obj);
                return;
            case 5:
                PaymentServiceFragment.d(fragment, (PaymentServiceViewModel.ConfirmDialogInfo) obj);
                return;
            default:
                PaymentServiceFragment.g(fragment, (Boolean) obj);
                return;
        }
    }
}

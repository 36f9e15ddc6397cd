/*
 * Routes a long click to one of three static handlers, chosen by the id fixed at construction, and
 * returns whatever that handler reports.
 */
package app.listeners;

import android.view.View;

import jp.bravovel.calbeza.ui.charge.ChargeActivity;
import jp.bravovel.calbeza.ui.main.CalbeZaActivity;
import jp.bravovel.calbeza.ui.settlement.SettlementFragment;

/**
 * Id 0 goes to ChargeActivity, 1 goes to CalbeZaActivity, and any other value goes to
 * SettlementFragment.
 */
public final class CalbeZaLongClickListener implements View.OnLongClickListener {
    public final int id;

    public CalbeZaLongClickListener(int id) {
        this.id = id;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Android reads this value as whether the long click was consumed, and that decides
        // whether a normal click still follows.
        boolean consumed;
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                consumed = SettlementFragment.onAnimationWebViewLongClick(view);
            } else {
                consumed = CalbeZaActivity.onAnimationWebViewLongClick(view);
            }
        } else {
            consumed = ChargeActivity.alwaysConsumeLongClick(view);
        }
        return consumed;
    }
}

/*
 * Turns a View click into a static SettlementFragment call with the stored fragment and the view.
 * Kind 0 goes to onTotalPointDetailClick.
 */
package app.settlement.listeners;

import android.view.View;

import jp.bravovel.calbeza.ui.settlement.SettlementFragment;

public final class SettlementViewClickListener implements View.OnClickListener {

    // Selects which fragment handler this instance forwards to.
    public final int kind;
    public final SettlementFragment settlementFragment;

    public SettlementViewClickListener(SettlementFragment settlementFragment, int which) {
        kind = which;
        this.settlementFragment = settlementFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettlementFragment.onTotalPointDetailClick(settlementFragment, view);
                break;
            // Every kind except 0 reaches onAmountDetailClick, so any new kind value defaults to
            // this handler.
            default:
                SettlementFragment.onAmountDetailClick(settlementFragment, view);
        }
    }
}

/*
 * Turns a View click into a static SettlementFragment call. The call gets the stored fragment, the
 * stored session string and the clicked view. The kind set at construction picks the handler: 0
 * goes to onCouponDiscountClick, and any other value goes to onPointExclusionShopClick.
 */
package app.settlement.listeners;

import android.view.View;

import jp.bravovel.calbeza.ui.settlement.SettlementFragment;

public final class SettlementClickListener implements View.OnClickListener {

    // Selects which fragment handler this instance forwards to.
    public final int kind;
    public final SettlementFragment settlementFragment;
    /**
     * Only passed on, unchanged, to whichever handler runs.
     */
    public final String sessionId;

    public SettlementClickListener(SettlementFragment settlementFragment,
                                   String string, int which) {
        kind = which;
        this.settlementFragment = settlementFragment;
        sessionId = string;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                SettlementFragment.onCouponDiscountClick(settlementFragment, sessionId, view);
                break;
            // Any kind other than 0, such as 1 or -5, lands here.
            default:
                SettlementFragment.onPointExclusionShopClick(settlementFragment, sessionId, view);
        }
    }
}

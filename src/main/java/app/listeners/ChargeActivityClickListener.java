/*
 * Forwards a click to one of two static ChargeActivity handlers, chosen by a fixed id, and passes
 * them the held activity and the view.
 */
package app.listeners;

import android.view.View;

import jp.bravovel.calbeza.ui.charge.ChargeActivity;

public final class ChargeActivityClickListener implements View.OnClickListener {
    public final int id;
    public final ChargeActivity activity;

    public ChargeActivityClickListener(ChargeActivity chargeActivity, int id) {
        this.id = id;
        this.activity = chargeActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        ChargeActivity chargeActivity = this.activity;
        switch (id) {
            default: {
                ChargeActivity.findSpecificSiteHiddenMenuImage$lambda$2(chargeActivity, view);
                return;
            }
            // Id 0 leaves the switch and reaches the handler below; every other id takes the
            // default.
            case 0: 
        }
        ChargeActivity.findSpecificSiteHiddenMenuImage$lambda$0(chargeActivity, view);
    }
}

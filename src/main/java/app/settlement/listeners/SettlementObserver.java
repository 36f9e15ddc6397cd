/*
 * Forwards each androidx Observer change to one static SettlementFragment handler. The handler is
 * fixed by the kind given at construction. The raw value is cast to the type that handler takes,
 * so a value of the wrong type throws ClassCastException. Kinds 0 through 8 each have their own
 * handler, and any other kind goes to onNeedRefreshVtktEvent.
 */
package app.settlement.listeners;

import androidx.lifecycle.Observer;

import jp.bravovel.calbeza.ui.settlement.SettlementFragment;

import kotlin.Unit;

public final class SettlementObserver implements Observer {

    // Selects which fragment handler this instance forwards to.
    public final int kind;
    public final SettlementFragment fragment;

    public SettlementObserver(SettlementFragment settlementFragment, int which) {
        kind = which;
        fragment = settlementFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Example: kind 3 with a Boolean value calls onGetQrFinishLoadingEvent, while kind 9 or -1
        // reaches the default branch. A null value passes every cast, so null is handed to the
        // handler as is.
        switch (kind) {
            case 0: {
                SettlementFragment.onPointAreaEvent(fragment, (SettlementFragment.PointAreaData) obj);
                break;
            }
            case 1: {
                SettlementFragment.onRequestLogoutEvent(fragment, (Boolean) obj);
                break;
            }
            case 2: {
                SettlementFragment.onJichitaiCampaignAreaEvent(fragment, (SettlementFragment.JichitaiCampaignAreaData) obj);
                break;
            }
            case 3: {
                SettlementFragment.onGetQrFinishLoadingEvent(fragment, (Boolean) obj);
                break;
            }
            case 4: {
                SettlementFragment.onSantaroPointBannerEvent(fragment, (SettlementFragment.SantaroBannerAreaData) obj);
                break;
            }
            case 5: {
                SettlementFragment.onPointExclusionShopEvent(fragment, (SettlementFragment.PointExclusionShopData) obj);
                break;
            }
            case 6: {
                SettlementFragment.onAnimationWebViewAreaEvent(fragment, (SettlementFragment.animationWebViewAreaData) obj);
                break;
            }
            case 7: {
                SettlementFragment.onStoreLogoEvent(fragment, (String) obj);
                break;
            }
            // This case and the default both expect a Unit value, which is what lets the two share
            // the final cast type.
            case 8: {
                SettlementFragment.onSendEtonToJichitaiEvent(fragment, (Unit) obj);
                break;
            }
            default: {
                SettlementFragment.onNeedRefreshVtktEvent(fragment, (Unit) obj);
                break;
            }
        }
    }
}

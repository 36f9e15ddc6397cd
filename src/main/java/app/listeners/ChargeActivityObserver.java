/*
 * LiveData observer that forwards each change to one static ChargeActivity handler, together with
 * the held activity, picking the handler by the id given at construction. Each id expects one
 * value type and casts the observed object to it, so an instance must be registered on data of
 * that type or the cast throws ClassCastException.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import jp.bravovel.calbeza.ui.charge.ChargeActivity;
import jp.bravovel.calbeza.util.helper.RetryHelper;

public final class ChargeActivityObserver implements Observer {
    public final int id;
    public final ChargeActivity activity;

    public ChargeActivityObserver(ChargeActivity chargeActivity, int id) {
        this.id = id;
        this.activity = chargeActivity;
    }

    @Override
    public final void onChanged(Object object) {
        int id = this.id;
        ChargeActivity chargeActivity = this.activity;
        // Ids 1 to 11 each have a case and id 0 falls out of the switch; any id outside 0 to 11
        // takes the default with a Boolean value.
        switch (id) {
            default: {
                ChargeActivity.openDeepLinkUrl$lambda$9(chargeActivity, (Boolean)object);
                return;
            }
            case 11: {
                ChargeActivity.handleForceLogout$lambda$16(chargeActivity, (Boolean)object);
                return;
            }
            case 10: {
                ChargeActivity.handleReceivedError$lambda$14(chargeActivity, (Boolean)object);
                return;
            }
            case 9: {
                ChargeActivity.listenLoadingFinishCallback$lambda$13(chargeActivity, (String)object);
                return;
            }
            case 8: {
                ChargeActivity.handlePageFinishedEvent$lambda$11(chargeActivity, (Boolean)object);
                return;
            }
            case 7: {
                ChargeActivity.openDeepLinkUrl$lambda$10(chargeActivity, (String)object);
                return;
            }
            case 6: {
                ChargeActivity.openDeepLinkUrl$lambda$7(chargeActivity, (String)object);
                return;
            }
            case 5: {
                ChargeActivity.onPosaCardClicked$lambda$6(chargeActivity, (Boolean)object);
                return;
            }
            case 4: {
                ChargeActivity.openDeepLinkUrl$lambda$5(chargeActivity, (String)object);
                return;
            }
            case 3: {
                // Id 3 is the only case that carries a RetryHelper.APIType rather than a Boolean
                // or a String.
                ChargeActivity.onRetryApiTypeChanged(chargeActivity, (RetryHelper.APIType)object);
                return;
            }
            case 2: {
                ChargeActivity.openDeepLinkUrl$lambda$3(chargeActivity, (String)object);
                return;
            }
            case 1: {
                ChargeActivity.openDeepLinkUrl$lambda$2(chargeActivity, (String)object);
                return;
            }
            // Id 0 reaches the final call below with a String value.
            case 0: 
        }
        ChargeActivity.openDeepLinkUrl$lambda$1(chargeActivity, (String)object);
    }
}

/*
 * LiveData observer that forwards each change, with the held fragment, to a static
 * SevenChargeCaptureFragment handler chosen by the id given at construction.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import jp.bravovel.calbeza.data.model.SevenChargeModel;
import jp.bravovel.calbeza.ui.charge.SevenChargeCaptureFragment;

import kotlin.Unit;

public final class SevenChargeObserver implements Observer {
    public final int id;
    public final SevenChargeCaptureFragment fragment;

    public SevenChargeObserver(SevenChargeCaptureFragment sevenChargeCaptureFragment, int id) {
        this.id = id;
        this.fragment = sevenChargeCaptureFragment;
    }

    @Override
    public final void onChanged(Object object) {
        int id = this.id;
        SevenChargeCaptureFragment sevenChargeCaptureFragment = this.fragment;
        // Each branch casts to its own type: id 0 an Integer, id 1 a kotlin Unit, ids 2 and 3 a
        // Boolean, and any other id a SevenChargeModel; data of another type makes the cast throw
        // ClassCastException.
        switch (id) {
            default: {
                SevenChargeCaptureFragment.setupEvents$lambda$9(sevenChargeCaptureFragment, (SevenChargeModel)object);
                return;
            }
            case 3: {
                SevenChargeCaptureFragment.setupEvents$lambda$3(sevenChargeCaptureFragment, (Boolean)object);
                return;
            }
            case 2: {
                SevenChargeCaptureFragment.setupEvents$lambda$2(sevenChargeCaptureFragment, (Boolean)object);
                return;
            }
            case 1: {
                SevenChargeCaptureFragment.setupEvents$lambda$7(sevenChargeCaptureFragment, (Unit)object);
                return;
            }
            // Id 0 falls out of the switch to the final call below.
            case 0: 
        }
        SevenChargeCaptureFragment.setupEvents$lambda$1(sevenChargeCaptureFragment, (Integer)object);
    }
}

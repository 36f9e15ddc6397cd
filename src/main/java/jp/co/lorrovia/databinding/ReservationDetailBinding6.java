/*
 * Binds status, store and date texts to a ReservationDetailModel held in mReservationDetail. The
 * three views are fixed at construction, and the base class observes no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.ReservationDetailModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ReservationDetailBinding6 extends ViewDataBinding {

    // Views
    @NonNull
    public final LDITextView statusText;
    @NonNull
    public final LDITextView storeText;
    @NonNull
    public final LDITextView dateText;

    @Bindable
    public ReservationDetailModel mReservationDetail;

    /**
     * All three parameters share the LDITextView type, so passing them out of status, store, date
     * order compiles but fills the wrong fields.
     */
    public ReservationDetailBinding6(Object bindingComponent, View root, LDITextView statusText
        , LDITextView storeText, LDITextView dateText) {
        super(bindingComponent, root, 0);
        this.statusText = statusText;
        this.storeText = storeText;
        this.dateText = dateText;
    }

    public abstract void setReservationDetail(@Nullable ReservationDetailModel reservationDetail);

    @Nullable
    public ReservationDetailModel getReservationDetail() {
        return mReservationDetail;
    }
}

/*
 * Abstract binding type for the reservation number row of a reservation detail. It holds the three
 * text views that show the reservation number, the reserved date and the canceled date. The row
 * data lives in the bindable mReservationDetail: the concrete class writes it through
 * setReservationDetail and turns it into view text on its rebind pass, while getReservationDetail
 * returns the last value set. The static inflate and bind overloads create a binding from
 * list_item_click_and_collect_reservation_detail_reservation_number, using DataBindingUtil's
 * default component when none is given.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

/**
 * Binding for the list_item_click_and_collect_reservation_detail_reservation_number layout. The reservation number, reserved date and canceled date of a reservation.
 */
public abstract class ListItemVelraLixReservationDetailReservationNumberBinding extends ViewDataBinding {
    /**
     * Filled from the views found by id when the concrete binding maps the layout; it is final, so
     * the reference never changes after construction.
     */
    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView reservationNumber;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView reservedDate;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView canceledDate;

    /**
     * Null until the concrete class's setReservationDetail stores a model here.
     */
    @Bindable
    protected jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailNumberUiModel mReservationDetail;

    /**
     * Receives the three text views already cast by the concrete class, and keeps them in the
     * public fields.
     */
    protected ListItemVelraLixReservationDetailReservationNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, jp.co.evtevan.jetpack.ui.widget.LDITextView reservationNumber, jp.co.evtevan.jetpack.ui.widget.LDITextView reservedDate, jp.co.evtevan.jetpack.ui.widget.LDITextView canceledDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reservationNumber = reservationNumber;
        this.reservedDate = reservedDate;
        this.canceledDate = canceledDate;
    }

    /**
     * Implementations store the model and schedule a rebind that rereads it.
     */
    public abstract void setReservationDetail(@Nullable jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailNumberUiModel reservationDetail);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailNumberUiModel getReservationDetail() {
        // Returns the stored model as is, which may be null.
        return mReservationDetail;
    }

    @NonNull
    public static ListItemVelraLixReservationDetailReservationNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemVelraLixReservationDetailReservationNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast is valid because data binding resolves this layout id to the concrete
        // reservation number binding.
        return (ListItemVelraLixReservationDetailReservationNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_click_and_collect_reservation_detail_reservation_number, root, attachToRoot, component);
    }

    @NonNull
    public static ListItemVelraLixReservationDetailReservationNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemVelraLixReservationDetailReservationNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ListItemVelraLixReservationDetailReservationNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item_click_and_collect_reservation_detail_reservation_number, null, false, component);
    }

    public static ListItemVelraLixReservationDetailReservationNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ListItemVelraLixReservationDetailReservationNumberBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemVelraLixReservationDetailReservationNumberBinding) bind(component, view, R.layout.list_item_click_and_collect_reservation_detail_reservation_number);
    }
}

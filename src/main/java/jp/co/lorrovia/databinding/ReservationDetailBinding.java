/*
 * Binding base for a reservation detail screen holding a RecyclerView and the screen's view model.
 * A concrete subclass implements setViewModel. getViewModel returns the field, or null before it
 * is set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReservationDetailBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @Bindable
    public jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel mViewModel;

    public ReservationDetailBinding(Object _bindingComponent, View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        // Passes 1 rather than 0, so the base class reserves one observed local field slot for
        // this layout.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
    }
    public abstract void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel viewModel);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Base binding that keeps a layout's progress bar and RecyclerView in final fields and holds the
 * list's view model, which getViewModel returns unchanged. Unlike the other base bindings here, it
 * passes 2 to ViewDataBinding. That sizes its table of observed local fields so a subclass can
 * watch up to two observable values.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListViewModel;

/**
 * Exposes a progress bar and a list, bound to a VelraLixReservationListViewModel set
 * through setViewModel.
 */
public abstract class ReservationListBinding extends ViewDataBinding {

    @NonNull
    public final ContentLoadingProgressBar progressBar;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public VelraLixReservationListViewModel mViewModel;

    /**
     * This is abstract, so storing the model and any rebind it triggers are left to the subclass.
     */
    public abstract void setViewModel(@Nullable VelraLixReservationListViewModel viewModel);

    @Nullable
    public VelraLixReservationListViewModel getViewModel() {
        return mViewModel;
    }

    public ReservationListBinding(Object bindingComponent, View root, ContentLoadingProgressBar progressBar, RecyclerView recyclerView) {
        super(bindingComponent, root, 2);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}

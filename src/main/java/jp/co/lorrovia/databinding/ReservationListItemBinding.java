/*
 * Holds the views of a reservation list row: an icon, two badges, and name, price and count
 * labels, plus its bindable VelraLixReservationListItemUiModel. The constructor only stores the
 * six views it is given and passes 0 observed fields to ViewDataBinding. Concrete subclasses
 * implement setViewModel. getViewModel returns mViewModel unchanged, which is null until set.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationlist.VelraLixReservationListItemUiModel;
import jp.co.evtevan.jetpack.ui.tagslabels.LDIRectangleM;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class ReservationListItemBinding extends ViewDataBinding {
    @NonNull
    public final LDIImageView iconImage;

    @NonNull
    public final LDIRectangleM firstBadge;

    @NonNull
    public final LDIRectangleM secondBadge;

    @NonNull
    public final LDITextView nameLabel;

    @NonNull
    public final LDITextView priceLabel;

    @NonNull
    public final LDITextView countLabel;

    @Bindable
    public VelraLixReservationListItemUiModel mViewModel;

    public ReservationListItemBinding(Object _bindingComponent, View _root,
        LDIImageView iconImage, LDIRectangleM firstBadge, LDIRectangleM secondBadge,
        LDITextView nameLabel, LDITextView priceLabel, LDITextView countLabel) {
        super(_bindingComponent, _root, 0);
        this.iconImage = iconImage;
        this.firstBadge = firstBadge;
        this.secondBadge = secondBadge;
        this.nameLabel = nameLabel;
        this.priceLabel = priceLabel;
        this.countLabel = countLabel;
    }

    public abstract void setViewModel(
        @Nullable
        VelraLixReservationListItemUiModel viewModel);

    @Nullable
    public VelraLixReservationListItemUiModel getViewModel() {
        return mViewModel;
    }
}

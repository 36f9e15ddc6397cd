/*
 * Holds a cancel button and two ConstraintLayout groups for a reservation detail screen, plus a
 * bindable cancel-button model. The subclass binds the model through setReservationDetail. This
 * class fixes the views at construction and exposes the model field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.reservationdetail.VelraLixReservationDetailCancelButtonUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLinerDelete;

/**
 * 店頭受け取りキャンセルボタンのビューバインディングクラスです。
 */
public abstract class ReservationDetailDeleteBinding extends ViewDataBinding {

    /**
     * キャンセルボタン
     */
    @NonNull
    public final LDIButtonLinerDelete deleteButton;

    /**
     * 1つ目のグループ
     */
    @NonNull
    public final Group firstGroup;

    /**
     * 2つ目のグループ
     */
    @NonNull
    public final Group secondGroup;

    /**
     * 予約詳細情報
     */
    @Bindable
    public VelraLixReservationDetailCancelButtonUiModel mReservationDetail;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param deleteButton キャンセルボタン
     * @param firstGroup 1つ目のグループ
     * @param secondGroup 2つ目のグループ
     */
    public ReservationDetailDeleteBinding(Object bindingComponent, View view, LDIButtonLinerDelete deleteButton, Group firstGroup, Group secondGroup) {
        // The zero tells the base class there are no observed local fields to track.
        super(bindingComponent, view, 0);
        this.deleteButton = deleteButton;
        // Group is a ConstraintLayout helper that applies its visibility to all the views it
        // references, so changing either group affects several views at once.
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
    }

    /**
     * 予約詳細情報をセットします。
     *
     * @param reservationDetail 予約詳細情報
     */
    public abstract void setReservationDetail(@Nullable VelraLixReservationDetailCancelButtonUiModel reservationDetail);

    /**
     * Returns mReservationDetail unchanged, which is null before it is assigned.
     */
    @Nullable
    public VelraLixReservationDetailCancelButtonUiModel getReservationDetail() {
        return mReservationDetail;
    }
}

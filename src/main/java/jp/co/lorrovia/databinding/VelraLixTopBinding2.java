/*
 * Binds the reservation list layout: a divider typed only as View, a message text and one bindable
 * reservations UI model. The model goes through an abstract setter implemented by a subclass and a
 * getter that returns the field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopReservationsUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 予約一覧のレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class VelraLixTopBinding2 extends ViewDataBinding {

    /**
     * Reservations model; null is allowed by both setter and getter.
     */
    @Bindable
    public VelraLixTopReservationsUiModel mTopModel;

    /**
     * 区切り線です。
     */
    @NonNull
    public final View divider;

    /**
     * メッセージです。
     */
    @NonNull
    public final LDITextView messageText;

    public VelraLixTopBinding2(final Object bindingComponent, final View root, final View divider,
                                       final LDITextView messageText) {
        // No observed-field slots are reserved.
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.messageText = messageText;
    }

    public abstract void setTopModel(@Nullable VelraLixTopReservationsUiModel topModel);

    @Nullable
    public VelraLixTopReservationsUiModel getTopModel() {
        return mTopModel;
    }
}

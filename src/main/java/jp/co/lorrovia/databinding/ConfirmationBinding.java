/*
 * Binds the cart confirmation layout: a root ConstraintLayout, two nested section bindings and a
 * message text, driven by one bindable confirmation model. The sections are themselves bindings,
 * so their own views are reached through firstSection and secondSection rather than directly here.
 * The model is written by a subclass's setConfirmationModel and read back unchanged by
 * getConfirmationModel.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.velralix.cart.confirmation.VelraLixCartConfirmationInputUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * カート確認画面のレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 */
public abstract class ConfirmationBinding extends ViewDataBinding {

    /**
     * モデルです。
     */
    @Bindable
    public VelraLixCartConfirmationInputUiModel mConfirmationModel;

    /**
     * レイアウトです。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * 1つ目のセクションです。
     */
    @NonNull
    public final VelraLixListBinding firstSection;

    /**
     * 2つ目のセクションです。
     */
    @NonNull
    public final VelraLixCommonBinding secondSection;

    /**
     * メッセージです。
     */
    @NonNull
    public final LDITextView messageText;

    public ConfirmationBinding(final Object bindingComponent, final View root,
            final ConstraintLayout rootLayout, final VelraLixListBinding firstSection,
            final VelraLixCommonBinding secondSection, final LDITextView messageText) {
        // Two observed-field slots are reserved in ViewDataBinding for this layout.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.messageText = messageText;
    }

    /**
     * Abstract so the concrete subclass decides how a new model, possibly null, reaches the views.
     */
    public abstract void setConfirmationModel(@Nullable VelraLixCartConfirmationInputUiModel confirmationModel);

    @Nullable
    public VelraLixCartConfirmationInputUiModel getConfirmationModel() {
        return mConfirmationModel;
    }
}

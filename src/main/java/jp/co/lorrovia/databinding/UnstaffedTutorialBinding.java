/*
 * Binds the unstaffed store tutorial layout: a root ConstraintLayout with title and description
 * texts, and one bindable view model. Views are fixed in the constructor; the view model goes
 * through an abstract setter supplied by a subclass and comes back through a getter reading the
 * field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.unstaffed.tutorial.viewmodel.UnstaffedTutorialViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 無人店舗チュートリアルのレイアウトのバインディングクラスです。
 *
 * @see UnstaffedTutorialViewModel
 */
public abstract class UnstaffedTutorialBinding extends ViewDataBinding {

    /**
     * viewModel です。
     */
    @Bindable
    public UnstaffedTutorialViewModel mViewModel;

    /**
     * レイアウトです。
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * タイトルです。
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * 説明です。
     */
    @NonNull
    public final LDITextView descriptionText;

    public UnstaffedTutorialBinding(Object bindingComponent, View root,
            ConstraintLayout rootLayout, LDITextView titleText, LDITextView descriptionText) {
        // Two observed-field slots are reserved in ViewDataBinding.
        super(bindingComponent, root, 2);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    /**
     * Null is allowed, which getViewModel then returns as is.
     */
    public abstract void setViewModel(@Nullable UnstaffedTutorialViewModel viewModel);

    @Nullable
    public UnstaffedTutorialViewModel getViewModel() {
        return mViewModel;
    }
}

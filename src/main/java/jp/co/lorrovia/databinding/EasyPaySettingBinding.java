/*
 * Binds the easy-pay settings screen, exposing its progress bar and the RecyclerView that lists
 * content, and one bindable view model. The constructor reserves two observed-field slots; the
 * view model travels through an abstract setter and a plain getter.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.settings.easypay.EasyPaySettingViewModel;

/**
 * かんたん支払い設定画面のレイアウトのバインディングクラス
 */
public abstract class EasyPaySettingBinding extends ViewDataBinding {

    /**
     * View model for the screen; a subclass's setViewModel writes it and getViewModel reads it
     * unchanged.
     */
    @Bindable
    public EasyPaySettingViewModel mViewModel;

    /**
     * プログレスバー
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * コンテンツ表示用のリサイクラビュー
     */
    @NonNull
    public final RecyclerView recyclerView;

    public EasyPaySettingBinding(Object bindingComponent, View view, ContentLoadingProgressBar progressBar,
                                    RecyclerView recyclerView) {
        // Two observed-field slots are reserved in ViewDataBinding.
        super(bindingComponent, view, 2);
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable EasyPaySettingViewModel viewModel);

    @Nullable
    public EasyPaySettingViewModel getViewModel() {
        return mViewModel;
    }
}

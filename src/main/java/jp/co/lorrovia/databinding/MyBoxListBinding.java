/*
 * Holds a list screen's container, progress bar and title text, together with one bindable
 * list-item model. The subclass binds that model through setListItem. The views are fixed at
 * construction, and getListItem just reads the model field.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.mybox.top.list.MyBoxBrateTecErrorUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * マイボックス画面のリストを扱うビューバインディングクラスです。
 */
public abstract class MyBoxListBinding extends ViewDataBinding {

    /**
     * 表示コンテナ
     */
    @NonNull
    public final FrameLayout container;

    /**
     * プログレスバー
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * タイトルテキスト
     */
    @NonNull
    public final LDITextView titleText;

    /**
     * マイボックスリストのアイテム
     */
    @Bindable
    public MyBoxBrateTecErrorUiModel mListItem;

    /**
     * コンストラクタです。
     *
     * @param bindingComponent Binding Component
     * @param view 対象のView
     * @param container 表示コンテナ
     * @param progressBar プログレスバー
     * @param titleText タイトルテキスト
     */
    public MyBoxListBinding(Object bindingComponent, View view, FrameLayout container, ProgressBar progressBar, LDITextView titleText) {
        // No local fields are observed, so the base class registers no change listeners for this
        // layout.
        super(bindingComponent, view, 0);
        this.container = container;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    /**
     * リストのアイテムをセットします。
     *
     * @param listItem リストのアイテム
     */
    public abstract void setListItem(@Nullable MyBoxBrateTecErrorUiModel listItem);

    /**
     * Returns mListItem unchanged, which is null until it is assigned.
     */
    @Nullable
    public MyBoxBrateTecErrorUiModel getListItem() {
        return mListItem;
    }
}

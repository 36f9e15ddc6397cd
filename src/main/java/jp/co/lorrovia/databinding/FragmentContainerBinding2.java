/*
 * Gives typed access to the FragmentContainerView that hosts a child screen; the reference is
 * fixed at construction and no fields are observed, as the 0 passed up shows.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * フラグメントコンテナを持つレイアウトのバインディングクラス
 */
public abstract class FragmentContainerBinding2 extends ViewDataBinding {

    /**
     * 子画面のレイアウト
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    public FragmentContainerBinding2(Object bindingComponent, View root, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, 0);
        this.fragmentContainer = fragmentContainer;
    }
}

/*
 * Binds a layout made of a root ConstraintLayout, a toolbar and a navigation host, with no
 * variables. Construction maps three slots and passes the root and toolbar to the parent.
 * invalidateAll marks the single dirty bit, and each pass only clears it.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

/**
 * ツールバーとナビゲーションホストを持つレイアウトのビューバインディング実装クラスです。
 */
public class ToolbarNavHostBinding3 extends ToolbarContainerAltBinding {

    /**
     * 再バインドが必要な項目を表すフラグ
     */
    public long dirtyFlags = -1L;
    /**
     * IDを持つViewとバインディング配列の位置の対応表
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // The nav host gets slot 2 but is not passed to the parent constructor.
        sViewsWithIds.put(R.id.navHostFragment, 2);
    }

    /**
     * Binding Component
     * @param bindingComponent Binding Component
     * @param root Root View
     */
    public ToolbarNavHostBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two ID views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * 一度だけ取得したバインディング配列で初期化します。
     */
    private ToolbarNavHostBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must stay a ConstraintLayout or
        // this cast throws ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (Toolbar) bindings[1]);
        // rootLayout is the root itself, so its tag is cleared here before setRootTag stores this
        // binding on the same view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * ビューの変更を無効化します。
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    /**
     * 保留中のバインディングが存在すれば、true を返します。
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 変数更新時にコールされます。
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id returns true, although nothing is stored.
        return true;
    }

    /**
     * ViewModel更新時にコールされます。
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ビューの再描画を行います。
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No view is written; the pass only ends the pending state.
            this.dirtyFlags = 0;
        }
    }

}

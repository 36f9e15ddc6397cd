/*
 * Binds a layout whose only mapped view is a root ConstraintLayout and which has no variables.
 * Construction maps the root, clears its tag and schedules one pass. Each pass only clears the
 * dirty flags, because there is nothing to write to the views.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ルートのConstraintLayoutのみを持つレイアウトのビューバインディング実装クラスです。
 **/
public class ConstraintRootBinding extends ConstraintLayoutBinding {

    /**
     * 再バインドが必要な項目を表すフラグ
     */
    public long dirtyFlags = -1L;

    /**
     * Binding Component
     * @param bindingComponent Binding Component
     * @param rootView Root View
     */
    public ConstraintRootBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View rootView) {
        // With one binding slot and no ID table, mapBindings returns just the root, which is slot
        // 0 and becomes rootLayout.
        super(bindingComponent, rootView, (ConstraintLayout) ViewDataBinding.mapBindings(bindingComponent, rootView, 1, null, null)[0]);
        this.rootLayout.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * ビューの変更を無効化します。
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit is enough to mark the layout dirty, and this assignment replaces the initial
            // -1. As a result, hasPendingBindings stays true only until the next executeBindings.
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
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id returns true, although the value is dropped.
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
            this.dirtyFlags = 0;
        }
    }

}

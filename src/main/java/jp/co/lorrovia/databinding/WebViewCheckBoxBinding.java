/*
 * Binds a layout of a web view and a never-show-again check box under a root ConstraintLayout,
 * with no variables to bind. The ID table maps both views, and the constructor passes them to the
 * parent and clears the root's tag. Each pass only clears the one dirty bit that invalidateAll
 * sets.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

/**
 * WebViewと「今後表示しない」チェックボックスを持つレイアウトのビューバインディング実装クラスです。
 */
public class WebViewCheckBoxBinding extends CheckWebBinding {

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
        // The web view is slot 1 and the check box slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.checkBoxNeverShowAgain, 2);
    }

    /**
     * Binding Component
     * @param bindingComponent Binding Component
     * @param root Root View
     */
    public WebViewCheckBoxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots cover the root plus the two ID views. Adding another view with an ID needs
        // both a larger count here and a new table entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    /**
     * 一度だけ取得したバインディング配列で初期化します。
     */
    private WebViewCheckBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the check box first and the web view second, so slot 2 is passed before
        // slot 1.
        super(bindingComponent, root, (LDICheckBox) bindings[2], (LDIWebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules one pass, so hasPendingBindings is true until that pass runs.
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
        // Every id returns true without the value being stored, so the result does not tell a
        // caller whether this layout uses that variable.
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
            // Clearing the flags is all this pass does, since no view here takes bound data.
            this.dirtyFlags = 0;
        }
    }

}

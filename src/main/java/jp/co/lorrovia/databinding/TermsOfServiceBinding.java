/*
 * Binds a terms-of-service layout made of a web view, an agree button and a progress bar, with no
 * data to write. Construction maps four slots, hands three views to the parent and clears the
 * root's tag. The one accepted variable is only checked by a cast, and each pass just clears the
 * dirty flags.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.termsofservice.VelraLixTermsOfServiceViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;
import jp.co.evtevan.jetpack.ui.widget.LDIWebView;

/**
 * 利用規約のWebViewと同意ボタンを持つレイアウトのビューバインディング実装クラスです。
 */
public class TermsOfServiceBinding extends WebViewProgressBinding {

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
        // Slots 1 to 3 are located by ID, and slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.webView, 1);
        sViewsWithIds.put(R.id.btnAgree, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
    }

    /**
     * Binding Component
     * @param bindingComponent Binding Component
     * @param root Root View
     */
    public TermsOfServiceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ID views. The array is built once and passed to the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    /**
     * 一度だけ取得したバインディング配列で初期化します。
     */
    private TermsOfServiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the agree button, slot 3 the progress bar and slot 1 the web view, matching
        // the ID table.
        super(bindingComponent, root, (LDIButtonFooter) bindings[2]
                , (ProgressBar) bindings[3]
                , (LDIWebView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so hasPendingBindings reports true until the first pass runs.
        invalidateAll();
    }

    /**
     * ビューの変更を無効化します。
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Id 54 returns true once the cast succeeds. A value of another type throws
        // ClassCastException, null passes, and any other id returns false.
        if (54 == variableId) {
            // 型の確認のみで、値は保持しない
            VelraLixTermsOfServiceViewModel viewModel = (VelraLixTermsOfServiceViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
        // Nothing is read or written here; clearing the flags is what ends the pending state.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

}

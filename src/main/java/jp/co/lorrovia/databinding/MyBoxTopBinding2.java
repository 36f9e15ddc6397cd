/*
 * Binds the MyBox top screen: two footer buttons, the item RecyclerView, a CoordinatorLayout and a
 * SwipeRefreshLayout, with one bindable view model. Besides the usual setter and getter pair it
 * offers getLayoutContent, which hands out the coordinator layout as the snackbar container, and a
 * static inflate that builds the binding from fragment_my_box_top through DataBindingUtil.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.mybox.top.MyBoxTopViewModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonFooter;

/**
 * MyBox トップ画面のレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 *
 * @see MyBoxTopViewModel
 */
public abstract class MyBoxTopBinding2 extends ViewDataBinding {

    /**
     * 関連するViewModelです。
     */
    @Bindable
    public MyBoxTopViewModel mViewModel;

    /**
     * 1つ目のフッターボタンです。
     */
    @NonNull
    public final LDIButtonFooter footerPrimary;

    /**
     * 2つ目のフッターボタンです。
     */
    @NonNull
    public final LDIButtonFooter footerSecondary;

    /**
     * MyBoxに表示する項目のリストを表すリサイクラビューです。
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * コーディネーターレイアウトです。
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    /**
     * リストをリフレッシュします。
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    public MyBoxTopBinding2(Object bindingComponent, View root, LDIButtonFooter footerPrimary,
                              LDIButtonFooter footerSecondary, RecyclerView recyclerView,
                              CoordinatorLayout coordinatorLayout, SwipeRefreshLayout refreshLayout) {
        // Two observed-field slots are reserved in ViewDataBinding.
        super(bindingComponent, root, 2);
        this.footerPrimary = footerPrimary;
        this.footerSecondary = footerSecondary;
        this.recyclerView = recyclerView;
        this.coordinatorLayout = coordinatorLayout;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Abstract; a null view model is permitted, and getViewModel then returns null.
     */
    public abstract void setViewModel(@Nullable MyBoxTopViewModel viewModel);

    @Nullable
    public MyBoxTopViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The container snackbars are shown in.
     */
    @NonNull
    public CoordinatorLayout getLayoutContent() {
        // Returns the same instance stored in coordinatorLayout, so callers of either see one
        // view.
        return coordinatorLayout;
    }

    /**
     * Inflates fragment_my_box_top.
     */
    @NonNull
    public static MyBoxTopBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true and root is non-null the inflated view is added to root;
        // otherwise root, if given, only supplies layout params and the caller must attach the
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my_box_top, root, attachToRoot);
    }
}

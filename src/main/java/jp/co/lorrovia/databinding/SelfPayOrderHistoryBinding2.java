/*
 * Binds the purchase history list screen: a RecyclerView for the entries, a SwipeRefreshLayout for
 * refreshing them and a message text, with one bindable view model. Views are fixed in the
 * constructor; the view model passes through an abstract setter that a subclass implements and a
 * getter that reads the field back.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.lorrovia.presentation.scenes.selfpay.orderhistory.SelfPayOrderHistoryViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

/**
 * 購入履歴一覧画面のレイアウトに対応するバインディングクラスです (Data Binding で自動生成されます)。
 *
 * @see SelfPayOrderHistoryViewModel
 */
public abstract class SelfPayOrderHistoryBinding2 extends ViewDataBinding {

    /**
     * 関連するViewModelです。
     */
    @Bindable
    public SelfPayOrderHistoryViewModel mViewModel;

    /**
     * 購入履歴の項目を表すリサイクラビューです。
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 購入履歴の項目をリフレッシュします。
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * メッセージを表示します。
     */
    @NonNull
    public final LDITextView messageText;

    public SelfPayOrderHistoryBinding2(Object bindingComponent, View root, RecyclerView recyclerView,
                                          SwipeRefreshLayout refreshLayout, LDITextView messageText) {
        // Two observed-field slots are reserved in ViewDataBinding.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.messageText = messageText;
    }

    /**
     * Accepts null, so the getter may also return null.
     */
    public abstract void setViewModel(@Nullable SelfPayOrderHistoryViewModel viewModel);

    @Nullable
    public SelfPayOrderHistoryViewModel getViewModel() {
        return mViewModel;
    }
}

/*
 * Connects a notice list, a RecyclerView wrapped by a SwipeRefreshLayout, to a NoticeViewModel
 * that is set through the abstract setter and read back by the getter.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.lorrovia.presentation.scenes.notice.NoticeViewModel;

public abstract class NoticeBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Null until setNoticeViewModel is called.
     */
    @Bindable
    public NoticeViewModel mNoticeViewModel;

    public abstract void setNoticeViewModel(@Nullable NoticeViewModel noticeViewModel);

    @Nullable
    public NoticeViewModel getNoticeViewModel() {
        return mNoticeViewModel;
    }

    public NoticeBinding(Object bindingComponent, View root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // The 1 reserves one local observable field in the base class for a value the binding
        // tracks from the model.
        super(bindingComponent, root, 1);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}

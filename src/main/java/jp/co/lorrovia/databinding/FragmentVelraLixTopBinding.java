package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of fragment_click_and_collect_top: the list, its progress indicator and the scroll view
 * around the list. The progress and scroll views are found by id in the root view.
 */
public abstract class FragmentVelraLixTopBinding extends RecyclerListBinding4 {
    @NonNull
    public final View progress;

    @NonNull
    public final NestedScrollView scrollView;

    public FragmentVelraLixTopBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, recyclerView);
        this.progress = _root.findViewById(jp.co.lorrovia.android.R.id.progress);
        this.scrollView = _root.findViewById(jp.co.lorrovia.android.R.id.scrollView);
    }
}

/*
 * Binds a topics screen holding two RecyclerViews, a TabLayout and a root layout, plus a bindable
 * TopicsViewModel that is set through an abstract setter. The constructor passes 2 to
 * ViewDataBinding, reserving two observable local field slots in which a subclass can register
 * observables.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import jp.co.lorrovia.presentation.scenes.topics.TopicsViewModel;

public abstract class TopicsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView topicsList;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RecyclerView pagerList;

    public TopicsBinding(Object _bindingComponent, View _root, RecyclerView topicsList, ConstraintLayout rootLayout, TabLayout tabLayout, RecyclerView pagerList) {
        super(_bindingComponent, _root, 2);
        this.topicsList = topicsList;
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.pagerList = pagerList;
    }

    /**
     * A subclass must implement this; null is accepted.
     */
    public abstract void setViewModel(@Nullable TopicsViewModel viewModel);

    @Nullable
    public TopicsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stays null until assigned; getViewModel returns it unchanged.
     */
    @Bindable
    public TopicsViewModel mViewModel;
}

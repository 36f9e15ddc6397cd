/*
 * Typed binding base for the event-order home layout. It keeps the logo, title, subtitle, list and
 * root views, plus two bindable models, a HomeViewModel and an EventOrderItem. The setters are
 * abstract and left to a subclass, and the getters read the public fields. The static inflate
 * methods build the binding from that layout resource with the default binding component and cast
 * the result to this type.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.home.HomeViewModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;
import app.home.eventorder.EventOrderItem;

public abstract class HomeBinding2 extends ViewDataBinding {

    /**
     * Passed to super as the count of observable local fields, so 0 means no fields are tracked.
     */
    public static final int DEFAULT_FLAG = 0;

    @Bindable
    public HomeViewModel homeViewModel;

    @Bindable
    public EventOrderItem searchViewModel;

    public HomeBinding2(Object obj, View view, @NonNull LDIImageView logoImage, @NonNull LDITextView titleText, @NonNull LDITextView subtitleText, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootLayout) {
        super(obj, view, DEFAULT_FLAG);
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public final LDIImageView logoImage;

    @NonNull
    public final LDITextView subtitleText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public abstract void setSearchViewModel(@Nullable EventOrderItem viewModel);

    @Nullable
    public EventOrderItem getSearchViewModel() {
        return searchViewModel;
    }

    @NonNull
    public final LDITextView titleText;

    public abstract void setHomeViewModel(@Nullable HomeViewModel viewModel);

    @Nullable
    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

    @NonNull
    public static HomeBinding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // The cast throws ClassCastException if the layout's generated binding is not a
        // HomeBinding2. With attachToRoot true, the inflated view is added to root.
        return (HomeBinding2) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.layout_home_event_order, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        // With no parent, the root's layout parameters are not resolved against a container, and
        // the view is left detached.
        return (HomeBinding2) ViewDataBinding.inflateInternal(inflater, jp.co.lorrovia.android.R.layout.layout_home_event_order, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}

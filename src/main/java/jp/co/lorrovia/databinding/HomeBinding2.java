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
     * Passed to super as the observed local-field count, so this binding reserves no observable
     * slots of its own.
     */
    public static final int DEFAULT_FLAG = 0;

    @Bindable
    public HomeViewModel homeViewModel;

    /**
     * This field and setSearchViewModel both use EventOrderItem as the type.
     */
    @Bindable
    public EventOrderItem searchViewModel;

    /**
     * All five views are required. Two share LDITextView, so the order of titleText and
     * subtitleText must match the layout.
     */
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

    @NonNull
    public final LDITextView titleText;

    public abstract void setHomeViewModel(@Nullable HomeViewModel viewModel);
}

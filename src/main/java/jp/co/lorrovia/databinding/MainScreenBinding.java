/*
 * Holds seven views of one screen: an AppBarLayout, a Toolbar, a BottomNavigationView, two
 * ConstraintLayouts and two LDIImageViews. None of them is tied to a bound variable.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

public abstract class MainScreenBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final LDIImageView backImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LDIImageView logoImage;

    @NonNull
    public final Toolbar toolbar;

    /**
     * contentLayout and bottomLayout are both ConstraintLayout, and logoImage and backImage are
     * both LDIImageView, so swapped arguments in either pair still compile. The parameter order
     * here also differs from the field order.
     */
    public MainScreenBinding(Object bindingComponent, View root, AppBarLayout appBar, BottomNavigationView bottomNavigation, ConstraintLayout contentLayout, LDIImageView logoImage, ConstraintLayout bottomLayout, LDIImageView backImage, Toolbar toolbar) {
        super(bindingComponent, root, 0);
        this.appBar = appBar;
        this.bottomNavigation = bottomNavigation;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.bottomLayout = bottomLayout;
        this.backImage = backImage;
        this.toolbar = toolbar;
    }
}

/*
 * Declares the home screen's binding type, holding the @NonNull references to its 34 id-mapped
 * views and four included button blocks, plus a bindable HomeViewModel. HomeFragmentBinding fills
 * every field from one slot array through the protected constructor and provides setViewModel. The
 * static inflate and bind overloads create or attach such a binding for fragment_home. A caller
 * inflates or binds, sets the view model and a lifecycle owner, and then reads the public view
 * fields to wire up adapters and listeners.
 */
package jp.co.lorrovia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.android.R;

/**
 * Binding for the fragment_home layout. The home screen: cards, banner and list sections, and the two au PAY button blocks.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardFirst;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardSecond;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardThird;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardFourth;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.cards.LDICardView cardFifth;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintTop;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintMiddle;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintBottom;

    @NonNull
    public final android.widget.FrameLayout frameTop;

    @NonNull
    public final android.widget.FrameLayout frameBottom;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imageFirst;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imageSecond;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDIImageView imageThird;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textFirst;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textSecond;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textThird;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textFourth;

    @NonNull
    public final jp.co.evtevan.jetpack.ui.widget.LDITextView textTwelfth;

    @NonNull
    public final android.widget.LinearLayout linearLayout;

    @NonNull
    public final android.widget.LinearLayout linearLayoutSecond;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView pickupBannerRecyclerView;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewTop;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSecond;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewThird;

    /**
     * HomeFragmentBinding.executeBindings sets this list's visibility from the newProducts model.
     * A visibility set elsewhere can be replaced the next time that model changes.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewFourth;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewFifth;

    /**
     * Its visibility follows the otherFeatures model in HomeFragmentBinding.executeBindings, so a
     * direct change can be overwritten when that model changes.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSixth;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerViewSeventh;

    /**
     * Child binding of an included layout. HomeFragmentBinding forwards invalidation,
     * pending-binding checks, the lifecycle owner and execution to each of these four children.
     */
    @NonNull
    public final IncludeHomeCalbeZaButtonBinding sectionOne;

    @NonNull
    public final IncludeHomeCalbeZaButtonBinding sectionTwo;

    @NonNull
    public final IncludeHomeCalbeZaButtonBinding btnLidPromotionCalbeZa;

    @NonNull
    public final IncludeHomeCalbeZaButtonBinding btnPointCardCalbeZa;

    @NonNull
    public final android.widget.Space spaceBottom;

    /**
     * Written only through setViewModel. executeBindings reads it once per pass and may find null,
     * in which case it observes no LiveData.
     */
    @Bindable
    protected jp.co.lorrovia.presentation.scenes.home.HomeViewModel mViewModel;

    /**
     * The views arrive already cast from the subclass's slot array, in slot order 1 to 34.
     * _localFieldCount is the number of observable slots, and HomeFragmentBinding passes 2.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.core.widget.NestedScrollView scrollView, jp.co.evtevan.jetpack.ui.cards.LDICardView cardFirst, jp.co.evtevan.jetpack.ui.cards.LDICardView cardSecond, jp.co.evtevan.jetpack.ui.cards.LDICardView cardThird, jp.co.evtevan.jetpack.ui.cards.LDICardView cardFourth, jp.co.evtevan.jetpack.ui.cards.LDICardView cardFifth, androidx.constraintlayout.widget.ConstraintLayout constraintTop, androidx.constraintlayout.widget.ConstraintLayout constraintMiddle, androidx.constraintlayout.widget.ConstraintLayout constraintBottom, android.widget.FrameLayout frameTop, android.widget.FrameLayout frameBottom, jp.co.evtevan.jetpack.ui.widget.LDIImageView imageFirst, jp.co.evtevan.jetpack.ui.widget.LDIImageView imageSecond, jp.co.evtevan.jetpack.ui.widget.LDIImageView imageThird, jp.co.evtevan.jetpack.ui.widget.LDITextView textFirst, jp.co.evtevan.jetpack.ui.widget.LDITextView textSecond, jp.co.evtevan.jetpack.ui.widget.LDITextView textThird, jp.co.evtevan.jetpack.ui.widget.LDITextView textFourth, jp.co.evtevan.jetpack.ui.widget.LDITextView textTwelfth, android.widget.LinearLayout linearLayout, android.widget.LinearLayout linearLayoutSecond, androidx.recyclerview.widget.RecyclerView pickupBannerRecyclerView, androidx.recyclerview.widget.RecyclerView recyclerViewTop, androidx.recyclerview.widget.RecyclerView recyclerViewSecond, androidx.recyclerview.widget.RecyclerView recyclerViewThird, androidx.recyclerview.widget.RecyclerView recyclerViewFourth, androidx.recyclerview.widget.RecyclerView recyclerViewFifth, androidx.recyclerview.widget.RecyclerView recyclerViewSixth, androidx.recyclerview.widget.RecyclerView recyclerViewSeventh, IncludeHomeCalbeZaButtonBinding sectionOne, IncludeHomeCalbeZaButtonBinding sectionTwo, IncludeHomeCalbeZaButtonBinding btnLidPromotionCalbeZa, IncludeHomeCalbeZaButtonBinding btnPointCardCalbeZa, android.widget.Space spaceBottom) {
        // Java requires the super call first, and the base class sizes its observer slots from
        // _localFieldCount before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.cardFifth = cardFifth;
        this.constraintTop = constraintTop;
        this.constraintMiddle = constraintMiddle;
        this.constraintBottom = constraintBottom;
        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textTwelfth = textTwelfth;
        this.linearLayout = linearLayout;
        this.linearLayoutSecond = linearLayoutSecond;
        this.pickupBannerRecyclerView = pickupBannerRecyclerView;
        this.recyclerViewTop = recyclerViewTop;
        this.recyclerViewSecond = recyclerViewSecond;
        this.recyclerViewThird = recyclerViewThird;
        this.recyclerViewFourth = recyclerViewFourth;
        this.recyclerViewFifth = recyclerViewFifth;
        this.recyclerViewSixth = recyclerViewSixth;
        this.recyclerViewSeventh = recyclerViewSeventh;
        this.sectionOne = sectionOne;
        this.sectionTwo = sectionTwo;
        this.btnLidPromotionCalbeZa = btnLidPromotionCalbeZa;
        this.btnPointCardCalbeZa = btnPointCardCalbeZa;
        this.spaceBottom = spaceBottom;
    }

    /**
     * Abstract so that the implementation can set the dirty bit and request a rebind. Callers must
     * use it rather than writing mViewModel, or the views will not refresh.
     */
    public abstract void setViewModel(@Nullable jp.co.lorrovia.presentation.scenes.home.HomeViewModel viewModel);

    @Nullable
    public jp.co.lorrovia.presentation.scenes.home.HomeViewModel getViewModel() {
        // Returns the model last passed to setViewModel, or null before the first call.
        return mViewModel;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. With attachToRoot false, root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on inflateInternal returning the binding registered for fragment_home.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false leave the returned root detached and without parent
        // layout parameters.
        return (FragmentHomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Delegates to the overload below with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_home tree, since the lookup uses that layout id
        // and the result is cast to this type.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}

/*
 * References the views of a cart product form: a check box, two recycler views, a group, an
 * empty-state text and a constraint layout, together with a bindable cart form UI model. The
 * constructor assigns every view once, and the abstract setViewModel leaves binding the model to
 * these views to a subclass.
 */
package jp.co.lorrovia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.lorrovia.presentation.scenes.velralix.cart.VelraLixCartFormUiModel;
import jp.co.lorrovia.presentation.view.FallbackLineSpacingNoneTextView;
import jp.co.evtevan.jetpack.ui.widget.LDICheckBox;

public abstract class CartProductsBinding extends ViewDataBinding {
    @NonNull
    public final LDICheckBox checkBox;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Group group;
    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final FallbackLineSpacingNoneTextView emptyText;
    @NonNull
    public final RecyclerView secondList;

    @Bindable
    public VelraLixCartFormUiModel mViewModel;

    /**
     * Both lists arrive before the empty text, while the fields declare them apart;
     * recyclerViewFirst becomes firstList and recyclerViewSecond becomes secondList.
     */
    public CartProductsBinding(Object _bindingComponent, View _root, LDICheckBox checkBox, ConstraintLayout rootLayout, Group group, RecyclerView recyclerViewFirst, RecyclerView recyclerViewSecond, FallbackLineSpacingNoneTextView fallbackLineSpacingNoneTextViewEmpty) {
        // Tracks no local observable fields.
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.rootLayout = rootLayout;
        this.group = group;
        this.firstList = recyclerViewFirst;
        this.secondList = recyclerViewSecond;
        this.emptyText = fallbackLineSpacingNoneTextViewEmpty;
    }

    public abstract void setViewModel(@Nullable VelraLixCartFormUiModel viewModel);

    @Nullable
    public VelraLixCartFormUiModel getViewModel() {
        return mViewModel;
    }
}

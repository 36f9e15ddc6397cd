/*
 * Binds a container LinearLayout and a label text to a
 * LidDPointCardSelectionAvailableNumberAreaUiModel held in mCardSelection. The views are fixed at
 * construction. The model can change later through the abstract setter, and the base class is told
 * to observe no fields.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.lorrovia.presentation.scenes.lid.dpointcardselection.LidDPointCardSelectionAvailableNumberAreaUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public abstract class DpointCardSelectionBinding2 extends ViewDataBinding {

    // Views
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final LDITextView label;

    /**
     * Null until a value is assigned; getCardSelection returns it unchanged, null included.
     */
    @Bindable
    public LidDPointCardSelectionAvailableNumberAreaUiModel mCardSelection;

    public DpointCardSelectionBinding2(Object bindingComponent, View root, LinearLayout containerLayout, LDITextView label) {
        super(bindingComponent, root, 0);
        this.containerLayout = containerLayout;
        this.label = label;
    }

    public abstract void setCardSelection(@Nullable LidDPointCardSelectionAvailableNumberAreaUiModel cardSelection);

    @Nullable
    public LidDPointCardSelectionAvailableNumberAreaUiModel getCardSelection() {
        return mCardSelection;
    }
}

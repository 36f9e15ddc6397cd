/*
 * Binds an event-introduction model to a title and a subtitle text view in a layout with many
 * id-only views. A button and an image are passed to the superclass but receive no data here. The
 * setter stores the model and marks 0x1; invalidateAll marks 0x2. executeBindings reads title and
 * caption together and writes them to the two text views when either bit is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopEventOrderIntroductionUiModel;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class NoReservationsBinding extends VelraLixTopItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Eleven views are found only by id, at slots 3 to 13, so mapBindings is asked for 14
        // slots; slots 1 and 2 are the tagged text views and 0 is the root.
        sViewsWithIds.put(R.id.containerNoReservations, 3);
        sViewsWithIds.put(R.id.imgNoReservations, 4);
        sViewsWithIds.put(R.id.txtNoReservations, 5);
        sViewsWithIds.put(R.id.dividerNoReservations, 6);
        sViewsWithIds.put(R.id.containerEventIntroduction, 7);
        sViewsWithIds.put(R.id.guidelineStart, 8);
        sViewsWithIds.put(R.id.guidelineEnd, 9);
        sViewsWithIds.put(R.id.dividerEventIntroductionTop, 10);
        sViewsWithIds.put(R.id.imgEventIntroduction, 11);
        sViewsWithIds.put(R.id.btnDetail, 12);
        sViewsWithIds.put(R.id.dividerEventIntroductionBottom, 13);
    }
    /**
     * Bit 0x1 means the model changed and 0x2 means a full rebind; -1 keeps hasPendingBindings
     * true until the constructor resets it.
     */
    public long mDirtyFlags = -1L;

    public NoReservationsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private NoReservationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button comes from slot 12 and the image from slot 11; only the two text views carry
        // binding tags, so only they are cleared below.
        super(bindingComponent, root
            , (LDIButtonLiner) bindings[12]
            , (LDIImageView) bindings[11]
            , (LDITextView) bindings[2]
            , (LDITextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 52 is accepted; any other id returns false.
        if (52 == variableId) {
            setUiModel((VelraLixTopEventOrderIntroductionUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable VelraLixTopEventOrderIntroductionUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            // ORing keeps any pending full-rebind bit set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start at null, so a null model clears both texts.
        String uiModelCaption = null;
        String uiModelTitle = null;
        VelraLixTopEventOrderIntroductionUiModel uiModel = mUiModel;

        if ((dirtyFlags & 0x3L) != 0) {


                if (uiModel != null) {
                    // read uiModel.caption
                    uiModelCaption = uiModel.getCaption();
                    // read uiModel.title
                    uiModelTitle = uiModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The title goes to titleText and the caption to subtitleText.
            TextViewBindingAdapter.setText(this.titleText, uiModelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, uiModelCaption);
        }
    }
}

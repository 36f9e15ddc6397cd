/*
 * Binds a notice model to a row. Two icons get their visibility values from the model, text1 gets
 * the date string, and text2 gets the title along with a text appearance style id. setUiModel and
 * invalidateAll mark mDirtyFlags under the lock and request a rebind. executeBindings reads and
 * clears the flags and, if either bit is set, applies all the values in one pass.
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
import jp.co.lorrovia.presentation.scenes.notice.NoticeUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class NoticeBinding3 extends NoticeBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views located only by id take slots 5 to 7; slots 1 to 4 are bound views and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.imgThumbnail, 5);
        sViewsWithIds.put(R.id.guidelineEnd, 6);
        sViewsWithIds.put(R.id.feedback, 7);
    }

    public NoticeBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private NoticeBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, ((LDIImageView) bindings[4])
            , ((LDIImageView) bindings[3])
            , ((LDIImageView) bindings[5])
            , ((LDITextView) bindings[2])
            , ((LDITextView) bindings[1])
            );
        this.image1.setTag(null);
        this.image2.setTag(null);
        final ConstraintLayout b0 = (ConstraintLayout) bindings[0];
        b0.setTag(null);
        this.text1.setTag(null);
        this.text2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits are 0x1 for a new model and 0x2 for a full refresh. Assigning 0x2 also
                // replaces the all-ones start value when the constructor calls this.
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
        // 52 is the binding variable id of the ui model
        if (52 == variableId) {
            // Ids other than 52 return false and leave the model unchanged.
            setUiModel((NoticeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setUiModel(@Nullable NoticeUiModel Notice) {
        this.mUiModel = Notice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields are tracked.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int noticeImage1Visibility = 0;
        String noticeDate = null;
        int noticeImage2Visibility = 0;
        int noticeTitleStyle = 0;
        NoticeUiModel notice = this.mUiModel;
        String noticeTitle = null;

        // Either bit makes the whole block run; there is no tracking per property.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With a null model both icons get visibility 0, which is View.VISIBLE, the
                    // texts get null and the style id stays 0.
                    if (notice != null) {
                        noticeImage1Visibility = notice.getBrowserIconVisibility();
                        noticeDate = notice.getDateString();
                        noticeImage2Visibility = notice.getArrowIconVisibility();
                        noticeTitleStyle = notice.getTitleStyleId();
                        noticeTitle = notice.getTitle();
                    }


                    this.image2.setVisibility(noticeImage2Visibility);
                    this.image1.setVisibility(noticeImage1Visibility);
                    TextViewBindingAdapter.setText(this.text1, noticeDate);
                    TextViewBindingAdapter.setText(this.text2, noticeTitle);
                // setTextAppearance(int) needs API 23
                if(getBuildSdkInt() >= 23) {
                    // On older devices this call is skipped, so the title keeps its previous
                    // appearance while its text still updates.
                    this.text2.setTextAppearance(noticeTitleStyle);
                }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds a BannerUiModel to a banner layout: the root's click and visibility, a frame, two images,
 * a title and two text lines. setBannerModel stores the model, sets bit 1 and requests a rebind,
 * and invalidateAll sets bit 2. executeBindings takes and clears the flags, reads each model field
 * once into locals, and writes them to the views when bit 1 or bit 2 is set. The barcode icon, the
 * payment and balance layouts, the guideline and the barrier are mapped by id but not bound.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import banner.BannerUiModel;
import app.ui.binding.BindingAdapters;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.presentation.view.TextUiModel;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;
import jp.co.evtevan.jetpack.ui.widget.LDITextView;

public class PaymentBalanceBinding
extends BannerBinding2 {
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LDITextView mboundView1;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconBarcode, 9);
        sViewsWithIds.put(R.id.layoutPayment, 10);
        sViewsWithIds.put(R.id.guidelineStart, 11);
        sViewsWithIds.put(R.id.layoutBalance, 12);
        sViewsWithIds.put(R.id.labelBalance, 13);
        sViewsWithIds.put(R.id.barrierTxtBalance, 14);
    }

    public PaymentBalanceBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Fifteen slots: 0 the outer root, 1 to 8 the bound views, and 9 to 14 the id-only views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, null, sViewsWithIds));
    }

    private PaymentBalanceBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        super(dataBindingComponent, view, (ConstraintLayout) bindings[2], (FrameLayout) bindings[8], (LDIImageView) bindings[3], (LDIImageView) bindings[7], (LDITextView) bindings[6], (LDITextView) bindings[4], (LDITextView) bindings[5]);
        // type checks of the mapped views that are not bound
        Barrier barrierTxtBalance = (Barrier) bindings[14];
        Guideline guidelineStart = (Guideline) bindings[11];
        LDIImageView iconBarcode = (LDIImageView) bindings[9];
        LDITextView labelBalance = (LDITextView) bindings[13];
        LinearLayout layoutBalance = (LinearLayout) bindings[12];
        LinearLayout layoutPayment = (LinearLayout) bindings[10];
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.frame.setTag(null);
        this.imageOne.setTag(null);
        this.imageTwo.setTag(null);
        this.textOne.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Slot 1, the view that receives the title, is held here because the parent class does not
        // take it.
        this.mboundView1 = (LDITextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        Integer n;
        TextUiModel textUiModel;
        TextUiModel textUiModel2;
        int n2;
        int n3;
        int n4;
        int n5;
        int n6;
        int n7;
        int n8;
        long l;
        boolean bl;
        synchronized (this) {
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BannerUiModel bannerUiModel = this.mBannerModel;
        // The locals start at defaults, so with no model the views receive visibility 0
        // (View.VISIBLE), null texts, icon 0 and no click handling.
        n7 = 0;
        n5 = 0;
        n6 = 0;
        bl = false;
        n8 = 0;
        n4 = 0;
        n3 = 0;
        n2 = 0;
        n = null;
        textUiModel2 = null;
        textUiModel = null;
        // Fields are read only when a new model was set (bit 1) or a full rebind was asked for
        // (bit 2).
        if ((l & 3L) != 0L) {
            if (bannerUiModel != null) {
                textUiModel2 = bannerUiModel.text;
                n2 = bannerUiModel.textTwoVisibility;
                n6 = bannerUiModel.imageOneVisibility;
                n5 = bannerUiModel.imageTwoVisibility;
                textUiModel = bannerUiModel.title;
                n7 = bannerUiModel.rootVisibility;
                n4 = bannerUiModel.textThreeVisibility;
                n3 = bannerUiModel.frameVisibility;
                bl = bannerUiModel.clickable;
                n = bannerUiModel.iconRes;
            } else {
                textUiModel2 = null;
                n5 = 0;
                n7 = 0;
                n6 = 0;
                n4 = 0;
                n3 = 0;
                n2 = 0;
                n = null;
                bl = false;
                textUiModel = null;
            }
            // iconRes is a nullable Integer, and safeUnbox turns null into 0. For example, a null
            // model or a null iconRes passes 0 to setSrcCompat.
            n8 = ViewDataBinding.safeUnbox(n);
        }
        // With neither bit set, for example flags of 0 after an earlier pass, the views are left
        // untouched.
        if ((l & 3L) != 0L) {
            this.rootLayout.setClickable(bl);
            this.rootLayout.setVisibility(n7);
            this.frame.setVisibility(n3);
            this.imageOne.setVisibility(n6);
            BindingAdapters.setSrcCompat(this.imageOne, n8);
            this.imageTwo.setVisibility(n5);
            this.textOne.setVisibility(n7);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.mboundView1, textUiModel);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textTwo, textUiModel2);
            this.textTwo.setVisibility(n2);
            TextUiModel.TextUiModelBindingAdapters.bindText(this.textThree, textUiModel2);
            this.textThree.setVisibility(n4);
        }
    }

    @Override
    public final void setBannerModel(@Nullable BannerUiModel bannerUiModel) {
        this.mBannerModel = bannerUiModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Uses id 52, the one that setVariable matches.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A full rebind re-reads every field from the current model, even if it has not
            // changed.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int n, Object object, int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(int n, @Nullable Object object) {
        // Only id 52 is accepted. Any other id returns false.
        if (52 == n) {
            this.setBannerModel((BannerUiModel)object);
            return true;
        }
        return false;
    }
}

/*
 * Binds the settlement fragment layout to a binding object. A static table gives each of 77 views
 * with ids a fixed slot, the constructor collects the views into a 78-slot array with mapBindings
 * and hands them to the superclass, and the root LinearLayout is kept in slot 0. A settlement view
 * model can be set through setVariable or its setter, but it is only stored: no dirty bit tracks
 * it, and executeBindings just clears the pending flags. In this class only invalidateAll requests
 * a rebind, and the dirty-flag word is read and written under a lock on this object.
 */
package jp.bravovel.calbeza.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.bravovel.calbeza.BR;
import jp.bravovel.calbeza.R;

public class JpBravovelCalbezaFragmentSettlementBindingImpl extends JpBravovelCalbezaFragmentSettlementBinding {

    /**
     * There are no included layouts, so null tells mapBindings there are no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array, slots 1 to 77. Slot 0 is
     * left for the root, so the array needs 78 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentError, 1);
        sViewsWithIds.put(R.id.paymentErrorMsg, 2);
        sViewsWithIds.put(R.id.confirmTextLink, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.qrFinishArea, 5);
        sViewsWithIds.put(R.id.qrFinishTitle, 6);
        sViewsWithIds.put(R.id.qrFinishStoreIconBackground, 7);
        sViewsWithIds.put(R.id.qrFinishStoreIcon, 8);
        sViewsWithIds.put(R.id.qrStoreName, 9);
        sViewsWithIds.put(R.id.qrProcDtime, 10);
        sViewsWithIds.put(R.id.qrFinishDoneIcon, 11);
        sViewsWithIds.put(R.id.qrPaymentAmt, 12);
        sViewsWithIds.put(R.id.qrPaymntAmtYen, 13);
        sViewsWithIds.put(R.id.qrCouponArea, 14);
        sViewsWithIds.put(R.id.qrCouponDiscountAmount, 15);
        sViewsWithIds.put(R.id.qrCouponDiscountAmountYen, 16);
        sViewsWithIds.put(R.id.iconAppliedCouponArrow, 17);
        sViewsWithIds.put(R.id.couponErrorMsg, 18);
        sViewsWithIds.put(R.id.amountDetailView, 19);
        sViewsWithIds.put(R.id.amountDetailButton, 20);
        sViewsWithIds.put(R.id.amountDetailText, 21);
        sViewsWithIds.put(R.id.amountDetailIcon, 22);
        sViewsWithIds.put(R.id.amountDetailArea, 23);
        sViewsWithIds.put(R.id.qrPayAmountArea, 24);
        sViewsWithIds.put(R.id.shopBillingAmountLabel, 25);
        sViewsWithIds.put(R.id.qrPayAmount, 26);
        sViewsWithIds.put(R.id.qrPayAmtYen, 27);
        sViewsWithIds.put(R.id.qrDiscountAmountArea, 28);
        sViewsWithIds.put(R.id.qrDiscountAmountLabel, 29);
        sViewsWithIds.put(R.id.qrDiscountAmount, 30);
        sViewsWithIds.put(R.id.qrDscntAmtYen, 31);
        sViewsWithIds.put(R.id.voucherArea, 32);
        sViewsWithIds.put(R.id.voucherLabel, 33);
        sViewsWithIds.put(R.id.voucherNo, 34);
        sViewsWithIds.put(R.id.getQrFinishLoading, 35);
        sViewsWithIds.put(R.id.giftBoxImage, 36);
        sViewsWithIds.put(R.id.pointExclusionArea, 37);
        sViewsWithIds.put(R.id.pointExclusionShopArea, 38);
        sViewsWithIds.put(R.id.pointExclusionShopMessage, 39);
        sViewsWithIds.put(R.id.pointExclusionShopLink, 40);
        sViewsWithIds.put(R.id.pointExclusionAmountMessage, 41);
        sViewsWithIds.put(R.id.campaignBenefitsArea, 42);
        sViewsWithIds.put(R.id.totalPointArea, 43);
        sViewsWithIds.put(R.id.totalPointImageView, 44);
        sViewsWithIds.put(R.id.totalPointLabelView, 45);
        sViewsWithIds.put(R.id.totalPointView, 46);
        sViewsWithIds.put(R.id.totalPointTextView, 47);
        sViewsWithIds.put(R.id.grantedPointComment, 48);
        sViewsWithIds.put(R.id.grantedPointNote, 49);
        sViewsWithIds.put(R.id.pointDetailButtonTopLine, 50);
        sViewsWithIds.put(R.id.totalPointDetailButton, 51);
        sViewsWithIds.put(R.id.totalPointDetailText, 52);
        sViewsWithIds.put(R.id.totalPointDetailIcon, 53);
        sViewsWithIds.put(R.id.totalPointDetailButtonBottomLine, 54);
        sViewsWithIds.put(R.id.totalPointDetailArea, 55);
        sViewsWithIds.put(R.id.basePointArea, 56);
        sViewsWithIds.put(R.id.basePointTextLabel, 57);
        sViewsWithIds.put(R.id.basePointView, 58);
        sViewsWithIds.put(R.id.basePointTextView, 59);
        sViewsWithIds.put(R.id.basePointBottomLine, 60);
        sViewsWithIds.put(R.id.smaPrePointArea, 61);
        sViewsWithIds.put(R.id.smaPrePointTextLabel, 62);
        sViewsWithIds.put(R.id.smaPrePointView, 63);
        sViewsWithIds.put(R.id.smaPrePointTextView, 64);
        sViewsWithIds.put(R.id.smaPrePointBottomLine, 65);
        sViewsWithIds.put(R.id.merchantPointArea, 66);
        sViewsWithIds.put(R.id.merchantPointTextLabel, 67);
        sViewsWithIds.put(R.id.merchantPointView, 68);
        sViewsWithIds.put(R.id.merchantPointTextView, 69);
        sViewsWithIds.put(R.id.merchantPointBottomLine, 70);
        sViewsWithIds.put(R.id.inAnnotationView, 71);
        sViewsWithIds.put(R.id.totalPointDetailAreaBottomMargin, 72);
        sViewsWithIds.put(R.id.outAnnotationView, 73);
        sViewsWithIds.put(R.id.santaroAreaLinear, 74);
        sViewsWithIds.put(R.id.jichitaiCampaignLinear, 75);
        sViewsWithIds.put(R.id.qrFinishAreaBottomMargin, 76);
        sViewsWithIds.put(R.id.qrFinishBackGround, 77);
    }
    /**
     * The root LinearLayout from slot 0 has no id entry in the table and is held here rather than
     * passed to the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point: mapBindings walks the view tree from root and fills an array of 78 slots
     * using the id table, and the private constructor then unpacks it. The count 78 matches slots
     * 0 to 77 used below.
     */
    public JpBravovelCalbezaFragmentSettlementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 78, sIncludes, sViewsWithIds));
    }
    private JpBravovelCalbezaFragmentSettlementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, zero, is the number of observable local fields, so no field
        // listeners exist and onFieldChange simply returns false. Each later argument is cast to a
        // view type and bound by position to the superclass constructor's parameters. Their order
        // therefore follows that constructor rather than slot order, and reordering either list
        // would put the wrong view in a field or fail the cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (android.view.View) bindings[60]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[75]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[66]
            , (android.view.View) bindings[70]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[73]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[50]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[76]
            , (android.view.View) bindings[77]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[26]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.view.View) bindings[65]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[63]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (android.view.View) bindings[72]
            , (android.widget.RelativeLayout) bindings[51]
            , (android.view.View) bindings[54]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            );
        // Slot 0 holds the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag once the view has been collected into its slot.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding on that view returns
        // this object.
        setRootTag(root);
        // Marks everything pending and schedules the first binding pass.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x2, the invalidate-all bit, and asks the framework to schedule
     * executeBindings. The word starts with every bit set and is narrowed to 0x2 here by the
     * constructor's call. The lock pairs with the ones in executeBindings and hasPendingBindings
     * so each sees the latest value.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, from construction until executeBindings clears the
     * bits. setSettlementViewModel sets no bit, so storing a view model alone leaves this false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when variableId is BR.settlementViewModel; any other id leaves state
     * untouched and returns false. The cast throws ClassCastException for an object of another
     * type, while null passes and clears the stored model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.settlementViewModel == variableId) {
            setSettlementViewModel((jp.bravovel.calbeza.ui.settlement.SettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it sets no dirty bit and calls no rebind, so this class changes
     * nothing on screen in response.
     */
    @Override
    public void setSettlementViewModel(@Nullable jp.bravovel.calbeza.ui.settlement.SettlementViewModel SettlementViewModel) {
        this.mSettlementViewModel = SettlementViewModel;
    }

    /**
     * With zero local fields, no observable is registered here, so every change report is
     * declined.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the lock and resets the dirty bits to zero. No view values are written, so a pass here
     * only ends the pending state.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

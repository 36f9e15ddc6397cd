/*
 * Binds a store detail sheet from one ShopInfo value. Its close time and store code go into two
 * text views, while the logo, list, address, hours, button and phone views are only mapped and
 * handed to the parent. setStoreInfo stores the value, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the bits, clears them and
 * rewrites both texts when either bit is set.
 */
package jp.co.lorrovia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ShopInfo;
import jp.co.lorrovia.android.R;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * 店舗詳細のビューバインディング実装クラスです。
 */
public class ShopInfoBinding extends StoreDetailBottomSheetBinding {

    /**
     * 再バインドが必要な項目を表すフラグ
     */
    public long dirtyFlags = -1L;
    /**
     * IDを持つViewとバインディング配列の位置の対応表
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3–10 are views with IDs. Slots 1 and 2, the two text views bound below, are found
        // by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        // Each key is an R.id value, and each stored number is the slot in the array that
        // mapBindings fills. These numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.storeAddress, 3);
        sViewsWithIds.put(R.id.storeTelNumberLabel, 4);
        sViewsWithIds.put(R.id.storeOpeningHours, 5);
        sViewsWithIds.put(R.id.divider, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.imageShopLogo, 8);
        sViewsWithIds.put(R.id.btnStoreDetail, 9);
        sViewsWithIds.put(R.id.storeTelNumber, 10);
    }

    /**
     * Binding Component
     * @param bindingComponent Binding Component
     * @param root Root View
     */
    public ShopInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root, two bound text views and the eight ID-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    /**
     * 一度だけ取得したバインディング配列で初期化します。
     */
    private ShopInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts fix which slot feeds which parent field. Changing sViewsWithIds without
        // changing these indices puts the wrong view into a field or throws ClassCastException.
        super(bindingComponent, root, (LDIImageView) bindings[8]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner) bindings[9]
                , (TextView) bindings[10]);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Only the root and the two bound text views have their tags cleared; the other views are
        // found by ID.
        this.closeTimeText.setTag(null);
        this.storeCodeText.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so both texts are written once even before
        // setStoreInfo is called.
        invalidateAll();
    }

    /**
     * ビューの変更を無効化します。
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Because 0x2 lies inside the 0x3 mask, a full invalidation rewrites both texts.
            dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    /**
     * 保留中のバインディングが存在すれば、true を返します。
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * 変数更新時にコールされます。
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value that is not a ShopInfo makes the cast throw ClassCastException. Null is accepted
        // and sets both texts to null. Other ids return false.
        if (46 == variableId) {
            setStoreInfo((ShopInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ViewModel更新時にコールされます。
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * ビューの再描画を行います。
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags under the lock keeps a concurrent setStoreInfo from
            // being lost, because its bit lands after the reset and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ShopInfo storeInfo = mStoreInfo;
        java.lang.String storeInfoCloseTime = null;
        java.lang.String storeInfoStoreCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null ShopInfo leaves both strings null, and they are passed on as null.
                if (storeInfo != null) {
                    // read storeInfo.closeTime
                    storeInfoCloseTime = storeInfo.getCloseTime();
                    // read storeInfo.storeCode
                    storeInfoStoreCode = storeInfo.getStoreCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This uses the same 0x3 mask as the read above, so the texts are written exactly when
            // they were recomputed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeTimeText, storeInfoCloseTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.storeCodeText, storeInfoStoreCode);
        }
    }
    /**
     * 店舗情報を設定します。
     * @param storeInfo 店舗情報
     */
    @Override
    public final void setStoreInfo(@Nullable ShopInfo storeInfo) {
        this.mStoreInfo = storeInfo;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            // Listeners for id 46 are notified first, and then a pass is requested rather than
            // bound inline.
            notifyPropertyChanged(46);
            super.requestRebind();
    }

}

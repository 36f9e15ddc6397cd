/*
 * Abstract binding for the store detail bottom sheet. It holds references to the logo, service
 * list, address, hours, two further text views, detail button and phone number text, plus the
 * bindable store info. The concrete binding supplies the views through the constructor and
 * implements setStoreInfo.
 */
package jp.co.lorrovia.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ShopInfo;
import jp.co.evtevan.jetpack.ui.buttons.LDIButtonLiner;
import jp.co.evtevan.jetpack.ui.widget.LDIImageView;

/**
 * Binding of the store detail bottom sheet: logo, service icon list, address, opening hours, the
 * two texts bound from the store info, the detail button and the phone number (dialed by the
 * detail button).
 */
public abstract class StoreDetailBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final LDIImageView shopLogo;

    @NonNull
    public final RecyclerView serviceList;

    @NonNull
    public final TextView address;

    @NonNull
    public final TextView openingHours;

    @NonNull
    public final TextView closeTimeText;

    @NonNull
    public final TextView storeCodeText;

    @NonNull
    public final LDIButtonLiner detailButton;

    @NonNull
    public final TextView phoneNumberText;

    /**
     * Read back by getStoreInfo; null until something assigns it.
     */
    @Bindable
    protected ShopInfo mStoreInfo;

    protected StoreDetailBottomSheetBinding(Object _bindingComponent, View _root, LDIImageView shopLogo,
            RecyclerView serviceList, TextView address, TextView openingHours, TextView closeTimeText,
            TextView storeCodeText, LDIButtonLiner detailButton, TextView phoneNumberText) {
        // The local field count is fixed at 0, so no observable field of this binding is watched.
        super(_bindingComponent, _root, 0);
        this.shopLogo = shopLogo;
        this.serviceList = serviceList;
        this.address = address;
        this.openingHours = openingHours;
        this.closeTimeText = closeTimeText;
        this.storeCodeText = storeCodeText;
        this.detailButton = detailButton;
        this.phoneNumberText = phoneNumberText;
    }

    /**
     * Abstract here; how the value reaches the views is left to the concrete binding.
     */
    public abstract void setStoreInfo(@Nullable ShopInfo storeInfo);

    @Nullable
    public ShopInfo getStoreInfo() {
        return mStoreInfo;
    }
}

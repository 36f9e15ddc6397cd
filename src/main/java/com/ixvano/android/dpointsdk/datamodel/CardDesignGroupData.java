/*
 * Card design group as parsed together with its nested list of card designs; validation covers the
 * group header and every design inside it.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.util.Log;
import dpoint.sdk.internal.core.util.SdkLog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CardDesignGroupData extends BaseCardDesignGroupData {
    public static final String TAG = CardDesignGroupData.class.getSimpleName();

    @SerializedName("card_design_list")
    public List<BaseCardDesignData> mCardDesignDataList;

    public CardDesignGroupData() {
        this.mCardDesignDataList = null;
    }

    /**
     * Valid only if the header passes, the list is non-null and non-empty, and every design
     * passes; one bad design among ten rejects the whole group rather than being filtered out.
     */
    @Override
    public boolean isValid() {
        if(!super.isValid()) {
            return false;
        }
        if((this.getCardDesignDataList() == null) || (this.getCardDesignDataList().isEmpty())) {
            SdkLog.println(Log.DEBUG, TAG, "card design list is empty");
            return false;
        }
        for(BaseCardDesignData baseCardDesignData : this.getCardDesignDataList()) {
            if(!baseCardDesignData.isValid()) {
                SdkLog.println(Log.DEBUG, TAG, "card design list is invalid");
                return false;
            }
        }
        return true;
    }

    public List<BaseCardDesignData> getCardDesignDataList() {
        return this.mCardDesignDataList;
    }
}

/*
 * Gson-mapped header of a card design group: id, order, title and an optional contract URL with
 * its parameters, plus isValid to reject incomplete groups.
 */
package com.ixvano.android.dpointsdk.datamodel;

import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseCardDesignGroupData   {
    public static final String TAG;

    static {
        TAG = BaseCardDesignGroupData.class.getSimpleName();
    }

    @SerializedName("card_design_group_id")
    public String mGroupId = null;

    @SerializedName("group_order")
    public String mGroupOrder = null;

    @SerializedName("group_title")
    public String mGroupTitle = null;

    @SerializedName("contract_url")
    public String mContractUrl = null;

    @SerializedName("contract_parameter")
    public List<String> mContractParameter = null;

    public BaseCardDesignGroupData() {
    }

    /**
     * Same first-failure-wins checks as for card designs, with the group order required to be
     * non-empty digits only. Example: parameters ["x"] with a null contract URL fails, while a
     * null or empty parameter list passes whatever the URL; that last check logs nothing when it
     * fails.
     */
    public boolean isValid() {
        if(getGroupId() == null) {
            SdkLog.println(Log.DEBUG,TAG,"card design group id is empty");
            return false;
        }
        if(TextUtils.isEmpty(getGroupOrder())) {
            SdkLog.println(Log.DEBUG,TAG,"card design group order is empty");
            return false;
        }
        if(!TextUtils.isDigitsOnly(getGroupOrder())) {
            SdkLog.println(Log.DEBUG,TAG,"card design group order is not digit");
            return false;
        }
        if(getGroupTitle() == null) {
            SdkLog.println(Log.DEBUG,TAG,"card design group title is empty");
            return false;
        }
        // A contract URL is required only when contract parameters are given.
        return getContractParameter() == null || getContractParameter().isEmpty() || (getContractUrl() != null);
    }

    @Nullable
    public List<String> getContractParameter() {
        return this.mContractParameter;
    }

    @Nullable
    public String getContractUrl() {
        return this.mContractUrl;
    }

    @Nullable
    public String getGroupId() {
        return this.mGroupId;
    }

    @Nullable
    public String getGroupOrder() {
        return this.mGroupOrder;
    }

    @Nullable
    public String getGroupTitle() {
        return this.mGroupTitle;
    }
}

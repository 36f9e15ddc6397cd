/*
 * Card design as stored locally: a copy of a parsed design plus the local image file path, the
 * owning group id and a new-disabled flag.
 */
package com.ixvano.android.dpointsdk.datamodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CardDesignPreferenceData extends BaseCardDesignData   {
    @SerializedName("local_file_path")
    public String mFilePath;

    @SerializedName("card_design_group_id")
    public String mGroupId;

    @SerializedName("new_disabled")
    public boolean mDisableNew;

    /**
     * Copies id, order, title, URL and date from the parsed design; the applicable-model list is
     * not copied, so isAvailable on the copy is always true. File path and group id start null and
     * the new-disabled flag starts false.
     */
    public CardDesignPreferenceData(BaseCardDesignData baseData) {
        super();
        this.mFilePath = null;
        this.mGroupId = null;
        this.mId = baseData.getId();
        this.mOrder = baseData.getOrder();
        this.mTitle = baseData.getTitle();
        this.mUrl = baseData.getUrl();
        this.mLastModifiedDate = baseData.getLastModifiedDate();
    }

    /**
     * Equal when both id and group id match, with TextUtils.equals treating two nulls as equal;
     * path, title and the flag are ignored, so the same design in two groups counts as two
     * entries.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof CardDesignPreferenceData)) {
            return false;
        }
        CardDesignPreferenceData cardDesign = (CardDesignPreferenceData)obj;
        return (TextUtils.equals(this.getId(), cardDesign.getId())) && (TextUtils.equals(this.getGroupId(), cardDesign.getGroupId()));
    }

    @Nullable
    public String getFilePath() {
        return this.mFilePath;
    }

    @Nullable
    public String getGroupId() {
        return this.mGroupId;
    }

    public boolean isNewDisabled() {
        return this.mDisableNew;
    }

    public void setDisableNew(boolean disableNew) {
        this.mDisableNew = disableNew;
    }

    public void setFilePath(@Nullable String filePath) {
        this.mFilePath = filePath;
    }

    public void setGroupId(@Nullable String groupId) {
        this.mGroupId = groupId;
    }
}

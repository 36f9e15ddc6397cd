/*
 * Holds one partner store's settings as Gson reads them from JSON, with each field bound to the
 * key in its @SerializedName. Flag-like values such as is_available are kept as raw strings, so
 * callers decide which text counts as set. Nested lists carry banner, scraping, procedure and
 * card-design entries. The multilingual_list object leads through StoreResourceInfo and
 * StoreResourceOSInfo down to StoreResourceData, where each level has its own isValid check. An
 * absent key leaves its field null, and the getters pass that null straight on; getNewIconPeriod
 * is the only getter that converts its value.
 */
package com.ixvano.android.dpointsdk.datamodel;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 提携先店舗情報を保持するためのクラスです。
 */
public class StoreData {
    /** 最終更新日 */
    @SerializedName("last_modified_date")
    public String mLastModifiedDate = null;

    /** 店舗固有のID */
    @SerializedName("partner_id")
    public String mStoreId = null;

    /** 選択肢として表示するか */
    @SerializedName("is_available")
    public String mIsStoreAvailable = null;

    /** 規約記載 */
    @SerializedName("is_display_description_dialog")
    public String mIsDisplayDescriptionDialog = null;

    /** d払い会員番号取得の記載 */
    @SerializedName("is_accessing_membership_number_allowed")
    public String mIsPossibleGetClubNo = null;

    /** ポイントカード番号スクレイピング記載 */
    @SerializedName("is_accessing_pointcard_number_allowed")
    public String mIsPossibleGetCardNo = null;

    /** ポイントカード状態スクレイピング記載 */
    @SerializedName("is_accessing_pointcard_status_allowed")
    public String mIsPossibleGetCardStatus = null;

    /** NEWアイコンが表示される期間 */
    @SerializedName("new_icon_display_period")
    public String mNewIconPeriod;

    /** 取扱いマーク下のリンクURL */
    @SerializedName("acceptance_mark_link")
    public String mAcceptanceMarkLink = null;

    /** ポイント利用詳細リンクURL */
    @SerializedName("point_detail_link")
    public String mPointDetailLink = null;

    /** マイナスポイントを0ポイントとして表示するか */
    @SerializedName("is_display_minus_point_as_zero_point")
    public String mIsDisplayMinusPointAsZeroPoint = null;

    /** バナー情報リスト */
    @SerializedName("banner_list")
    public List<BaseStoreBannerData> mBannerList = null;

    /** スクレイピング情報リスト */
    @SerializedName("scraping_conditions_list")
    public List<StoreScrapingData> mScrapingConditionsList = null;

    /** 更新手順情報リスト */
    @SerializedName("procedure_complete_conditions")
    public List<StoreProcedureData> mProcedureCompleteList = null;

    /** 提携カードデータ */
    @SerializedName("card_design_group_list")
    public List<CardDesignGroupData> mCardDesignGroupDataList = null;

    /** ポインコ表示フラグ */
    @SerializedName("is_display_poinco")
    public String mIsDisplayPoinco = null;

    /** 利用規約URL */
    @SerializedName("tos_url")
    public String mTosUrl = null;

    /** d ポイントガイドURL */
    @SerializedName("dpoint_index_url")
    public String mDpointIndexUrl = null;

    /** 内部WebView遷移ドメインリスト */
    @SerializedName("internal_webview_domain_list")
    public List<String> mInternalWebViewDomainList = null;

    /** 外部ブラウザ遷移URLリスト */
    @SerializedName("external_browser_url_list")
    public List<String> mExternalBrowserUrlList = null;

    /** ダイアログ表示用リソースデータ */
    @SerializedName("multilingual_list")
    public StoreResourceInfo mStoreResourceData = null;

    /**
     * @return 店舗リソース更新日
     */
    public String getLastModifiedDate() { return mLastModifiedDate; }

    /**
     * @return 店舗ID
     */
    public String getStoreId() {
        return mStoreId;
    }

    /**
     * This and the other flag getters return the raw JSON text without turning it into a boolean,
     * and give null when the key was absent.
     */
    public String getStoreAvailable() {
        return mIsStoreAvailable;
    }

    public String getIsDisplayDescriptionDialog() {
        return mIsDisplayDescriptionDialog;
    }

    public String getIsPossibleGetClubNo() {
        return mIsPossibleGetClubNo;
    }

    public String getIsPossibleGetCardNo() {
        return mIsPossibleGetCardNo;
    }

    public String getIsPossibleGetCardStatus() {
        return mIsPossibleGetCardStatus;
    }

    /**
     * Parses the period text as a decimal long, so "30" gives 30L. Long.parseLong throws
     * NumberFormatException for null input as well as for text like "1.5" or "abc", so both a
     * missing and a malformed value end up as null.
     */
    public Long getNewIconPeriod() {
        // The Long return type allows null, which is how callers see that no usable period exists.
        try {
            return Long.parseLong(mNewIconPeriod);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Returns the unparsed text, so a caller can tell an absent value (null here) from one that
     * only fails to parse; getNewIconPeriod returns null in both cases.
     */
    public String getNewIconPeriodString() {
        return mNewIconPeriod;
    }

    public String getAcceptanceMarkLink() {
        return mAcceptanceMarkLink;
    }

    public String getPointDetailLink() {
        return mPointDetailLink;
    }

    public String getIsDisplayMinusPointAsZeroPoint() {
        return mIsDisplayMinusPointAsZeroPoint;
    }

    public List<BaseStoreBannerData> getBannerList() {
        return mBannerList;
    }

    public List<StoreScrapingData> getScrapingConditionsList() {
        return mScrapingConditionsList;
    }

    public List<StoreProcedureData> getProcedureCompleteList() {
        return mProcedureCompleteList;
    }

    /**
     * Null when card_design_group_list was missing from the JSON; callers must check before
     * iterating.
     */
    @Nullable
    public List<CardDesignGroupData> getCardDesignGroupDataList() {
        return mCardDesignGroupDataList;
    }

    public String getIsDisplayPoinco() {
        return mIsDisplayPoinco;
    }

    public String getTosUrl() { return mTosUrl; }

    public String getDpointIndexUrl() { return mDpointIndexUrl; }

    /**
     * Returns the field's own list reference, so changes a caller makes to it show up in this
     * object.
     */
    public List<String> getInternalWebViewDomainList() { return mInternalWebViewDomainList; }

    public List<String> getExternalBrowserUrlList() { return mExternalBrowserUrlList; }

    /**
     * Check isValid on the returned object, when it is non-null, before reading the nested Android
     * resource, because any level below it may be null.
     */
    public StoreResourceInfo getStoreResourceData() { return mStoreResourceData; }
}

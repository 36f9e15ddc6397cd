/*
 * Holds one scraping condition from StoreData's scraping_conditions_list: a page URL and a CSS
 * value read from the key apply_CSS. There is no validation, so either getter may return null.
 */
package com.ixvano.android.dpointsdk.datamodel;

import com.google.gson.annotations.SerializedName;

/**
 * 提携先店舗スクレイピング情報クラスです。
 */
public class StoreScrapingData {
    /** スクレイピングページURL */
    @SerializedName("target_url")
    public String mScrapingTargetUrl = null;

    /** スクレイピング要素CSS */
    @SerializedName("apply_CSS")
    public String mScrapingApplyCss = null;

    /**
     * @return 判定するURl
     */
    public String getScrapingTargetUrl() {
        return mScrapingTargetUrl;
    }

    /**
     * @return スクレイピング要素CSS
     */
    public String getScrapingApplyCss() {
        return mScrapingApplyCss;
    }
}

/*
 * Holds the point card screen wording, filled by Gson from pointcard_ keys: the register text, the
 * text shown when the card image is not displayed, the limited-use text, the limit release icon,
 * and the texts for a release that can be requested or is being processed.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ＜画面ワーディング情報クラス＞
 *
 * ポイントカード画面ワーディング情報を保持するDataModelクラスです。
 */
public class StoreWordingPointCardMessage {
    /**
     * 利用回線セット後の画面登録可能時の文言
     */
    @SerializedName("pointcard_register")
    public String mPointCardRegister = null;

    /**
     * カードの画像表示設定falseの場合のワーディング
     */
    @SerializedName("pointcard_nondisplay")
    public String mPointCardNonDisplay = null;

    /**
     * ポイントカード画面利用回線登録後・利用回線未登録場合等の利用制限中の文言
     */
    @SerializedName("pointcard_limited")
    public String mPointCardLimited = null;

    /**
     * ポイントカード画面利用制限中の右上アイコン
     */
    @SerializedName("pointcard_icon_limit_release")
    public String mPointCardIconLimitRelease = null;

    /**
     * ポイント利用状態リセットの受付後のメッセージ文言
     */
    @SerializedName("pointcard_limit_release_processing")
    public String mPointCardLimitReleaseProcessing = null;

    /**
     * ポイント利用状態リセット可能時の文言
     */
    @SerializedName("pointcard_limit_release")
    public String mPointCardLimitRelease = null;

    /**
     * From pointcard_icon_limit_release, the wording for the top right icon while use is limited.
     */
    public String getPointCardIconLimitRelease() {
        return mPointCardIconLimitRelease;
    }

    public String getPointCardLimitRelease() {
        return mPointCardLimitRelease;
    }

    /**
     * From pointcard_limit_release_processing, shown after a reset request has been accepted,
     * unlike pointcard_limit_release, which is for when a reset is possible.
     */
    public String getPointCardLimitReleaseProcessing() {
        return mPointCardLimitReleaseProcessing;
    }

    public String getPointCardLimited() {
        return mPointCardLimited;
    }

    public String getPointCardNonDisplay() {
        return mPointCardNonDisplay;
    }

    public String getPointCardRegister() {
        return mPointCardRegister;
    }

}

/*
 * Holds every dialog wording block as a StoreWordingCommon, each filled by Gson from its own key
 * under the message_list section that StoreWordingInfo reads. The blocks cover API and network
 * failures, launch failures and confirmations, card design outcomes, membership and account
 * states, and limit release. The getters hand back the blocks as stored. A caller picks the text
 * or a button label from one with StoreWordingCommonType.parseValue, which also accepts a block
 * that Gson left null.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ＜画面ワーディング情報クラス＞
 *
 * ダイアログワーディング情報を保持するDataModelクラスです
 */
public class StoreWordingDialogInfo {
    /**
     * Web API 通信失敗時のメッセージ
     */
    @SerializedName("webapi_error")
    public StoreWordingCommon mWebApiErrorMessage = null;

    /**
     * Web API 内部処理のタイムアウトメッセージ
     */
    @SerializedName("webapi_localtimeout")
    public StoreWordingCommon mWebApiLocalTimeoutMessage = null;

    /**
     * Capture 失敗
     */
    @SerializedName("capture")
    public StoreWordingCommon mCaptureMessage = null;

    /**
     * WebView 表示失敗
     */
    @SerializedName("webview_error")
    public StoreWordingCommon mWebViewErrorMessage = null;

    /**
     * Network 接続不可
     */
    @SerializedName("network_error")
    public StoreWordingCommon mNetworkErrorMessage = null;

    /**
     * ブラウザ起動失敗（UN使用不可）
     */
    @SerializedName("launcher_browser_error")
    public StoreWordingCommon mLauncherBrowserErrorMessage = null;

    /**
     * 店頭ポイント証起動失敗（本アプリ使用不可）
     */
    @SerializedName("launcher_dpcapp_error")
    public StoreWordingCommon mLauncherDpointAppErrorMessage = null;

    /**
     * デザイン変更失敗時のエラーココについて
     */
    @SerializedName("carddesign_change_error")
    public StoreWordingCommon mCardDesignChangeErrorMessage = null;

    /**
     * デザイン変更後のメッセージ
     */
    @SerializedName("carddesign_changed")
    public StoreWordingCommon mCardDesignChangedMessage = null;

    /**
     * ポイントカード未契約時のエラーについて
     */
    @SerializedName("carddesign_uncontract")
    public StoreWordingCommon mCardDesignNotContractedErrorMessage = null;

    /**
     * 無効なデザインコード時のエラーメッセージ
     */
    @SerializedName("carddesign_invalid")
    public StoreWordingCommon mCardDesignInvalidErrorMessage = null;

    /**
     * 条件変更で利用不可能なデザインコード時のエラーメッセージ
     */
    @SerializedName("carddesign_contractchange")
    public StoreWordingCommon mCardDesignContractChangeErrorMessage = null;

    /**
     * カードデザイン本人未認証エラー
     */
    @SerializedName("carddesign_uncertified")
    public StoreWordingCommon mCardDesignNotCertifiedErrorMessage = null;

    /**
     * 非会員エラーメッセージ
     */
    @SerializedName("nonmember")
    public StoreWordingCommon mNonMemberMessage = null;

    /**
     * BPエラーメッセージ
     */
    @SerializedName("bpmember")
    public StoreWordingCommon mBpMemberMessage = null;

    /**
     * アプリ連携→ブラウザ起動確認
     */
    @SerializedName("launcher_browser")
    public StoreWordingCommon mLauncherBrowserMessage = null;

    /**
     * アプリ連携→ポイント証起動確認
     */
    @SerializedName("launcher_dpcapp")
    public StoreWordingCommon mLaunchDpointAppMessage = null;

    /**
     * 再ログイン確認
     */
    @SerializedName("relogin")
    public StoreWordingCommon mReLoginMessage = null;

    /**
     * ストア遷移の確認
     */
    @SerializedName("launcher_store")
    public StoreWordingCommon mLauncherStoreMessage = null;

    /**
     * ユーザー情報変更完了メッセージ
     */
    @SerializedName("update_cardnumber")
    public StoreWordingCommon mUpdateCardNumberMessage = null;

    /**
     * 会社移転即時変更ユーザー情報登録失敗メッセージ
     */
    @SerializedName("suspend_userinfo_reg")
    public StoreWordingCommon mSuspendUserInfoRegMessage = null;

    /**
     * 機種移行受付後利用不可メッセージ
     */
    @SerializedName("unusable_account")
    public StoreWordingCommon mUnusableAccountMessage = null;

    /**
     * ユーザー情報未登録時に表示するメッセージ(利用回線が登録される時)
     */
    @SerializedName("unregistered_userinfo")
    public StoreWordingCommon mUnregisteredUserInfoMessage = null;

    /**
     * 解除目安日の確認
     */
    @SerializedName("confirm_limit_release")
    public StoreWordingCommon mConfirmLimitReleaseMessage = null;

    /**
     * 1年365日以内でポイント解除を受けられない場合のエラーメッセージ
     */
    @SerializedName("limit_not_reach")
    public StoreWordingCommon mLimitNotReachMessage = null;

    /**
     * Block read from the bpmember key; null if the response omitted it, like every getter in this
     * class.
     */
    public StoreWordingCommon getBpMemberMessage() {
        return mBpMemberMessage;
    }

    /**
     * From carddesign_change_error, the block for a failed design change, distinct from the
     * carddesign_changed block returned next.
     */
    public StoreWordingCommon getCardDesignChangeErrorMessage() {
        return mCardDesignChangeErrorMessage;
    }

    public StoreWordingCommon getCardDesignChangedMessage() {
        return mCardDesignChangedMessage;
    }

    /**
     * From carddesign_contractchange; the invalid, uncertified and uncontract variants follow as
     * separate blocks with their own keys.
     */
    public StoreWordingCommon getCardDesignContractChangeErrorMessage() {
        return mCardDesignContractChangeErrorMessage;
    }

    public StoreWordingCommon getCardDesignInvalidErrorMessage() {
        return mCardDesignInvalidErrorMessage;
    }

    public StoreWordingCommon getCardDesignNotCertifiedErrorMessage() {
        return mCardDesignNotCertifiedErrorMessage;
    }

    public StoreWordingCommon getCardDesignNotContractedErrorMessage() {
        return mCardDesignNotContractedErrorMessage;
    }

    /**
     * From confirm_limit_release, the confirmation of the release date.
     */
    public StoreWordingCommon getConfirmLimitReleaseMessage() {
        return mConfirmLimitReleaseMessage;
    }

    /**
     * From launcher_dpcapp, the launch confirmation; its failure counterpart comes from
     * launcher_dpcapp_error.
     */
    public StoreWordingCommon getLaunchDpointAppMessage() {
        return mLaunchDpointAppMessage;
    }

    /**
     * From launcher_browser_error, while getLauncherBrowserMessage below reads the
     * launcher_browser confirmation.
     */
    public StoreWordingCommon getLauncherBrowserErrorMessage() {
        return mLauncherBrowserErrorMessage;
    }

    public StoreWordingCommon getLauncherBrowserMessage() {
        return mLauncherBrowserMessage;
    }

    public StoreWordingCommon getLauncherDpointAppErrorMessage() {
        return mLauncherDpointAppErrorMessage;
    }

    /**
     * From launcher_store, the confirmation before moving to the store.
     */
    public StoreWordingCommon getLauncherStoreMessage() {
        return mLauncherStoreMessage;
    }

    /**
     * From limit_not_reach, the error shown when the release cannot be granted within the year.
     */
    public StoreWordingCommon getLimitNotReachMessage() {
        return mLimitNotReachMessage;
    }

    /**
     * From network_error, for when no connection is available, separate from the webapi_error
     * block for a failed API call.
     */
    public StoreWordingCommon getNetworkErrorMessage() {
        return mNetworkErrorMessage;
    }

    public StoreWordingCommon getNonMemberMessage() {
        return mNonMemberMessage;
    }

    /**
     * From relogin, the confirmation before logging in again.
     */
    public StoreWordingCommon getReLoginMessage() {
        return mReLoginMessage;
    }

    /**
     * From suspend_userinfo_reg, the failure message for user info registration.
     */
    public StoreWordingCommon getSuspendUserInfoRegMessage() {
        return mSuspendUserInfoRegMessage;
    }

    /**
     * From unregistered_userinfo, shown when no user info is registered while the line is being
     * registered.
     */
    public StoreWordingCommon getUnregisteredUserInfoMessage() {
        return mUnregisteredUserInfoMessage;
    }

    /**
     * From unusable_account, the block for an account made unusable after a device migration was
     * accepted.
     */
    public StoreWordingCommon getUnusableAccountMessage() {
        return mUnusableAccountMessage;
    }

    /**
     * From update_cardnumber, the completion message after user info changes.
     */
    public StoreWordingCommon getUpdateCardNumberMessage() {
        return mUpdateCardNumberMessage;
    }

    public StoreWordingCommon getWebApiErrorMessage() {
        return mWebApiErrorMessage;
    }

    /**
     * From webapi_localtimeout, the block for a timeout inside the API handling rather than a
     * failed call.
     */
    public StoreWordingCommon getWebApiLocalTimeoutMessage() {
        return mWebApiLocalTimeoutMessage;
    }

    /**
     * From webview_error, used when the WebView fails to show.
     */
    public StoreWordingCommon getWebViewErrorMessage() {
        return mWebViewErrorMessage;
    }
}

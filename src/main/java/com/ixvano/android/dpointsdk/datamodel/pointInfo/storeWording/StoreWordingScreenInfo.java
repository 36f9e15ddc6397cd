/*
 * Groups the screen wording sections under screen_list: first launch, terms of service, login,
 * constraint info, constraint reminder, welcome and point card. Gson builds each section as its
 * own message class from the matching key, and the getters return them as stored, null when a key
 * is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ＜画面ワーディング情報クラス＞
 * <p>
 * 画面ワーディング情報を保持するDataModelクラスです。
 */
public class StoreWordingScreenInfo {
    /**
     * 初回起動画面
     */
    @SerializedName("firstinfo")
    public StoreWordingFirstInfoMessage mStoreWordingFirstInfoMessage = null;

    /**
     * TOS 同意画面
     */
    @SerializedName("tos")
    public StoreWordingTosMessage mStoreWordingTosMessage = null;

    /**
     * ログイン中（WebView上部）の文言
     */
    @SerializedName("login")
    public StoreWordingLoginMessage mStoreWordingLoginMessage = null;

    /**
     * 制約アプリ情報文言
     */
    @SerializedName("constraintinfo")
    public StoreWordingConstraintInfoMessage mStoreWordingConstraintInfoMessage = null;

    /**
     * 制約リマインダ文言
     */
    @SerializedName("constraintreminder")
    public StoreWordingConstraintReminderMessage mStoreWordingConstraintReminderMessage = null;

    /**
     * ポイントカード 初回登録時のウェルカムボード下のタイトル文言
     */
    @SerializedName("welcome")
    public StoreWordingWelcomeMessage mStoreWordingWelcomeMessage = null;

    /**
     * ポイントカード画面
     */
    @SerializedName("pointcard")
    public StoreWordingPointCardMessage mStoreWordingPointCardMessage = null;

    public StoreWordingConstraintInfoMessage getStoreWordingConstraintInfoMessage() {
        return mStoreWordingConstraintInfoMessage;
    }

    /**
     * Named without the Message suffix, yet it returns the StoreWordingConstraintReminderMessage
     * section read from constraintreminder.
     */
    public StoreWordingConstraintReminderMessage getStoreWordingConstraintReminder() {
        return mStoreWordingConstraintReminderMessage;
    }

    public StoreWordingFirstInfoMessage getStoreWordingFirstInfoMessage() {
        return mStoreWordingFirstInfoMessage;
    }

    public StoreWordingLoginMessage getStoreWordingLoginMessage() {
        return mStoreWordingLoginMessage;
    }

    /**
     * Returns the section read from the pointcard key; the name drops the Message suffix that its
     * field and type carry.
     */
    public StoreWordingPointCardMessage getStoreWordingPointCard() {
        return mStoreWordingPointCardMessage;
    }

    public StoreWordingTosMessage getStoreWordingTosMessage() {
        return mStoreWordingTosMessage;
    }

    /**
     * Returns the section from the welcome key, whose name also drops the Message suffix.
     */
    public StoreWordingWelcomeMessage getStoreWordingWelcome() {
        return mStoreWordingWelcomeMessage;
    }

}

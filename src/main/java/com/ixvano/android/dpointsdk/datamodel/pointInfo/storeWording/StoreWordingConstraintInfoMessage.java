/*
 * Holds the wording of the constraint app information screen: the caption, the point card text,
 * the explanation and the register and issue button labels, each filled by Gson from a
 * constraintinfo_ key. The getters return the strings as stored and carry no null annotation, so a
 * caller must expect null for any key missing from the response.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

/**
 * ＜画面ワーディング情報クラス＞
 *
 * 制約アプリ情報画面のワーディング情報を保持するDataModelクラスです。
 */
public class StoreWordingConstraintInfoMessage {

    /** 制約アプリ情報画面上部メッセージ */
    @SerializedName("constraintinfo_caption")
    public String mConstraintInfoCaption = null;

    /**
     * ポイントカード利用中の制約アプリ用サービス説明
     */
    @SerializedName("constraintinfo_pointcard")
    public String mConstraintInfoPointCard = null;

    /**
     * ポイントカード利用中制約アプリ用の説明2
     */
    @SerializedName("constraintinfo_explain")
    public String mConstraintInfoExplain = null;

    /**
     * 登録ボタン名称
     */
    @SerializedName("constraintinfo_register")
    public String mConstraintInfoRegister = null;

    /**
     * カード発行ボタン
     */
    @SerializedName("constraintinfo_issue")
    public String mConstraintInfoIssue = null;

    public String getConstraintInfoCaption() {
        return mConstraintInfoCaption;
    }

    public String getConstraintInfoExplain() {
        return mConstraintInfoExplain;
    }

    public String getConstraintInfoIssue() {
        return mConstraintInfoIssue;
    }

    public String getConstraintInfoPointCard() {
        return mConstraintInfoPointCard;
    }

    public String getConstraintInfoRegister() {
        return mConstraintInfoRegister;
    }
}

/*
 * Holds the wording of the constraint reminder screen, two captions and a register button label,
 * filled by Gson from constraintreminder_ keys; each getter returns its string as stored, null
 * when the key is absent.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import com.google.gson.annotations.SerializedName;

public class StoreWordingConstraintReminderMessage {
    /**
     * 制約リマインダ画面メッセージ1
     */
    @SerializedName("constraintreminder_caption_1")
    public String mConstraintReminderCaption1 = null;

    /**
     * 制約リマインダ画面メッセージ2
     */
    @SerializedName("constraintreminder_caption_2")
    public String mConstraintReminderCaption2 = null;

    /**
     * 登録ボタン名称
     */
    @SerializedName("constraintreminder_register")
    public String mConstraintReminderRegister = null;

    public String getConstraintReminderCaption1() {
        return mConstraintReminderCaption1;
    }

    public String getConstraintReminderCaption2() {
        return mConstraintReminderCaption2;
    }

    public String getConstraintReminderRegister() {
        return mConstraintReminderRegister;
    }
}

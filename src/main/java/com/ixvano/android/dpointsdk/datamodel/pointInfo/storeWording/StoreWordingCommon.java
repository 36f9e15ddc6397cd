/*
 * Holds one wording block, a message text and up to three button labels, filled by Gson. The
 * getters are private, so callers read a field through the nested enum. Each constant's parseValue
 * picks one field and returns null for a null block, so a caller can pass a possibly missing block
 * straight in.
 */
package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class StoreWordingCommon {
    /**
     *  メッセージ本文
     */
    @SerializedName("text")
    public String mTextMessage = null;

    /**
     * ボタン１に表示するメッセージ
     */
    @SerializedName("positive")
    public String mPositiveButtonMessage = null;

    /**
     * ボタン２に表示するメッセージ
     */
    @SerializedName("negative")
    public String mNegativeButtonMessage = null;

    /**
     * ボタン３に表示するメッセージ
     */
    @SerializedName("natural")
    public String mNeutralButtonMessage = null;

    /**
     * Private, yet reachable from the enum constants below because they are nested inside this
     * class.
     */
    private String getNegativeButtonMessage() {
        return mNegativeButtonMessage;
    }

    private String getNeutralButtonMessage() {
        return mNeutralButtonMessage;
    }

    private String getPositiveButtonMessage() {
        return mPositiveButtonMessage;
    }

    private String getTextMessage() {
        return mTextMessage;
    }

    /**
     * For example, POSITIVE.parseValue(block) yields the positive label, and
     * POSITIVE.parseValue(null) yields null.
     */
    public enum StoreWordingCommonType {
        TEXT {
            @Override
            public @Nullable
            String parseValue(@Nullable StoreWordingCommon value) {
                return value != null ? value.getTextMessage() : null;
            }
        },
        POSITIVE {
            @Override
            public @Nullable
            String parseValue(@Nullable StoreWordingCommon value) {
                return value != null ? value.getPositiveButtonMessage() : null;
            }
        },
        NEGATIVE {
            @Override
            public @Nullable
            String parseValue(@Nullable StoreWordingCommon value) {
                return value != null ? value.getNegativeButtonMessage() : null;
            }
        },
        NEUTRAL {
            @Override
            public @Nullable
            String parseValue(@Nullable StoreWordingCommon value) {
                // Reads the field that Gson filled from the natural key.
                return value != null ? value.getNeutralButtonMessage() : null;
            }
        };

        @Nullable
        public abstract String parseValue(@Nullable StoreWordingCommon value);
    }
}

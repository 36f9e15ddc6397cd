package com.ixvano.android.dpointsdk.datamodel.pointInfo.storeWording;

import g.b.i0;

import j.i.d.e0.c;

/**
 * Message text plus up to three button labels. The getters are private, so outside code reads them
 * only through StoreWordingCommonType.
 */
public class StoreWordingCommon {
    /**
     *  メッセージ本文
     */
    @c("text")
    public String mTextMessage = null;

    /**
     * ボタン１に表示するメッセージ
     */
    @c("positive")
    public String mPositiveButtonMessage = null;

    /**
     * ボタン２に表示するメッセージ
     */
    @c("negative")
    public String mNegativeButtonMessage = null;

    /**
     * ボタン３に表示するメッセージ
     */
    @c("natural")
    public String mNeutralButtonMessage = null;

    /**
     * Private, yet the nested enum constants can call it, because a nested type may use its outer
     * class's private members.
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
     * Picks one of the four strings. Every constant returns null for a null argument instead of
     * throwing, and an unset field also gives null.
     */
    public enum StoreWordingCommonType {
        TEXT {
            @Override
            public @i0
            String parseValue(@i0 StoreWordingCommon value) {
                return value != null ? value.getTextMessage() : null;
            }
        },
        POSITIVE {
            @Override
            public @i0
            String parseValue(@i0 StoreWordingCommon value) {
                return value != null ? value.getPositiveButtonMessage() : null;
            }
        },
        NEGATIVE {
            @Override
            public @i0
            String parseValue(@i0 StoreWordingCommon value) {
                return value != null ? value.getNegativeButtonMessage() : null;
            }
        },
        NEUTRAL {
            @Override
            public @i0
            String parseValue(@i0 StoreWordingCommon value) {
                return value != null ? value.getNeutralButtonMessage() : null;
            }
        };

        /**
         * Each constant must override this. A new constant without a body will not compile.
         */
        @i0
        public abstract String parseValue(@i0 StoreWordingCommon value);
    }
}

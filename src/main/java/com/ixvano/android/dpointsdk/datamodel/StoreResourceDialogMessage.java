/*
 * Holds a dialog's body text and up to three button labels in final fields that are set once in
 * the constructor and never changed afterwards.
 */
package com.ixvano.android.dpointsdk.datamodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 店舗毎の文言を保持します。
 */
public class StoreResourceDialogMessage {
    public final @NonNull String mText;
    /**
     * The three labels are independent, so any of them may be null while the others are set.
     */
    public final @Nullable String mPositive;
    public final @Nullable String mNegative;
    public final @Nullable String mNeutral;

    /**
     * Stores the arguments as given, with no trimming, checks or copying.
     */
    public StoreResourceDialogMessage(@NonNull String text, @Nullable String positive, @Nullable String negative, @Nullable String neutral) {
        mText = text;
        mPositive = positive;
        mNegative = negative;
        mNeutral = neutral;
    }

    /**
     * 本文を取得します
     * @return 本文の文字列
     */
    @NonNull
    public String getText() {
        return mText;
    }

    /**
     * Positiveボタンを生成するための文字列を取得します
     * @return 生成するために使用する文字列。生成しない場合はnull
     */
    @Nullable
    public String getPositive() {
        return mPositive;
    }

    /**
     * Negativeボタンを生成するための文字列を取得します
     * @return 生成するために使用する文字列。生成しない場合はnull
     */
    @Nullable
    public String getNegative() {
        return mNegative;
    }

    /**
     * Neutralボタンを生成するための文字列を取得します
     * @return 生成するために使用する文字列。生成しない場合はnull
     */
    @Nullable
    public String getNeutral() {
        return mNeutral;
    }
}

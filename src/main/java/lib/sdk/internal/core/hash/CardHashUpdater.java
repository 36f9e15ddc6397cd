package lib.sdk.internal.core.hash;

import android.content.Context;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import dpoint.sdk.internal.core.manager.SdkContext;
import lib.sdk.internal.core.crypto.CardCryptoState;

/**
 * Makes a kept card hash again in the latest algorithm: the member's card number must give the old
 * hash in the old algorithm; the result is its hash in CardCryptoState.LATEST, or "" when the card
 * number is not known or does not match.
 */
public class CardHashUpdater {
    private final String algorithm;

    public CardHashUpdater(String algorithm) {
        this.algorithm = algorithm;
    }

    public String update(Context context, String cardHash) {
        final String cardNumber = SdkContext.instance == null ? null : SdkContext.instance.getMemberInfo().getCardNumber();
        if (TextUtils.isEmpty(cardNumber) || TextUtils.isEmpty(algorithm)) {
            return "";
        }
        final String old = hash(algorithm, cardNumber);
        return old != null && old.equals(cardHash) ? hash(CardCryptoState.LATEST, cardNumber) : "";
    }

    public static String hash(String algorithm, String text) {
        try {
            final StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}

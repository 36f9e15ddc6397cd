/*
 * Holds one sign-in attempt: activity, auth URL, state, nonce, code verifier and AuthSettings. It
 * also has helpers that make the random values and their hash. RetryUrl pairs a retry result with
 * the URL to reload, which the activities load only when the result code is 0.
 */
package com.lanretix.android.lola.client.oidc;

import android.app.Activity;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import lola.LolaErrorMapper;

public class OidcParam {

    public static class RetryUrl {

        public final LolaErrorMapper response;
        public final String url;

        public RetryUrl(@NonNull LolaErrorMapper retryResult, @Nullable String url)
        {
            response = retryResult;
            this.url = url;
        }
    }

    /**
     * Mutable settings holder; AuthParamMapper fills only the login fields and the session ID.
     */
    public static class AuthSettings {
        public boolean enabled;
        public String loginUrl;
        public String loginSequence;
        public String sessionId;
        public String mquery;
        public String userAgent;
        public String language;

        public String clientName;
        public String scope;
        public String redirectUrl;

        public String tokenUrl;

        public String customUrl;
        public String environment;
        public String linkPrefix;
        public String packageName;
    }

    public String authUrl;
    public String state;
    public String nonce;
    /**
     * Receive activities start OidcCustomTabsActivity from this activity; if it is null, they
     * close at once.
     */
    public Activity activity;
    public String codeVerifier;
    public AuthSettings settings;

    public OidcParam()
    {
    }

    public OidcParam(Activity argActivity, AuthSettings argSettings)
    {
        activity = argActivity;
        settings = argSettings;
    }

    /**
     * Hashes the ISO-8859-1 bytes of the input with SHA-256 and encodes the 32-byte digest as
     * URL-safe Base64 with no padding or wrapping, giving 43 characters. Returns null if the
     * algorithm or charset is unavailable; a null input throws NullPointerException.
     */
    public static String sha256Base64(String originalString)
    {
        String result;

        MessageDigest messageDigest;

        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(originalString.getBytes("ISO_8859_1"));
            result = Base64.encodeToString(messageDigest.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException err) {
            err.getMessage();
            result = null;
        }

        return result;
    }

    public static String generateState()
    {
        // 64 random bytes encode to 86 characters: 512 bits at 6 bits per character, rounded up,
        // with no padding.
        byte[] randomBytes = new byte[64];
        new SecureRandom().nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public static String generateCodeVerifier()
    {
        // Same 64-byte, 86-character recipe as generateState, drawn from its own SecureRandom.
        byte[] randomBytes = new byte[64];
        new SecureRandom().nextBytes(randomBytes);
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}

/*
 * Derives a short fingerprint string for each certificate that signed the running app.
 * getAppSignatures reads the signers from PackageManager, using the signing-certificate API on
 * Android P and later and the older signatures field before that. It passes each signer, with the
 * package name, to getHash. getHash hashes "packageName signature" with SHA-256 and keeps an
 * 11-character Base64 prefix, so one code comes back per signer that hashes successfully.
 */
package com.lanretix.android.ast.client.nativeapirequest;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Base64;

import com.lanretix.android.ast.client.LogUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;

class NativeAPIRequestHashCoedGenerator {
    /**
     * Nine bytes are 72 bits, which Base64 turns into exactly 12 characters with no padding;
     * NUM_BASE64_CHAR then keeps the first 11 of those.
     */
    private static final int NUM_HASHED_BYTES = 9;
    private static final int NUM_BASE64_CHAR = 11;

    private static final String HASH_TYPE = "SHA-256";

    public static ArrayList<String> getAppSignatures(Context context) {
        ArrayList<String> appCodes = new ArrayList<>();
        try {
            String packageName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();

            Signature[] signatures;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                signatures = packageManager
                        .getPackageInfo(packageName,
                                PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo.getApkContentsSigners();
            } else {
                signatures = packageManager
                        .getPackageInfo(packageName,
                                PackageManager.GET_SIGNATURES)
                        .signatures;
            }
            // An app signed by several certificates yields one code per certificate, in the order
            // the platform returns them; a NameNotFoundException leaves the list empty instead of
            // propagating.
            for (Signature signature : signatures) {
                String hash = getHash(packageName, signature.toCharsString());
                if (hash != null) {
                    appCodes.add(String.format("%s", hash));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.printStackTrace(e);
        }
        return appCodes;
    }

    private static String getHash(String packageName, String signature) {
        // The single space between the name and the signature is part of the hashed input, so
        // changing the separator changes every code.
        String appInfo = packageName + " " + signature;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(HASH_TYPE);
            messageDigest.update(appInfo.getBytes(StandardCharsets.UTF_8));
            byte[] hashSignature =
                    Arrays.copyOfRange(messageDigest.digest(), 0, NUM_HASHED_BYTES);
            String base64Hash =
                    Base64.encodeToString(hashSignature, Base64.NO_PADDING | Base64.NO_WRAP);
            return base64Hash.substring(0, NUM_BASE64_CHAR);
        } catch (NoSuchAlgorithmException e) {
            LogUtil.printStackTrace(e);
        }
        // Null is returned only when SHA-256 is unavailable, and getAppSignatures skips such
        // entries.
        return null;
    }
}

/*
 * Decodes a hex string and decrypts it to UTF-8 text, using a key derived with PBEKeySpec and
 * SecretKeyFactory. The password, salt, iteration count, key length and algorithm names all come
 * from LaxNative, given the context, keyParams and context.hashCode(). Three public static fields
 * carry state: keyParams is created once with random values, transformation is filled once, and
 * cachedKey is set on the first derivation and reused after that. decrypt calls getSecretKey, and
 * both of them call ensureParams first.
 */
package jp.co.lorrovia.utils;

import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import jp.co.lorrovia.keys.LaxNative;

/**
 * Every field and method is static, so the cached key and parameters are shared by all callers.
 */
@Deprecated
public class CipherHelper {

    /**
     * 暗号化方式
     */
    public static String transformation = null;

    /**
     * 鍵生成パラメータ
     */
    public static Object[] keyParams      = null;

    /**
     * SecretKeySpecキャッシュ
     */
    public static SecretKeySpec cachedKey = null;


    /**
     * 復号化.
     * <p>
     * 復号に失敗した場合は例外をそのまま送出する.
     *
     * @param       context  コンテキスト
     * @param       cypher   暗号化データ（16進文字列）
     * @return      復号結果
     */
    public static String decrypt(Context context, String cypher) {
        // The whole body is wrapped so that any Throwable, checked or not, leaves through rethrow
        // unchanged and undeclared.
        try {
            SecretKey key = null;
            try {
                key = getSecretKey(context);
            } catch (Exception error) {
                // A failed key derivation is only recorded. key stays null, and that null key is
                // what the following init calls receive.
                FirebaseCrashlytics.getInstance().recordException(error);
            }

            // ダミーの暗号化初期化（結果は使わない）
            ensureParams(context);
            Cipher dummyCipher = Cipher.getInstance(transformation);
            dummyCipher.init(Cipher.ENCRYPT_MODE, key);

            // Each byte comes from two hex characters. For example, "0aff" gives {10, -1}, since
            // 255 cast to byte is -1. With an odd length the last character is dropped, and a
            // non-hex pair throws NumberFormatException.
            byte[] cypherBin = new byte[cypher.length() / 2];
            for (int i = 0; i < cypherBin.length; ++i) {
                cypherBin[i] = (byte) Integer.parseInt(cypher.substring(i * 2, (i + 1) * 2), 16);
            }

            // Once both fields are set this call does nothing, so transformation matches the value
            // used by the first Cipher.
            ensureParams(context);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key);
            // No IV or parameters are passed to init, so the mode and padding come only from
            // transformation; the plain bytes are read as UTF-8.
            String plainTxt = new String(cipher.doFinal(cypherBin), StandardCharsets.UTF_8);
            return plainTxt;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * 復号用SecretKeySpecの生成.
     * <p>
     * 一度生成した鍵はキャッシュして再利用する.
     *
     * @param       context  コンテキスト
     * @return      SecretKeySpec
     */
    public static SecretKey getSecretKey(Context context) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Runs before the cache check so that keyParams is never null when it is handed to
        // LaxNative below.
        ensureParams(context);

        // キャッシュキーが存在したら、キャッシュを返す
        if (cachedKey != null) {
            return cachedKey;
        }

        // Each LaxNative getter gets the same three arguments. The salt uses getBytes() with the
        // default charset, which is UTF-8 on Android.
        PBEKeySpec spec = new PBEKeySpec(
                LaxNative.getPassword(context, keyParams, context.hashCode()).toCharArray(),
                LaxNative.getSalt(context, keyParams, context.hashCode()).getBytes(),
                LaxNative.getIterations(context, keyParams, context.hashCode()),
                LaxNative.getKeyLength(context, keyParams, context.hashCode()));
        SecretKeyFactory factory = SecretKeyFactory.getInstance(LaxNative.getPbeAlgorithm(context, keyParams, context.hashCode()));
        byte[] key = factory.generateSecret(spec).getEncoded();
        // SecretKeySpecをキャッシュ
        cachedKey = new SecretKeySpec(key, LaxNative.getAlgorithmName(context, keyParams, context.hashCode()));

        return cachedKey;
    }

    /**
     * パラメータ初期化.
     *
     * @param       context  コンテキスト
     */
    public static void ensureParams(Context context) {
        // 生成パラメータがnullだったら、乱数で生成パラメータを作成
        if (keyParams == null) {
            // The array has four slots, but only indices 0 to 2 are filled, so index 3 stays null.
            keyParams = new Object[4];
            // A random value below 2^130, written in base 32, so it is at most 26 digits long;
            // leading zeros make it shorter.
            keyParams[0] = new BigInteger(130, new SecureRandom()).toString(32);
            // Stores the hash of the context that first triggered setup; later calls with other
            // contexts keep this value.
            keyParams[1] = context.hashCode();
            keyParams[2] = new BigInteger(130, new SecureRandom()).toString(32);
        }
        if (transformation == null) {
            transformation = LaxNative.getAlgorithmName(context, keyParams, context.hashCode());
        }
    }

    // 検査例外を宣言せずにそのまま送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is. Since the method
        // never returns, throw rethrow(...) satisfies the compiler.
        throw (T) thrown;
    }
}

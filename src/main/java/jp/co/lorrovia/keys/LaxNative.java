package jp.co.lorrovia.keys;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Key-derivation parameters for {@link jp.co.lorrovia.utils.CipherHelper}, with the same
 * signatures as the getters it calls. The library behind {@link jp.co.lorrovia.nativelib.LaxNative}
 * is not part of the project, so, like {@link ApiKeyResolver}, the values come from configuration:
 * the system property {@code api.key.<name>}, else the entry {@code <name>} of the class-path file
 * {@code jp/co/lorrovia/keys/api-keys.properties}. The arguments are accepted and not used.
 */
public class LaxNative {

    private static final String CONFIG = "/jp/co/lorrovia/keys/api-keys.properties";

    private static Properties config = null;

    public static String getPassword(Context context, Object[] args, int code) {
        return resolve("lax.password");
    }

    public static String getSalt(Context context, Object[] args, int code) {
        return resolve("lax.salt");
    }

    public static int getIterations(Context context, Object[] args, int code) {
        return Integer.parseInt(resolve("lax.iterations").trim());
    }

    public static int getKeyLength(Context context, Object[] args, int code) {
        return Integer.parseInt(resolve("lax.keyLength").trim());
    }

    public static String getPbeAlgorithm(Context context, Object[] args, int code) {
        return resolve("lax.pbeAlgorithm");
    }

    public static String getAlgorithmName(Context context, Object[] args, int code) {
        return resolve("lax.algorithmName");
    }

    private static synchronized String resolve(String name) {
        String value = System.getProperty("api.key." + name);
        if (value != null) {
            return value;
        }
        if (config == null) {
            Properties properties = new Properties();
            try (InputStream in = LaxNative.class.getResourceAsStream(CONFIG)) {
                if (in != null) {
                    properties.load(in);
                }
            } catch (IOException error) {
                throw new IllegalStateException("cannot read " + CONFIG, error);
            }
            config = properties;
        }
        value = config.getProperty(name);
        if (value == null) {
            throw new IllegalStateException("no key parameter configured for " + name + " (" + CONFIG + ")");
        }
        return value;
    }
}

/*
 * Holds the single LolaManager, which carries the secure library core and the LOLaApi assigned at
 * initialization. It also holds a table from environment name to library environment, and the
 * value types a background token call reports through. AuIdLogin reads api for isLoggedIn and
 * hasRefreshToken, so api stays null until initialization sets it.
 */
package manager;

import com.lanretix.android.lola.secure.LOLaApi;
import com.lanretix.android.lola.secure.LOLaCore;
import com.lanretix.android.lola.secure.exception.LOLaException;

import java.util.HashMap;
import java.util.Map;

import lola.ErrorCodes;
import lola.LolaErrorMapper;

/**
 * Holds the secure library core and the API built from it at initialization.
 */
public final class LolaManager {

    public static final LolaManager INSTANCE = new LolaManager();

    /** Environment identifier to library environment. */
    public static final Map<String, LOLaCore.Env> ENVIRONMENTS = new HashMap<>();

    static {
        // ENVIRONMENTS is a HashMap, so looking up any identifier other than these three yields
        // null.
        ENVIRONMENTS.put("release", LOLaCore.Env.Release);
        ENVIRONMENTS.put("test_k1", LOLaCore.Env.TestK1);
        ENVIRONMENTS.put("test_k3", LOLaCore.Env.TestK3);
    }

    public final LOLaCore core = new LOLaCore();
    /**
     * Not final, and null until assigned, so every reader must check for null, as AuIdLogin does.
     */
    public LOLaApi api;

    /** Tokens handed to AsyncCallback.onSuccess. */
    public static final class Tokens {
        /**
         * The fields follow the parameter order of AsyncCallback.onSuccess.
         */
        public final String accessToken;
        public final long expiresIn;
        public final String idToken;
        public final String bravovelToken;
        public final String bravovelUrl;

        public Tokens(String accessToken, long expiresIn, String idToken, String bravovelToken, String bravovelUrl) {
            this.accessToken = accessToken;
            this.expiresIn = expiresIn;
            this.idToken = idToken;
            this.bravovelToken = bravovelToken;
            this.bravovelUrl = bravovelUrl;
        }
    }

    /** Result of a background call: tokens on success, otherwise the error entry and its detail. */
    public static final class Outcome {
        public final Tokens tokens;
        public final LolaErrorMapper mapper;
        public final String error;

        public Outcome(Tokens tokens, LolaErrorMapper mapper, String error) {
            this.tokens = tokens;
            this.mapper = mapper;
            this.error = error;
        }

        /**
         * Success pairs the tokens with ErrorCodes.SUCCESS and no error text.
         */
        public Outcome(Tokens tokens) {
            this(tokens, ErrorCodes.SUCCESS, null);
        }

        /**
         * Failure leaves tokens null and keeps the exception's message as error;
         * LolaErrorMapper.mapException picks the entry from the exception and detailCode.
         * exception must not be null.
         */
        public Outcome(LOLaException exception, String detailCode) {
            this(null, LolaErrorMapper.mapException(exception, detailCode), exception.getMessage());
        }
    }
}

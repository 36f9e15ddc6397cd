package login;

import android.app.Activity;
import android.net.Uri;

import com.lanretix.android.lola.client.LolaClient;
import com.lanretix.android.lola.client.command.LOLaCommand;
import com.lanretix.android.lola.client.oidc.OidcManager;
import com.lanretix.android.lola.client.oidc.OidcParam;
import com.lanretix.android.lola.secure.LOLaApi;

import manager.LolaManager;
import util.StringUtils;

/**
 * Sign-in entry point. The static client is the one shared LolaClient; an instance adds the
 * token calls the app makes after sign-in. Results come back as AuIdLoginError, code 0 meaning
 * success.
 */
public class AuIdLogin {

    public static final LolaClient client = LolaClient.INSTANCE;

    /**
     * Result of a call: code 0 is success, any other code an error with its message.
     */
    public static class AuIdLoginError {
        public final int code;
        public final String message;

        public AuIdLoginError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getResultCode() {
            return code;
        }

        public String getErrorMessage() {
            return message;
        }
    }

    public interface AsyncCallback {
        void onFailure(AuIdLoginError result);

        void onSuccess(String accessToken, long expiresIn, String idToken, String bravovelToken, String bravovelUrl);
    }

    public interface AuIdUriCallback {
        void onFailure(AuIdLoginError result);

        void onSuccess(Uri uri);
    }

    public interface CancelCallback {
        void onCancel();
    }

    /**
     * OIDC request settings. A null request means the defaults.
     */
    public static class AuIdLoginRequest {
        public String sessionId;
        public boolean enabled = true;
        public String callbackUrl;
    }

    public static class LoginImageButton {
    }

    /**
     * Data read from the secure storage, with the result of the read.
     */
    public static class SecureData {
        public final String data;
        public final AuIdLoginError error;

        public SecureData(String data, AuIdLoginError error) {
            this.data = data;
            this.error = error;
        }
    }

    /**
     * True when the SDK holds a signed-in user's tokens.
     */
    public static boolean isLoggedIn() {
        LOLaApi api = LolaManager.INSTANCE.api;
        return api != null && api.hasToken();
    }

    private static LOLaCommand command() {
        synchronized (client) {
            if (!client.isInitialized()) {
                throw new IllegalStateException("auIdLoginLola is not initialized");
            }
            return client.getCommand();
        }
    }

    /**
     * True when an authorization has finished and its state is still held for the token request.
     */
    public boolean isAuthorized() {
        OidcParam param = OidcManager.getInstance().getOidcParam();
        return param != null && StringUtils.isNotEmpty(param.state) && StringUtils.isNotEmpty(param.nonce)
                && StringUtils.isNotEmpty(param.authUrl);
    }

    public AuIdLoginError authorize(Activity activity, AuIdLoginRequest request, AuIdUriCallback callback) {
        return client.authenticate(activity, request, callback);
    }

    public AuIdLoginError requestLogin(AsyncCallback callback) {
        return command().fetchToken(callback);
    }

    public AuIdLoginError requestLoginAfterAuthorization(AsyncCallback callback) {
        return command().fetchToken(callback);
    }

    public AuIdLoginError getAuthToken(AsyncCallback callback) {
        return command().fetchToken(callback);
    }

    public AuIdLoginError refreshToken(AsyncCallback callback) {
        return command().refreshToken(callback);
    }

    public boolean hasRefreshToken() {
        LOLaApi api = LolaManager.INSTANCE.api;
        return api != null && api.hasRefreshToken();
    }
}

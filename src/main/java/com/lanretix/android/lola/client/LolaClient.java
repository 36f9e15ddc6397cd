/*
 * Holds one shared login-client state and guards it with the instance lock, since every public
 * method is synchronized. initialize checks the device ABI, its arguments and two manifest
 * metadata values, switches two app components, and calls the command's initializeLola. Only a
 * zero result code stores the session values and sets initialized. authenticate,
 * authenticateWithCustomUrl and getLoginButton throw IllegalStateException until then, and build
 * their requests from the stored values.
 */
package com.lanretix.android.lola.client;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.lanretix.android.lola.client.button.ButtonManager;
import com.lanretix.android.lola.client.command.LOLaCommand;
import com.lanretix.android.lola.client.oidc.AuthParamMapper;
import com.lanretix.android.lola.client.oidc.OidcParam;

import lola.ErrorCodes;
import login.AuIdLogin;
import util.LolaUtils;

public class LolaClient {
    public static final LolaClient INSTANCE = new LolaClient();

    /**
     * Copied from a successful initialize and read by the authentication and button methods.
     */
    public static class LolaSessionState {
        public Context context;
        public String clientId;
        public String environment;
        public String linkPrefix;
        public String packageName;
    }

    /**
     * Set true only when initializeLola returns code 0; nothing shown resets it.
     */
    public boolean initialized = false;
    public final LolaSessionState config = new LolaSessionState();
    /**
     * Assigned on every initialize call before the result is checked, so getCommand can return it
     * even when initialization failed; null before the first call.
     */
    public LOLaCommand sdk;

    /**
     * Method to initialize au ID Login LOLa service.
     * Must be called before the other methods.
     *
     * @param context  - Context to use.
     * @param clientId - Client Id to use.
     * @return AuIdLogin.AuIdLoginError - Result; a code of 0 means success.
     */
    public final synchronized AuIdLogin.AuIdLoginError initialize(final Context context, final String clientId) {

        // The order of checks decides which error is reported: ABI first, then context, client id,
        // environment and link prefix, each with detail "00".
        if (isX86Device()) {
            return ErrorCodes.UNSUPPORTED_ABI.create("00");
        }

        if (context == null) {
            return ErrorCodes.INVALID_PARAMETER.create("00");
        }

        if (!LolaUtils.isValid(clientId)) {
            return ErrorCodes.INVALID_PARAMETER.create(("00"));
        }

        // Read from manifest metadata; must be one of the names in LolaEnvironment.environments.
        String aEnv = LolaUtils.getMetaData(context, "LOLa_aEnv");
        boolean isEnvOk = LolaEnvironment.environments.contains(aEnv);

        if (!isEnvOk) {
            return ErrorCodes.INVALID_ENVIRONMENT.create("00");
        }

        boolean isLinkPrefixOk = false;
        String aLinkPrefix = LolaUtils.getMetaData(context, "LOLa_aLinkPrefix");
        // The prefix must fit the environment: "release" needs the empty prefix, any test
        // environment needs "test."; test_k1 with an empty prefix fails.
        if (LolaEnvironment.environments.contains(aEnv) && LolaEnvironment.linkPrefixes.contains(aLinkPrefix)) {
            String expectedLinkPrefix = aEnv.equals("release") ? "" : "test.";
            isLinkPrefixOk = aLinkPrefix.equals(expectedLinkPrefix);
        }

        if (!isLinkPrefixOk) {
            return ErrorCodes.INVALID_LINK_PREFIX.create("00");
        }

        // Enables the default URL-scheme component and disables the custom one without killing the
        // app; an IllegalArgumentException is swallowed and initialization continues.
        try {
            ComponentName defaultComponentName = new ComponentName(context.getPackageName(),
                    "com.lanretix.android.lola.client.oidc.CustomURLSchemeDefaultIntent");
            ComponentName customComponentName = new ComponentName(context.getPackageName(),
                    "com.lanretix.android.lola.client.oidc.CustomURLSchemeCustomIntent");
            context.getPackageManager().setComponentEnabledSetting(defaultComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
            context.getPackageManager().setComponentEnabledSetting(customComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        } catch (IllegalArgumentException ex) {
            ex.getMessage();
        }

        // Hash of the package name, passed with the application context to initializeLola.
        final String appHash = LolaUtils.createAppHash(context.getPackageName());
        sdk = LOLaCommand.value;
        final AuIdLogin.AuIdLoginError result = sdk.initializeLola(context.getApplicationContext(), clientId, appHash, aEnv);
        // On failure the previous config and initialized flag are left as they were, so an earlier
        // success stays in effect.
        if (result.code == 0) {
            config.clientId = clientId;
            config.environment = aEnv;
            config.linkPrefix = aLinkPrefix;
            config.packageName = context.getPackageName();
            // Stores the caller's context as given, while the command received the application
            // context; getLoginButton uses this one.
            config.context = context;
            initialized = true;
        }
        return result;
    }

    /**
     * Method to start the authentication.
     *
     * @param caller       - Caller Activity.
     * @param loginRequest - Login request settings.
     * @param uriCallback  - The callback for au ID Login LOLa.
     * @return AuIdLogin.AuIdLoginError - Result.
     */
    public final synchronized AuIdLogin.AuIdLoginError authenticate(
            final Activity caller, final AuIdLogin.AuIdLoginRequest loginRequest,
            final AuIdLogin.AuIdUriCallback uriCallback) {

        // Unlike the argument checks, which return error codes with detail "02", a missing
        // initialization throws.
        if (!initialized) {
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }
        if (caller == null) {
            return ErrorCodes.INVALID_PARAMETER.create("02");
        }
        if (uriCallback == null) {
            return ErrorCodes.INVALID_PARAMETER.create("02");
        }
        final OidcParam.AuthSettings settings = new OidcParam.AuthSettings();
        AuthParamMapper.fillAuthSettings(loginRequest, settings);
        // Written after the mapping, so the stored config values win over anything the mapping put
        // in these fields.
        settings.environment = config.environment;
        settings.linkPrefix = config.linkPrefix;
        settings.packageName = config.packageName;
        return sdk.startAuthentication(caller, config.clientId, settings, uriCallback);
    }

    /**
     * Returns the login button for the initialized environment.
     *
     * @return The login button.
     */
    public final synchronized AuIdLogin.LoginImageButton getLoginButton() {
        if (!initialized) {
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }
        AuIdLogin.LoginImageButton buttonInstance;
        // Locks are taken in the order instance, sdk, then ButtonManager.class.
        synchronized (sdk) {
            ButtonManager buttonManager;
            synchronized (ButtonManager.class) {
                buttonManager = ButtonManager.instance;
            }
            // The button is built from the stored context and environment.
            buttonInstance = buttonManager.initialize(config.context, config.environment);
        }
        return buttonInstance;
    }

    public final synchronized AuIdLogin.AuIdLoginError authenticateWithCustomUrl(
            final Activity activity,
            final AuIdLogin.AuIdLoginRequest loginRequest,
            final String customUrl,
            final AuIdLogin.AuIdUriCallback uriCallback) {

        if (!initialized) {
            throw new IllegalStateException("auIdLoginLola is not initialized");
        }
        if (activity == null) {
            return ErrorCodes.INVALID_PARAMETER.create("02");
        }
        if (uriCallback == null) {
            return ErrorCodes.INVALID_PARAMETER.create("02");
        }
        // Besides the authenticate checks, the custom URL must pass LolaUtils.isValid before it is
        // copied into the settings.
        if (!LolaUtils.isValid(customUrl)) {
            return ErrorCodes.INVALID_PARAMETER.create("02");
        }

        final OidcParam.AuthSettings settings = new OidcParam.AuthSettings();
        AuthParamMapper.fillAuthSettings(loginRequest, settings);
        settings.customUrl = customUrl;
        settings.environment = config.environment;
        settings.linkPrefix = config.linkPrefix;
        settings.packageName = config.packageName;
        return sdk.startAuthentication(activity, config.clientId, settings, uriCallback);
    }

    public final synchronized boolean isInitialized() {
        return initialized;
    }

    public final synchronized LOLaCommand getCommand() {
        return sdk;
    }

    /**
     * The login button, with no initialization check: before initialize it is an empty button.
     */
    public final synchronized AuIdLogin.LoginImageButton loadLoginImageButton() {
        // Returns a fresh empty button instead of throwing; once initialized, the call to
        // getLoginButton re-enters the same instance lock.
        if (!initialized) {
            return new AuIdLogin.LoginImageButton();
        }
        return getLoginButton();
    }

    // x86 devices are not supported
    private boolean isX86Device() {
        // Any listed ABI starting with "x86" counts, covering x86_64 too, even when other ABIs are
        // listed as well.
        final String[] supportedAbis = Build.SUPPORTED_ABIS;
        for (String s : supportedAbis) {
            if (s.startsWith("x86")) {
                return true;
            }
        }
        return false;
    }
}

package com.lanretix.android.lola.client.oidc;

import common.StringCheck;
import login.IdLogin;

public class AuthParamMapper {

    /**
     * A null request gives empty strings and enabled true. Otherwise sessionId is copied only if
     * non-empty and enabled comes from the request. clientName, scope, redirectUrl and tokenUrl
     * are never written.
     */
    public static void fillAuthSettings(IdLogin.IdLoginRequest sdkAuthParam, OidcParam.AuthSettings settings)
    {
        boolean enabled;

        if (null == sdkAuthParam) {
            settings.loginUrl = "";
            settings.loginSequence = "";
            settings.mquery = "";
            settings.sessionId = "";
            settings.userAgent = "";
            settings.language = "";

            enabled = true;
        } else {
            settings.loginUrl = StringCheck.isNotEmpty(null) ? null : "";
            settings.loginSequence = StringCheck.isNotEmpty(null) ? "atloginseqoff_true mquery=OFF null" : "";
            settings.mquery = StringCheck.isNotEmpty(null) ? null : "";
            settings.sessionId = StringCheck.isNotEmpty(sdkAuthParam.sessionId) ? sdkAuthParam.sessionId : "";
            settings.userAgent = StringCheck.isNotEmpty(null) ? null : "";
            settings.language = StringCheck.isNotEmpty(null) ? null : "";

            enabled = sdkAuthParam.enabled;
        }

        settings.enabled = enabled;
    }
}

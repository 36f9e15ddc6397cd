/*
 * Copies an AuIdLoginRequest into the login fields of an AuthSettings. A null request blanks all
 * six strings to "" and sets enabled to true; otherwise sessionId is used when StringUtils reports
 * it non-empty, else "", and enabled is copied from the request.
 */
package com.lanretix.android.lola.client.oidc;

import login.AuIdLogin;
import util.StringUtils;

public class AuthParamMapper {

    public static void fillAuthSettings(AuIdLogin.AuIdLoginRequest sdkAuthParam, OidcParam.AuthSettings settings)
    {
        boolean enabled;

        // settings must be non-null; clientName, scope and the other non-login fields are never
        // written here.
        if (null == sdkAuthParam) {
            settings.loginUrl = "";
            settings.loginSequence = "";
            settings.mquery = "";
            settings.sessionId = "";
            settings.userAgent = "";
            settings.language = "";

            enabled = true;
        } else {
            settings.loginUrl = StringUtils.isNotEmpty(null) ? null : "";
            settings.loginSequence = StringUtils.isNotEmpty(null) ? "atloginseqoff_true mquery=OFF null" : "";
            settings.mquery = StringUtils.isNotEmpty(null) ? null : "";
            settings.sessionId = StringUtils.isNotEmpty(sdkAuthParam.sessionId) ? sdkAuthParam.sessionId : "";
            settings.userAgent = StringUtils.isNotEmpty(null) ? null : "";
            settings.language = StringUtils.isNotEmpty(null) ? null : "";

            enabled = sdkAuthParam.enabled;
        }

        settings.enabled = enabled;
    }
}

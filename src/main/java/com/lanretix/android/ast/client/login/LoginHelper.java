package com.lanretix.android.ast.client.login;

import android.os.Bundle;

import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestJsResultCode;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static tests of the login pages' request names and arguments (the first part of the helper the
 * left-out LoginFragment uses; the names are those LoginPageManager and the fragments switch on).
 * A null request matches nothing.
 */
final class LoginHelper {
    private static final String SCHEME_SUFFIX = "FromScheme";

    private LoginHelper() {
    }

    /** A string argument of the request bundle, or null when absent. */
    static String getParam(Bundle params, String key) {
        return params == null ? null : params.getString(key);
    }

    /**
     * Whether a native request's answer to the page (JSON with "code" and "message", as
     * NativeAPIRequestResultHelper builds it) reports a failure: any code but success, or text
     * that is no such answer.
     */
    static boolean hasError(String result) {
        try {
            return !NativeAPIRequestJsResultCode.SUCCESS.getStringCode().equals(new JSONObject(result).optString("code"));
        } catch (JSONException | NullPointerException e) {
            return true;
        }
    }

    /**
     * The result info bundle of a core outcome, beside the astCoreResult* values the login adds
     * (access token, cache use): the core's code and, for a server refusal, its detail code and
     * message.
     */
    static Bundle createResultInfo(aSTCoreResult result) {
        Bundle info = new Bundle();
        if (result != null) {
            info.putInt("astCoreResultCode", result.getCode());
            info.putInt("astCoreResultDetailCode", result.getDetailCode());
            info.putString("astCoreResultDescription", result.getDescription());
        }
        return info;
    }

    /** A request started by a custom-scheme link: its name ends in "FromScheme". */
    static boolean isSchemeCommand(String request) {
        return request != null && request.endsWith(SCHEME_SUFFIX);
    }

    static boolean isTokenExpiredRequest(String request) {
        return "tokenExpired".equals(request);
    }

    static boolean isPasswordCheckErrorRequest(String request) {
        return "passwordCheckError".equals(request);
    }

    static boolean isChurnIn(String request) {
        return "churnIn".equals(request);
    }

    static boolean isChurnOut(String request) {
        return "churnOut".equals(request);
    }

    static boolean isRegisterIdRequest(String request) {
        return "registerId".equals(request) || "registerIdFromScheme".equals(request);
    }

    static boolean isVerifyCustomerIdRequest(String request) {
        return "verifyCustomerId".equals(request);
    }

    static boolean isResolveUrlRequest(String request) {
        return "requestResolveURL".equals(request);
    }

    /** The settings menu asked for by the app itself (not by a link). */
    static boolean isShowSettingMenuRequestNoSchema(String request) {
        return "showSettingMenu".equals(request);
    }

    static boolean isAgreementRequest(String request) {
        return "agreement".equals(request) || isAgreementFromSchema(request);
    }

    static boolean isAgreementFromSchema(String request) {
        return "agreementFromScheme".equals(request);
    }

    static boolean isLoginWithAnotherIdRequest(String request) {
        return "loginWithAnotherId".equals(request) || "loginWithAnotherIdViaAgreement".equals(request);
    }

    /** The page choice follows an explicit auth type only for the two types the page manager knows. */
    static boolean hasRequestAuthType(String authType) {
        return "loginAuthTypeManual".equals(authType) || "loginAuthTypeAuto".equals(authType);
    }

    static boolean isLoginRequestFromSelf(String ownPackageName, String clientPackageName) {
        return ownPackageName != null && ownPackageName.equals(clientPackageName);
    }
}

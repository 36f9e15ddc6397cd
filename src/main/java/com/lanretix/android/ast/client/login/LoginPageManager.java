/*
 * Maps login requests to the HTML page file names that the login screens load. Each LoginPage
 * constant carries one file name, and the static getters pick a constant from a request API
 * string, login-state flags or the shared OidcParam singleton, then return its name. Many branches
 * first ask OidcParam whether the scheme came from OIDC and, if so, return the
 * LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC page instead of the case-specific one. Unrecognised
 * request strings yield an empty string rather than a page, and getLoginPageBaseUrl supplies a
 * base URL ending in /html/ built from the resource path.
 */
package com.lanretix.android.ast.client.login;

import android.content.Context;

import com.lanretix.android.ast.client.login.oidc.OidcParam;
import com.lanretix.android.ast.client.resource.ResourceManager;

import java.util.Objects;

public class LoginPageManager {

	/**
	 * Several constants share one file name; for example LOGIN_CANT_USE_ID, LOGIN_ERROR_SIGNATURE
	 * and LOGIN_ERROR_AUID_LOCKED all map to Common.OidcLoginAnotherId.callFromNative.html, so a
	 * caller that compares returned strings cannot tell these cases apart.
	 */
	public enum LoginPage {
		LOGIN("Common.AutoLogin.callFromNative.html"),
		LOGIN_FOR_MANUAL("GetAuthToken.ManualLogin.callFromNative.html"),
		LOGIN_FOR_OIDC("Common.OidcLogin.callFromNative.html"),
		LOGIN_CANT_USE_ID("Common.OidcLoginAnotherId.callFromNative.html"),
		LOGIN_ERROR_SIGNATURE("Common.OidcLoginAnotherId.callFromNative.html"),
		LOGIN_ERROR_PASSWORD_CHECK("GetAuthToken.AutoLoginForTokenExpired.callFromNative.html"),
		LOGIN_ERROR_AUID_LOCKED("Common.OidcLoginAnotherId.callFromNative.html"),
		LOGIN_ERROR_AUID_TOKEN_EXPIRED("GetAuthToken.AutoLoginForTokenExpired.callFromNative.html"),
		LOGIN_ERROR_WOWID_TOKEN_EXPIRED("GetAuthToken.AutoLoginForTokenExpiredWowId.callFromNative.html"),
		ALIAS_NOT_EMAIL("Contract.ServiceCanceledError.callFromNative.html"),
		LOGIN_AGREEMENT("Common.GetIdShareLoginAccept.callFromNative.html"),
		LOGIN_WITH_ANOTHER_ID("Common.LoginWithAnotherId.callFromNative.html"),
		SHOW_SETTING("ConfigureMenu..callFromNative.html"),
		SHOW_SETTING_ALREADY_LOGGED("ConfiguredMenu..callFromNative.html"),
		SCHEME_PASSWORD_RECOVERY("ConfigureMenu.AutoLogin.callFromNative.html"),
		SCHEME_PASSWORD_RECOVERY_ALREADY_LOGGED("ConfiguredMenu.ClearAcceptForChangePassword.callFromNative.html"),
		EMAIL_AUTHENTICATION_NEW_REGISTRATION("Common.EmailAuthenticationNewRegistration.callFromNative.html"),
		EMAIL_AUTHENTICATION_NEW_REGISTRATION_ALREADY_LOGGED("Common.ClearAcceptForNewRegistration.callFromNative.html"),
		EMAIL_AUTHENTICATION_CHANGE_PASSWORD("Common.EmailAuthenticationChangePassword.callFromNative.html"),
		EMAIL_AUTHENTICATION_CHANGE_PASSWORD_ALREADY_LOGGED("Common.ClearAcceptForChangePassword.callFromNative.html"),
		RUNTIME_PERMISSION_REQUEST("Common.PermissionGuide.callFromNative.html"),
		CHURN_IN("ChurnIn.ServiceCanceledError.callFromNative.html"),
		CHURN_OUT("ChurnOut.ServiceCanceledError.callFromNative.html"),
		CONFIRM_PASSWORD("GetAuthToken.ManualLoginForConfirmPassword.callFromNative.html"),
		LOGIN_FOR_MANUAL_WITH_CAPTCHA("GetAuthToken.ManualLoginWithInputCaptcha.callFromNative.html"),
		VERIFY_CUSTOMER_ID_BY_PIN("Common.VerifyCustomerIDByPin.callFromNative.html"),
		VERIFY_CUSTOMER_ID_BY_PASSWORD("Common.VerifyCustomerIDByPassword.callFromNative.html"),
		PAGE_ROUTING("GetAuthToken.PageRouting.callFromNative.html"),
		LOADING("Common.Loading.callFromNative.html"),
		LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC("GetAuthToken.AutoLoginForOIDC.callFromNative.html"),
		PPM_AGREE_FOR_SHARE_LOGIN("Common.AgreeToTermForShareLoginAccept.callFromNative.html"),
		PPM_AGREE_FOR_CONFIGURE_MENU("ConfiguredMenu.AgreeToTerm.callFromNative.html"),;

		/**
		 * Set only by the constructor and never reassigned; getPage returns it as is.
		 */
		private String mPage;

		LoginPage(String page) {
			mPage = page;
		}

		public String getPage() {
			return mPage;
		}
	}

	/**
	 * Returns the churn-in page unless the OIDC scheme flag is set, in which case the OIDC token
	 * page wins; the churnIn case in getLoginPageForLogin, by contrast, ignores the flag.
	 */
	public static String getChurnIn() {
        LoginPage page;
		if (OidcParam.getInstance().isSchemaFromOidc()) {
			page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC;
		} else {
			page = LoginPage.CHURN_IN;
		}
		return page.getPage();
	}

	/**
	 * Mirrors getChurnIn: the OIDC token page when the flag is set, otherwise the churn-out page.
	 */
	public static String getChurnOut() {
		LoginPage page;
		if (OidcParam.getInstance().isSchemaFromOidc()) {
			page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC;
		} else {
			page = LoginPage.CHURN_OUT;
		}
		return page.getPage();
	}

	public static String getLoadingPage() {
		return LoginPage.LOADING.getPage();
	}

	/**
	 * Special-cases loginWithAnotherIdViaAgreement without consulting the OIDC flag, while the
	 * four-argument overload does check it. Every other value goes through getLoginPageForLogin
	 * with isKddiApp false, so a non-OIDC getAuthToken resolves to LOGIN rather than
	 * LOGIN_FOR_OIDC. A null requestAPI throws NullPointerException.
	 */
	public static String getLoginPage(String requestAPI) {
		Objects.requireNonNull(requestAPI);
		if (requestAPI.equals("loginWithAnotherIdViaAgreement")) {
			return LoginPage.LOGIN_WITH_ANOTHER_ID.getPage();
		} else {
			return getLoginPageForLogin(requestAPI, false);
		}
	}

	/**
	 * Only getAuidToken and getAuthToken produce a page; any other request returns the empty
	 * string. For those two, the OIDC flag takes priority, then authType decides:
	 * loginAuthTypeManual gives LOGIN_FOR_OIDC, while loginAuthTypeAuto and any other value fall
	 * through to LOGIN.
	 */
	public static String getLoginPage(String requestAPI, final String authType) {
		final String emptyURL = "";
		Objects.requireNonNull(requestAPI);
		String page;

		if (requestAPI.equals("getAuidToken") || requestAPI.equals("getAuthToken")) {
			if (OidcParam.getInstance().isSchemaFromOidc()) {
				page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
			} else {
				// Switching on a String throws NullPointerException when authType is null, so a
				// null authType only works when requestAPI is not one of the two token requests or
				// the OIDC flag is set.
				switch (authType) {
					case "loginAuthTypeManual": {
						page = LoginPage.LOGIN_FOR_OIDC.getPage();
						break;
					}
					case "loginAuthTypeAuto":
					default: {
						page = LoginPage.LOGIN.getPage();
						break;
					}
				}
			}
		} else {
			page = emptyURL;
		}

		return page;
	}

	/**
	 * Handles scheme, registration, password and settings requests itself and passes everything
	 * else, together with isKddiApp, to getLoginPageForLogin. Where a page has an already-logged
	 * variant, isLogged selects it.
	 */
	public static String getLoginPage(String requestAPI, boolean isLogged, boolean isKddiApp, boolean showMenuForSso) {
	    String page;
		Objects.requireNonNull(requestAPI);
		switch (requestAPI) {
			case "passwordRecoveryFromScheme":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = getLoginPageForSchemePasswordRecovery(isLogged);
				}
				break;
			// Both request names share one page; the OIDC check happens inside the helper.
			case "emailAuthenticationNewRegistration":
			case "registerId":
				page = getLoginPageForEmailAuthenticationNewRegistration(isLogged);
				break;
			// Unlike new registration, the change-password path never consults the OIDC flag.
			case "emailAuthenticationChangePassword":
				page = getLoginPageForEmailAuthenticationChangePassword(isLogged);
				break;
			case "loginWithAnotherIdViaAgreement":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = LoginPage.LOGIN_WITH_ANOTHER_ID.getPage();
				}
				break;
			case "showSettingMenuFromScheme":
			case "showSettingMenu":
				// showMenuForSso is checked before the OIDC flag, so it forces LOGIN even when the
				// scheme came from OIDC. Example: showSettingMenu with showMenuForSso false, the
				// OIDC flag clear and isLogged true gives SHOW_SETTING_ALREADY_LOGGED.
				if (showMenuForSso) {
					page = LoginPage.LOGIN.getPage();
				} else if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = getLoginPageForShowSetting(isLogged);
				}
				break;
			default:
				page = getLoginPageForLogin(requestAPI, isKddiApp);
				break;
		}
		return page;
	}

	/**
	 * Appends /html/ to the resource path reported for this context; the names returned by the
	 * other methods carry no directory of their own.
	 */
	public static String getLoginPageBaseUrl(Context context) {
		return ResourceManager.getInstance(context).getResourcePath(context) + "/html/";
	}

	public static String getLoginPageForAliasIsNotEmailTypeError() {
		return LoginPage.ALIAS_NOT_EMAIL.getPage();
	}

	public static String getLoginPageForAstBravovelTokenOidc() {
		return LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
	}

	public static String getLoginPageForAuIDTokenExpired() {
		LoginPage page;
		if (OidcParam.getInstance().isSchemaFromOidc()) {
			page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC;
		} else {
			page = LoginPage.LOGIN_ERROR_AUID_TOKEN_EXPIRED;
		}
		return page.getPage();
	}

	/**
	 * When the OIDC flag is clear this returns LOGIN_FOR_OIDC, not the CONFIRM_PASSWORD constant
	 * that getLoginPageForLogin returns for confirmPassword.
	 */
	public static String getLoginPageForConfirmPassword() {
		LoginPage page;
		if (OidcParam.getInstance().isSchemaFromOidc()) {
			page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC;
		} else {
			page = LoginPage.LOGIN_FOR_OIDC;
		}
		return page.getPage();
	}

	public static String getLoginPageForEmailAuthenticationChangePassword(boolean isLogged) {
		LoginPage page;
		if (isLogged) {
			page = LoginPage.EMAIL_AUTHENTICATION_CHANGE_PASSWORD_ALREADY_LOGGED;
		} else {
			page = LoginPage.EMAIL_AUTHENTICATION_CHANGE_PASSWORD;
		}
		return page.getPage();
	}

	public static String getLoginPageForEmailAuthenticationNewRegistration(boolean isLogged) {
		LoginPage page;
		if (OidcParam.getInstance().isSchemaFromOidc()) {
			page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC;
		} else {
			if (isLogged) {
				page = LoginPage.EMAIL_AUTHENTICATION_NEW_REGISTRATION_ALREADY_LOGGED;
			} else {
				page = LoginPage.EMAIL_AUTHENTICATION_NEW_REGISTRATION;
			}
		}
		return page.getPage();
	}

	/**
	 * Shared fallback for both getLoginPage overloads that take only a request string or also
	 * flags. The cantUseId, signatureError, auidLockedError, token and aliasNotEmail cases divert
	 * to the OIDC token page when the flag is set. churnIn, churnOut, tokenExpired,
	 * passwordCheckError, both agreement cases and confirmPassword return their own page whatever
	 * the flag says.
	 */
	private static String getLoginPageForLogin(String requestAPI, boolean isKddiApp) {
	    String page;
		Objects.requireNonNull(requestAPI);
		switch (requestAPI) {
			case "cantUseId":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = LoginPage.LOGIN_CANT_USE_ID.getPage();
				}
				break;
			case "churnIn":
				page = LoginPage.CHURN_IN.getPage();
				break;
			case "churnOut":
				page = LoginPage.CHURN_OUT.getPage();
				break;
			case "signatureError":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = LoginPage.LOGIN_ERROR_SIGNATURE.getPage();
				}
				break;
			case "tokenExpired":
				page = LoginPage.LOGIN_ERROR_AUID_TOKEN_EXPIRED.getPage();
				break;
			case "passwordCheckError":
				page = LoginPage.LOGIN_ERROR_PASSWORD_CHECK.getPage();
				break;
			case "auidLockedError":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = LoginPage.LOGIN_ERROR_AUID_LOCKED.getPage();
				}
				break;
			// isKddiApp matters only here and in getAuthTokenFromScheme, and only when the OIDC
			// flag is clear: true gives LOGIN_FOR_OIDC and false gives LOGIN.
			case "getAuidToken":
			case "getAuthToken":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					if (isKddiApp) {
						page = LoginPage.LOGIN_FOR_OIDC.getPage();
					} else {
						page = LoginPage.LOGIN.getPage();
					}
				}
				break;
			case "getAuthTokenFromScheme":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					if (isKddiApp) {
						page = LoginPage.LOGIN_FOR_OIDC.getPage();
					} else {
						page = LoginPage.LOGIN.getPage();
					}
				}
				break;
			case "agreement":
				page = LoginPage.LOGIN_AGREEMENT.getPage();
				break;
			case "agreementFromScheme":
				page = LoginPage.LOGIN_AGREEMENT.getPage();
				break;
			case "confirmPassword":
				page = LoginPage.CONFIRM_PASSWORD.getPage();
				break;
			case "aliasNotEmail":
				if (OidcParam.getInstance().isSchemaFromOidc()) {
					page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC.getPage();
				} else {
					page = LoginPage.ALIAS_NOT_EMAIL.getPage();
				}
				break;
			// Unknown requests return an empty string, so callers must treat an empty result as no
			// page rather than as a file name.
			default:
				page = "";
				break;
		}
		return page;
	}

	public static String getLoginPageForOidcLogin() {
		return LoginPage.LOGIN_FOR_OIDC.getPage();
	}

	public static String getLoginPageForRuntimePermissionRequest() {
		return LoginPage.RUNTIME_PERMISSION_REQUEST.getPage();
	}

	/**
	 * Reached only from the passwordRecoveryFromScheme branch, after its OIDC check; logged-in
	 * users get the ClearAcceptForChangePassword page.
	 */
	private static String getLoginPageForSchemePasswordRecovery(boolean isLogged) {
		LoginPage page;
		if (isLogged) {
			page = LoginPage.SCHEME_PASSWORD_RECOVERY_ALREADY_LOGGED;
		} else {
			page = LoginPage.SCHEME_PASSWORD_RECOVERY;
		}
		return page.getPage();
	}

	public static String getLoginPageForShowSetting(boolean isLogged) {
		LoginPage page;
		if (isLogged) {
			page = LoginPage.SHOW_SETTING_ALREADY_LOGGED;
		} else {
			page = LoginPage.SHOW_SETTING;
		}
		return page.getPage();
	}

	/**
	 * True selects PIN verification and false selects password verification; no OIDC check is
	 * made.
	 */
	public static String getLoginPageForVerifyCustomerID(final boolean isPinLock) {
		LoginPage page;
		if (isPinLock) {
			page = LoginPage.VERIFY_CUSTOMER_ID_BY_PIN;
		} else {
			page = LoginPage.VERIFY_CUSTOMER_ID_BY_PASSWORD;
		}

		return page.getPage();
	}

	/**
	 * Applies the same OIDC override as the auID variant; otherwise it returns the WowId
	 * token-expired page.
	 */
	public static String getLoginPageForWowIDTokenExpired() {
		LoginPage page;
		if (OidcParam.getInstance().isSchemaFromOidc()) {
			page = LoginPage.LOGIN_FOR_GET_AST_BRAVOVEL_TOKEN_OIDC;
		} else {
			page = LoginPage.LOGIN_ERROR_WOWID_TOKEN_EXPIRED;
		}
		return page.getPage();
	}

	public static String getPpmAgreeForConfiguredMenuPage() {
		return LoginPage.PPM_AGREE_FOR_CONFIGURE_MENU.getPage();
	}

	public static String getPpmAgreeForShareLoginPage() {
		return LoginPage.PPM_AGREE_FOR_SHARE_LOGIN.getPage();
	}

	/**
	 * Like the loading and PPM pages, the routing page is returned regardless of OIDC state.
	 */
	public static String getRoutingPage() {
		return LoginPage.PAGE_ROUTING.getPage();
	}
}

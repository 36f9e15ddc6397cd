/*
 * Holds the phone type of one kind of device and hands out login page names for it. Every page
 * getter forwards to the matching static LoginPageManager method and never reads mPhoneType, so
 * two LoginType objects with different phone types return the same pages for the same arguments;
 * only getPhoneType differs between them.
 */
package com.lanretix.android.ast.client.login.logintype;

import com.lanretix.android.ast.client.login.LoginPageManager;

/**
 * The login pages of one kind of device (LoginManager.getLoginType picks it): the phone type the
 * pages are asked with (LoginHelper.getFullPathUrl) and the page for each request, as
 * LoginPageManager lists them.
 */
public class LoginType {
    /**
     * Set once in the constructor with no check, so a null or empty phone type is kept as given.
     */
    private final String mPhoneType;

    public LoginType(String phoneType) {
        mPhoneType = phoneType;
    }

    public String getPhoneType() {
        return mPhoneType;
    }

    public String getLoadingPage() {
        return LoginPageManager.getLoadingPage();
    }

    /**
     * Each overload takes more of the request's state; the arguments go on unchanged, and
     * LoginPageManager alone picks the page.
     */
    public String getLoginPage(String request) {
        return LoginPageManager.getLoginPage(request);
    }

    public String getLoginPage(String request, String authType) {
        return LoginPageManager.getLoginPage(request, authType);
    }

    public String getLoginPage(String request, boolean isLogged, boolean enforceManualLogin, boolean contractUQStart) {
        return LoginPageManager.getLoginPage(request, isLogged, enforceManualLogin, contractUQStart);
    }

    public String getLoginPageForAliasIsNotEmailTypeError() {
        return LoginPageManager.getLoginPageForAliasIsNotEmailTypeError();
    }

    public String getLoginPageForAstBravovelTokenOidc() {
        return LoginPageManager.getLoginPageForAstBravovelTokenOidc();
    }

    /**
     * The churn, routing and PPM getters call LoginPageManager methods whose names differ from
     * their own, such as getChurnIn here.
     */
    public String getLoginPageForChurnIn() {
        return LoginPageManager.getChurnIn();
    }

    public String getLoginPageForChurnOut() {
        return LoginPageManager.getChurnOut();
    }

    public String getLoginPageForConfirmPassword() {
        return LoginPageManager.getLoginPageForConfirmPassword();
    }

    public String getLoginPageForEmailAuthNewRegistration(boolean isLogged) {
        return LoginPageManager.getLoginPageForEmailAuthenticationNewRegistration(isLogged);
    }

    public String getLoginPageForOidcLogin() {
        return LoginPageManager.getLoginPageForOidcLogin();
    }

    public String getLoginPageForPpmAgreeForConfiguredMenu() {
        return LoginPageManager.getPpmAgreeForConfiguredMenuPage();
    }

    public String getLoginPageForPpmAgreeForShareLogin() {
        return LoginPageManager.getPpmAgreeForShareLoginPage();
    }

    public String getLoginPageForRouting() {
        return LoginPageManager.getRoutingPage();
    }

    public String getLoginPageForRuntimePermissionRequest() {
        return LoginPageManager.getLoginPageForRuntimePermissionRequest();
    }

    /**
     * isPinLock goes straight through to pick the customer ID check page.
     */
    public String getLoginPageForVerifyCustomerID(boolean isPinLock) {
        return LoginPageManager.getLoginPageForVerifyCustomerID(isPinLock);
    }

    public String getLoginPageForWowIDTokenExpired() {
        return LoginPageManager.getLoginPageForWowIDTokenExpired();
    }
}

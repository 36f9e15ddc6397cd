package com.lanretix.android.ast.client.login;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import b.ApiRequirement;
import b.JsWarning;

import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.ASTaCore.aSTCore;
import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.ASTaCore.interfaces.GenericCallback;
import com.lanretix.android.ast.ASTaCore.interfaces.IDAttributeCallback;
import com.lanretix.android.ast.R;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.common.MobileNetworkOperatorSimInfo;
import com.lanretix.android.ast.client.common.PermissionUtil;
import com.lanretix.android.ast.client.ga.GAManager;
import com.lanretix.android.ast.client.login.interfaces.RuntimePermissionResult;
import com.lanretix.android.ast.client.login.logintype.LoginType;
import com.lanretix.android.ast.client.login.oidc.OidcParam;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestJsResultCode;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestParser;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestResult;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.LoginRequestParam;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.RequestParamAuIDLogin;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.RequestParamGetOIDCMetaData;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.RequestParamLoadURLForOIDCAuthzAuReq;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.RequestParamRequestMDNAuth;
import com.lanretix.android.ast.client.nativeapirequest.loginrequestparam.RequestParamSendGAEvent;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply three hooks: didNativeAPIRequest decides per native call whether the page's
 * JavaScript callback is invoked, setNativeAPIRequestParamsForLoginInfo fills request info before
 * an agreement page and must return SUCCESS for that page to load, and getFragmentTag names the
 * fragment. Everything else (lifecycle, page choice, permission handling and teardown) lives here
 * and shares the mutable fields below, so methods depend on the order in which the lifecycle and
 * the WebView callbacks set them.
 */
abstract class LoginFragment extends Fragment {
    private static final String SMS = "sms";
    private static final String PHONE = "phone";
    /**
     * These request codes are matched in onRequestPermissionsResult, onCancelRuntimePermission and
     * requestGoogleAnalyticsForPermission. LoginWebViewClient passes the literals 1, 2 and 3
     * instead of the names, so those literals and these values have to stay equal.
     */
    private static final int PERMISSIONS_REQUEST_ALL_PERMISSIONS = 1;
    private static final int PERMISSIONS_REQUEST_SMS_PERMISSIONS = 2;
    private static final int PERMISSIONS_REQUEST_PHONE_PERMISSIONS = 3;
    /**
     * 30 * 1000 gives 30000 ms. onPageStarted schedules a check with this delay; unless
     * onPageFinished or onReceivedError removes it first, the login ends with NETWORK_TIMEOUT.
     */
    private static final int WEB_VIEW_LOAD_TIME_OUT = 30 * 1000;
    private static final int UNKNOWN_REQUEST = -1;
    private static final String DUMMY_MODEL_NAME = "aSTaCore";
    private static final String BACKGROUND_COLOR = "#e7e7e7";
    /**
     * The overlay only appears if a load is still running 300 ms after startLoadingDisplay, so
     * pages that finish sooner never flash it.
     */
    private static final int SHOW_LOADING_WAIT_TIME = 300;  // 0.3秒
    /**
     * Set in onAttach and cleared in onDetach; finishLogin checks it for null, so a result
     * produced after detach is dropped while cleanup still runs.
     */
    private LoginFragment.LoginFragmentListener mListener;
    /**
     * Name of the request that selects the flow and the page. It is replaced mid-flow by
     * loadLoginWithAnotherId, onInterruptLogin, doGetRulesAcptStatSecondaryAction and
     * showAgreementScreen, so later page choices read the newest value.
     */
    public String mLoginRequest;
    private String mGaTrackerID;
    private String mBaseUrl;
    private String mPhoneType;
    private String mLoginPage;
    private String mParentPackageName;
    public String mClientPackageName;
    private String mRequestResolveUrl;
    /**
     * The visible WebView that hosts the login pages, carries LoginWebViewClient and receives
     * every JavaScript callback; it is null after clearWebView, and the methods that touch it
     * check for that.
     */
    public WebView mWebViewForLogin = null;
    /**
     * Kept hidden and handed to the core together with mWebViewForLogin for token work;
     * switchLoginView blanks it once a token result arrives.
     */
    private WebView mWebViewForASTCore = null;
    /**
     * Hidden WebView whose user agent has the device model replaced, see getDummyUserAgentString.
     */
    public WebView mWebViewForLoadURLForExternal = null;
    private boolean mOnlyRuntimePermission = false;
    private String mCpId;
    private String mAuthTokenType;
    private boolean mRefresh;
    public boolean mSelfParent = false;
    /**
     * Current step of the flow. NONE lets onActivityCreated start, IN_INITIALIZATION blocks a
     * second initASTCore, GET_AUTH_TOKEN and FINISH_LOGIN stop onUserCancel, and FINISH_LOGIN
     * makes finishLogin a no-op and suppresses JavaScript callbacks.
     */
    public LoginState mLoginState;
    private boolean mAuIdChangedViaAgreement = false;
    public LoginType mLoginType = null;
    private String mStartingUrl;
    private RelativeLayout mWebViewLayout;
    private LoginWebViewClient mLoginWebViewClient;
    private boolean mSchemeCallingFromSelf = false;
    private String mLoginRequestUrl;
    private boolean mEnforceManualLogin = false;
    private boolean mDoingRequest = false;
    /**
     * -1 marks the request as invalid; cleanUp resets it to -1, which turns every later
     * finishLogin into a no-op. setRequestParams reads it with Bundle.getInt, so a missing key
     * gives 0, which counts as valid.
     */
    private int mRequestID = -1;
    private String mAlias;
    /**
     * Set only after the core's init callback has run startRequest; loadLoginWithAnotherId uses it
     * to choose between reloading a page and starting the whole login again.
     */
    private boolean mIsInitialized = false;
    public LoginRequestManager mLoginRequestManager;
    private String mPageID;
    private String mClientAstCoreClientVersion;
    private String mLoginAuthType;
    public boolean mRequestFromScheme = false;
    private Bundle mLoginFeature;
    private Timer mTimerLoading = null;
    /**
     * Created on the looper of the thread that constructs the fragment; TimerTaskLoading runs on
     * the Timer thread and posts through this handler so the overlay's visibility changes on that
     * looper's thread.
     */
    private Handler mHandlerLoading = new Handler(Looper.myLooper());
    /**
     * Overlay WebView that shows a bundled loading page; it is kept GONE except between a timer
     * firing and stopLoadingDisplay.
     */
    private WebView mWebViewForLoading = null;
    private Bundle mVerifyCustomerIDRequestParam;
    /**
     * Holds "", "true" or "false" as written by this class: empty means no IP-based number lookup
     * has run, and the getMdnByIP callbacks store the outcome. preNativeAPIRequest branches on it
     * and RequestParamRequestMDNAuth receives it.
     */
    private String mUseCachedMdn;
    /**
     * The single pending permission callback. The three-argument requestPermissions stores it, and
     * onGrantRuntimePermission and onDenyRuntimePermissions call and clear it; when either finds
     * it null, the login ends with UNKNOWN_ERROR.
     */
    private RuntimePermissionResult mRuntimePermissionResult = null;
    private boolean mPpmViaAgreementRequest = false;
    /**
     * Set to true only when an IP-based number lookup fails with phone permission denied during a
     * settings-menu request; getTopURL passes it to getLoginPage in its fallback branch.
     */
    private boolean mIsContractUQStart = false;


    /**
     * Called by LoginWebViewClient after its own handling of a native call; returning true lets
     * the page's callback run with the result, as long as the login has not finished and the page
     * named a callback.
     */
    public abstract boolean didNativeAPIRequest(Map<String, String> result, NativeAPIRequestResult nativeAPIRequestResult);

    public abstract String getFragmentTag();

    /**
     * Must return SUCCESS for doShowAgreementScreen and doShowAgreementScreenForScheme to load
     * their page; any other value ends the login with that value.
     */
    public abstract LoginResult setNativeAPIRequestParamsForLoginInfo(aSTLoginInfo loginInfo);

    /**
     * Fails fast with a RuntimeException when the host does not implement the listener, because
     * finishLogin has nowhere else to deliver its result.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoginFragment.LoginFragmentListener) {
            this.mListener = (LoginFragment.LoginFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Because onCreate always resets the state to NONE, a recreated fragment also passes the NONE
     * check in onActivityCreated and starts a fresh login.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.mLoginState = LoginState.NONE;
    }

    /**
     * The layout must be inflated before initWebView because every WebView is looked up inside it.
     * The LoginRequestManager created here must exist before onActivityCreated calls init, which
     * hands it the analytics tracker ID.
     */
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = this.inflateLayout(inflater, container);
        this.mLoginRequestManager = new LoginRequestManager(this.getApplicationContext());
        this.initWebView(view);
        return view;
    }

    /**
     * Keeps the container layout so clearWebView can remove all of its child views before the
     * WebViews are destroyed.
     */
    private View inflateLayout(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_astacore_login, container, false);
        this.mWebViewLayout = view.findViewById(R.id.layout_astacore_login);
        return view;
    }

    private void initWebView(View view) {
        this.initWebViewForASTCore(view);
        this.initWebViewForClient(view);
        this.initWebViewForLoadURLForExternal(view);
        this.initWebViewForLoading(view);
    }

    /**
     * Text zoom is applied on every call, even when the view already exists, so a changed zoom
     * setting is picked up when the view is recreated.
     */
    private void initWebViewForASTCore(View view) {
        if (this.mWebViewForASTCore == null) {
            this.mWebViewForASTCore = view.findViewById(R.id.astacore_webview_for_core);
            this.mWebViewForASTCore.setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));
            this.mWebViewForASTCore.setVisibility(View.GONE);
        }

        // JavaScript is not enabled on this view here; only the login and external views turn it
        // on.
        this.mWebViewForASTCore.getSettings().setTextZoom(LoginHelper.getTextZoomSize(this.getApplicationContext()));
    }

    @JsWarning
    private void initWebViewForClient(View view) {
        if (this.mWebViewForLogin == null) {
            this.mWebViewForLogin = view.findViewById(R.id.astacore_webview_for_client);
            this.mWebViewForLogin.setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));
            this.mWebViewForLogin.setVisibility(View.VISIBLE);
        }

        this.mWebViewForLogin.getSettings().setJavaScriptEnabled(true);
        this.mWebViewForLogin.getSettings().setTextZoom(LoginHelper.getTextZoomSize(this.getApplicationContext()));
        this.setupWebViewClient();
    }

    /**
     * Hidden view for external URLs, with JavaScript enabled and a user agent that does not reveal
     * the device model.
     */
    @JsWarning
    private void initWebViewForLoadURLForExternal(View view) {
        if (this.mWebViewForLoadURLForExternal == null) {
            this.mWebViewForLoadURLForExternal = view.findViewById(R.id.astacore_webview_for_load_url_for_external_client);
            this.mWebViewForLoadURLForExternal.setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));
            this.mWebViewForLoadURLForExternal.setVisibility(View.GONE);
        }

        this.mWebViewForLoadURLForExternal.getSettings().setJavaScriptEnabled(true);
        if (mWebViewForLoadURLForExternal != null) {
            this.mWebViewForLoadURLForExternal.getSettings().setUserAgentString(this.getDummyUserAgentString());
        }
    }

    /**
     * Replaces every occurrence of Build.MODEL in the WebView's default user agent with
     * "aSTaCore"; for example a user agent containing "Model X" when Build.MODEL is "Model X" ends
     * up with "aSTaCore" at that spot.
     */
    private String getDummyUserAgentString() {
        return mWebViewForLoadURLForExternal.getSettings().getUserAgentString().replace(Build.MODEL, "aSTaCore");
    }

    /**
     * The overlay page is loaded only when the view is first created, so later calls reuse the
     * page that is already loaded and only toggle visibility.
     */
    private void initWebViewForLoading(View view) {
        if (mWebViewForLoading == null) {
            // 初回のみ
            LogUtil.d("#debug#", "LoginFragment.initWebViewForLoading() mWebViewForLoading is NULL.");

            mWebViewForLoading = view.findViewById(R.id.astacore_webview_for_loading);
            mWebViewForLoading.setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));
            mWebViewForLoading.setVisibility(View.GONE);
            q_2.d(mWebViewForLoading);
            mWebViewForLoading.loadUrl("file:///android_asset/com.lanretix.android.ast.loading.html");
        }
    }

    /**
     * Saved state is applied first so a recreated fragment carries its earlier request fields, but
     * init then reads the original arguments again through setRequestParams.
     */
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            this.setRequestParams(savedInstanceState);
        }

        // Only a fragment still in NONE starts a login, so a state that has moved on keeps running
        // without being started twice.
        if (this.mLoginState.equals(LoginState.NONE)) {
            this.init();
            this.startLogin();
        }
    }

    /**
     * Order matters: the request fields must be read before the tracker ID is passed on and before
     * the scheme check; the LoginType is needed for the phone type; and setNativeAPIRequestParams
     * comes last because it reads mLoginRequest, mPageID and mLoginFeature.
     */
    public void init() {
        this.setRequestParams(this.getArguments());
        this.mLoginRequestManager.setGaTrackerID(this.mGaTrackerID);
        // This only raises the flag; a true value restored from the bundle is never lowered here.
        if (LoginHelper.isSchemeCommand(this.mLoginRequest)) {
            this.mRequestFromScheme = true;
        }

        this.mBaseUrl = LoginPageManager.getLoginPageBaseUrl(this.getApplicationContext());
        this.mLoginType = LoginManager.getInstance().getLoginType(this.getApplicationContext());
        this.mPhoneType = this.mLoginType.getPhoneType();
        this.setNativeAPIRequestParams();
    }

    /**
     * A null bundle leaves every field as it was. Missing booleans become false, a missing request
     * ID becomes 0 and a missing useCachedMDN becomes an empty string.
     */
    private void setRequestParams(Bundle params) {
        if (params == null) {
            return;
        }
        this.mLoginRequest = LoginHelper.getParam(params, "loginRequest");
        this.mGaTrackerID = LoginHelper.getParam(params, "loginGaTrackerID");
        this.mParentPackageName = LoginHelper.getParam(params, "loginParentPackageName");
        this.mClientPackageName = LoginHelper.getParam(params, "loginClientPackageName");
        this.mRequestResolveUrl = LoginHelper.getParam(params, "requestResolveURL");
        this.mOnlyRuntimePermission = params.getBoolean("loginRequestOnlyPermission", false);
        this.mSelfParent = params.getBoolean("loginParentSelf", false);
        this.mSchemeCallingFromSelf = params.getBoolean("schemeCallingFromSelf", false);
        this.mEnforceManualLogin = params.getBoolean("enforceManualLogin", false);
        this.mLoginRequestUrl = LoginHelper.getParam(params, "loginRequestUrl");
        this.mRequestID = params.getInt("loginRequestID");
        this.mAlias = LoginHelper.getParam(params, "loginAlias");
        this.mPageID = LoginHelper.getParam(params, "loginPageID");
        this.mCpId = LoginHelper.getParam(params, "aSTCoreArgCpId");
        this.mAuthTokenType = LoginHelper.getParam(params, "aSTCoreArgAuthTokenType");
        this.mRefresh = params.getBoolean("aSTCoreArgRefresh", false);
        this.mClientAstCoreClientVersion = LoginHelper.getParam(params, "astCoreClientVersion");
        this.mRequestFromScheme = params.getBoolean("loginRequestFromScheme", false);
        this.mVerifyCustomerIDRequestParam = params.getBundle("loginRequestVerifyCustomerIdParam");
        this.mLoginAuthType = params.getString("loginAuthType");
        this.mLoginFeature = params.getBundle("loginFeature");
        this.mUseCachedMdn = params.getString("useCachedMDN", "");
        this.mPpmViaAgreementRequest = params.getBoolean("ppmViaAgreementRequest", false);
    }

    /**
     * Writes the request fields under the keys setRequestParams reads, so onActivityCreated can
     * restore them after recreation.
     */
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("loginRequest", this.mLoginRequest);
        outState.putString("loginGaTrackerID", this.mGaTrackerID);
        outState.putString("loginParentPackageName", this.mParentPackageName);
        outState.putString("loginClientPackageName", this.mClientPackageName);
        outState.putString("aSTCoreArgCpId", this.mCpId);
        outState.putString("aSTCoreArgAuthTokenType", this.mAuthTokenType);
        outState.putString("requestResolveURL", this.mRequestResolveUrl);
        outState.putBoolean("aSTCoreArgRefresh", this.mRefresh);
        outState.putBoolean("loginRequestOnlyPermission", this.mOnlyRuntimePermission);
        outState.putBoolean("loginParentSelf", this.mSelfParent);
        outState.putBoolean("schemeCallingFromSelf", this.mSchemeCallingFromSelf);
        outState.putString("loginRequestUrl", this.mLoginRequestUrl);
        outState.putBoolean("enforceManualLogin", this.mEnforceManualLogin);
        outState.putString("loginAlias", this.mAlias);
        outState.putString("loginPageID", this.mPageID);
        outState.putString("astCoreClientVersion", this.mClientAstCoreClientVersion);
        outState.putBoolean("loginRequestFromScheme", this.mRequestFromScheme);
        outState.putBundle("loginRequestVerifyCustomerIdParam", this.mVerifyCustomerIDRequestParam);
        outState.putString("loginAuthType", this.mLoginAuthType);
        outState.putBundle("loginFeature", this.mLoginFeature);
        outState.putString("useCachedMDN", this.mUseCachedMdn);
        outState.putBoolean("ppmViaAgreementRequest", this.mPpmViaAgreementRequest);
    }

    /**
     * When the login already finished, finishLogin has run cleanUp, so only an unfinished login is
     * torn down here; cleanUp cancels the core's WebView work, clears the request manager and
     * destroys the views.
     */
    public void onDestroy() {
        super.onDestroy();

        if (!this.mLoginState.equals(LoginState.FINISH_LOGIN)) {
            this.cleanUp();
        }

        this.mWebViewLayout = null;
    }

    /**
     * Clearing the listener stops a detached fragment from reporting; finishLogin checks for null
     * and still cleans up.
     */
    public void onDetach() {
        super.onDetach();

        this.mListener = null;
    }

    // runtime permission ===============================================================================

    @ApiRequirement
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty permissions array means the prompt was interrupted and is sent to
        // onCancelRuntimePermission. For the all-permissions code the first denied entry decides
        // the result: with results [granted, denied] and rationale still allowed the code becomes
        // RUNTIME_PERMISSION_DENY, and with rationale no longer allowed it becomes
        // DENY_DO_NOT_ASK_AGAIN. The SMS and phone codes look only at the first entry, and any
        // other code is reported as UNKNOWN through the deny path.
        if (permissions.length == 0) {
            this.onCancelRuntimePermission(requestCode);
            return;
        }

        NativeAPIRequestJsResultCode nativeAPIRequestJsResultCode = NativeAPIRequestJsResultCode.SUCCESS;

        if (requestCode == PERMISSIONS_REQUEST_ALL_PERMISSIONS) {
            for (int i = 0; i < permissions.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    if (this.shouldShowRequestPermissionRationale(permissions[i])) {
                        nativeAPIRequestJsResultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY;
                    } else {
                        nativeAPIRequestJsResultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN;
                    }
                    break;
                }
            }
        } else if (requestCode == PERMISSIONS_REQUEST_SMS_PERMISSIONS || requestCode == PERMISSIONS_REQUEST_PHONE_PERMISSIONS) {
            // Single-permission requests are built with one entry, so index 0 is the only result
            // to check.
            if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                if (this.shouldShowRequestPermissionRationale(permissions[0])) {
                    nativeAPIRequestJsResultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY;
                } else {
                    nativeAPIRequestJsResultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN;
                }
            }
        } else {
            nativeAPIRequestJsResultCode = NativeAPIRequestJsResultCode.UNKNOWN;
        }

        if (nativeAPIRequestJsResultCode == NativeAPIRequestJsResultCode.SUCCESS) {
            this.onGrantRuntimePermission(requestCode);
        } else {
            this.onDenyRuntimePermissions(requestCode, nativeAPIRequestJsResultCode);
        }
    }

    /**
     * Logs a cancel event, then asks again: the all-permissions code retries with the phone
     * permission only, and the SMS code retries SEND_SMS. The phone code has no retry branch, so
     * its pending callback stays stored.
     */
    private void onCancelRuntimePermission(int requestCode) {
        this.requestGoogleAnalyticsForPermission(requestCode, "Cancel");

        switch (requestCode) {
            case PERMISSIONS_REQUEST_ALL_PERMISSIONS:
                this.doRequestPermissions(new String[]{PermissionUtil.getPhonePermissionName()}, requestCode);
                break;
            case PERMISSIONS_REQUEST_SMS_PERMISSIONS:
                this.doRequestPermissions(new String[]{"android.permission.SEND_SMS"}, requestCode);
                break;
        }
    }

    /**
     * Without a stored callback there is nobody to answer, so the login ends with UNKNOWN_ERROR.
     * Otherwise the deny kind is logged for analytics (UNKNOWN is forwarded without an event), the
     * callback receives the code and is cleared so a later result cannot call it twice.
     */
    private void onDenyRuntimePermissions(int requestCode, NativeAPIRequestJsResultCode deniedType) {
        if (this.mRuntimePermissionResult == null) {
            this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
        } else {
            switch (deniedType) {
                case RUNTIME_PERMISSION_DENY:
                    this.requestGoogleAnalyticsForPermission(requestCode, "Deny");
                    break;
                case RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN:
                    this.requestGoogleAnalyticsForPermission(requestCode, "Deny(Don't ask again)");
            }

            this.mRuntimePermissionResult.onDenyPermissions(deniedType);
            this.mRuntimePermissionResult = null;
        }
    }

    /**
     * Logs the grant, hands control to the stored callback, or ends with UNKNOWN_ERROR if none is
     * stored, and clears the callback in both cases.
     */
    private void onGrantRuntimePermission(int requestCode) {
        this.requestGoogleAnalyticsForPermission(requestCode, "Allow");

        if (this.mRuntimePermissionResult != null) {
            this.mRuntimePermissionResult.onGrantPermission();
        } else {
            this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
        }

        this.mRuntimePermissionResult = null;
    }

    // aSTCore ===============================================================================

    private void initASTCore() {
        // Guards against a second init while one is running. The synchronous result and the
        // asynchronous callbacks can both end the login; finishLogin runs once, so a duplicate
        // report is ignored.
        if (this.mLoginState.equals(LoginState.IN_INITIALIZATION)) {
            return;
        }

        this.mLoginState = LoginState.IN_INITIALIZATION;

        // These three request names tell the core to delete the stored ID during init.
        boolean deleteID = (this.mLoginRequest.equals("cantUseId")
                || this.mLoginRequest.equals("signatureError")
                || this.mLoginRequest.equals("auidLockedError"));
        // On success the callback starts the request first and only then sets mIsInitialized, so
        // loadLoginWithAnotherId sees the flag only once a page load has begun.
        aSTCoreResult result = LoginManager.getInstance().init(this.getApplicationContext(), this.mSelfParent, deleteID, this.mLoginRequestManager, this.mLoginRequest, new LoginManager.InitCallback() {
            public void onError(aSTCoreResult result) {
                LogUtil.e("#debug#", "LoginFragment.initASTCore() onError() #-- result = " + result);

                LoginFragment.this.finishLogin(result, LoginHelper.createResultInfo(result));
            }

            public void onResult(aSTCoreResult result, LoginManager.InitResultInfo info) {
                LogUtil.e("#debug#", "LoginFragment.initASTCore() onResult()  @-- result = " + result);

                LoginFragment.this.startRequest(info);
                LoginFragment.this.mIsInitialized = true;

                LoginFragment.this.printParamsWithActivity();
            }
        });

        LogUtil.e("#debug#", "LoginFragment.initASTCore()  #-- init() = " + result);

        // A non-zero synchronous result means init did not start, so the login ends here with that
        // result.
        if (result.getCode() != 0) {
            this.finishLogin(result, LoginHelper.createResultInfo(result));
        }

    }

    /**
     * Dispatches on the request name in a fixed order: resolve URL, then token-expired or
     * password-check error, then ID registration, then customer-ID verification, and any other
     * name takes the common login page.
     */
    private void startRequest(LoginManager.InitResultInfo info) {
        if (LoginHelper.isResolveUrlRequest(this.mLoginRequest)) {
            this.requestResolveURL();
        } else if (LoginHelper.isTokenExpiredRequest(this.mLoginRequest) || LoginHelper.isPasswordCheckErrorRequest(this.mLoginRequest)) {
            this.requestTokenExpired(info);
        } else if (LoginHelper.isRegisterIdRequest(this.mLoginRequest)) {
            this.doRegisterIDRequest(info);
        } else if (LoginHelper.isVerifyCustomerIdRequest(this.mLoginRequest)) {
            this.doVerifyCustomerIDRequest(info);
        } else {
            this.doLoginRequest(info);
        }

    }

    /**
     * Clears the login view's cache and turns on remote content debugging for every WebView in the
     * process, since that setting is static. Console messages are logged, and returning true marks
     * each one as handled.
     */
    private void webViewForDebug() {
        this.mWebViewForLogin.clearCache(true);
        WebView.setWebContentsDebuggingEnabled(true);
        this.mWebViewForLogin.setWebChromeClient(new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                LogUtil.v("#debug-js#", consoleMessage.message());
                return true;
            }
        });
    }

    /**
     * Views are removed from the layout before they are destroyed. The client's cleanup removes
     * pending timeout runnables so none fires on a destroyed view, and each view is stopped,
     * detached from its client, destroyed and nulled so later null checks skip it.
     */
    public void clearWebView() {
        if (this.mWebViewLayout != null) {
            this.mWebViewLayout.removeAllViews();
        }

        if (this.mLoginWebViewClient != null) {
            this.mLoginWebViewClient.cleanup();
        }

        if (this.mWebViewForASTCore != null) {
            this.mWebViewForASTCore.stopLoading();
            this.mWebViewForASTCore.setWebViewClient(null);
            this.mWebViewForASTCore.destroy();
            this.mWebViewForASTCore = null;
        }

        if (this.mWebViewForLogin != null) {
            this.mWebViewForLogin.stopLoading();
            this.mWebViewForLogin.setWebViewClient(null);
            this.mWebViewForLogin.destroy();
            this.mWebViewForLogin = null;
        }

        if (this.mWebViewForLoadURLForExternal != null) {
            this.mWebViewForLoadURLForExternal.stopLoading();
            this.mWebViewForLoadURLForExternal.setWebViewClient(null);
            this.mWebViewForLoadURLForExternal.destroy();
            this.mWebViewForLoadURLForExternal = null;
        }

        // stopLoadingDisplay runs first so a pending timer cannot post a visibility change to the
        // overlay after it is destroyed.
        if (mWebViewForLoading != null) {
            this.stopLoadingDisplay();
            mWebViewForLoading.stopLoading();
            mWebViewForLoading.setWebViewClient(null);
            mWebViewForLoading.destroy();
            mWebViewForLoading = null;

            LogUtil.d("#debug#", "LoginFragment.clearWebView() mWebViewForLoading clear.");
        }

    }

    /**
     * Resetting the request ID comes first, so any finishLogin triggered while the views are torn
     * down is a no-op.
     */
    private void cleanUp() {
        this.mRequestID = -1;
        LoginManager.getInstance().getASTCore().cancelWebView();
        this.mLoginRequestManager.cleanUp();
        this.clearWebView();
    }

    private void setNativeAPIRequestInfoParam(String key, String value) {
        this.mLoginRequestManager.setNativeAPIRequestInfo(key, value);
    }

    private void setNativeAPIRequestInfoParam(String key, boolean value) {
        this.mLoginRequestManager.setNativeAPIRequestInfo(key, value);
    }

    /**
     * Fills the info the request manager holds; getQueryString appends it to every same-origin
     * page load, so pages read these values from the URL. A login-with-another-ID request is
     * reported to pages as showSettingMenu.
     */
    private void setNativeAPIRequestParams() {
        String actionValue = this.mLoginRequest;
        if (LoginHelper.isLoginWithAnotherIdRequest(this.mLoginRequest)) {
            actionValue = "showSettingMenu";
        }

        this.setNativeAPIRequestInfoParam("action", actionValue);
        this.setNativeAPIRequestInfoParam("isFromChild", LoginHelper.isLoginRequestFromChild(this.getContext(), this.mClientPackageName));
        this.setNativeAPIRequestInfoParam("packageName", this.getPackageName());
        this.setNativeAPIRequestInfoParam("pageID", this.mPageID);
        this.setNativeAPIRequestInfoParam("hasSMSPermission", LoginManager.getRequestFromApplication(this.getContext(), "android.permission.SEND_SMS"));
        this.setNativeAPIRequestInfoParam("sendSmsType", LoginManager.getSendSMSTypeInSendSMSAuth(this.getContext()));

        if (LoginHelper.hasLoginOptionalFeature(this.mLoginFeature)) {
            // loginFeatureRegistrationID は未指定時に true 扱いとする
            this.setNativeAPIRequestInfoParam("isRegistrationID", this.mLoginFeature.getBoolean("loginFeatureRegistrationID", true));
        }
    }

    /**
     * Chooses the entry page through getTopURL, expands it to a full URL and loads it, then marks
     * the flow as in progress.
     */
    private void doLoginRequest(LoginManager.InitResultInfo info) {
        LogUtil.i("#debug#", "Start common login request.");

        this.mLoginPage = this.getTopURL(info);
        this.mStartingUrl = this.getFullPathUrl(this.mLoginPage);
        this.loadLoginPage(this.mStartingUrl);
        this.setLoginState(LoginState.OPERATION_IN_PROGRESS);
    }

    private void setLoginState(LoginState loginState) {
        this.mLoginState = loginState;
    }

    /**
     * The registration page depends on whether an ID is already logged in.
     */
    private void doRegisterIDRequest(LoginManager.InitResultInfo info) {
        LogUtil.i("#debug#", "Start RegisterId request.");

        this.mLoginPage = this.mLoginType.getLoginPageForEmailAuthNewRegistration(info.isAlreadyLogged());
        this.mStartingUrl = this.getFullPathUrl(this.mLoginPage);
        this.loadLoginPage(this.mStartingUrl);
        this.setLoginState(LoginState.OPERATION_IN_PROGRESS);
    }

    /**
     * A failed init result or missing verification parameters end the login. Otherwise the
     * PIN-preferring page is used only when every condition holds, and the SIM number is read only
     * once the first two are true; any failing condition selects the other page.
     */
    private void doVerifyCustomerIDRequest(LoginManager.InitResultInfo info) {
        LogUtil.i("#debug#", "Start verifyCustomerId request.");

        info.printMember();

        if (info.getResult().getCode() != 0) {
            this.finishLogin(info.getResult(), LoginHelper.createResultInfo(info.getResult()));
        } else if (this.mVerifyCustomerIDRequestParam == null) {
            this.finishLogin(LoginResult.INVALID_VALUE, null);
        } else {
            boolean needsPrompt = this.mVerifyCustomerIDRequestParam.getBoolean("loginRequestVerifyCustomerIdParamPinPrefer", false);
            String phoneNumber;
            boolean isAllowPermission = !LoginManager.isDeniedRuntimePermissions(getApplicationContext());
            // Example: with the prefer flag set, phone permission not denied, a SIM number of 0901
            // and an init result that is a contract whose main number is also 0901, the page for
            // true is chosen; if the main number were 0902, the page for false would load.
            if (needsPrompt && isAllowPermission && (phoneNumber = (new MobileNetworkOperatorSimInfo(getApplicationContext())).getPhoneNumber(getApplicationContext())) != null && info.isAuContract() && info.getMdnMain().equals(phoneNumber)) {
                this.mLoginPage = this.mLoginType.getLoginPageForVerifyCustomerID(true);
            } else {
                this.mLoginPage = this.mLoginType.getLoginPageForVerifyCustomerID(false);
            }

            this.mStartingUrl = this.getFullPathUrl(this.mLoginPage);
            this.loadLoginPage(this.mStartingUrl);
            this.setLoginState(LoginState.OPERATION_IN_PROGRESS);
        }
    }

    /**
     * Asks LoginManager for a token using both WebViews. On success the state becomes
     * GET_AUTH_TOKEN and the tokens plus flags go back with SUCCESS. A failure that
     * isServerResponseError matches with 3006 is stored as the last core result and reported as
     * USER_CANCEL_BY_AST_CORE, and other failures are reported as they are. The returned
     * synchronous result is handled by getAuthToken.
     */
    public aSTCoreResult doGetAuthToken() {
        LoginManager.AuthTokenRequestParam requestParam = new LoginManager.AuthTokenRequestParam();
        requestParam.context = this.getApplicationContext();
        requestParam.gaTrackerID = this.mGaTrackerID;
        requestParam.refresh = this.mRefresh;
        requestParam.authTokenType = this.mAuthTokenType;
        requestParam.cpid = this.mCpId;
        // The core receives both the visible and the hidden WebView and may load pages in either.
        requestParam.webViews = new WebView[]{this.mWebViewForLogin, this.mWebViewForASTCore};
        requestParam.viaView = true;
        requestParam.callback = new LoginManager.AuthTokenCallback() {
            public void onNeedsSecondaryAction(String nextRequest, Bundle info) {
                LogUtil.e("#debug#", "LoginFragment.doGetAuthToken() onNeedsSecondaryAction()  #-- action = " + nextRequest);

                LoginFragment.this.doGetAuthTokenSecondaryAction(nextRequest, info);
            }

            public void onResult(aSTCoreResult result, String accessToken, String accessTokenSecret, boolean useCacheData) {
                LogUtil.d("#debug#", "LoginFragment.doGetAuthToken() onResult()  #-- result = " + result);

                // Called before the result is inspected, so the hidden core view is blanked and
                // hidden whether the token request succeeded or not.
                LoginFragment.this.switchLoginView();
                if (result.getCode() == 0) {
                    // If the request was already invalidated, finishLogin does nothing and the
                    // state stays GET_AUTH_TOKEN, which makes onUserCancel return false.
                    LoginFragment.this.mLoginState = LoginState.GET_AUTH_TOKEN;
                    Bundle info = new Bundle();
                    info.putString("astCoreResultAccessToken", accessToken);
                    info.putString("astCoreResultAccessTokenSecret", accessTokenSecret);
                    info.putBoolean("astCoreResultUseCacheData", useCacheData);
                    info.putBoolean("needsGetAuthToken", false);
                    info.putBoolean("auIdChangedShowSettingMenuViaAgreement", LoginFragment.this.mAuIdChangedViaAgreement);
                    LoginFragment.this.finishLogin(LoginResult.SUCCESS, info);
                } else {
                    if (!LoginManager.isServerResponseError(result, 3006)) {
                        LoginFragment.this.finishLogin(result, LoginHelper.createResultInfo(result));
                        return;
                    }

                    LoginManager.getInstance().setLastASTCoreResult(result);
                    LoginFragment.this.finishLogin(LoginResult.USER_CANCEL_BY_AST_CORE, LoginHelper.createResultInfo(result));
                }

            }

            public void onError(LoginResult loginResult, Bundle info) {
                LogUtil.e("#debug#", "LoginFragment.doGetAuthToken() onError()  #-- result = " + loginResult);
                LogUtil.e("#debug#", "LoginFragment.doGetAuthToken() onError()  #-- info   = " + info);

                LoginFragment.this.finishLogin(loginResult, info);
            }
        };
        return LoginManager.getInstance().getAuthToken(this.mClientPackageName, this.mSelfParent, requestParam);
    }

    /**
     * A synchronous code of 5 is handled apart: when this package is the parent the permission
     * guide page is shown, otherwise the caller gets NEEDS_PERMISSION. Any other non-zero code
     * ends the login with that result.
     */
    public void getAuthToken() {
        aSTCoreResult result = this.doGetAuthToken();
        LogUtil.d("#debug#", "LoginFragment.getAuthToken()  doGetAuthToken() = " + result);

        if (result.getCode() != 0) {
            if (result.getCode() == 5) {
                if (LoginHelper.isParent(this.getApplicationContext(), this.getPackageName())) {
                    this.showRuntimePermissions();
                } else {
                    this.finishLogin(LoginResult.NEEDS_PERMISSION, null);
                }
                return;
            }

            this.finishLogin(result, LoginHelper.createResultInfo(result));
        }
    }

    /**
     * Requests from a child package and resolve-URL requests go back to the caller as SUCCESS with
     * loginNextRequest set, and a null info bundle is replaced by a new one. Otherwise
     * token-expired and password-check requests open the matching page through
     * requestTokenExpired, and any other request name loads its page.
     */
    public void doGetAuthTokenSecondaryAction(String request, Bundle info) {
        if (!LoginHelper.isResolveUrlRequest(request) && !LoginHelper.isLoginRequestFromChild(this.getApplicationContext(), this.mClientPackageName)) {
            if (LoginHelper.isTokenExpiredRequest(request) || LoginHelper.isPasswordCheckErrorRequest(request)) {
                this.requestTokenExpired();
                return;
            }

            this.loadLoginPage(this.getFullPathUrl(this.mLoginType.getLoginPage(request)));
        } else {
            if (info == null) {
                info = new Bundle();
            }

            info.putString("loginNextRequest", request);
            this.finishLogin(LoginResult.SUCCESS, info);
        }

    }

    /**
     * Unless the current request is showSettingMenu, registerId or came from a scheme, the next
     * request is returned to the caller. In those three cases the token-expired page is loaded
     * first and mLoginRequest changes afterwards, so that page is chosen from the stored contract
     * value, not from nextRequest.
     */
    public void doGetRulesAcptStatSecondaryAction(String nextRequest) {
        if (!this.mLoginRequest.equals("showSettingMenu") && !this.mLoginRequest.equals("registerId") && !this.mRequestFromScheme) {
            Bundle extras = new Bundle();
            extras.putString("loginNextRequest", nextRequest);
            this.finishLogin(LoginResult.SUCCESS, extras);
        } else {
            this.requestTokenExpired();
            this.mLoginRequest = nextRequest;
        }
    }

    public boolean isPermissionOperationInProgress() {
        return this.mLoginState.equals(LoginState.PERMISSION_OPERATION_IN_PROGRESS);
    }

    /**
     * The listed scheme and menu requests are the same only when their names match. Any other
     * request compares cpId, authTokenType and refresh with the stored values, and a null cpId or
     * authTokenType throws there. A null request throws at once.
     */
    public boolean isSameRequest(String request, String cpId, String authTokenType, boolean refresh) {
        Objects.requireNonNull(request);
        switch (request) {
            case "showSettingMenuFromScheme":
            case "passwordRecoveryFromScheme":
            case "registerIdFromScheme":
            case "loginWithAnotherIdViaAgreement":
            case "getAuthTokenFromScheme":
            case "agreementFromScheme":
            case "showSettingMenu":
                return request.equals(this.mLoginRequest);
            default:
                return cpId.equals(this.mCpId) && authTokenType.equals(this.mAuthTokenType) && refresh == this.mRefresh;
        }
    }

    /**
     * A null URL ends the login with INVALID_VALUE. Once clearWebView has nulled the login view
     * the call loads nothing; otherwise the overlay timer starts and the current request info is
     * appended as a query string.
     */
    public void loadLoginPage(String url) {
        LogUtil.d("#debug#", "LoginFragment.loadLoginPage()  @-- url = " + url);

        if (url == null) {
            this.finishLogin(LoginResult.INVALID_VALUE, null);
        } else {
            if (this.mWebViewForLogin != null) {
                LogUtil.d("#debug#", "LoginFragment.loadLoginPage() インジケータテスト：初回HTML遷移 URL : " + url);
                startLoadingDisplay();
                q_2.d(mWebViewForLogin);
                mWebViewForLogin.loadUrl(url + this.getQueryString());
            }
        }
    }

    /**
     * Builds the query from the request manager in two passes, non-empty scalar values first and
     * non-empty arrays second. HashMap order decides the order of keys, and an empty manager gives
     * "". Only captchaURL and appLabel are URL-encoded; other scalar values are appended as they
     * are. If encoding fails, the login is finished, that entry is left out and the loop goes on.
     */
    private String getQueryString() {
        Map<String, String> map = new HashMap();
        Iterator iterator = this.mLoginRequestManager.getKeyAll().iterator();

        String key;
        while (iterator.hasNext()) {
            key = (String) iterator.next();
            String value = this.mLoginRequestManager.getNativeAPIRequestInfo(key);
            if (value != null && !value.equals("")) {
                map.put(key, value);
            }
        }

        // Both passes read the same key set, so a key with both a scalar and an array value
        // appears twice.
        Map<String, String[]> mapArray = new HashMap();
        iterator = this.mLoginRequestManager.getKeyAll().iterator();

        while (iterator.hasNext()) {
            key = (String) iterator.next();
            String[] value = this.mLoginRequestManager.getNativeAPIRequestInfoArray(key);
            if (value != null && value.length > 0) {
                mapArray.put(key, value);
            }
        }

        StringBuilder sb = new StringBuilder();
        boolean first = true;

        // The loop's update step sets first to false after each entry, and the flag carries into
        // the array loop, so only the very first parameter across both loops gets "?".
        for (iterator = map.entrySet().iterator(); iterator.hasNext(); first = false) {
            Map.Entry<String, String> entry = (Map.Entry) iterator.next();
            String separator;
            if (first) {
                separator = "?";
            } else {
                separator = "&";
            }

            // URLEncoder writes spaces as "+", which the next line turns into %20: an appLabel of
            // "My App" becomes "appLabel=My%20App", and "a&b" becomes "a%26b".
            if (((String) entry.getKey()).equals("captchaURL") || ((String) entry.getKey()).equals("appLabel")) {
                try {
                    String value = URLEncoder.encode((String) entry.getValue(), "UTF-8");
                    value = value.replace("+", "%20");//スペースを％20に変換
                    sb.append(separator).append((String) entry.getKey()).append("=").append(value);
                } catch (UnsupportedEncodingException e) {
                    LogUtil.printStackTrace(e);
                    this.finishLogin(LoginResult.INVALID_VALUE, null);
                }
            } else {
                sb.append(separator).append((String) entry.getKey()).append("=").append((String) entry.getValue());
            }
        }

        for (Iterator arrayIterator = mapArray.entrySet().iterator(); arrayIterator.hasNext(); first = false) {
            Map.Entry<String, String[]> entryArray = (Map.Entry) arrayIterator.next();
            String separator;
            if (first) {
                separator = "?";
            } else {
                separator = "&";
            }

            // Array values are joined as key[]=v1&amp;key[]=v2 and the whole string is then
            // encoded, so brackets, "=" and "&amp;" are escaped too. Key "ids" with ["1","2"]
            // gives "ids%5B%5D%3D1%26amp%3Bids%5B%5D%3D2".
            StringBuilder sbWk = new StringBuilder();
            boolean firstArray = true;

            for (String value : entryArray.getValue()) {
                if (firstArray) {
                    sbWk.append(entryArray.getKey()).append("[]=").append(value);
                    firstArray = false;
                } else {
                    sbWk.append("&amp;").append(entryArray.getKey()).append("[]=").append(value);
                }
            }

            try {
                // If encoding fails, the login is finished and the raw joined text is still
                // appended.
                String encodeHtml = URLEncoder.encode(sbWk.toString(), "UTF-8");
                encodeHtml = encodeHtml.replace("+", "%20");//スペースを％20に変換
                sbWk = new StringBuilder(encodeHtml);
            } catch (UnsupportedEncodingException e) {
                LogUtil.printStackTrace(e);
                this.finishLogin(LoginResult.INVALID_VALUE, null);
            }

            sb.append(separator).append((CharSequence) sbWk);
        }

        return sb.toString();
    }

    /**
     * The checks run in priority order: a non-empty page ID routes to the routing page ahead of
     * every other case, then alias error, then the two churn requests, an explicit auth type, the
     * two PPM agreement cases, and finally the general page chosen from the request, the logged-in
     * state, the manual-login flag and mIsContractUQStart.
     */
    private String getTopURL(LoginManager.InitResultInfo info) {
        String page;
        if (this.mPageID != null && !this.mPageID.equals("")) {
            page = this.mLoginType.getLoginPageForRouting();
        } else if (LoginHelper.isAliasIsNotEmailTypeError(info)) {
            page = this.mLoginType.getLoginPageForAliasIsNotEmailTypeError();
        } else if (LoginHelper.isChurnIn(this.mLoginRequest)) {
            page = this.mLoginType.getLoginPageForChurnIn();
        } else if (LoginHelper.isChurnOut(this.mLoginRequest)) {
            page = this.mLoginType.getLoginPageForChurnOut();
        } else if (LoginHelper.hasRequestAuthType(this.mLoginAuthType)) {
            page = this.mLoginType.getLoginPage(this.mLoginRequest, this.mLoginAuthType);
        } else if (LoginHelper.isPpmAgreeForShareLogin(this.mLoginRequest, info)) {
            page = this.mLoginType.getLoginPageForPpmAgreeForShareLogin();
        } else if (LoginHelper.isPpmAgreeForConfigureMenu(this.mLoginRequest, info)) {
            page = this.mLoginType.getLoginPageForPpmAgreeForConfiguredMenu();
        } else {
            page = this.mLoginType.getLoginPage(this.mLoginRequest, info.isAlreadyLogged(), this.mEnforceManualLogin, mIsContractUQStart);
        }

        return page;
    }

    /**
     * Relative page names are expanded against the base URL and phone type read in init, so init
     * must run before this.
     */
    public String getFullPathUrl(String html) {
        return LoginHelper.getFullPathUrl(html, this.mBaseUrl, this.mPhoneType);
    }

    private boolean isLoginPageOrigin(String url) {
        if (url == null || this.mBaseUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri base = Uri.parse(this.mBaseUrl);
        return TextUtils.equals(page.getScheme(), base.getScheme()) && TextUtils.equals(page.getHost(), base.getHost()) && page.getPort() == base.getPort();
    }

    /**
     * Returns "" when detached, so permission and parent checks then run against an empty package
     * name.
     */
    public String getPackageName() {
        return this.getActivity() != null ? this.getActivity().getPackageName() : "";
    }

    /**
     * Returns null when the fragment is not attached to an activity; callers such as the
     * getMdnByIP failure handler check for this.
     */
    public Context getApplicationContext() {
        return this.getActivity() != null ? this.getActivity().getApplicationContext() : null;
    }

    /**
     * Stores the URL so requestResolveURL and onSaveInstanceState both see it.
     */
    public void requestResolveURL(String url) {
        LogUtil.i("#debug#", "Start resolveURL request.");

        this.mRequestResolveUrl = url;
        this.requestResolveURL();
    }

    /**
     * Shows the loading page in the login view first, then asks the core to set up the content
     * provider token for the parsed URL. Success and failure are handled as in doGetAuthToken,
     * without the agreement flag. A URL that java.net.URL rejects ends the login with
     * INVALID_VALUE.
     */
    public void requestResolveURL() {
        this.loadLoginPage(this.getFullPathUrl(this.mLoginType.getLoadingPage()));
        WebView[] webViews = new WebView[]{this.mWebViewForLogin, this.mWebViewForASTCore};

        try {
            URL url = new URL(this.mRequestResolveUrl);
            LoginManager.getInstance().doSetWebViewForCPToken(this.getApplicationContext(), webViews, this.mCpId, url, this.mAuthTokenType, new LoginManager.AuthTokenCallback() {
                // Secondary actions are ignored in this flow; only onResult and onError end it.
                public void onNeedsSecondaryAction(String nextRequest, Bundle info) {
                }

                public void onResult(aSTCoreResult result, String accessToken, String accessTokenSecret, boolean useCacheData) {
                    LogUtil.e("#debug#", "LoginFragment.requestResolveURL() onResult()  @-- result = " + result);

                    if (result.getCode() == 0) {
                        LoginFragment.this.mLoginState = LoginState.GET_AUTH_TOKEN;
                        Bundle info = new Bundle();
                        info.putString("astCoreResultAccessToken", accessToken);
                        info.putString("astCoreResultAccessTokenSecret", accessTokenSecret);
                        info.putBoolean("astCoreResultUseCacheData", useCacheData);
                        info.putBoolean("needsGetAuthToken", false);
                        LoginFragment.this.finishLogin(LoginResult.SUCCESS, info);
                    } else {
                        if (!LoginManager.isServerResponseError(result, 3006)) {
                            LoginFragment.this.finishLogin(result, LoginHelper.createResultInfo(result));
                            return;
                        }

                        LoginManager.getInstance().setLastASTCoreResult(result);
                        LoginFragment.this.finishLogin(LoginResult.USER_CANCEL_BY_AST_CORE, LoginHelper.createResultInfo(result));
                    }

                }

                public void onError(LoginResult result, Bundle info) {
                    LogUtil.e("#debug#", "LoginFragment.requestResolveURL() onError()  @-- result = " + result);
                    LogUtil.e("#debug#", "LoginFragment.requestResolveURL() onError()  @-- info   = " + info);

                    LoginFragment.this.finishLogin(result, info);
                }
            });
        } catch (MalformedURLException e) {
            LogUtil.printStackTrace(e);
            this.finishLogin(LoginResult.INVALID_VALUE, null);
        }

    }

    /**
     * Picks the page from the stored "cntrctKbn" info, which must be present or requireNonNull
     * throws. The first two case strings lead to the token-expired page and "none" to password
     * confirmation; any other value returns without loading anything.
     */
    private void requestTokenExpired() {
        LogUtil.i("#debug#", "Start requestTokenExpired request.");

        String layout = this.mLoginRequestManager.getNativeAPIRequestInfo("cntrctKbn");
        Objects.requireNonNull(layout);
        String page;
        switch (layout) {
            case "UQ":
            case "au":
                page = this.mLoginType.getLoginPageForWowIDTokenExpired();
                break;
            case "none":
                page = this.mLoginType.getLoginPageForConfirmPassword();
                break;
            default:
                return;
        }

        this.loadLoginPage(this.getFullPathUrl(page));
    }

    /**
     * A failed init result ends the login. A null result selects an OIDC page depending on whether
     * the scheme came from OIDC. Otherwise the integer contract value decides: 0 gives password
     * confirmation, 1 or 2 the token-expired page, and any other value keeps whatever mLoginPage
     * held before.
     */
    private void requestTokenExpired(LoginManager.InitResultInfo info) {
        LogUtil.i("#debug#", "Start requestTokenExpired request.");

        aSTCoreResult coreResult = info.getResult();
        if (coreResult != null && coreResult.getCode() != 0) {
            this.finishLogin(coreResult, LoginHelper.createResultInfo(coreResult));
        } else {
            if (coreResult == null) {
                if (OidcParam.getInstance().isSchemaFromOidc()) {
                    this.mLoginPage = this.mLoginType.getLoginPageForAstBravovelTokenOidc();
                } else {
                    this.mLoginPage = this.mLoginType.getLoginPageForOidcLogin();
                }
            } else {
                int cntrctKbn = info.getCntrctKbn();
                if (cntrctKbn == 0) {
                    this.mLoginPage = this.mLoginType.getLoginPageForConfirmPassword();
                } else if (cntrctKbn == 1 || cntrctKbn == 2) {
                    this.mLoginPage = this.mLoginType.getLoginPageForWowIDTokenExpired();
                }
            }

            this.mStartingUrl = this.getFullPathUrl(this.mLoginPage);
            this.loadLoginPage(this.mStartingUrl);
            this.setLoginState(LoginState.OPERATION_IN_PROGRESS);
        }
    }

    /**
     * -1 is the value cleanUp writes, so this stays true for the rest of the fragment's life once
     * cleanup has run.
     */
    private boolean isInvalidRequest() {
        return this.mRequestID == -1;
    }

    /**
     * Asks only for the permissions not yet granted. The action info becomes runtimePermission so
     * pages loaded meanwhile see it, and finishPermissionRequest puts the request name back. The
     * prompt is posted 250 ms later and skipped if the fragment is no longer added by then. The
     * start event is logged right after the prompt.
     */
    @ApiRequirement
    private void doRequestPermissions(final String[] permissions, final int requestCode) {
        String[] deniedPermissions = PermissionUtil.getDeniedPermissions(this.getApplicationContext(), permissions);
        if (deniedPermissions.length > 0) {
            this.setNativeAPIRequestInfoParam("action", "runtimePermission");
            (new Handler(Looper.myLooper())).postDelayed(new Runnable() {
                public void run() {
                    if (LoginFragment.this.isAdded()) {
                        LoginFragment.this.requestPermissions(deniedPermissions, requestCode);
                        LoginFragment.this.requestGoogleAnalyticsForPermission(requestCode, null);
                    }

                }
            }, 250L);
        }
    }

    /**
     * Only the all-permissions and SMS codes map to a permission name; the phone code and unknown
     * codes return without logging. A null result logs a start event, any other text an end event
     * with that text.
     */
    private void requestGoogleAnalyticsForPermission(int requestCode, String result) {
        String permission;
        switch (requestCode) {
            case PERMISSIONS_REQUEST_ALL_PERMISSIONS:
                permission = "READ_PHONE_STATE";
                break;
            case PERMISSIONS_REQUEST_SMS_PERMISSIONS:
                permission = "SEND_SMS";
                break;
            default:
                return;
        }

        if (result == null) {
            this.startGoogleAnalyticsForPermission(permission);
        } else {
            this.endGoogleAnalyticsForPermission(permission, result);
        }

    }

    private void startGoogleAnalyticsForPermission(String permission) {
        GAManager.getInstance().sendPermissionRequestStart(this.mGaTrackerID, permission);
    }

    private void endGoogleAnalyticsForPermission(String permission, String result) {
        GAManager.getInstance().sendPermissionRequestEnd(this.mGaTrackerID, permission, result);
    }

    /**
     * The permission state lets isPermissionOperationInProgress and onInterruptLogin know a guide
     * page is up.
     */
    private void showRuntimePermissions() {
        this.mLoginState = LoginState.PERMISSION_OPERATION_IN_PROGRESS;
        this.loadRuntimePermissionForGuidePage();
    }

    private void loadRuntimePermissionForGuidePage() {
        this.loadLoginPage(this.getFullPathUrl(this.mLoginType.getLoginPageForRuntimePermissionRequest()));
    }

    /**
     * The callback is stored before anything else so onRequestPermissionsResult can reach it. When
     * no prompt is needed the grant is posted instead of being called inline, so the caller's
     * current work finishes before the callback runs.
     */
    private void requestPermissions(String[] permissions, int requestCode, RuntimePermissionResult result) {
        this.mRuntimePermissionResult = result;
        if (LoginHelper.needsRequestRuntimePermission(this.getApplicationContext(), permissions, this.getPackageName())) {
            this.doRequestPermissions(permissions, requestCode);
        } else {
            (new Handler(Looper.myLooper())).post(new Runnable() {
                public void run() {
                    result.onGrantPermission();
                }
            });
        }

    }

    /**
     * Opens the system's app-details screen for this package in a new task; a RuntimeException
     * from startActivity, such as no matching activity, ends the login with APPLICATION_NOT_FOUND.
     */
    public void launchApplicationDetailsSettings() {
        Intent appSettingIntent = new Intent();
        appSettingIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        appSettingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appSettingIntent.setData(Uri.fromParts("package", this.getPackageName(), null));

        try {
            this.startActivity(appSettingIntent);
        } catch (RuntimeException e) {
            this.finishLogin(LoginResult.APPLICATION_NOT_FOUND, null);
        }

    }


    /**
     * A null core result counts as UNKNOWN_ERROR; the code is converted with
     * LoginResult.toLoginResult before reporting.
     */
    public void finishLogin(aSTCoreResult result, Bundle info) {
        if (result == null) {
            result = aSTCoreResult.UNKNOWN_ERROR;
        }

        this.finishLogin(LoginResult.toLoginResult(result.getCode()), info);
    }

    /**
     * Runs at most once per request: the first call sets FINISH_LOGIN, reports the current request
     * name, ID and client package, then cleans up, and cleanUp resets the request ID. The state is
     * set before the listener call, so a finishLogin triggered from inside the listener returns at
     * once.
     */
    public void finishLogin(LoginResult loginResult, Bundle info) {
        if (!this.mLoginState.equals(LoginState.FINISH_LOGIN) && !this.isInvalidRequest()) {
            this.mLoginState = LoginState.FINISH_LOGIN;
            if (this.mListener != null) {
                this.mListener.onFinishLogin(new LoginRequestResult(this.mClientPackageName, this.mRequestID, this.mLoginRequest, loginResult, true, info));
            }

            this.cleanUp();
        }
    }

    /**
     * Reads the parent's login state to choose the settings page; a failed read ends with that
     * result, and an IllegalStateException from the page lookup ends with UNKNOWN_ERROR.
     */
    public void loadTopPageForShowSetting() {
        List<String> parents = Collections.singletonList(LoginManager.getInstance().getParentPackageName(this.getApplicationContext()));
        aSTLoginInfo loginInfo = new aSTLoginInfo();
        aSTCoreResult result = LoginManager.getInstance().getASTCore().getLoginState(parents, loginInfo);
        if (result.getCode() != 0) {
            this.finishLogin(result, LoginHelper.createResultInfo(result));
        } else {
            try {
                this.loadLoginPage(this.getFullPathUrl(LoginPageManager.getLoginPageForShowSetting(LoginManager.getInstance().isAlreadyLogged(loginInfo))));
            } catch (IllegalStateException e) {
                this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
            }

        }
    }

    /**
     * Returns true when it ended the login as USER_CANCEL. It returns false once a token was
     * obtained or the login finished, leaving the caller to handle the event.
     */
    public boolean onUserCancel() {
        if (!this.mLoginState.equals(LoginState.GET_AUTH_TOKEN) && !this.mLoginState.equals(LoginState.FINISH_LOGIN)) {
            this.finishLogin(LoginResult.USER_CANCEL, null);
            return true;
        } else {
            return false;
        }
    }

    // web view ===============================================================================

    private void setupWebViewClient() {
        this.mLoginWebViewClient = new LoginWebViewClient();
        this.mWebViewForLogin.setWebViewClient(this.mLoginWebViewClient);
    }

    /**
     * Shows the login view and resets the core view; the client is detached before about:blank
     * loads, so that load triggers no callbacks.
     */
    public void switchLoginView() {
        if (this.mWebViewForLogin != null) {
            this.mWebViewForLogin.setVisibility(View.VISIBLE);
        }

        if (this.mWebViewForASTCore != null) {
            this.mWebViewForASTCore.setWebViewClient(null);
            q_2.d(mWebViewForASTCore);
            this.mWebViewForASTCore.loadUrl("about:blank");
            this.mWebViewForASTCore.setVisibility(View.GONE);
        }
    }

    /**
     * Either view may be null. The hidden view is blanked and detached only when clear is true;
     * otherwise it keeps its page and client.
     */
    public void switchLoginView(WebView showView, WebView hideView, boolean clear) {
        if (showView != null) {
            showView.setVisibility(View.VISIBLE);
        }

        if (hideView != null) {
            hideView.setVisibility(View.GONE);
            if (clear) {
                q_2.d(hideView);
                hideView.loadUrl("about:blank");
                hideView.setWebViewClient(null);
            }
        }
    }

    public class LoginWebViewClient extends WebViewClient {
        public static final String KEY_NATIVE_REQUEST = "api";
        public static final String KEY_CALLBACK = "callback";
        public static final String KEY_PERMISSION = "permission";
        public static final String KEY_MDN_AUTH_TYPE = "type";
        /**
         * Bound to the looper of the thread that creates the client; it carries only the timeout
         * runnables from onPageStarted.
         */
        public Handler mHandler = new Handler(Looper.myLooper());
        /**
         * Starts true and becomes false when a timeout fires, after which later timeout runnables
         * do nothing.
         */
        private boolean mTimeout = true;
        /**
         * Last core result recorded by onFinishRequest for APIs outside mWithoutErrorCheck;
         * applicationContinue, getAstBravoVelTokenOIDC and finish read it.
         */
        private aSTCoreResult mError = null;
        /**
         * JavaScript callbacks for these APIs are called with no argument, and an error from one
         * of them ends the login at once.
         */
        private String[] mWithoutArgumentOfCallbackApi = new String[]{"applicationContinue", "cancel", "refresh", "openURL", "sendGAEvent", "setQuery", "returnToOldLibApp", "sendCommand"};
        private String[] mWithoutErrorCheck = new String[]{"setQuery", "requestResolveURL"};

        /**
         * Returns whether the page's callback should receive the result. requestPermission and
         * checkPermission answer the page themselves and return false, as does a finish request
         * that was handled. applicationContinue ends with the recorded error if there is one, and
         * getAstBravoVelTokenOIDC does the same unless the detail code is 3061. Every other case,
         * and those that pass, defer to the subclass.
         */
        private boolean didNativeAPIRequest(Map<String, String> params, NativeAPIRequestResult result) {
            String nativeRequest = this.getNativeRequestName(params);
            if (nativeRequest == null) {
                LoginFragment.this.finishLogin(LoginResult.INVALID_VALUE, null);
                return false;
            } else {
                switch (nativeRequest) {
                    case "requestPermission":
                        // A missing permission item becomes "", which is neither "sms" nor "phone"
                        // and so takes the default phone-permission path.
                        String type = this.getNativeRequestItem(params, "permission", "");
                        Objects.requireNonNull(type);
                        if (!type.equals("sms") && !type.equals("phone")) {
                            this.requestPermissionForDefault(params);
                        } else {
                            this.requestPermission(params, type);
                        }

                        return false;
                    case "checkPermission":
                        this.checkPermission(params, this.getNativeRequestItem(params, "permission", ""));
                        return false;
                    // Returning false here stops both the subclass and the callback when finish
                    // already ended or consumed the request; otherwise the subclass decides.
                    case "finish":
                        if (this.finishLoginByFinishRequest(params)) {
                            return false;
                        }
                        break;
                    case "requestMDNAuth":
                        LogUtil.d("#debug#", "LoginWebViewClient.didNativeAPIRequest() clear mUseCachedMdn : " + LoginFragment.this.mUseCachedMdn);
                        break;
                    case "applicationContinue":
                        if (this.isRequestFailed()) {
                            LoginFragment.this.finishLogin(this.mError, LoginHelper.createResultInfo(this.mError));
                            return false;
                        }
                        break;
                    case "getAstBravoVelTokenOIDC":
                        if (this.isRequestFailed() && this.mError.getDetailCode() != 3061) {
                            LoginFragment.this.finishLogin(this.mError, LoginHelper.createResultInfo(this.mError));
                            return false;
                        }
                        break;
                }

                return LoginFragment.this.didNativeAPIRequest(params, result);
            }
        }

        /**
         * Without a code the subclass handles finish. A code equal to the recorded error's detail
         * code ends the login with that error. Otherwise a message is needed: it is URL-decoded
         * and wrapped as a core result with code 27 and the given detail, so code "3100" with
         * message "a%20b" reports (27, 3100, "a b"). A code without a message returns true and
         * ends nothing.
         */
        private boolean finishLoginByFinishRequest(Map<String, String> params) {
            if (!params.containsKey("code")) {
                return false;
            } else {
                String code = params.get("code");
                if (this.mError != null && this.mError.getDetailCode() == Integer.parseInt(code)) {
                    LoginFragment.this.finishLogin(this.mError, LoginHelper.createResultInfo(this.mError));
                } else {
                    if (!params.containsKey("message")) {
                        return true;
                    }

                    try {
                        String message = URLDecoder.decode((String) params.get("message"), "UTF-8");
                        aSTCoreResult result = new aSTCoreResult(27, Integer.parseInt(code), message);
                        LoginFragment.this.finishLogin(result, LoginHelper.createResultInfo(result));
                    } catch (UnsupportedEncodingException e) {
                        LogUtil.printStackTrace(e);
                        return false;
                    }
                }

                return true;
            }
        }

        public boolean hookUrl(WebView webView, String url) {
            LogUtil.d("#debug#", "LoginWebViewClient.hookUrl()  @-- url = " + url);

            if (url.startsWith("native://")) {
                if (LoginFragment.this.isLoginPageOrigin(webView.getUrl())) {
                    this.requestNativeAPI(url);
                }
            } else {
                if (webView.equals(LoginFragment.this.mWebViewForLogin)) {
                    LogUtil.d("#debug#", "LoginWebViewClient.hookUrl() インジケータテスト：HTML間遷移 URL : " + url);
                    // url をロードするWebViewが、mWebViewForLogin の時のみ、ロード画面の表示
                    LoginFragment.this.startLoadingDisplay();
                }

                q_2.d(webView);
                webView.loadUrl(LoginFragment.this.isLoginPageOrigin(url) ? url + LoginFragment.this.getQueryString() : url);
            }

            return true;
        }

        /**
         * A URL the parser rejects ends the login with INVALID_VALUE. preNativeAPIRequest may
         * answer the page itself or defer to an async lookup, and in both cases execution stops
         * here.
         */
        private void requestNativeAPI(String requestURL) {
            Map<String, String> params = NativeAPIRequestParser.parse(requestURL);
            if (params == null) {
                LoginFragment.this.finishLogin(LoginResult.INVALID_VALUE, null);
            } else {
                if (!this.preNativeAPIRequest(params)) {
                    LogUtil.i("#debug#", "LoginWebViewClient.requestNativeAPI()  !preNativeAPIRequest(params) return.");
                    return;
                }

                this.execRequestNativeAPI(params);
            }
        }

        /**
         * Uses request code 1 with the phone permission. On grant the page is answered with
         * SUCCESS, then a permission-only request finishes with GRANT_PERMISSION and any other
         * request starts the login. On deny the login starts without answering the page.
         */
        private void requestPermissionForDefault(Map<String, String> params) {
            String[] runtimePermissions = new String[]{PermissionUtil.getPhonePermissionName()};
            LoginFragment.this.requestPermissions(runtimePermissions, 1, new RuntimePermissionResult() {
                public void onGrantPermission() {
                    LoginWebViewClient.this.finishPermissionRequest("requestPermission", params, NativeAPIRequestJsResultCode.SUCCESS);
                    if (LoginFragment.this.mOnlyRuntimePermission) {
                        LoginFragment.this.finishRequestPermission();
                    } else {
                        LoginFragment.this.doStartLogin();
                    }

                }

                public void onDenyPermissions(NativeAPIRequestJsResultCode resultCode) {
                    LoginFragment.this.doStartLogin();
                }
            });
        }

        /**
         * Maps "sms" to code 2 and "phone" to code 3. When getRequestFromApplication reports
         * false, the page is answered with DENY_DO_NOT_ASK_AGAIN without prompting. In every
         * branch a page that named no callback ends the login with UNKNOWN_ERROR, since there is
         * no way to answer it.
         */
        private void requestPermission(final Map<String, String> params, String useAs) {
            String runtimePermission;
            int requestCode;
            switch (useAs) {
                case "sms":
                    requestCode = 2;
                    runtimePermission = this.getManifestPermission(useAs);
                    break;
                case "phone":
                    requestCode = 3;
                    runtimePermission = this.getManifestPermission(useAs);
                    break;
                default:
                    LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
                    return;
            }

            if (!LoginManager.getRequestFromApplication(LoginFragment.this.getApplicationContext(), runtimePermission)) {
                if (!this.finishPermissionRequest("requestPermission", params, NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN)) {
                    LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
                }

            } else {
                String[] permissions = new String[]{runtimePermission};
                LoginFragment.this.requestPermissions(permissions, requestCode, new RuntimePermissionResult() {
                    public void onGrantPermission() {
                        if (!LoginWebViewClient.this.finishPermissionRequest("requestPermission", params, NativeAPIRequestJsResultCode.SUCCESS)) {
                            LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
                        }

                    }

                    public void onDenyPermissions(NativeAPIRequestJsResultCode resultCode) {
                        if (!LoginWebViewClient.this.finishPermissionRequest("requestPermission", params, resultCode)) {
                            LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
                        }

                    }
                });
            }
        }

        /**
         * Reports the state without prompting: granted gives SUCCESS, rationale allowed gives
         * DENY, and any other case gives DENY_DO_NOT_ASK_AGAIN. An unmapped type gives UNKNOWN.
         */
        private void checkPermission(Map<String, String> params, String useAs) {
            String runtimePermission = this.getManifestPermission(useAs);
            NativeAPIRequestJsResultCode resultCode;
            if (runtimePermission == null) {
                resultCode = NativeAPIRequestJsResultCode.UNKNOWN;
            } else if (LoginManager.getInstance().isGrantedRuntimePermission(LoginFragment.this.getApplicationContext(), runtimePermission)) {
                resultCode = NativeAPIRequestJsResultCode.SUCCESS;
            } else if (LoginFragment.this.shouldShowRequestPermissionRationale(runtimePermission)) {
                resultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY;
            } else {
                resultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN;
            }

            if (!this.finishPermissionRequest("checkPermission", params, resultCode)) {
                LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
            }

        }

        /**
         * "" maps to the phone permission, "sms" and "phone" to their permissions, and any other
         * text or null gives null.
         */
        private String getManifestPermission(String requestPermission) {
            if (requestPermission == null) {
                return null;
            } else {
                Map<String, String> permissions = new HashMap();
                permissions.put("phone", PermissionUtil.getPhonePermissionName());
                permissions.put("sms", "android.permission.SEND_SMS");
                return requestPermission.equals("") ? permissions.get("phone") : permissions.get(requestPermission);
            }
        }

        /**
         * Puts the action info back to the current request, undoing the runtimePermission value
         * doRequestPermissions set. Returns false when the page named no callback, so callers can
         * end the login.
         */
        private boolean finishPermissionRequest(String key, Map<String, String> params, NativeAPIRequestJsResultCode resultCode) {
            LoginFragment.this.setNativeAPIRequestInfoParam("action", LoginFragment.this.mLoginRequest);
            if (this.hasNativeRequestCallback(params)) {
                this.doCallbackForJavaScript(key, this.getNativeRequestCallback(params), LoginManager.createResult(resultCode, ""));
                return true;
            } else {
                return false;
            }
        }


        /**
         * Runs the call through LoginRequestManager with any extra parameter object from
         * getLoginRequestParam. The map-based onFinishRequest records errors, asks
         * didNativeAPIRequest and answers the page; the two LoginResult callbacks end the login
         * instead.
         */
        private void execRequestNativeAPI(final Map<String, String> params) {
            LoginFragment.this.mLoginRequestManager.requestNativeAPI(LoginFragment.this.mLoginRequest, params, this.getLoginRequestParam(params), new LoginRequestManager.LoginRequestManagerCallback() {
                public void onStartRequest(Map<String, String> params) {
                    LogUtil.i("#debug#", "LoginWebViewClient.requestNativeAPI()  ### start " + LoginWebViewClient.this.getNativeRequestName(params) + " ###");
                    LoginFragment.this.mDoingRequest = true;
                }

                public void onFinishRequest(Map<String, String> params, NativeAPIRequestResult result) {
                    LoginFragment.this.mDoingRequest = false;

                    String nativeRequest = LoginWebViewClient.this.getNativeRequestName(params);
                    if (nativeRequest == null) {
                        LoginFragment.this.finishLogin(LoginResult.INVALID_VALUE, null);
                    } else {
                        // APIs in mWithoutErrorCheck never touch mError. For the rest, an error on
                        // an API whose callback takes no argument ends the login at once. Other
                        // errors are recorded in mError, where applicationContinue,
                        // getAstBravoVelTokenOIDC and finish check them later.
                        if (!Arrays.asList(LoginWebViewClient.this.mWithoutErrorCheck).contains(nativeRequest)) {
                            if (LoginHelper.hasError(result.getResult())) {
                                if (Arrays.asList(LoginWebViewClient.this.mWithoutArgumentOfCallbackApi).contains(nativeRequest)) {
                                    if (result.getASTCoreResult() != null) {
                                        LoginFragment.this.finishLogin(result.getASTCoreResult(), LoginHelper.createResultInfo(result.getASTCoreResult()));
                                    } else {
                                        LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
                                    }

                                    return;
                                }

                                LoginWebViewClient.this.mError = aSTCoreResult.UNKNOWN_ERROR;
                            }

                            aSTCoreResult coreResult = result.getASTCoreResult();
                            if (coreResult != null) {
                                LoginWebViewClient.this.mError = coreResult;
                            }
                        }

                        // The page is answered only when the handler asks for it, the login is
                        // still running and the page named a callback.
                        if (LoginWebViewClient.this.didNativeAPIRequest(params, result) && !LoginFragment.this.mLoginState.equals(LoginState.FINISH_LOGIN) && LoginWebViewClient.this.hasNativeRequestCallback(params)) {
                            LoginWebViewClient.this.doCallbackForJavaScript(LoginWebViewClient.this.getNativeRequestName(params), LoginWebViewClient.this.getNativeRequestCallback(params), result.getResult());
                        }

                        LogUtil.i("#debug#", "LoginWebViewClient.requestNativeAPI()  ### finish " + LoginWebViewClient.this.getNativeRequestName(params) + " ###");
                    }
                }

                // Ends the login with the manager's result; the info bundle is not passed on.
                public void onFinishRequest(LoginResult loginResult, Bundle info) {
                    LogUtil.d("#debug#", "LoginWebViewClient.requestNativeAPI() onFinishRequest()  #-- loginResult = " + loginResult);
                    LoginFragment.this.mDoingRequest = false;
                    LoginFragment.this.finishLogin(loginResult, null);
                }

                public void onError(LoginResult loginResult, Bundle info) {
                    LogUtil.e("#debug#", "LoginWebViewClient.requestNativeAPI() onError()  #-- loginResult = " + loginResult);
                    LoginFragment.this.mDoingRequest = false;
                    LoginFragment.this.finishLogin(loginResult, null);
                }
            });
        }

        /**
         * Returns true to let execRequestNativeAPI run. Only requestMDNAuth is checked, and a
         * missing type ends the login. The IPDBAuth and ReceiveSMSAuth checks may start an async
         * getMdnByIP lookup and return false, finishing from its callback. The
         * finishPreNativeAPIRequestWithError helpers answer the page with an error code and return
         * false. Other APIs pass straight through.
         */
        private boolean preNativeAPIRequest(final Map<String, String> params) {
            final String nativeRequest = this.getNativeRequestName(params);
            if (nativeRequest == null) {
                LoginFragment.this.finishLogin(LoginResult.INVALID_VALUE, null);
                return false;
            } else {
                LogUtil.d("#debug#", "LoginWebViewClient.preNativeAPIRequest()  nativeRequest : " + nativeRequest);

                if (nativeRequest.equals("requestMDNAuth")) {
                    String mdnAuthType = this.getNativeRequestItem(params, "type", (String)null);
                    if (mdnAuthType == null) {
                        LoginFragment.this.finishLogin(LoginResult.INVALID_VALUE, null);
                        return false;
                    }

                    // The number is read now, so answers sent later from async callbacks carry the
                    // value known when the request arrived.
                    final String mdn = LoginFragment.this.mLoginRequestManager.getNativeAPIRequestInfo("mdn");
                    if (mdnAuthType.equals("IPDBAuth"))
                    {
                        LogUtil.d("#debug#", "LoginWebViewClient.preNativeAPIRequest()  mUseCachedMdn : " + LoginFragment.this.mUseCachedMdn);

                        // With no cached outcome, or a cached success, the lookup runs again. Both
                        // its success and its failure answer the page here, so with the values
                        // this class writes an IPDBAuth request never reaches
                        // execRequestNativeAPI.
                        if (TextUtils.isEmpty(LoginFragment.this.mUseCachedMdn) || LoginFragment.this.mUseCachedMdn.equals(String.valueOf(true))) {
                            // The lookup callbacks post to the main looper before answering, since
                            // answering loads a javascript: URL in the WebView.
                            LoginManager.getInstance().getASTCore().getMdnByIP(new GenericCallback<Void>() {
                                public void onSuccess(Void result) {
                                    LogUtil.d("#debug#", "aSTCore.getMdnByIP() onSuccess()");
                                    LoginFragment.this.mUseCachedMdn = String.valueOf(true);
                                    (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                        public void run() {
                                            NativeAPIRequestJsResultCode resultCode = NativeAPIRequestJsResultCode.COULD_NOT_GET_IMSI_MDN;
                                            LoginWebViewClient.this.finishPreNativeAPIRequestWithError(nativeRequest, LoginWebViewClient.this.getNativeRequestCallback(params), resultCode);
                                        }
                                    });

                                }

                                public void onFailure(aSTCoreResult result) {
                                    LogUtil.d("#debug#", "aSTCore.getMdnByIP() onFailure()");
                                    LoginFragment.this.mUseCachedMdn = String.valueOf(false);

                                    Context applicationContext = LoginFragment.this.getApplicationContext();
                                    if (applicationContext != null) {
                                        if (LoginManager.isDeniedRuntimePermissions(applicationContext)) {
                                            LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  Denied Runtime Permissions for Phone.");

                                            // PHONE パーミッション取得を許可しない場合の表示
                                            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                                public void run() {
                                                    NativeAPIRequestJsResultCode resultCode = LoginWebViewClient.this.getNativeAPIRequestJsResultCode();
                                                    LoginWebViewClient.this.finishPreNativeAPIRequestWithError(nativeRequest, LoginWebViewClient.this.getNativeRequestCallback(params), resultCode, mdn);
                                                }
                                            });
                                        } else {
                                            LogUtil.d("#debug#", "aSTCore.getMdnByIP() onFailure() 3017を返却しSMS受信認証に誘導する");

                                            // SMS受信認証に移行する
                                            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                                public void run() {
                                                    NativeAPIRequestJsResultCode resultCode = NativeAPIRequestJsResultCode.COULD_NOT_GET_IMSI_MDN;
                                                    LoginWebViewClient.this.finishPreNativeAPIRequestWithError(nativeRequest, LoginWebViewClient.this.getNativeRequestCallback(params), resultCode);
                                                }
                                            });
                                        }
                                    } else {
                                        LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  context is null.");
                                    }
                                }
                            });
                            return false;

                        } else if (LoginFragment.this.mUseCachedMdn.equals(String.valueOf(false))) {
                            // A cached failure is answered at once: with phone permission denied
                            // the page gets the deny code plus the number, otherwise
                            // COULD_NOT_GET_IMSI_MDN.
                            if (LoginManager.isDeniedRuntimePermissions(LoginFragment.this.getApplicationContext())) {
                                LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  Denied Runtime Permissions for Phone.");

                                NativeAPIRequestJsResultCode resultCode = this.getNativeAPIRequestJsResultCode();
                                return this.finishPreNativeAPIRequestWithError(nativeRequest, this.getNativeRequestCallback(params), resultCode, mdn);
                            } else {
                                LogUtil.d("#debug#", "LoginWebViewClient.preNativeAPIRequest() 3017を返却しSMS受信認証に誘導する");

                                NativeAPIRequestJsResultCode resultCode = NativeAPIRequestJsResultCode.COULD_NOT_GET_IMSI_MDN;
                                return this.finishPreNativeAPIRequestWithError(nativeRequest, this.getNativeRequestCallback(params), resultCode);
                            }
                        }
                    } else if (mdnAuthType.equals("ReceiveSMSAuth")
                            && (LoginHelper.isTokenExpiredRequest(LoginFragment.this.mLoginRequest) || LoginHelper.isPasswordCheckErrorRequest(LoginFragment.this.mLoginRequest))
                            || LoginHelper.isShowSettingMenuRequestNoSchema(LoginFragment.this.mLoginRequest))
                    {
                        // By Java precedence the branch condition reads as (ReceiveSMSAuth and a
                        // token-expired or password-check request) or a settings-menu request, so
                        // a settings-menu request lands here for any type other than IPDBAuth,
                        // SendSMSAuth included, and never reaches the SendSMSAuth checks.
                        if (LoginHelper.isShowSettingMenuRequestNoSchema(LoginFragment.this.mLoginRequest)) {
                            LogUtil.d("#debug#", "LoginWebViewClient.preNativeAPIRequest() showSettingMenuからのSMS受信認証");
                        }

                        LogUtil.d("#debug#", "LoginWebViewClient.preNativeAPIRequest()  mUseCachedMdn : " + LoginFragment.this.mUseCachedMdn);

                        // Without a cached outcome the lookup decides. Success, or failure with
                        // phone permission allowed, runs the request. Failure with permission
                        // denied answers the page with the deny code and the number, and for a
                        // settings-menu request it also sets mIsContractUQStart for getTopURL.
                        if (TextUtils.isEmpty(LoginFragment.this.mUseCachedMdn)) {
                            LoginManager.getInstance().getASTCore().getMdnByIP(new GenericCallback<Void>() {
                                public void onSuccess(Void result) {
                                    LogUtil.d("#debug#", "aSTCore.getMdnByIP() onSuccess()");
                                    LoginFragment.this.mUseCachedMdn = String.valueOf(true);

                                    // SMS受信認証を行う
                                    LoginWebViewClient.this.execRequestNativeAPI(params);
                                }

                                public void onFailure(aSTCoreResult result) {
                                    LogUtil.d("#debug#", "aSTCore.getMdnByIP() onFailure()");
                                    LoginFragment.this.mUseCachedMdn = String.valueOf(false);

                                    Context applicationContext = LoginFragment.this.getApplicationContext();
                                    if (applicationContext != null) {
                                        if (LoginManager.isDeniedRuntimePermissions(applicationContext)) {
                                            // UQスタート呼び出し
                                            if (LoginHelper.isShowSettingMenuRequestNoSchema(LoginFragment.this.mLoginRequest)) {
                                                LoginFragment.this.mIsContractUQStart = true;
                                            }

                                            LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  Denied Runtime Permissions for Phone.");

                                            // PHONE パーミッション取得を許可しない場合の表示
                                            (new Handler(Looper.getMainLooper())).post(new Runnable() {
                                                public void run() {
                                                    NativeAPIRequestJsResultCode resultCode = LoginWebViewClient.this.getNativeAPIRequestJsResultCode();
                                                    LoginWebViewClient.this.finishPreNativeAPIRequestWithError(nativeRequest, LoginWebViewClient.this.getNativeRequestCallback(params), resultCode, mdn);
                                                }
                                            });
                                        } else {
                                            LogUtil.d("#debug#", "LoginWebViewClient.preNativeAPIRequest()  Granted Runtime Permissions for Phone.");

                                            // SMS受信認証
                                            LoginWebViewClient.this.execRequestNativeAPI(params);
                                        }
                                    } else {
                                        LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  context is null.");
                                    }
                                }
                            });
                            return false;
                        } else {
                            // With a cached outcome only a failure plus denied phone permission is
                            // answered here; all other cases fall through to true and run the
                            // request.
                            if (LoginFragment.this.mUseCachedMdn.equals(String.valueOf(false))) {
                                if (LoginManager.isDeniedRuntimePermissions(LoginFragment.this.getApplicationContext())) {
                                    LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  Denied Runtime Permissions for Phone.");

                                    // PHONE パーミッション取得を許可しない場合の表示
                                    NativeAPIRequestJsResultCode resultCode = this.getNativeAPIRequestJsResultCode();
                                    return this.finishPreNativeAPIRequestWithError(nativeRequest, this.getNativeRequestCallback(params), resultCode, mdn);
                                }
                            }
                        }
                    }
                    else if (mdnAuthType.equals("SendSMSAuth"))
                    {
                        // The checks apply only when the send type is "oneself". Denied phone
                        // permission answers with the deny code, and a false
                        // getRequestFromApplication for SEND_SMS answers with
                        // DENY_DO_NOT_ASK_AGAIN; both include the number.
                        String sendSmsType = LoginManager.getSendSMSTypeInSendSMSAuth(LoginFragment.this.getApplicationContext());
                        if (sendSmsType.equals("oneself")) {
                            if (LoginManager.isDeniedRuntimePermissions(LoginFragment.this.getApplicationContext())) {
                                LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  Denied Runtime Permissions for Phone.");

                                // PHONE パーミッション取得を許可しない場合の表示
                                NativeAPIRequestJsResultCode resultCode = this.getNativeAPIRequestJsResultCode();
                                return this.finishPreNativeAPIRequestWithError(nativeRequest, this.getNativeRequestCallback(params), resultCode, mdn);
                            }

                            if (!LoginManager.getRequestFromApplication(LoginFragment.this.getApplicationContext(), "android.permission.SEND_SMS")) {
                                LogUtil.e("#debug#", "LoginWebViewClient.preNativeAPIRequest()  undefined Runtime Permissions for SMS in Manifest file.");

                                NativeAPIRequestJsResultCode resultCode = NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN;
                                return this.finishPreNativeAPIRequestWithError(nativeRequest, this.getNativeRequestCallback(params), resultCode, mdn);
                            }
                        }
                    }
                }

                return true;
            }
        }

        /**
         * A recorded result with code 0 does not count as failed.
         */
        public boolean isRequestFailed() {
            return this.mError != null && this.mError.getCode() != 0;
        }


        /**
         * Only the listed APIs get an extra parameter object, and every other name gets null. The
         * MDN object receives the send type and the cached-number state, which preNativeAPIRequest
         * may have just updated.
         */
        private LoginRequestParam getLoginRequestParam(Map<String, String> params) {
            String nativeRequest = this.getNativeRequestName(params);
            if (nativeRequest == null) {
                return null;
            } else {
                switch (nativeRequest) {
                    case "loadURLForOIDCAuthzAuReq":
                    case "loadURLForOIDCAuthzAuReqRegisterId":
                    case "loadURLForOIDCAuthzAuReqAnotherId":
                        return new RequestParamLoadURLForOIDCAuthzAuReq(LoginFragment.this.getActivity());
                    case "getOIDCMetaData":
                        return new RequestParamGetOIDCMetaData(LoginFragment.this.getActivity());
                    case "sendGAEvent":
                    case "saveAuID":
                        return new RequestParamSendGAEvent(LoginFragment.this.mGaTrackerID);
                    case "requestMDNAuth":
                        String type = LoginManager.getSendSMSTypeInSendSMSAuth(LoginFragment.this.getApplicationContext());
                        return new RequestParamRequestMDNAuth(LoginFragment.this.getActivity(), type, LoginFragment.this.mUseCachedMdn);
                    case "auIDLogin":
                    case "fallbackAuIDLogin":
                        return new RequestParamAuIDLogin(LoginFragment.this.mWebViewForLogin, LoginFragment.this.mWebViewForASTCore);
                    default:
                        return null;
                }
            }
        }

        /**
         * The parser's map keeps the API name under "api" and the JavaScript function name under
         * "callback".
         */
        public String getNativeRequestName(Map<String, String> params) {
            return (String) params.get("api");
        }

        public boolean hasNativeRequestCallback(Map<String, String> params) {
            return params.containsKey("callback");
        }

        public String getNativeRequestCallback(Map<String, String> params) {
            return (String) params.get("callback");
        }

        /**
         * A key that is present returns its value even if that value is null; the default is used
         * only when the key is absent.
         */
        public String getNativeRequestItem(Map<String, String> params, String key, String defaultValue) {
            return params.containsKey(key) ? (String) params.get(key) : defaultValue;
        }

        /**
         * Removes every pending timeout so none fires after the WebViews are destroyed.
         */
        public void cleanup() {
            if (this.mHandler != null) {
                this.mHandler.removeCallbacksAndMessages(null);
            }

        }

        /**
         * Rationale still allowed gives DENY; otherwise the code reports that the prompt will not
         * be shown again.
         */
        private NativeAPIRequestJsResultCode getNativeAPIRequestJsResultCode() {
            if (LoginFragment.this.shouldShowRequestPermissionRationale(PermissionUtil.getPhonePermissionName())) {
                return NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY;
            }

            return NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY_DO_NOT_ASK_AGAIN;
        }

        /**
         * Builds a javascript: URL that calls the named function with the result, or with no
         * argument for the APIs in mWithoutArgumentOfCallbackApi. For example callback "onDone"
         * with result R gives "javascript:onDone(R);", and for cancel gives
         * "javascript:onDone();". A RuntimeException while loading ends the login with
         * UNKNOWN_ERROR.
         */
        public void doCallbackForJavaScript(String nativeRequest, String callback, String resultValue) {
            String script = "javascript:" + callback + "(" + (Arrays.asList(this.mWithoutArgumentOfCallbackApi).contains(nativeRequest) ? "" : resultValue) + ");";

            try {
                if (LoginFragment.this.mWebViewForLogin != null) {
                    q_2.d(mWebViewForLogin);
                    LoginFragment.this.mWebViewForLogin.loadUrl(script);
                }
            } catch (RuntimeException e) {
                LogUtil.printStackTrace(e);
                LoginFragment.this.finishLogin(LoginResult.UNKNOWN_ERROR, null);
            }

        }

        /**
         * Always returns false, so preNativeAPIRequest can return its value directly to stop the
         * request.
         */
        private boolean finishPreNativeAPIRequestWithError(String nativeRequest, String callback, NativeAPIRequestJsResultCode code) {
            this.doCallbackForJavaScript(nativeRequest, callback, LoginManager.createResult(code, (String) null, (String[][]) null));
            return false;
        }

        /**
         * Like the other overload, but adds the number as an "mdn" item to the result.
         */
        private boolean finishPreNativeAPIRequestWithError(String nativeRequest, String callback, NativeAPIRequestJsResultCode code, String mdn) {
            this.doCallbackForJavaScript(nativeRequest, callback, LoginManager.createResult(code, (String) null, new String[][]{{"mdn", mdn}}));
            return false;
        }

        /**
         * Both overrides feed hookUrl, covering the request-based and the string-based callback
         * versions.
         */
        @ApiRequirement
        public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
            String url = request.getUrl().toString();
            return this.hookUrl(webView, url);
        }

        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return this.hookUrl(webView, url);
        }

        /**
         * Load errors only hide the overlay and cancel the timeout; they do not end the login, so
         * the page stays as the WebView left it.
         */
        @ApiRequirement
        public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
            LogUtil.e("#debug#", "LoginWebViewClient.onReceivedError()  @-- url   = " + request.getUrl().toString());
            LogUtil.e("#debug#", "LoginWebViewClient.onReceivedError()  @-- error = (" + error.getErrorCode() + ") " + error.getDescription());
            if (webView.equals(LoginFragment.this.mWebViewForLogin)) {
                LoginFragment.this.stopLoadingDisplay();
            }
            this.mHandler.removeCallbacksAndMessages(null);
        }

        public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            LogUtil.e("#debug#", "LoginWebViewClient.onReceivedError()  @-- url   = " + failingUrl);
            LogUtil.e("#debug#", "LoginWebViewClient.onReceivedError()  @-- error = (" + errorCode + ") " + description);
            if (webView.equals(LoginFragment.this.mWebViewForLogin)) {
                LoginFragment.this.stopLoadingDisplay();
            }
            this.mHandler.removeCallbacksAndMessages(null);
        }

        /**
         * Each started page schedules its own 30-second check; all of them are removed together by
         * removeCallbacksAndMessages when a page finishes or fails.
         */
        public void onPageStarted(final WebView webView, String url, Bitmap favicon) {
            LogUtil.d("#debug#", "LoginWebViewClient.onPageStarted()  @-- url = " + url);

            this.mHandler.postDelayed(new Runnable() {
                public void run() {
                    if (LoginWebViewClient.this.mTimeout) {
                        LogUtil.d("#debug#", "LoginWebViewClient.onPageStarted()  timeout.");

                        LoginWebViewClient.this.mTimeout = false;
                        webView.stopLoading();
                        LoginFragment.this.finishLogin(LoginResult.NETWORK_TIMEOUT, null);
                    }

                }
            }, (long) LoginFragment.WEB_VIEW_LOAD_TIME_OUT);
        }

        /**
         * Hides the overlay, logs the parsed URL, cancels pending timeouts and sends the page
         * title to the analytics manager as the screen name.
         */
        public void onPageFinished(WebView webView, String url) {
            q_2.g(this, webView);

            LogUtil.d("#debug#", "LoginWebViewClient.onPageFinished()  @-- url = " + url);

            if (webView.equals(LoginFragment.this.mWebViewForLogin)) {
                LoginFragment.this.stopLoadingDisplay();
            }

            LoginFragment.this.printUrlInfo(url);
            this.mHandler.removeCallbacksAndMessages(null);
            GAManager.getInstance().sendScreenInfo(LoginFragment.this.mGaTrackerID, webView.getTitle());
        }

        /**
         * Any certificate error ends the whole login with SSL_AUTHENTICATION_ERROR instead of
         * continuing the page.
         */
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            LogUtil.e("#debug#", "LoginWebViewClient.onReceivedSslError()");

            if (webView.equals(LoginFragment.this.mWebViewForLogin)) {
                LoginFragment.this.stopLoadingDisplay();
            }

            LoginFragment.this.finishLogin(LoginResult.SSL_AUTHENTICATION_ERROR, null);
        }

        private void printParams() {
            LogUtil.d("#debug#", "LoginWebViewClient.printMember() ------------------------------------------------");
            LogUtil.d("#debug#", "LoginWebViewClient.printMember()  LoginWebViewClient");
            LogUtil.d("#debug#", "LoginWebViewClient.printMember()     #-- mHandler             = " + this.mHandler);
            LogUtil.d("#debug#", "LoginWebViewClient.printMember()     #-- mTimeout             = " + this.mTimeout);
            LogUtil.d("#debug#", "LoginWebViewClient.printMember()     #-- mLoginRequestManager = " + LoginFragment.this.mLoginRequestManager);
            LogUtil.d("#debug#", "LoginWebViewClient.printMember()     #-- mError               = " + this.mError);
            LogUtil.d("#debug#", "LoginWebViewClient.printMember() ------------------------------------------------");
        }
    }

    /**
     * initASTCore moves NONE to IN_INITIALIZATION; page loads set OPERATION_IN_PROGRESS; the
     * permission guide sets PERMISSION_OPERATION_IN_PROGRESS; a token result sets GET_AUTH_TOKEN;
     * and finishLogin sets FINISH_LOGIN, which no method in this class moves back out of.
     */
    public enum LoginState {
        NONE,
        IN_INITIALIZATION,
        PERMISSION_OPERATION_IN_PROGRESS,
        OPERATION_IN_PROGRESS,
        SAVE_AU_ID,
        GET_AUTH_TOKEN,
        FINISH_LOGIN
    }

    /**
     * Receives the single result of a request from finishLogin.
     */
    public interface LoginFragmentListener {
        void onFinishLogin(LoginRequestResult result);
    }

    private void printParams() {
        LogUtil.d("#debug#", " ------------------------------------------------");
        LogUtil.d("#debug#", "  LoginFragment");
        LogUtil.d("#debug#", "     #-- mStartingUrl                = " + this.mStartingUrl);
        LogUtil.d("#debug#", "     #-- mDoingRequest               = " + this.mDoingRequest);
        LogUtil.d("#debug#", "     #-- mLoginRequest               = " + this.mLoginRequest);
        LogUtil.d("#debug#", "     #-- mGaTrackerID                = " + this.mGaTrackerID);
        LogUtil.d("#debug#", "     #-- mBaseUrl                    = " + this.mBaseUrl);
        LogUtil.d("#debug#", "     #-- mPhoneType                  = " + this.mPhoneType);
        LogUtil.d("#debug#", "     #-- mLoginPage                  = " + this.mLoginPage);
        LogUtil.d("#debug#", "     #-- mParentPackageName          = " + this.mParentPackageName);
        LogUtil.d("#debug#", "     #-- mClientPackageName          = " + this.mClientPackageName);
        LogUtil.d("#debug#", "     #-- mCpId                       = " + this.mCpId);
        LogUtil.d("#debug#", "     #-- mAuthTokenType              = " + this.mAuthTokenType);
        LogUtil.d("#debug#", "     #-- mRefresh                    = " + this.mRefresh);
        LogUtil.d("#debug#", "     #-- mLoginType                  = " + this.mLoginType);
        LogUtil.d("#debug#", "     #-- mLoginState                 = " + this.mLoginState);
        LogUtil.d("#debug#", "     #-- mOnlyRuntimePermission      = " + this.mOnlyRuntimePermission);
        LogUtil.d("#debug#", "     #-- mSelfParent                 = " + this.mSelfParent);
        LogUtil.d("#debug#", "     #-- mLoginRequestUrl            = " + this.mLoginRequestUrl);
        LogUtil.d("#debug#", "     #-- mRequestResolveUrl          = " + this.mRequestResolveUrl);
        LogUtil.d("#debug#", "     #-- mAuIdChangedViaAgreement    = " + this.mAuIdChangedViaAgreement);
        LogUtil.d("#debug#", "     #-- mSchemeCallingFromSelf      = " + this.mSchemeCallingFromSelf);
        LogUtil.d("#debug#", "     #-- mEnforceManualLogin         = " + this.mEnforceManualLogin);
        LogUtil.d("#debug#", "     #-- mWebViewForLogin            = " + this.mWebViewForLogin);
        LogUtil.d("#debug#", "     #-- mWebViewForASTCore          = " + this.mWebViewForASTCore);
        LogUtil.d("#debug#", "     #-- mListener                   = " + this.mListener);
        LogUtil.d("#debug#", "     #-- mRequestID                  = " + this.mRequestID);
        LogUtil.d("#debug#", "     #-- mPageID                     = " + this.mPageID);
        LogUtil.d("#debug#", "     #-- mClientAstCoreClientVersion = " + this.mClientAstCoreClientVersion);
        LogUtil.d("#debug#", "     #-- mRequestFromScheme          = " + this.mRequestFromScheme);
        LogUtil.d("#debug#", "     #-- mLoginFeature               = " + this.mLoginFeature);
        LogUtil.d("#debug#", "     #-- mVerifyCustomerIDRequestParam     = " + this.mVerifyCustomerIDRequestParam);
        LogUtil.d("#debug#", "     #-- mRequestRuntimePermissionCallback = " + this.mRuntimePermissionResult);
        LogUtil.d("#debug#", " ------------------------------------------------");
    }

    /**
     * Casts the host to LoginActivity, so a different host class would throw ClassCastException
     * here.
     */
    private void printParamsWithActivity() {
        this.printParams();

        if (this.getActivity() != null) {
            ((LoginActivity) this.getActivity()).printParams();
        }

    }

    private void printUrlInfo(String url) {
        try {
            URL aUrl = new URL(url);
            String[] pathArray = aUrl.getPath().split("/");//URLのパスだけを抜き出す
            Map<String, String> mapPost = new HashMap();
            String decodeQuery = aUrl.getQuery();
            if (decodeQuery != null) {
                String[] arrayQuery = decodeQuery.split("&");
                for (String query : arrayQuery) {
                    int equalFlg = query.indexOf("=");
                    if (equalFlg != -1) {
                        mapPost.put(URLDecoder.decode(query.substring(0, equalFlg), "UTF-8"), URLDecoder.decode(query.substring(equalFlg + 1), "UTF-8"));
                    }
                }
            }
            LogUtil.d("#debug#", " ------------------------------------------------");
            LogUtil.d("#debug#", "  URL : " + url);
            LogUtil.d("#debug#", "     #-- Protocol = " + aUrl.getProtocol());
            LogUtil.d("#debug#", "     #-- Host     = " + aUrl.getHost());
            LogUtil.d("#debug#", "     #-- Port     = " + aUrl.getPort());
            LogUtil.d("#debug#", "     #-- Path     = " + aUrl.getPath());
            if (pathArray.length > 0) {
                LogUtil.d("#debug#", "     #-- HTML     = " + pathArray[pathArray.length - 1]);
            }
            if (mapPost.size() > 0) {
                LogUtil.d("#debug#", "     #-- QueryString");
                Set set = mapPost.entrySet();
                Iterator it = set.iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    LogUtil.d("#debug#", "           +- " + entry.getKey() + " = " + entry.getValue());
                }
            } else {
                LogUtil.d("#debug#", "     #-- Query    = " + aUrl.getQuery());
            }
            LogUtil.d("#debug#", " ------------------------------------------------");
        } catch (UnsupportedEncodingException | MalformedURLException e) {
            LogUtil.printStackTrace(e);
        }
    }

    /**
     * Pretty-prints a JSON result with four-space indentation; an empty string logs nothing and
     * text that is not a JSON object logs a stack trace.
     */
    public void printJsResult(String resultForJS) {
        if (resultForJS.isEmpty()) return;

        try {
            JSONObject object = new JSONObject(resultForJS);
            String json = object.toString(4);
            LogUtil.d("#debug#", " json = " + json);
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
        }

    }

    /**
     * Clears the permission-only flag and reports GRANT_PERMISSION with loginRequestOnlyPermission
     * set, so the caller can tell this ending from a login.
     */
    private void finishRequestPermission() {
        this.mOnlyRuntimePermission = false;
        Bundle info = new Bundle();
        info.putBoolean("loginRequestOnlyPermission", true);
        this.finishLogin(LoginResult.GRANT_PERMISSION, info);
    }

    /**
     * The action info goes back to the request name before init, since a permission prompt may
     * have left it as runtimePermission.
     */
    private void doStartLogin() {
        this.setNativeAPIRequestInfoParam("action", this.mLoginRequest);
        this.initASTCore();
    }

    /**
     * The LOGIN_START broadcast goes out before either path starts; agreement requests then take
     * the agreement screen and all others initialise the core.
     */
    public void startLogin() {
        this.sendInterruptLoginBroadcast();
        if (LoginHelper.isAgreementRequest(this.mLoginRequest)) {
            this.showAgreementScreen();
        } else {
            this.doStartLogin();
        }

    }

    /**
     * A child package gets the next request back as SUCCESS. Otherwise the request name is
     * replaced; after init only the request info is rebuilt and the new page loaded, while before
     * init the whole login starts with the new name.
     */
    public void loadLoginWithAnotherId(String nextRequest) {
        if (LoginHelper.isLoginRequestFromChild(this.getApplicationContext(), this.mClientPackageName)) {
            Bundle extras = new Bundle();
            extras.putString("loginNextRequest", nextRequest);
            this.finishLogin(LoginResult.SUCCESS, extras);
        } else {
            this.mLoginRequest = nextRequest;
            if (this.mIsInitialized) {
                this.setNativeAPIRequestParams();
                this.loadLoginPage(this.getFullPathUrl(this.mLoginType.getLoginPage(this.mLoginRequest)));
            } else {
                this.startLogin();
            }

        }
    }

    /**
     * When the parent supports PPM and this is not already a via-agreement request, the ID
     * attributes are fetched first. A non-empty disagree list returns loginPpmViaAgreement as the
     * next request; an empty list, a failure or an e-mail list shows the agreement screen. A
     * non-zero synchronous result ends the login.
     */
    public void showAgreementScreen() {
        if (LoginHelper.isParentPpmSupport(this.getApplicationContext()) && !this.mPpmViaAgreementRequest) {
            aSTCore.auIDAttributeInfo auIDAttributeInfoResult = new aSTCore.auIDAttributeInfo();
            aSTCoreResult coreResult = LoginManager.getInstance().getIDAttribute(this.getApplicationContext(), this.mClientPackageName, this.mSelfParent, auIDAttributeInfoResult, false, new IDAttributeCallback() {
                @Override
                public void onSuccess(String auiD) {
                    aSTCore.allDisagreeInfo[] allDisagreeInfolist = auIDAttributeInfoResult.allDisagreeInfolist;
                    if (allDisagreeInfolist != null && allDisagreeInfolist.length > 0) {
                        LogUtil.d("#debug#", "auIDAttributeInfo onSuccess allDisagreeInfolist Exist");
                        Bundle extras = new Bundle();
                        extras.putString("loginNextRequest", "loginPpmViaAgreement");

                        LoginFragment.this.finishLogin(LoginResult.SUCCESS, extras);
                        // This runs after finishLogin, so the reported result still carries the
                        // earlier request name.
                        mLoginRequest = "loginPpmViaAgreement";
                    } else {
                        LogUtil.d("#debug#", "auIDAttributeInfo onSuccess allDisagreeInfolist not Exist");
                        doShowAgreementScreen();
                    }
                }

                @Override
                public void onFailure(aSTCoreResult loginResult) {
                    LoginFragment.this.doShowAgreementScreen();
                }

                @Override
                public void onEmailList(String[] emailAddresses) {
                    LoginFragment.this.doShowAgreementScreen();
                }
            });
            if (coreResult.getCode() != 0) {
                this.finishLogin(coreResult, LoginHelper.createResultInfo(coreResult));
            }
        } else {
            // The via-agreement flag is cleared after one skipped check, so a later agreement
            // request runs the attribute check again.
            this.mPpmViaAgreementRequest = false;
            this.doShowAgreementScreen();
        }
    }

    /**
     * Reads the login state of all parent candidates and lets the subclass fill the request info
     * from it. The page load is posted to the main looper and reads mLoginRequest when it runs, so
     * a change made before then picks the page.
     */
    private void doShowAgreementScreen() {
        List<String> parents = LoginHelper.getParentCandidates(this.getApplicationContext());
        aSTLoginInfo loginInfo = new aSTLoginInfo();
        aSTCoreResult result = LoginManager.getInstance().getASTCore().getLoginState(parents, loginInfo);
        if (result.getCode() != 0) {
            this.finishLogin(result, LoginHelper.createResultInfo(result));
        } else {
            LoginResult loginResult = this.setNativeAPIRequestParamsForLoginInfo(loginInfo);
            if (!loginResult.equals(LoginResult.SUCCESS)) {
                this.finishLogin(loginResult, null);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {

                        LoginFragment.this.loadLoginPage(LoginFragment.this.getFullPathUrl(LoginFragment.this.mLoginType.getLoginPage(mLoginRequest)));
                    }
                });
            }
        }
    }

    /**
     * Same steps as doShowAgreementScreen, but the page is always the one for "agreement",
     * whatever the current request.
     */
    public void doShowAgreementScreenForScheme() {
        List<String> parents = LoginHelper.getParentCandidates(this.getApplicationContext());
        aSTLoginInfo loginInfo = new aSTLoginInfo();
        aSTCoreResult result = LoginManager.getInstance().getASTCore().getLoginState(parents, loginInfo);
        if (result.getCode() != 0) {
            this.finishLogin(result, LoginHelper.createResultInfo(result));
        } else {
            LoginResult loginResult = this.setNativeAPIRequestParamsForLoginInfo(loginInfo);
            if (!loginResult.equals(LoginResult.SUCCESS)) {
                this.finishLogin(loginResult, null);
            } else {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    public void run() {
                        LoginFragment.this.loadLoginPage(LoginFragment.this.getFullPathUrl(LoginFragment.this.mLoginType.getLoginPage("agreement")));
                    }
                });
            }
        }
    }

    /**
     * The value is sent to pages through the query string and returned as
     * auIdChangedShowSettingMenuViaAgreement in a successful token result.
     */
    public void setAuIdChangedViaAgreement(boolean value) {
        this.setNativeAPIRequestInfoParam("isAgreement", value);
        this.mAuIdChangedViaAgreement = value;
    }

    /**
     * Sends LOGIN_START through LocalBroadcastManager within this process, with LoginActivity set
     * as the target class.
     */
    private void sendInterruptLoginBroadcast() {
        Intent broadcastIntent = new Intent("intent.action.LOGIN_START");
        broadcastIntent.setClass(this.getApplicationContext(), LoginActivity.class);
        LocalBroadcastManager.getInstance(this.getApplicationContext()).sendBroadcast(broadcastIntent);
    }

    /**
     * A permission guide page in progress keeps the permission-only mode for the new request;
     * either way the request name is replaced.
     */
    public void onInterruptLogin(String nextRequest) {
        this.mOnlyRuntimePermission = this.isPermissionOperationInProgress();
        this.mLoginRequest = nextRequest;
    }

    // Timer ===============================================================================

    // ロード中スクリーンの表示開始
    private void startLoadingDisplay() {
        // Each call cancels any timer already running and schedules a new 300 ms one. Two loads
        // 100 ms apart therefore show the overlay 300 ms after the second unless
        // stopLoadingDisplay runs first.
        if (!this.canUseEmbeddedLoadingIndicator()) {
            return;
        }

        TimerTaskLoading timerTaskLoading;
        if (mTimerLoading == null) {
            LogUtil.d("#debug#", "LoginFragment.startLoadingDisplay() インジケータテスト：Timer Schedule SET.");

            // Timer(true) runs on a daemon thread, so a pending overlay timer does not keep the
            // process alive.
            mTimerLoading = new Timer(true);
            timerTaskLoading = new TimerTaskLoading();
            mTimerLoading.schedule(timerTaskLoading, SHOW_LOADING_WAIT_TIME);
        } else {
            LogUtil.d("#debug#", "LoginFragment.startLoadingDisplay() インジケータテスト：【Timer NOT NULL】Timer Schedule SET.");

            stopLoadingDisplay();

            mTimerLoading = new Timer(true);
            timerTaskLoading = new TimerTaskLoading();
            mTimerLoading.schedule(timerTaskLoading, SHOW_LOADING_WAIT_TIME);
        }
    }

    // ロード中スクリーンの表示停止
    private void stopLoadingDisplay() {
        // Cancels the timer, removes any show runnable a fired timer already posted, then hides
        // the overlay. Without the handler step, a show posted just before cancel would still make
        // the overlay visible.
        if (!this.canUseEmbeddedLoadingIndicator()) {
            return;
        }

        LogUtil.d("#debug#", "LoginFragment.stopLoadingDisplay() インジケータテスト：非表示");

        if (mTimerLoading != null) {
            // タイマーの停止
            mTimerLoading.cancel();
            mTimerLoading = null;

            LogUtil.d("#debug#", "LoginFragment.stopLoadingDisplay() mTimerLoading stop.");
        }

        if (mHandlerLoading != null) {
            // ハンドラーの停止
            mHandlerLoading.removeCallbacksAndMessages(null);

            LogUtil.d("#debug#", "LoginFragment.stopLoadingDisplay() mHandlerLoading stop.");
        }

        if (mWebViewForLoading != null) {
            mWebViewForLoading.setVisibility(View.GONE);

            LogUtil.d("#debug#", "LoginFragment.stopLoadingDisplay() mWebViewForLoading hidden.");
        }
    }

    // タイマータスクのクラス
    public class TimerTaskLoading extends TimerTask {
        /**
         * Runs on the Timer's thread and only posts the visibility change to mHandlerLoading,
         * since views must be changed on their own thread.
         */
        @Override
        public void run() {
            if (mHandlerLoading == null)
                return;

            mHandlerLoading.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.d("#debug#", "LoginFragment.TimerTaskLoading.run() インジケータテスト：表示");

                    if (mWebViewForLoading != null) {
                        mWebViewForLoading.setVisibility(View.VISIBLE);
                    }
                }
            });
        }
    }

    /**
     * startLoadingDisplay and stopLoadingDisplay both return early when this is false; as written
     * it returns true, so the overlay is always in use.
     */
    private boolean canUseEmbeddedLoadingIndicator() {
        return true;
    }
}

/*
 * Handles native API requests sent from the au ID login web page: didNativeAPIRequest reads the
 * "api" parameter and hands each request to a helper. A helper either ends the flow with
 * finishLogin, loads a page, or writes an answer into the NativeAPIRequestResult. The
 * loadURLForExternal request loads a page into the second WebView, mWebViewForLoadURLForExternal.
 * It uses one of two lazily created WebViewClients, depending on whether the response carries a
 * URL. Without a URL, the password-unregistered client fills in the ID and password by JavaScript
 * and watches for mTargetUrl. When that URL is reached, it marks the result successful and calls
 * back an ExternalRequestListener, which loads the next URL. mLoginInfo and mTargetUrl are shared
 * between the fragment and its inner clients.
 */
package com.lanretix.android.ast.client.login;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.appdynamics.eumagent.runtime.q_2;
import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.ASTaCore.aSTLoginInfo;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestJsResultCode;
import com.lanretix.android.ast.client.nativeapirequest.NativeAPIRequestResult;
import com.lanretix.android.ast.client.nativeapirequest.response.NativeAIPRequestResponseLoadURLForExternal;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * au IDログイン用のFragment。
 */
public class LoginAuIDFragment extends LoginFragment {

    /**
     * Tag string returned by getFragmentTag to identify this fragment.
     */
    private static final String LOGIN_AU_ID_FRAGMENT = "LOGIN_AU_ID_FRAGMENT";
    /**
     * ログインID/パスワードを自動入力するJavascript。loginAliasId及びloginBravovelPwdの入力欄に値を設定する。<br>
     * 1つ目の%sにログインID、2つ目の%sにパスワードを適用。
     */
    private static final String AUTO_FILL_TEMPLATE = "  var input_id = document.getElementById(\"loginAliasId\");\n" +
            "  if (input_id) input_id.value = \"%s\";\n" +
            "  var input_pass = document.getElementById(\"loginBravovelPwd\");\n" +
            "  if (input_pass) input_pass.value = \"%s\";\n" +
            "  return 100;";
    /**
     * 自動入力時に使用するJavascriptの雛形。<br>
     * Javascriptの実行時、AUTO_FILL_TEMPLATEの内容( id, password )を適用後に実行。
     */
    private static final String AUTO_FILL_TEMPLATE_WRAPPER = "javascript:(function(){\n" +
            "%s\n" +
            "})()";
    /**
     * 遷移先URLを指定するクエリー文字列。
     */
    private static final String QUERY_KEY_TARGET_URL = "?targeturl=";
    /**
     * 自動ログインを無効にするためのクエリー文字列。
     */
    private static final String QUERY_KEY_EASY_LOGIN_OFF = "&atloginseq=off";
    /**
     * Reset to null at the start of every didNativeAPIRequest and set only by
     * doLoadURLForExternal; the inner clients read it, and when it is null a hit on the target URL
     * ends the login with UNKNOWN_ERROR.
     */
    private LoginInfo mLoginInfo;
    /**
     * Set by loadDefaultURL from the build-mode table; while it is null,
     * LoginWebViewPasswordUnregisteredClient.hookUrl never intercepts.
     */
    private String mTargetUrl;
	/**
	 * Created on first use and reused for later requests; clearWebView calls cleanup on it if it
	 * exists.
	 */
	private LoadURLForExternalWebViewClient mLoadURLForExternalWebViewClient;
	/**
	 * Created on first use and reused; init is called on it before each use so that flags from an
	 * earlier request are cleared.
	 */
	private LoginWebViewPasswordUnregisteredClient mLoginWebViewPasswordUnregisteredClient;

	/**
     * LoadURLForExternal用のWebViewClientを生成する。<br>
     * URLが指定されている場合に使用される。
     *
     * @return LoadURLForExternal用のWebViewClient
     */
	private LoadURLForExternalWebViewClient createLoadURLForExternalWebViewClient() {
		// Lazy creation keeps one instance per fragment, so repeated loadURLForExternal requests
		// share the same client.
		if( null == mLoadURLForExternalWebViewClient ) {
			mLoadURLForExternalWebViewClient = new LoadURLForExternalWebViewClient();
		}
		return mLoadURLForExternalWebViewClient;
	}

	/**
	 * LoadURLForExternal用のWebViewClientを生成する。<br>
     * URLが指定されていない場合に使用される。
	 *
	 * @return LoadURLForExternal用のWebViewClient
	 */
	private LoginWebViewPasswordUnregisteredClient createLoginWebViewPasswordUnregisteredClient() {
		// Lazy creation keeps one instance per fragment; startLoadURLForExternal then calls init
		// on it, which resets its finished flag and listener.
		if( null == mLoginWebViewPasswordUnregisteredClient ) {
			mLoginWebViewPasswordUnregisteredClient = new LoginWebViewPasswordUnregisteredClient();
		}
		return mLoginWebViewPasswordUnregisteredClient;
	}

    /**
     * 利用規約画面でログインID変更を行った場合に呼び出される。<br>
     * 親からのリクエストの場合はgetAuthTokenを実行し、それ以外の場合はログインを終了する。
     */
    private void didChangeIDViaAgreement() {
        // The flag is recorded before branching, so both the parent path and the non-parent path
        // see the ID change.
        setAuIdChangedViaAgreement(true); // AuIDが変更されたことを保持
        // A request from the parent fetches the token here; any other caller instead receives
        // SUCCESS with flags telling it to run getAuthToken itself.
        if (LoginHelper.isLoginRequestFromParent(getApplicationContext(), mClientPackageName)) { // 親からのリクエストの場合
            // getAuthTokenを実行。
            getAuthToken();
        } else { // 親以外からのリクエストの場合
            final Bundle resultInfo = new Bundle(); // 追加情報を格納するBundle
            resultInfo.putBoolean("auIdChangedShowSettingMenuViaAgreement", true); // 利用規約経由でID変更を行った旨を格納
            resultInfo.putBoolean("needsGetAuthToken", true); // getAuthTokenが必要な旨を格納
            // finishLoginを実行。
            finishLogin(LoginResult.SUCCESS, resultInfo);
        }
    }

    /**
     * Scheme継続/アプリケーション継続リクエストを処理する。<br>
     * 各リクエストごとに異なる処理を実行。
     */
    private void doApplicationContinue() {
    	// Scheme requests bypass the switch on mLoginRequest: an agreement from a scheme fetches a
    	// token, and every other scheme request finishes with SUCCESS.
    	if( mRequestFromScheme ) {
    		if( LoginHelper.isAgreementFromSchema( mLoginRequest ) ) {
				getAuthToken();
				return;
    		}
            finishLogin( LoginResult.SUCCESS, null );
            return;
    	}
        try {
            switch (mLoginRequest) {
                case "getAuthToken":
                case "passwordCheckError":
                case "tokenExpired":
                case "cantUseId":
                case "signatureError":
                case "auidLockedError":
                case "churnIn":
                case "churnOut":
                case "confirmPassword":
                case "aliasNotEmail": {
                    // When the request comes from this app's own package, the token is fetched
                    // directly; other callers get SUCCESS with needsGetAuthToken set so that they
                    // fetch it.
                    if (LoginHelper.isLoginRequestFromSelf(getPackageName(), mClientPackageName)) { // 自身からのリクエストの場合
                        getAuthToken();
                        return;
                    }
                    final Bundle resultInfo = new Bundle(); // 追加情報を格納するBundle
                    resultInfo.putBoolean("needsGetAuthToken", true); // getAuthTokenが必要な旨を格納
                    finishLogin(LoginResult.SUCCESS, resultInfo);
                    return;
                }
                case "agreement": {
                    final LoginManager manager = LoginManager.getInstance(); // LoginManagerのインスタンスを取得
                    final aSTLoginInfo state = new aSTLoginInfo(); // 結果を格納する、ASTaCoreのaSTLoginInfoのインスタンス
                    final aSTCoreResult result = manager.getLoginState(getApplicationContext(), state); // ログイン状態の取得結果を取得
                    // A non-zero code means the state could not be read, and the core result
                    // itself is passed to finishLogin together with its info Bundle.
                    if (result.getCode() != 0) { // ログイン状態の取得に失敗した場合
                        finishLogin(result, LoginHelper.createResultInfo(result));
                        return;
                    }
                    getAuthToken();
                    return;
                }
                case "loginWithAnotherIdViaAgreement": {
                    didChangeIDViaAgreement();
                    return;
                }
                // Request names not listed fall through to the SUCCESS finish after the try block.
                default:
                    break;
            }
        } catch (final IllegalStateException e) {
            finishLogin(LoginResult.ILLEGAL_STATE_FUNCTION_CALL, null);
            return;
        }
        finishLogin(LoginResult.SUCCESS, null);
    }

    /**
     * au IDログインリクエストが呼ばれた場合に処理を行う。
     */
    private void doAuIDLogin() {
    	// Same action as doFallbackAuIDLogin: it only switches the visible login view and does not
    	// finish the login.
    	switchLoginView();
    }
	    
    /**
     * キャンセルリクエストが呼ばれた場合に処理を行う。
     */
    private void doCancel( final String requestName, final Map<String, String> param ) {
        final Bundle resultInfo;
        final LoginResult result;
        // requestName is the original login request (mLoginRequest), not the api name, so the same
        // cancel call ends differently depending on what started the login.
        switch (requestName) {
            case "showSettingMenuFromScheme":
            case "showSettingMenu":
                // During a permission operation the cancel finishes as USER_CANCEL; otherwise the
                // au ID top page is reloaded and the login stays open.
                if (isPermissionOperationInProgress()) { // パーミッション処理中の場合
                    resultInfo = null;
                    result = LoginResult.USER_CANCEL;
                    break;
                } else {
                    loadTopPageForShowSetting(); // au IDトップをロード
                    return;
                }
            case "verifyCustomerId":
                // Example: a verifyCustomerId cancel with reason "x" finishes as CANCEL_REQUEST
                // with loginRequestCancelReason "x"; without a "reason" key, control runs on into
                // default.
                if (param.containsKey("reason")) { // ログイン要求キャンセルAPI呼び出しの場合
                    result = LoginResult.CANCEL_REQUEST;
                    final String reason = param.get("reason");
                    // キャンセル理由を追加情報として渡す
                    resultInfo = new Bundle();
                    resultInfo.putString("loginRequestCancelReason", reason);
                    break;
                }
            // Reached by every other request name, and by verifyCustomerId when no reason was
            // given.
            default:
                resultInfo = null;
                result = LoginResult.USER_CANCEL;
                break;
        }
        // finishLogin()を実行
        finishLogin(result, resultInfo);
    }

    /**
     * au ID単体ログインフォールバックリクエストが呼ばれた場合に処理を行う。
     */
    private void doFallbackAuIDLogin() {
    	switchLoginView();
    }

	/**
     * 終了リクエストが呼ばれた際に処理を行う。
     */
    private void doFinish() {
    	// An explicit finish request is reported the same way as a user cancel.
    	finishLogin(LoginResult.USER_CANCEL, null );
    }

    /**
     * getSendSmsTypeリクエストが呼ばれた際に処理を行う。
     * @param result 復路
     */
	private void doGetSendSMSType( final NativeAPIRequestResult result ) {
		// The answer is SUCCESS with a single "sendSmsType" entry, whose value is read from
		// LoginManager for this context.
		result.setResult(LoginManager.createResult(NativeAPIRequestJsResultCode.SUCCESS, null, new String[][] {
		        {"sendSmsType", LoginManager.getSendSMSTypeInSendSMSAuth(getApplicationContext())}}));
	}

	/**
     * loadURLForExternalリクエストが呼ばれた際に処理を行う。
     */
	private void doLoadURLForExternal( final Map<String, String> parameters, final NativeAPIRequestResult result ) {
		// Stored so that the WebView clients can later read the request's response (ID, password)
		// and fill its result; each new loadURLForExternal request replaces it.
		mLoginInfo = new LoginInfo( parameters, result );
		startLoadURLForExternal( result, new ExternalRequestListener() {

			@Override
			public void onFinishRequest( final LoginInfo loginInfo ) {
				// Posting to the main looper defers loadLoginPage until after the calling WebView
				// callback returns, and runs it on the UI thread.
				final Handler h = new Handler( Looper.getMainLooper() );
				h.post( new Runnable() {
					@Override
					public void run() {
						// The nextURL from the response is made absolute by getFullPathUrl before
						// it is loaded into the login page.
						loadLoginPage( getFullPathUrl( ( ( NativeAIPRequestResponseLoadURLForExternal )loginInfo.getResponse() ).getNextURL() ) );
					}
				} );
			}
		} );
	}

	/**
     * openURLリクエストが呼ばれた際に処理を行う。
     * @param param 往路
     */
	private void doOpenUrl( final Map<String, String> param ) {
		// The URL parameter is expected to be URL-encoded; a missing parameter ends the login with
		// INVALID_VALUE.
		final String str = param.get("URL"); // URLを取得
		LoginResult result = null;
		if (str == null) {
		    finishLogin(LoginResult.INVALID_VALUE, null); // Invalid value
			return;
		}
		try {
			final Uri uri = Uri.parse(URLDecoder.decode(str, "UTF-8")); // URLをデコードして取得
			final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// The URL opens through an ACTION_VIEW intent in a new task; on success, the login is
			// left running and no result is reported.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
			return;
		} catch( final UnsupportedEncodingException e ) {
			LogUtil.printStackTrace( e );
			result = LoginResult.INVALID_VALUE;
		} catch( final ActivityNotFoundException e ) { // Activityが存在しない場合
			LogUtil.printStackTrace( e );
			result = LoginResult.APPLICATION_NOT_FOUND;
		}
		finishLogin( result, null );
	}

	/**
     * requestMDNAuthリクエストが呼ばれた際に処理を行う。<br>
     * SMS認証の際のランタイムパーミッションが拒否された場合に処理を行う。
     * @param param 往路
     */
	private void doRequestMDNAuth( final Map<String, String> param, final NativeAPIRequestResult result ) {
		// Only a denial with type "SendSMSAuth" rewrites the result to RUNTIME_PERMISSION_DENY; in
		// every other case the result is left as it arrived.
		if (result.getASTCoreResult() != null && result.getASTCoreResult().getCode() == 5) { // ランタイムパーミッションで拒否した場合
		    if (param.get("type").equals("SendSMSAuth")) { // タイプがSendSMSAuthの場合
                result.setResult(LoginManager.createResult(
                        NativeAPIRequestJsResultCode.RUNTIME_PERMISSION_DENY, ""));
                return;
            }
        }
	}

	/**
     * requestPpmUrlリクエストが呼ばれた際に処理を行う。
     * @param result 復路
     */
	private void doRequestPpmUrl( final NativeAPIRequestResult result ) {
		 // 復路の内容をロード
        loadLoginPage(getFullPathUrl(result.getResult()));
	}

	/**
     * requestResolveURLリクエストが呼ばれた際に処理を行う。
     * @param result 復路
     */
	private void doRequestResolveUrl( final NativeAPIRequestResult result ) {
	    // 復路の内容をロード
        loadLoginPage(getFullPathUrl(result.getResult()));
	}

	/**
     * retAgreeToTermForShareLoginリクエストが呼ばれた際に処理を行う。
     */
	private void doRetAgreeToTermForShareLogin() {
        // For a scheme request, the agreement screen is shown and the login continues; otherwise
        // it finishes with SUCCESS and an empty, non-null Bundle.
        if (mRequestFromScheme) { // URLスキーマリクエストの場合
            doShowAgreementScreenForScheme(); // 利用規約画面(URLスキーマ用)を表示
        } else {
            final Bundle resultInfo = new Bundle();
            finishLogin(LoginResult.SUCCESS, resultInfo);
        }
	}

    /**
     * sendCommandリクエストが呼ばれた際に処理を行う。
     * @param param 往路
     */
    private void doSendCommand(final Map<String, String> param) {
        // The known commands start another screen and leave the login running; an unrecognized
        // command ends it with UNKNOWN_ERROR.
        final String str = param.get("command");
        if (str == null) { // 属性commandが取得できなかった場合
            finishLogin(LoginResult.INVALID_VALUE, null);
        } else {
            switch (str) {
                case "loginWithAnotherId":
                    // ログインID変更を行う。
                    loadLoginWithAnotherId("loginWithAnotherIdViaAgreement");
                    break;
                case "showAppInfo":
                    // アプリ情報画面を起動
                    launchApplicationDetailsSettings();
                    break;
                default:
                    finishLogin(LoginResult.UNKNOWN_ERROR, null);
                    break;
            }
        }
    }

    /**
     * au ID単体ログイン画面を自動ログイン無効のURLから読み込む。
     */
	private void loadDefaultURL() { // 自動ログインを無効にするためのアドレスをターゲットURLとしてセットして読み込む
		// If no URL is configured, the code skips to the UNKNOWN_ERROR finish at the end of the
		// method.
		final String url = LoginHelper.getManualLoginForPasswordUnregisteredUrl( getApplicationContext() ); // パスワード未登録時のログインURLを取得
		if( null != url ) {
			// Maps the build mode to the target URL that hookUrl later watches for.
			final Map<String, String> map = new HashMap<String, String>();
			map.put( "release", "http://app.example" );
			map.put( "test_k1", "http://test.app.example" );
			map.put( "test_k3", "http://test.app.example" );
			final String key = LoginManager.getBuildMode( getApplicationContext() );
			// Without a build mode no target can be chosen, so the login ends here.
			if( null == key ) {
				finishLogin( LoginResult.UNKNOWN_ERROR, null );
				return;
			} else {
				mTargetUrl = map.get( key );

				try {
                    final WebView wv = mWebViewForLoadURLForExternal;
                    final String urls = url + QUERY_KEY_TARGET_URL + URLEncoder.encode(mTargetUrl, "UTF-8") + QUERY_KEY_EASY_LOGIN_OFF;
                    q_2.d(wv);
                    wv.loadUrl(urls);
					// On success the method returns here; an encoding failure drops through to the
					// UNKNOWN_ERROR finish below.
					return;
				} catch( final UnsupportedEncodingException e ) {}
			}
		}
	    finishLogin( LoginResult.UNKNOWN_ERROR, null );
	}

    /**
     * au ID単体ログイン画面を読み込む。
     * @param loginUrl au ID単体ログイン画面のURL
     */
	private void loadURL(final String loginUrl) {
		// A URL that does not begin with "http" ends the login instead of being loaded.
		if (!loginUrl.startsWith("http") && !loginUrl.startsWith("https")) { // loginのURLが正しくない場合
		    finishLogin(LoginResult.UNKNOWN_ERROR, null);
		} else { // URLが正しい場合
            final WebView wv = mWebViewForLoadURLForExternal;
            q_2.d(wv);
            wv.loadUrl(loginUrl );
		}
	}

    /**
     * LoginAuIDFragmentを生成する。
     * @return LoginAuIDFragmentのインスタンス
     */
	public static LoginAuIDFragment newInstance() {
		return new LoginAuIDFragment();
	}

	/**
	 * au ID単体ログイン画面で利用するLoginWebViewClientを設定する。
	 * @param wvc au ID単体ログイン画面で利用するLoginWebViewClient
	 */
	private void setWebViewClientForWebViewForLoadURLForExternal( final WebViewClient wvc ) {
		// Only the external WebView gets the new client; mWebViewForLogin keeps the one it already
		// has.
		mWebViewForLoadURLForExternal.setWebViewClient( wvc );
	}

    /**
     * LoadURLForExternal要求を開始する。
     * @param result 往路
     * @param handler このリクエストの終了後に実行するExternalRequestListener
     */
	private void startLoadURLForExternal( final NativeAPIRequestResult result, final ExternalRequestListener handler ) {
		// Both WebViews are needed, because the clients swap which one is visible.
		if( ( null == mWebViewForLogin ) || ( null == mWebViewForLoadURLForExternal ) ) {
			finishLogin( LoginResult.UNKNOWN_ERROR, null );
			return;
		}

		// The response must be a NativeAIPRequestResponseLoadURLForExternal, or this cast throws
		// ClassCastException.
		final String url = ( ( NativeAIPRequestResponseLoadURLForExternal )result.getResponse() ).getURL();
		// Only this branch passes the handler on, so the listener, and with it the load of
		// nextURL, is reached only when no URL was given.
		if( null == url || url.equals( "" ) ) { // URLの指定がない場合、パスワード未登録時のログイン画面を読み込む
			setWebViewClientForWebViewForLoadURLForExternal( createLoginWebViewPasswordUnregisteredClient() );
			// init must follow client selection and come before the load, so that a reused client
			// starts with isRequestFinished false and the new listener.
			mLoginWebViewPasswordUnregisteredClient.init( handler );
			loadDefaultURL();
		} else {
            setWebViewClientForWebViewForLoadURLForExternal(createLoadURLForExternalWebViewClient());
			loadURL( url );
		}
	}

	/**
	 * Javascriptの文字列リテラル内に埋め込めるように文字列をエスケープする。
	 *
	 * @param value エスケープする文字列
	 * @return エスケープ後の文字列(nullの場合はnull)
	 */
	private static String escapeForJavaScript( final String value ) {
		// A null value stays null, and String.format then writes the text null into the script.
		if( null == value ) {
			return null;
		}
		final StringBuilder sb = new StringBuilder();
		for( final char c : value.toCharArray() ) {
			switch( c ) {
				case '\\':
					sb.append( "\\\\" );
					break;
				case '"':
					sb.append( "\\\"" );
					break;
				case '\'':
					sb.append( "\\'" );
					break;
				case '\n':
					sb.append( "\\n" );
					break;
				case '\r':
					sb.append( "\\r" );
					break;
				default:
					// 制御文字、URLデコードされ得る'%'、タグ区切り、行区切り文字はUnicodeエスケープ
					if( c < 0x20 || c == '%' || c == '<' || c == '>' || c == '\u2028' || c == '\u2029' ) {
						sb.append( String.format( "\\u%04X", (int) c ) );
					} else {
						sb.append( c );
					}
					break;
			}
		}
		return sb.toString();
	}

    @Override
	public void clearWebView() {
        // Either client may be null if its request type was never used, so each is checked before
        // cleanup.
        super.clearWebView();
        if (mLoginWebViewPasswordUnregisteredClient != null) {
            mLoginWebViewPasswordUnregisteredClient.cleanup();
        }
        if (mLoadURLForExternalWebViewClient != null) {
            mLoadURLForExternalWebViewClient.cleanup();
        }
    }

    @Override
    public boolean didNativeAPIRequest(final Map<String, String> param,
            final NativeAPIRequestResult result) { // FragmentにURLリクエストの処理を行わせる
        final String api;

        // Cleared first, so that the info from an earlier loadURLForExternal is not reused by the
        // clients for this request.
        mLoginInfo = null;
        api = param.get("api");
        // Without an api name nothing is dispatched, and false is returned.
        if (api == null) {
            finishLogin(LoginResult.INVALID_VALUE, null);
            return false;
        }
        switch (api) {
            case "retAgreeToTermForShareLogin": {
                doRetAgreeToTermForShareLogin();
                break;
            }
            case "saveAuID": {
                // The share-login PPM agreement page is loaded directly and false is returned; any
                // other result moves the state to SAVE_AU_ID.
                if (LoginPageManager.getPpmAgreeForShareLoginPage().equals(result.getResult())) { // シェアログインPPM同意ページの場合
                    doRequestPpmUrl(result); // 復路の内容をロード
                    return false;
                } else {
                    mLoginState = LoginFragment.LoginState.SAVE_AU_ID;
                }
                break;
            }
            case "requestMDNAuth": {
                doRequestMDNAuth(param, result);
                break;
            }
            case "requestAgreeToTermForShareLogin":
            case "requestAgreeToTerm": {
                // For token-expired or password-check-error results, a secondary action runs and
                // false is returned; otherwise the request falls through to true.
                if (LoginHelper.isTokenExpiredRequest(result.getResult())
                        || LoginHelper.isPasswordCheckErrorRequest(result.getResult())) { // トークン期限切れ/パスワード確認エラーのリクエストの場合
                    doGetRulesAcptStatSecondaryAction(result.getResult());
                    return false;
                }
                break;
            }
            case "cancel": {
                // mLoginRequest is passed on purpose, because the cancel outcome depends on the
                // original login request.
                doCancel(mLoginRequest, param);
                break;
            }
            case "finish": {
                doFinish();
                break;
            }
            case "openURL": {
                doOpenUrl(param);
                break;
            }
            case "requestResolveURL": {
                doRequestResolveUrl(result);
                break;
            }
            case "applicationContinue": {
                doApplicationContinue();
                break;
            }
            case "sendCommand": {
                doSendCommand(param);
                break;
            }
            case "auIDLogin": {
                doAuIDLogin();
                break;
            }
            case "getSendSmsType": {
                doGetSendSMSType(result);
                break;
            }
            case "fallbackAuIDLogin": {
                doFallbackAuIDLogin();
                break;
            }
            case "loadURLForExternal": {
                doLoadURLForExternal(param, result);
                return false; // handler側で処理して貰う
            }
        }
        // Every other handled api returns true, and so does an unrecognized api name, which does
        // nothing.
        return (true);
	}

	@Override
	public String getFragmentTag() {
		return LOGIN_AU_ID_FRAGMENT;
	}

	@Override
	public void init() { // 親の関数を呼ぶ
		super.init();
	}

	@Override
	public LoginResult setNativeAPIRequestParamsForLoginInfo(aSTLoginInfo state) {
		LoginResult result;
		try {
			// Stays "" when no one is logged in, so isSetAuID becomes false; if a user is logged
			// in, the ID is their name and isSetAuID is true.
			String auid = "";
			final LoginManager manager = LoginManager.getInstance();
			if( manager.isAlreadyLogged( state ) ) {
				auid = state.getName();
			}
			mLoginRequestManager.setNativeAPIRequestInfo("id", auid); // IDをリクエスト内容に追加
			mLoginRequestManager.setNativeAPIRequestInfo("isSetAuID", ! auid.equals("")); // IDが保存されているかの情報(bool)を格納

			result = LoginResult.SUCCESS;
		} catch( final IllegalStateException e ) {
			result = LoginResult.UNKNOWN_ERROR;
		}
		return result;
	}

	/**
	 * LoadURLForExternalリクエストでのURL遷移検出用のLoginWebViewClient。
	 */
	public class LoadURLForExternalWebViewClient extends LoginWebViewClient {

		/**
		 * The private constructor means only createLoadURLForExternalWebViewClient builds this
		 * client.
		 */
		private LoadURLForExternalWebViewClient() {
			super();
		}

		@Override
		public boolean hookUrl( final WebView view, final String url ) {
			LogUtil.d( "#debug#", "LoadURLForExternalWebViewClient.hookUrl()  @-- url = " + url );
			// This client never intercepts navigation; it only reacts when pages finish loading.
			return false;
		}

		@Override
		public void onPageFinished( final WebView view, final String url ) {
			q_2.g(this, view);
			LogUtil.d( "#debug#", "LoadURLForExternalWebViewClient.onPageFinished()  @-- url = " + url );
			// removeCallbacksAndMessages(null) drops every pending callback and message queued on
			// mHandler.
			mHandler.removeCallbacksAndMessages( null ); // 保留中のハンドラー処理を削除

			// Shows the external WebView over the login WebView each time a page finishes loading.
			switchLoginView( mWebViewForLoadURLForExternal, mWebViewForLogin, false );
		}
	}

	/**
	 * LoadURLForExternalリクエストでのURL遷移検出用のLoginWebViewClient。<br>
     * URLが指定されていない場合のみ使用される。
	 */
	public class LoginWebViewPasswordUnregisteredClient extends LoginWebViewClient {
		/**
		 * Once this is true, later onPageFinished calls do nothing until init resets it.
		 */
		private boolean isRequestFinished;
		private ExternalRequestListener mExternalRequestListener;

		private LoginWebViewPasswordUnregisteredClient() {
			super();
		}

		@Override
		public boolean hookUrl( final WebView view, final String url ) {
			LogUtil.d( "#debug#", "LoginWebViewPasswordUnregisteredClient.hookUrl()  @-- url = " + url );
	    	// Interception needs a target URL, plus either no stored request or a stored request
	    	// named loadURLForExternal.
	    	if( ( null == mLoginInfo || mLoginInfo.getRequestName().equals( "loadURLForExternal" ) ) && ( null != mTargetUrl ) ) {
	    		if( url.startsWith( mTargetUrl ) ) { // ターゲットURLに到達した場合
	    			LogUtil.i( "#debug#", "LoginWebViewPasswordUnregisteredClient.hookUrl() ***** match TargetUrl ***** " );
	    			switchLoginView( mWebViewForLogin, mWebViewForLoadURLForExternal, true ); // 下地のWebViewを表示し、自身のWebViewを隠す

					// Without a stored LoginInfo there is no result to fill, so the login ends
					// with UNKNOWN_ERROR instead.
					if( null != mLoginInfo ) {
						onFinishRequest();
					} else {
						finishLogin( LoginResult.UNKNOWN_ERROR, null );
					}
					return true;
				}
	    	}

			return false;
		}

		/**
		 * リクエストの終了時の処理を実行する。<br>
		 * リクエスト完了時に呼ばれるハンドラを呼び出し、その後ハンドラを解除する。
		 */
		private void onFinishRequest() {
			// The flag is set first, so that any later onPageFinished returns early without
			// filling fields again or swapping the views.
			isRequestFinished = true;
			mLoginInfo.getResult().setResult( LoginManager.createResult( NativeAPIRequestJsResultCode.SUCCESS, null ) );

			if( null != mExternalRequestListener ) {
				mExternalRequestListener.onFinishRequest( mLoginInfo );
				// Cleared after use, so the listener fires at most once per init.
				mExternalRequestListener = null;
			}
		}

		@Override
		public void onPageFinished( final WebView view, final String url ) {
			q_2.g(this, view);
			LogUtil.d( "#debug#", "LoginWebViewPasswordUnregisteredClient.onPageFinished()  @-- url = " + url );
			if( isRequestFinished ) {
				return;
			}

			mHandler.removeCallbacksAndMessages( null ); // 保留中のハンドラー処理を削除

			// Runs on every finished page before the views are swapped, but it only acts on the
			// password-unregistered login page.
			setupLoginIdAndPassword( url );

			switchLoginView( mWebViewForLoadURLForExternal, mWebViewForLogin, false ); // 自身のWebViewを表示し、下地のWebViewを隠す
		}

		/**
		 * 指定されたURLがログイン画面のURLだった場合、ログインIDとログインパスワードを自動入力する。
		 *
		 * @param url 読み込みが完了したページのURL
		 */
		private void setupLoginIdAndPassword( final String url ) {
			final String account_url = LoginHelper.getManualLoginForPasswordUnregisteredUrl( getApplicationContext() );
			if( ( null != account_url ) && url.startsWith( account_url ) ) { // パスワード未登録時のログイン画面に到達した場合、自動入力用のJavascriptを実行
				final NativeAIPRequestResponseLoadURLForExternal response = ( NativeAIPRequestResponseLoadURLForExternal )mLoginInfo.getResponse();
				// Both values are escaped, so a password such as ab"c is inserted as ab\"c and
				// cannot end the quoted JavaScript string early.
				final String fill = String.format( AUTO_FILL_TEMPLATE, escapeForJavaScript( response.getLoginID() ), escapeForJavaScript( response.getLoginPassword() ) );
				// Wrapping the script in a javascript: function expression makes its "return 100;"
				// legal and runs the script in the current page.
				final String javaScript = String.format( AUTO_FILL_TEMPLATE_WRAPPER, fill );
				final WebView wv = mWebViewForLoadURLForExternal;
				q_2.d(wv);
				wv.loadUrl( javaScript );
			}
		}

		/**
		 * LoginWebViewClientを初期化する。
		 *
		 * @param handler リクエスト完了時に呼ばれるハンドラ
		 */
		public void init( final ExternalRequestListener handler ) {
			// Resets the finished flag and installs the listener that onFinishRequest calls once
			// the target URL is reached.
			isRequestFinished = false;
			mExternalRequestListener = handler;
		}
	}

	/**
	 * loadURLForExternalリクエスト終了時に呼び出すリスナー
	 */
	public interface ExternalRequestListener {
		/**
		 * リクエスト終了時に呼び出される。
		 *
		 * @param loginInfo 終了したリクエストのLoginInfo
		 */
		public void onFinishRequest( LoginInfo loginInfo );
	}
}

package com.lanretix.android.ast.ASTaCore;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanretix.android.ast.ASTaCore.interfaces.astCoreCallback;
import com.lanretix.android.ast.client.LogUtil;

import java.io.IOException;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core of the sign-in SDK for one parent package: keeps the user token the sign-in server issued
 * (in the package's preferences) and runs the one-click login and token calls against that server.
 * A call checks its arguments, then posts the request on its own thread and answers through the
 * callback; its return value says only whether the request was started. A reply carrying a user
 * token signs the package in; the authenticated calls send the held token as a bearer token.
 */
public class aSTCore {
    static final String HOST = "https://ast.idp.example";
    static final String PATH_AU_ONE_CLICK = "/ast/api/oneclick/au";
    static final String PATH_AU_ID_ONE_CLICK = "/ast/api/oneclick/auid";
    static final String PATH_TOKEN_RESOLVE = "/ast/api/token/resolve";
    private static final String PREFS = "lanretix_ast_core";
    private static final String KEY_TOKEN = "userToken.";

    private static OkHttpClient sClient;
    private static Context sContext;
    private static String sPackageName;

    private final Context mContext;
    private final String mPackageName;
    private String mRequestAgent = "";

    public aSTCore(Context context, String packageName) {
        mContext = context.getApplicationContext();
        mPackageName = packageName;
        setDefault(mContext, packageName);
    }

    /** The package the static calls sign in (the last core made, or LoginManager's). */
    public static synchronized void setDefault(Context context, String packageName) {
        sContext = context.getApplicationContext();
        sPackageName = packageName;
    }

    public void setRequestAgent(String agent) {
        mRequestAgent = agent == null ? "" : agent;
    }

    /** Reads the state of the first listed package that holds a token (else not signed in). */
    public aSTCoreResult getLoginState(List<String> packageNames, aSTLoginInfo info) {
        if (packageNames == null || packageNames.isEmpty() || info == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        info.loginState = aSTLoginInfo.STATE_NOT_LOGIN;
        for (String name : packageNames) {
            if (token(mContext, name) != null) {
                info.loginState = aSTLoginInfo.STATE_LOGIN;
                break;
            }
        }
        return aSTCoreResult.OK;
    }

    /** au one-click login of the signed-in user from a link's one-time token. */
    public aSTCoreResult bravoVelClickLogin(String oneTimeToken, String secretKey, String timestamp, String refresh, astCoreCallback callback) {
        if (!valid(oneTimeToken, secretKey, timestamp, refresh) || callback == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        return authenticated(PATH_AU_ONE_CLICK, callback, "ot", oneTimeToken, "sk", secretKey, "ts", timestamp, "refresh", refresh);
    }

    /** au ID one-click login of the signed-in user from a link's one-time token. */
    public aSTCoreResult auIDOneClickLogin(String oneTimeToken, String secretKey, String timestamp, int procType, astCoreCallback callback) {
        if (!valid(oneTimeToken, secretKey, timestamp) || callback == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        return authenticated(PATH_AU_ID_ONE_CLICK, callback, "ot", oneTimeToken, "sk", secretKey, "ts", timestamp, "procType", String.valueOf(procType));
    }

    /** Replaces the signed-in user's token by the one the link's user token resolves to. */
    public aSTCoreResult auIDToken_resolver(String userToken, String secretKey, String timestamp, astCoreCallback callback) {
        if (!valid(userToken, secretKey, timestamp) || callback == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        return authenticated(PATH_TOKEN_RESOLVE, callback, "ut", userToken, "sk", secretKey, "ts", timestamp);
    }

    /** au one-click login without a signed-in user: the one-time token alone. */
    public static aSTCoreResult bravoVelClickLoginAPI(String oneTimeToken, astCoreCallback callback) {
        if (!valid(oneTimeToken) || callback == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        return post(PATH_AU_ONE_CLICK, null, "", callback, "ot", oneTimeToken);
    }

    public static aSTCoreResult auIDOneClickLoginAPI(String oneTimeToken, int procType, astCoreCallback callback) {
        if (!valid(oneTimeToken) || callback == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        return post(PATH_AU_ID_ONE_CLICK, null, "", callback, "ot", oneTimeToken, "procType", String.valueOf(procType));
    }

    public static aSTCoreResult auIDToken_resolverAPI(String userToken, astCoreCallback callback) {
        if (!valid(userToken) || callback == null) {
            return aSTCoreResult.PARAMETER_ERROR;
        }
        return post(PATH_TOKEN_RESOLVE, null, "", callback, "ut", userToken);
    }

    private aSTCoreResult authenticated(String path, astCoreCallback callback, String... form) {
        String token = token(mContext, mPackageName);
        if (token == null) {
            return aSTCoreResult.NOT_LOGIN;
        }
        return post(mContext, mPackageName, path, token, mRequestAgent, callback, form);
    }

    private static aSTCoreResult post(String path, String bearer, String agent, astCoreCallback callback, String... form) {
        final Context context;
        final String packageName;
        synchronized (aSTCore.class) {
            context = sContext;
            packageName = sPackageName;
        }
        return post(context, packageName, path, bearer, agent, callback, form);
    }

    private static aSTCoreResult post(Context context, String packageName, String path, String bearer, String agent, astCoreCallback callback, String... form) {
        if (context == null) {
            return aSTCoreResult.UNKNOWN_ERROR;
        }
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i + 1 < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(HOST + path).post(body.build()).header("User-Agent", agent);
        if (bearer != null) {
            request.header("Authorization", "Bearer " + bearer);
        }
        new Thread(() -> {
            aSTCoreResult result;
            String output = "";
            try (Response response = client().newCall(request.build()).execute()) {
                output = response.body() == null ? "" : response.body().string();
                result = response.isSuccessful() ? signIn(context, packageName, output) : aSTCoreResult.SERVER_ERROR;
            } catch (IOException e) {
                LogUtil.printStackTrace(e);
                result = aSTCoreResult.NETWORK_ERROR;
            }
            callback.onResult(result, output);
        }, "aSTCore").start();
        return aSTCoreResult.OK;
    }

    /** Keeps the reply's user token for the package; a reply without one is a refusal. */
    private static aSTCoreResult signIn(Context context, String packageName, String reply) {
        try {
            String token = new JSONObject(reply).optString("userToken", "");
            if (token.isEmpty()) {
                return aSTCoreResult.SERVER_ERROR;
            }
            prefs(context).edit().putString(KEY_TOKEN + packageName, token).apply();
            return aSTCoreResult.OK;
        } catch (JSONException e) {
            return aSTCoreResult.SERVER_ERROR;
        }
    }

    static String token(Context context, String packageName) {
        return prefs(context).getString(KEY_TOKEN + packageName, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = app.network.LocalApiBase.Companion.install(new OkHttpClient.Builder()).build();
        }
        return sClient;
    }

    private static boolean valid(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}

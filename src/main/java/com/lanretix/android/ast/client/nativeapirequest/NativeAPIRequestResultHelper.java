/*
 * Turns the outcome of a core call, a JS result code or an internal worker result into a map with
 * "code" and "message" entries, optionally merged with extra key-value pairs. It also serializes
 * such maps to JSON text. convertResultCode and getResultMessage map core result codes to the JS
 * code and the message, and the createResult overloads build their maps from them. toJson, or the
 * overload that takes a Map<String, Object>, produces the JSON string. isAstCoreFatalError reuses
 * the same code mapping to classify a core result.
 */
package com.lanretix.android.ast.client.nativeapirequest;

import com.lanretix.android.ast.ASTaCore.aSTCoreResult;
import com.lanretix.android.ast.client.LogUtil;
import com.lanretix.android.ast.client.login.LoginManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class NativeAPIRequestResultHelper {
    private final static String KEY_CODE = "code";
    private final static String KEY_MESSAGE = "message";
    private final static String SUCCESS = "OK";
    private final static String FAILED = "NG";

    private static Map<String, String> append(Map<String, String> result, String[][] apiResults) {

        // A null or empty apiResults leaves the map unchanged.
        if (apiResults == null || apiResults.length <= 0) {
            return result;
        }

        for (String[] apiResult : apiResults) {
            // Each inner array needs at least two elements, [0] as the key and [1] as the value;
            // later pairs overwrite earlier ones, and a pair keyed "code" or "message" overwrites
            // the computed entry.
            result.put(apiResult[0], apiResult[1]);
        }

        return result;
    }

    private static String convertResultCode(aSTCoreResult astCoreResult) {
        // These logs run on every call, including the calls made from isAstCoreFatalError.
        LogUtil.e("#debug#" , "NativeAPIRequestResultHelper.convertResultCode() --------------------------------------------------");
        LogUtil.e("#debug#" , "NativeAPIRequestResultHelper.convertResultCode()  #-- result = " + LoginManager.getResult(astCoreResult));
        LogUtil.e("#debug#" , "NativeAPIRequestResultHelper.convertResultCode() --------------------------------------------------");

        int result = astCoreResult.getCode();
        switch (result) {
            case 0:
                return NativeAPIRequestJsResultCode.SUCCESS.getStringCode();
            case 14:
                return NativeAPIRequestJsResultCode.PASSWORD_UNSETTING.getStringCode();   // パスワード未設定
            case 27:
                // Code 27 passes the core's detail code through as the JS code, so a detail code
                // of 5 becomes "5".
                return String.valueOf(astCoreResult.getDetailCode());
            default:
                // その他のコードはすべて不明エラー扱い
                return NativeAPIRequestJsResultCode.UNKNOWN.getStringCode();
        }
    }

    public static String createResult(aSTCoreResult astCoreResult, Map<String, Object> appCode) {
        Map<String, Object> results = new HashMap<>();

        for (Map.Entry<String, String> entry: createResult(astCoreResult).entrySet()) {
            results.put(entry.getKey(), entry.getValue());
        }

        // Entries from appCode are put after code and message, so they win on any key clash;
        // appCode must not be null.
        for (Map.Entry<String, Object> entry: appCode.entrySet()) {
            results.put(entry.getKey(), entry.getValue());
        }

        return new JSONObject(results).toString();
    }

    public static Map<String, String> createResult(aSTCoreResult astCoreResult) {
        Map<String, String> result = new HashMap<>();
        result.put(KEY_CODE, convertResultCode(astCoreResult));
        result.put(KEY_MESSAGE, getResultMessage(astCoreResult));

        return result;
    }

    public static Map<String, String> createResult(aSTCoreResult astCoreResult, String[][] appCode) {

        return append(createResult(astCoreResult), appCode);
    }

    public static Map<String, String> createResult(NativeAPIRequestJsResultCode jsResultCode, String message) {

        LogUtil.e("#debug#" , "NativeAPIRequestResultHelper.createResult() --------------------------------------------------");
        LogUtil.e("#debug#" , "NativeAPIRequestResultHelper.createResult()  #-- result = " + jsResultCode.getCode() + " : " + jsResultCode);
        LogUtil.e("#debug#" , "NativeAPIRequestResultHelper.createResult() --------------------------------------------------");

        Map<String, String> result = new HashMap<>();
        // Takes getCode through String.valueOf here, where convertResultCode uses getStringCode.
        result.put(KEY_CODE, String.valueOf(jsResultCode.getCode()));

        if(message == null) {
            // With no message given, only SUCCESS gets "OK"; every other code gets "NG".
            result.put(KEY_MESSAGE, jsResultCode.equals(NativeAPIRequestJsResultCode.SUCCESS) ? SUCCESS : FAILED);
        } else {
            result.put(KEY_MESSAGE, message);
        }

        return result;
    }

    public static Map<String, String> createResult(NativeAPIRequestJsResultCode jsResultCode, String message, String[][] appCode) {

        return append(createResult(jsResultCode, message), appCode);
    }

    public static Map<String, String> createResult(NativeAPIRequestWorker.InternalResult internalResult) {
        Map<String, String> result = new HashMap<>();

        String code = "";
        String message = "";

        // Any InternalResult other than SUCCESS is reported as the UNKNOWN code with "NG".
        if (internalResult.equals(NativeAPIRequestWorker.InternalResult.SUCCESS)) {
            code = NativeAPIRequestJsResultCode.SUCCESS.getStringCode();
            message = SUCCESS;
        } else {
            code = NativeAPIRequestJsResultCode.UNKNOWN.getStringCode();
            message = FAILED;
        }

        result.put(KEY_CODE, code);
        result.put(KEY_MESSAGE, message);

        return result;
    }

    private static String getResultMessage(aSTCoreResult result) {

        if (result.getCode() == 0) {
            return SUCCESS;
        } else {
            int resultCode = result.getCode();
            // Codes 1–15, 17–19, 22–26 and 28 give "NG"; 27 and any unlisted code, such as 16, 20
            // or 21, give the core's own description.
            switch (resultCode) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 17:
                case 18:
                case 19:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 28:
                    return FAILED;
                case 27:
                    return result.getDescription();
                default:
                    return result.getDescription();
            }
        }
    }

    public static boolean isAstCoreFatalError(aSTCoreResult astCoreResult) {
        // A null result counts as not fatal.
        if (astCoreResult == null) {
            return false;
        }

        // Code 27 returns false before conversion, whatever its detail code; for other codes the
        // result is fatal when conversion gives the UNKNOWN code, which the switch does for every
        // code except 0 and 14.
        if (astCoreResult.getCode() == 27) {
            return false;
        }

        String converted = convertResultCode(astCoreResult);
        return converted.equals(NativeAPIRequestJsResultCode.UNKNOWN.getStringCode());
    }

    public static String toJson(Map<String, String> result) {
        // Copies into a Map<String, Object> before building the JSONObject; the key order in the
        // output follows HashMap iteration and is not fixed.
        Map<String, Object> params = new HashMap<>();
        for (Map.Entry<String, String> entry : result.entrySet()) {
            params.put(entry.getKey(), entry.getValue());
        }
        JSONObject jsonObject = new JSONObject(params);

        return jsonObject.toString();
    }
}

/*
 * Holds the named parameters for a native API request, each stored as a RequestInfo with a default
 * and a current value. The constructor fills the map with a fixed set of keys and defaults, some
 * taken from the device and app (OS release, app label). Callers then read and overwrite values by
 * key, and clear or clearAll put values back to their defaults. addInfo and removeInfo change the
 * key set itself. The get, set and clear methods expect a registered key.
 */
package com.lanretix.android.ast.client.nativeapirequest;

import android.content.Context;
import android.os.Build;

import com.lanretix.android.ast.client.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * NativeAPIへのリクエストに使用するinfoを保持するクラス
 */
public class NativeAPIRequestInfo {
    // リクエスト毎の情報を格納しておくマップ
    private final Map<String, RequestInfo> mRequestInfo;

    /**
     * リクエストに必要な情報に使用するリクエスト毎の型
     */
    public class RequestInfo {
        /**
         * mDefault and mDefaults are fixed at construction and are what clear restores; mValue and
         * mValues are what the getters return and the setters replace.
         */
        private String mDefault;
        private String mValue;
        private String[] mDefaults;
        private String[] mValues;

        public RequestInfo() {
            // 初期化時のデフォルトは空文字
            mDefault = "";
            // Values start as "" rather than null, so getInfo on such a key returns an empty
            // string until something is set.
            mValue = "";
            mDefaults = null;
            mValues = null;
        }

        public RequestInfo(String defaultInfo) {
            // 初期化時のデフォルトはStringで生成 任意の値で生成可能に
            mDefault = defaultInfo;
            mValue = defaultInfo;
            mDefaults = null;
            mValues = null;
        }

        /**
         * Booleans are stored as text, so new RequestInfo(false) holds "false" in both the default
         * and the value.
         */
        public RequestInfo(boolean f) {
            // 初期化時のデフォルトはboolで生成
            mDefault = String.valueOf(f);
            mValue = String.valueOf(f);
            mDefaults = null;
            mValues = null;
        }

        public RequestInfo(String[] defaults) {
            // 初期化時のデフォルトはStringの配列で生成
            mDefault = null;
            // The array form leaves the scalar value null, so getValue on such an entry returns
            // null.
            mValue = null;
            mDefaults = defaults;
            // mValues refers to the same array as mDefaults, so changing its elements also changes
            // what clear restores.
            mValues = mDefaults;
        }

        /**
         * clear makes no copies: it reinstates the default references, and a scalar entry's array
         * value goes back to null.
         */
        public void clear() {
            mValue = mDefault;
            mValues = mDefaults;
        }

        public String getValue() {
            return mValue;
        }

        public String[] getValues() {
            return mValues;
        }

        public void setValue(String value) {
            mValue = value;
        }

        public void setValues(String[] values) {
            mValues = values;
        }
    }

    public NativeAPIRequestInfo(Context context) {
        mRequestInfo = new HashMap<>();
        // init writes into mRequestInfo, so the map must be created before this call.
        init(context);
    }

    private String getAppLabel(Context context) {
        // A null context gives an empty app label instead of throwing.
        if (context == null) {
            return "";
        } else {
            return context.getApplicationInfo().loadLabel(
                    context.getPackageManager()).toString(); }
    }

    /**
     * NativeAPIRequestInfoの初期化
     */
    private void init(Context context) {
        mRequestInfo.put("action", new RequestInfo());
        mRequestInfo.put("via", new RequestInfo());
        mRequestInfo.put("app", new RequestInfo());
        mRequestInfo.put("id", new RequestInfo());
        mRequestInfo.put("mdn", new RequestInfo());
        mRequestInfo.put("loginProcess", new RequestInfo());
        mRequestInfo.put("isInstantLogin", new RequestInfo(false));
        mRequestInfo.put("isWifi", new RequestInfo(false));
        mRequestInfo.put("errorcode", new RequestInfo());
        mRequestInfo.put("captchaURL", new RequestInfo());
        mRequestInfo.put("URL", new RequestInfo());
        mRequestInfo.put("secretQuestions", new RequestInfo());
        mRequestInfo.put("settingType", new RequestInfo());
        // "isLogin" and "isRegistrationID" default to "true" and the other flags to "false"; these
        // are the values clearAll restores.
        mRequestInfo.put("isLogin", new RequestInfo(true));
        mRequestInfo.put("isSetAuID", new RequestInfo(false));
        mRequestInfo.put("libver", new RequestInfo());
        mRequestInfo.put("device", new RequestInfo("Android"));
        mRequestInfo.put("viaparam", new RequestInfo());
        mRequestInfo.put("appid", new RequestInfo());
        // osver and appLabel are captured once, here, and clear restores these captured strings.
        mRequestInfo.put("osver", new RequestInfo(Build.VERSION.RELEASE));
        mRequestInfo.put("isDualSim", new RequestInfo(false));
        mRequestInfo.put("isAgreement", new RequestInfo(false));
        mRequestInfo.put("appLabel", new RequestInfo(getAppLabel(context)));
        mRequestInfo.put("isFromChild", new RequestInfo(false));
        mRequestInfo.put("packageName", new RequestInfo());
        mRequestInfo.put("customerEmail", new RequestInfo());
        mRequestInfo.put("pageID", new RequestInfo());
        mRequestInfo.put("code", new RequestInfo());
        mRequestInfo.put("message", new RequestInfo());
        mRequestInfo.put("referer", new RequestInfo());
        mRequestInfo.put("cntrctKbn", new RequestInfo());
        mRequestInfo.put("loginableaddr", new RequestInfo());
        mRequestInfo.put("hasSMSPermission", new RequestInfo(false));
        mRequestInfo.put("sendSmsType", new RequestInfo("byUser"));
        mRequestInfo.put("isRegistrationID", new RequestInfo(true));
        mRequestInfo.put("nickname", new RequestInfo());
        mRequestInfo.put("birthday", new RequestInfo());
        mRequestInfo.put("mdnMain", new RequestInfo());
        mRequestInfo.put("ezmailaddr", new RequestInfo());
        mRequestInfo.put("mdnNormal", new RequestInfo());
        mRequestInfo.put("emailaddr", new RequestInfo());
    }

    /**
     * キーに対応するパラメータを登録
     *
     * @param key   キー
     * @param param パラメータ
     */
    public void addInfo(String key, String param) {
        if(key != null && param != null){
            // Replacing the entry also makes param its new default, so a later clear on this key
            // returns to param, not to the init default; a null key or param is ignored.
            mRequestInfo.put(key, new RequestInfo(param));
        }
    }

    /**
     * キーに対応するパラメータを削除
     *
     * @param key キー
     */
    public void removeInfo(String key) {
        if (key == null){
            return;
        }

        RequestInfo info = mRequestInfo.get(key);
        // Removing a key that is not registered does nothing.
        if (info != null) {
            mRequestInfo.remove(key);
        }
    }

    /**
     * キーに対応するパラメータをクリア
     *
     * @param key キー
     */
    public void clear(String key) {
        if (key == null){
            return;
        }

        RequestInfo info = mRequestInfo.get(key);
        // The key must be registered: an unknown key gives a null info, and the call throws.
        info.clear();
    }

    /**
     * パラメータをすべてクリア
     */
    public void clearAll() {
        for (RequestInfo info : mRequestInfo.values()) {
            info.clear();
        }
    }

    /**
     * キーに対応するパラメータを取得
     *
     * @param key キー
     */
    public String getInfo(String key) {
        // Same precondition as clear. An unknown key throws instead of returning null, while a
        // registered key with nothing set returns its default.
        return mRequestInfo.get(key).getValue();
    }

    /**
     * キーに対応するパラメータを取得
     *
     * @param key キー
     */
    public String[] getInfoArray(String key) {
        // No entry is built with the array constructor, so this returns null until setInfo with a
        // String[] has stored an array for the key.
        return mRequestInfo.get(key).getValues();
    }

    /**
     * すべてのキーを取得
     */
    public String[] getKeyAll() {
        // Keys come out in HashMap iteration order, which is unspecified and need not match the
        // order used in init.
        List<String> ret = new ArrayList<>();
        for (Map.Entry<String, RequestInfo> entry : mRequestInfo.entrySet()) {
            ret.add(entry.getKey());
        }
        return ret.toArray(new String[0]);
    }

    /**
     * パラメータを設定
     *
     * @param key  キー
     * @param info パラメータ
     */
    public void setInfo(String key, String info) {
        mRequestInfo.get(key).setValue(info);
    }

    /**
     * パラメータを設定
     *
     * @param key キー
     * @param b   パラメータ(boolean)
     */
    public void setInfo(String key, boolean b) {
        // Stores "true" or "false", the same form the boolean defaults use.
        mRequestInfo.get(key).setValue(String.valueOf(b));
    }

    /**
     * パラメータを設定
     *
     * @param key  キー
     * @param info パラメータ
     */
    public void setInfo(String key, String[] info) {
        // The caller's array itself is kept, so later changes to its elements show up in
        // getInfoArray.
        mRequestInfo.get(key).setValues(info);
    }

    /**
     * パラメータの配列が登録されていれば全パラメータを出力
     */
    public void printParams() {
        // パラメータ(String)を表示
        for (Map.Entry<String, RequestInfo> entry : mRequestInfo.entrySet()) {
            LogUtil.d("#debug#" , "NativeAPIRequestInfo.printMember()     #-- " + entry.getKey() + " = " + entry.getValue().mValue);
        }

        // パラメータ(String[])を表示
        LogUtil.d("#debug#" , "NativeAPIRequestInfo.printMember() ---------------------------");
        Iterator<Map.Entry<String, RequestInfo>> it = mRequestInfo.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, RequestInfo> entry = it.next();
            // Only entries holding a non-empty array are listed, one log line per element with its
            // index, for example key[0] = first element.
            if(entry.getValue().mValues != null && entry.getValue().mValues.length > 0){
                LogUtil.d("#debug#" , "NativeAPIRequestInfo.printMember()     #-- " + entry.getKey());
                String[] result = entry.getValue().mValues;
                int index = 0;
                for (String param: result) {
                    LogUtil.d("#debug#" , "NativeAPIRequestInfo.printMember()        #-- " + entry.getKey() + "[" + index + "]" + " = " + param);
                    index++;
                }
            }
        }
    }
}

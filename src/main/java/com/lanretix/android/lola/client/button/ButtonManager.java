/*
 * Holds the shared state for login button images. initialize builds file paths under the app's
 * files directory, picks the endpoint for the release type and reads the stored button version
 * from a JSON file. On its first full call it starts a background ButtonDownloadTask with this
 * instance. writeVersionFile writes the same JSON shape that initialize reads. fileLock guards the
 * version-file read, and downloadLock guards the one-time start.
 */
package com.lanretix.android.lola.client.button;

import android.content.Context;

import login.AuIdLogin.LoginImageButton;
import strings.StringConcat;
import util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ボタン画像管理クラス<br>
 * ボタン画像のバージョン情報を管理する
 */
public class ButtonManager {

    /**
     * 単一インスタンス
     */
    public static final ButtonManager instance = new ButtonManager();

    /**
     * 初期化
     */
    public boolean initialized;
    public String lastCheckedVersion;
    /**
     * ボタン画像のバージョン（デバイス内のバージョン情報管理ファイル記録値 または 保証対象バージョン "000001"）
     */
    public String buttonVersion;
    public String checksumCache;

    public String basePath;
    public String downloadPath;
    public String versionFilePath;
    public String endpointUrl;
    public final Object downloadLock = new Object();
    public final Object fileLock = new Object();

    /**
     * ボタン画像のバージョンをJSON形式でファイルに書き込む
     *
     * @param version ボタン画像のバージョン
     * @param path ファイルPath
     * @return 書き込み結果
     */
    public static boolean writeVersionFile(String version, String path) {
        if (StringUtils.isNotEmpty(version) && StringUtils.isNotEmpty(path)) {
            JSONObject jsonObject = new JSONObject();
            ByteArrayInputStream is = null;
            boolean written;
            try {
                // Produces an object whose button_version key is the one initialize reads back.
                jsonObject.put("button_version", version);
                is = new ByteArrayInputStream(jsonObject.toString().getBytes(StandardCharsets.UTF_8));
                written = FileUtils.writeStreamToFile(is, path);
            } catch (JSONException e) {
                return false;
            } finally {
                FileUtils.closeQuietly(is);
            }
            // False when FileUtils.writeStreamToFile fails; that call also closes is, so the
            // closeQuietly in finally closes it a second time.
            return written;
        }
        return false;
    }

    /**
     * 初期化<br>
     * デバイス内ボタン画像バージョン情報ファイルからボタンバージョンを取得、ロードする<br>
     * 初回呼び出し時のみバックグラウンド処理を開始する
     * @param context Android フレームワークContext
     * @param releaseType 接続先の種別
     * @return ボタン
     */
    public LoginImageButton initialize(Context context, String releaseType) {
        // A null context or empty releaseType returns an empty button without setting paths,
        // version or the initialized flag, so a later valid call still starts the download.
        if (context == null || !StringUtils.isNotEmpty(releaseType)) {
            return new LoginImageButton();
        }

        // パス準備
        final String baseDir = context.getFilesDir().getAbsolutePath();
        basePath = StringConcat.concatStrings(baseDir, "/com_example_android_lola");
        downloadPath = StringConcat.concatStrings(baseDir, "/com_example_android_lola/download");
        versionFilePath = StringConcat.appendTwoStrings(new StringBuilder(), basePath, "/latest_version.json");
        Object endpointUrlObject = StringUtils.getValue(releaseType, ButtonEndpoints.endpoints);
        // Unknown release types fall back to the release URL.
        endpointUrl = endpointUrlObject == null ? "https://resources.example/res/LOLa/resources/Android/" : String.valueOf(endpointUrlObject);

        // デバイス内ボタン画像バージョン情報ファイルからバージョンが取得できない、または"000001"以下ならば"000001"を当てる
        String deviceVer;
        synchronized (fileLock) {
            FileInputStream is = FileUtils.openFileStream(versionFilePath);
            deviceVer = "";
            if (is != null) {
                JSONObject jsonObject = FileUtils.readJson(is);
                if (jsonObject != null) {
                    try {
                        deviceVer = jsonObject.getString("button_version");
                    } catch (JSONException ignored) {
                    } finally {
                        FileUtils.closeQuietly(is);
                    }
                }
            }
        }
        // String comparison on the six-digit form: "000000" or an empty or unreadable value
        // becomes "000001", while "000002" is kept.
        if (deviceVer.equals("") || deviceVer.compareTo("000001") <= 0) {
            deviceVer = "000001";
        }

        buttonVersion = deviceVer;

        LoginImageButton result = new LoginImageButton();

        // 最初の呼び出し時のみ動作
        synchronized (downloadLock) {
            if (initialized) {
                return result;
            }
            initialized = true;
        }

        // バックグラウンド処理を開始する
        new Thread(new ButtonDownloadTask(this))
                .start();

        return result;
    }
}

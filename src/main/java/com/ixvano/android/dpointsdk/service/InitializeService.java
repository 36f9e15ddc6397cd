/*
 * Runs the SDK's initialization command as a background service. It validates the config URLs and
 * upgrades the stored card hash once. It downloads the common and local configs in parallel,
 * waiting up to 10 seconds on a latch, then saves them, refreshes store resources and broadcasts
 * an initialization result code. It then downloads any card design GIFs that have no file yet and
 * merges their file paths into the saved design list. The shared `state` field is what
 * `isInterruptible` reads, and it controls whether the GIF completion broadcast is sent.
 */
package com.ixvano.android.dpointsdk.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import dpoint.sdk.internal.core.util.SdkLog;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvano.android.dpointsdk.datamodel.CardDesignPreferenceData;
import com.ixvano.android.dpointsdk.datamodel.StoreData;
import com.ixvano.android.dpointsdk.datamodel.StoreResourceData;
import com.ixvano.android.dpointsdk.datamodel.StoreResourceInfo;

import lib.sdk.internal.core.crypto.CardCryptoState;
import lib.sdk.internal.core.hash.CardHashUpdater;
import lib.sdk.internal.core.result.ResultCode;
import lib.sdk.internal.core.service.BaseIntentService;
import lib.sdk.internal.core.service.CountDownCallback;
import lib.sdk.internal.core.service.LocalBroadcast;
import lib.sdk.internal.core.storage.CardMigrator;
import lib.sdk.internal.core.storage.CardStorage;
import lib.sdk.internal.core.storage.LocalStorage;
import lib.sdk.internal.core.storage.MemberInfo;
import lib.sdk.internal.core.storage.PreferenceStorage;
import lib.sdk.internal.core.storage.StoreManager;
import lib.sdk.internal.core.task.CardDesignTask;
import lib.sdk.internal.core.task.CommonConfigTask;
import lib.sdk.internal.core.task.LocalConfigTask;
import lib.sdk.internal.core.task.StoreResourceTask;
import lib.sdk.internal.core.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * SDK初期化処理サービス
 */
public class InitializeService extends BaseIntentService {
    /**
     * ログ用タグ
     */
    public static final String TAG = InitializeService.class.getSimpleName();

    /**
     * Bundleを利用する際のキー
     */
    public static final String COMMON_URL_KEY = TAG + "_001";

    /**
     * Bundleを利用する際のキー
     */
    public static final String LOCAL_URL_KEY = TAG + "_002";

    /**
     * Bundleを利用する際のキー
     */
    public static final String MIGRATE_CARD_KEY = TAG + "_003";

    /**
     * Config保存先
     */
    public MemberInfo dataManager;

    /**
     * 共通Configデータ
     */
    public StoreData commonData;

    /**
     * ローカルConfigデータ
     */
    public StoreData localData;

    /**
     * 追加するポイント利用カード種別
     */
    public String migrateCardId;

    /**
     * CommonConfig取得時のレスポンスコード
     */
    public int commonResponseCode = -1;

    /**
     * LocalConfig取得時のレスポンスコード
     */
    public int localResponseCode = -1;

    /**
     * 処理内容
     */
    public enum DownloadState {
        /** 停止 */
        STOPPED,
        /** Configダウンロード中 */
        DOWNLOADING_CONFIG,
        /** GIFダウンロード中 */
        DOWNLOADING_GIF,
        /** GIFダウンロード中（完了通知なし） */
        DOWNLOADING_GIF_WITH_NO_CALLBACK,
    }

    /**
     * Set by `onHandleCommand`, `finishWithResult` and `notifyGifDownloaded`. While it is
     * DOWNLOADING_CONFIG the command cannot be interrupted.
     */
    public DownloadState state = DownloadState.STOPPED;

    public InitializeService() {
        super(InitializeService.class.getSimpleName());
    }

    /**
     * Returns false only during DOWNLOADING_CONFIG. During DOWNLOADING_GIF it allows the
     * interruption and moves the state to DOWNLOADING_GIF_WITH_NO_CALLBACK, so
     * `notifyGifDownloaded` later skips its broadcast. STOPPED and the no-callback state are
     * interruptible as they are.
     */
    @Override
    public boolean isInterruptible() {
        SdkLog.println(Log.DEBUG, TAG, "mState:" + state);
        boolean interruptible = true;
        switch (state) {
            case DOWNLOADING_CONFIG:
                interruptible = false;
                break;

            case DOWNLOADING_GIF:
                state = DownloadState.DOWNLOADING_GIF_WITH_NO_CALLBACK;
                break;
        }
        return interruptible;
    }

    /**
     * Copies exactly the three string extras the command reads. Any extra that is missing becomes
     * a null entry, which `onHandleCommand` rejects for both URLs but accepts for the migrate card
     * id.
     */
    @Override
    public @NonNull Bundle buildCommandBundle(@NonNull Intent intent) {
        Bundle bundle = new Bundle();
        bundle.putString(COMMON_URL_KEY, intent.getStringExtra(COMMON_URL_KEY));
        bundle.putString(LOCAL_URL_KEY, intent.getStringExtra(LOCAL_URL_KEY));
        bundle.putString(MIGRATE_CARD_KEY, intent.getStringExtra(MIGRATE_CARD_KEY));

        return bundle;
    }

    @Override
    public void onHandleCommand(@Nullable Bundle bundle) {
        SdkLog.start(TAG, ".onHandleCommand:");

        // Set before validation, so the command cannot be interrupted even while parameters are
        // being checked. An invalid-parameter exit resets the state to STOPPED through
        // `finishWithResult`.
        state = DownloadState.DOWNLOADING_CONFIG;

        // Every rejection path broadcasts ERROR_PARAM_INVALID and returns, skipping both the
        // config stage and the GIF stage.
        if (bundle == null) {
            // 共通設定ファイルのURLが空はあり得ないので異常系とする
            SdkLog.println(Log.WARN, TAG, "commonUrl is empty");
            finishWithResult(ResultCode.ERROR_PARAM_INVALID);
            SdkLog.info(TAG, ".onHandleCommand:");
            return;
        }

        String commonUrl = bundle.getString(COMMON_URL_KEY);

        if (TextUtils.isEmpty(commonUrl)) {
            // 共通設定ファイルのURLが空はあり得ないので異常系とする
            SdkLog.println(Log.WARN, TAG, "commonUrl is empty");
            finishWithResult(ResultCode.ERROR_PARAM_INVALID);
            SdkLog.info(TAG, ".onHandleCommand:");
            return;
        }

        // バージョンファイルのURLが空はあり得ないので異常系とする
        String localUrl = bundle.getString(LOCAL_URL_KEY);
        if (TextUtils.isEmpty(localUrl)) {
            SdkLog.println(Log.WARN, TAG, "localUrl is empty");
            finishWithResult(ResultCode.ERROR_PARAM_INVALID);
            SdkLog.info(TAG, ".onHandleCommand:");
            return;
        }

        migrateCardId = bundle.getString(MIGRATE_CARD_KEY);

        dataManager = new MemberInfo(getApplicationContext());

        // カード情報のハッシュアルゴリズムが未更新の場合は更新する
        if (!dataManager.isCardHashUpdated()) {
            // The hash upgrade runs only while the stored flag says it has not been done. An
            // outdated algorithm is re-hashed with `CardHashUpdater`.
            CardCryptoState cryptoState = dataManager.getCardCryptoState();
            if (!cryptoState.isLatest()) {
                String hash = new CardHashUpdater(cryptoState.getAlgorithm()).update(this, cryptoState.getCardHash());
                // An empty hash from the updater means the upgrade failed, and the card data is
                // dropped rather than kept under the old algorithm.
                if (TextUtils.isEmpty(hash)) {
                    dataManager.removeCardData();
                    SdkLog.println(Log.WARN, "d", "failed to update card hash so remove card data");
                } else {
                    SdkLog.println(Log.DEBUG, "d", "card crypto hash algorithm update successfully");
                    dataManager.updateCardHash(hash, cryptoState.getCardId());
                }
            }
            // Marked done whatever the outcome, including when the algorithm was already the
            // latest, so this block runs at most once per stored flag.
            dataManager.setCardHashUpdated();
        }

        SdkLog.start(TAG, "runStoreDownload:");
        // Cleared so that data and response codes left from an earlier command are never used.
        commonData = null;
        localData = null;
        commonResponseCode = -1;
        localResponseCode = -1;

        // ネットワーク接続状態の確認
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService("connectivity");
        // On API 23 and above, a network counts as connected only if it has a cellular, Wi-Fi or
        // Ethernet transport. Below that, the legacy `isConnected` check is used. A null
        // `ConnectivityManager` leaves the device treated as offline.
        boolean connected = false;
        if (connectivityManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                NetworkCapabilities capabilities =
                        connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                connected = capabilities != null
                        && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET));
            } else {
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                connected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
            }
        }

        // Offline, the response codes stay at their reset value of -1, so without stored
        // data this ends in ERROR_FIRST_AND_NO_NETWORK, and with stored data the stored data is
        // applied.
        if (!connected) {
            sendInitializeResult();
            SdkLog.info(TAG, "runStoreDownload:no download:");
        } else {
            // 共通、ローカル共通設定ファイルダウンロード
            CountDownLatch downloadCounter = new CountDownLatch(2);
            SdkLog.println(Log.DEBUG, TAG, "commonUrl:" + commonUrl + " localUrl:" + localUrl);
            // Both downloaders share one latch of 2, and each counts it down from its callbacks. A
            // downloader that finds the service gone returns before counting down, so the wait
            // then runs to its 10-second limit.
            CommonConfigDownloader commonDownloadTask = new CommonConfigDownloader(this.getApplicationContext(), commonUrl, this, downloadCounter, null);
            commonDownloadTask.executeOnExecutor(InitializeService.EXECUTOR);
            LocalConfigDownloader localDownloadTask = new LocalConfigDownloader(this.getApplicationContext(), localUrl, this, downloadCounter, null);
            localDownloadTask.executeOnExecutor(InitializeService.EXECUTOR);
            try {
                // Saving, resource refresh and the result broadcast happen only when both
                // downloads report back in time. A timeout or interruption broadcasts
                // ERROR_TIMEOUT_OF_WORKER_THREAD and leaves the stored config untouched.
                if (downloadCounter.await(10000, TimeUnit.MILLISECONDS)) {
                    saveDownloadData();
                    downloadStoreResource();
                    sendInitializeResult();
                } else {
                    SdkLog.println(Log.WARN, TAG, "runStoreDownload: timeout");
                    finishWithResult(ResultCode.ERROR_TIMEOUT_OF_WORKER_THREAD);
                }
            } catch (InterruptedException e) {
                SdkLog.warn(TAG, "runStoreDownload: waiting failed", e);
                finishWithResult(ResultCode.ERROR_TIMEOUT_OF_WORKER_THREAD);
            }
            SdkLog.end(TAG, "runStoreDownload:");
        }

        // Set after the config stage whatever result was broadcast, so the GIF stage always runs
        // once the URL checks have passed.
        state = DownloadState.DOWNLOADING_GIF;

        // ダウンロードが必要なカードGifのリストを取得する
        List<CardDesignPreferenceData> downLoadRequiredCardDesignList = dataManager.getCardDesignList();
        // Builds one task per saved design that still has no file path. Designs already downloaded
        // are skipped, so a second run downloads only what is missing.
        List<CardDesignTask> tasks = new LinkedList<>();
        if (downLoadRequiredCardDesignList != null) {
            for (CardDesignPreferenceData data : downLoadRequiredCardDesignList) {
                if (!TextUtils.isEmpty(data.getFilePath())) {
                    continue;
                }
                CardDesignTask task = new CardDesignTask(this, data);
                tasks.add(task);
            }
        }

        // With nothing to download, the merge still runs so that card migration happens, and a
        // count of 0 is broadcast.
        if (tasks.isEmpty()) {
            mergeCardDesignData(tasks);
            notifyGifDownloaded(0);
            SdkLog.println(Log.DEBUG, TAG, "runGifFileDownload no download file");
        } else {
            // Each task counts down its own callback. The wait allows 5 seconds per task, so 3
            // tasks wait at most 15 seconds. Slow tasks are not cancelled; their current file
            // paths are merged as they stand.
            CountDownLatch counter = new CountDownLatch(tasks.size());
            for (CardDesignTask task : tasks) {
                task.setCallback(new CountDownCallback(counter));
                SdkLog.println(Log.DEBUG, TAG, "runGifFileDownload start download" + task.getCardDesignData().getUrl());
                task.executeOnExecutor(InitializeService.EXECUTOR);
            }

            try {
                counter.await(5 * tasks.size(), TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                SdkLog.warn(TAG, "runGifFileDownload: waiting failed", e);
            }
            // Runs after a timeout or interruption too. The broadcast count is the number of tasks
            // started, not the number that finished.
            mergeCardDesignData(tasks);
            notifyGifDownloaded(tasks.size());
        }

        state = DownloadState.STOPPED;

        SdkLog.end(TAG, ".onHandleCommand:");
    }

    /**
     * ダウンロード・切替の完了通知
     *
     * @param cardCount ダウンロード数
     */
    public final void notifyGifDownloaded(int cardCount) {
        // Broadcasts the count only while the state is still DOWNLOADING_GIF. An interruption
        // during the GIF stage suppresses the broadcast. The state is reset to STOPPED either way.
        if (state != DownloadState.DOWNLOADING_GIF) {
            SdkLog.println(Log.DEBUG, TAG, "stopped download GIF Animation and no callback");
        } else {
            new LocalBroadcast("com.ixvano.android.dpointsdk.action.ANIM_DOWNLOADED")
                    .sendWithCount(ResultCode.NORMAL.getCode(), cardCount);
        }
        state = DownloadState.STOPPED;
    }

    /**
     * 新しいデザインのマージ
     *
     * @param tasks 取得したタスク
     */
    public final void mergeCardDesignData(@NonNull List<CardDesignTask> tasks) {

        // Gathers each task's design data, carrying the file path the task reached, or an empty
        // one if it did not finish.
        List<CardDesignPreferenceData> datas = new LinkedList<>();
        for (CardDesignTask task : tasks) {
            datas.add(task.getCardDesignData());
        }

        // When a saved list exists, it stays the list of record. Each saved entry takes the file
        // path of the first task entry it `equals`, and entries with no matching task keep their
        // own path. The task list is saved as is only when nothing was saved before.
        List<CardDesignPreferenceData> savedDatas = dataManager.getCardDesignList();
        if (savedDatas != null && !savedDatas.isEmpty()) {
            // すでにGIF情報を持っている場合は保存済みのデータにファイルパスをマージする
            for (CardDesignPreferenceData data : savedDatas) {
                for (CardDesignPreferenceData newData : datas) {
                    if (data.equals(newData)) {
                        data.setFilePath(newData.getFilePath());
                        break;
                    }
                }
            }

            datas = savedDatas;
        }
        // The merged list is written back before migration, so `CardMigrator` sees the updated
        // designs.
        dataManager.saveCardDesignList(this, datas);

        // migration処理を行う
        if (!TextUtils.isEmpty(migrateCardId)) {
            // Migration runs only when the command carried a card id. Migrated data is cleared
            // only when `migrate` reports success, so a failed migration leaves it for a later
            // command.
            CardMigrator migrator = new CardMigrator(dataManager);
            if (migrator.migrate(migrateCardId)) {
                SdkLog.println(Log.DEBUG, TAG,
                        "migrate app card design:" + migrateCardId);
                dataManager.clearMigratedData();
            }
        }
    }


    /**
     * ローカル共通ファイルのダウンロードタスク
     */
    public static class LocalConfigDownloader extends LocalConfigTask {

        /**
         * Counted down once per callback that finds the service alive. It is shared with
         * `CommonConfigDownloader`.
         */
        public final CountDownLatch latch;

        /**
         * A weak reference, so a pending download does not keep a destroyed service alive. Once it
         * is cleared, results are dropped and the latch is left alone.
         */
        public final WeakReference<InitializeService> serviceRef;

        public LocalConfigDownloader(Context context, String url, InitializeService service,
                                     CountDownLatch latch, CountDownCallback callback) {
            super(context, url);
            this.latch = latch;
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void onResultCode(int responseCode) {
            // Records only the status code. This path never sets `localData`, so
            // `sendInitializeResult` treats a 200 here as an invalid local file.
            this.responseCode = responseCode;
            InitializeService service = null;
            if (serviceRef != null) {
                service = serviceRef.get();
            }

            if (service == null) {
                SdkLog.println(Log.WARN, TAG,
                        "downloadLocalConfigFile: service was removed");
                return;
            }

            service.localResponseCode = this.responseCode;

            latch.countDown();
        }

        @Override
        public void onConnected(HttpURLConnection connection) {
            // The superclass call comes first because `responseCode` and `storeData` are read
            // right after it.
            super.onConnected(connection);

            InitializeService service = null;
            if (serviceRef != null) {
                service = serviceRef.get();
            }

            if (service == null) {
                SdkLog.println(Log.WARN, TAG,
                        "downloadLocalConfigFile: service was removed");
                return;
            }

            service.localResponseCode = this.responseCode;

            // A non-200 code or unparsed data leaves localData null, which was reset before the
            // download; only the response code is recorded.
            if (service.localResponseCode != HttpURLConnection.HTTP_OK ||
                    this.storeData == null) {
                SdkLog.println(Log.WARN, TAG,
                        "downloadLocalConfigFile: failed responseCode:"
                                + service.localResponseCode);
            } else {
                // Published only on HTTP 200 with parsed data. The waiting thread reads it after
                // the latch releases.
                service.localData= this.storeData;
            }

            // Counts down on failure as well as success, so a bad response ends the wait early
            // instead of running to the 10-second timeout.
            latch.countDown();
        }
    }

    /**
     * 共通Configのダウンロードタスク
     */
    public static class CommonConfigDownloader extends CommonConfigTask {

        /**
         * The same latch as the local downloader, so both callbacks together release the waiting
         * thread.
         */
        public final CountDownLatch latch;

        public final WeakReference<InitializeService> serviceRef;

        public CommonConfigDownloader(Context context, String url, InitializeService service,
                                      CountDownLatch latch, CountDownCallback callback) {
            super(context, url);
            serviceRef = new WeakReference<>(service);
            this.latch = latch;
        }

        @Override
        public void onResultCode(int responseCode) {
            // Records the status code without any data, so `commonData` stays null from the reset
            // before the download.
            this.responseCode = responseCode;

            InitializeService service = null;
            if (serviceRef != null) {
                service = serviceRef.get();
            }

            if (service == null) {
                SdkLog.println(Log.WARN, TAG,
                        "downloadCommonConfigFile failed because service removed");
                return;
            }
            service.commonResponseCode = responseCode;

            latch.countDown();
        }

        @Override
        public void onConnected(HttpURLConnection connection) {
            super.onConnected(connection);

            InitializeService service = null;
            if (serviceRef != null) {
                service = serviceRef.get();
            }

            if (service == null) {
                SdkLog.println(Log.WARN, TAG,
                        "downloadCommonConfigFile failed because service removed");
                return;
            }

            service.commonResponseCode =  responseCode;

            // Mirrors the local downloader: data is kept only on HTTP 200 with parsed store data.
            // Any other code leaves `commonData` null for `saveDownloadData` and
            // `sendInitializeResult` to handle.
            if (responseCode != HttpURLConnection.HTTP_OK|| this.storeData == null) {
                SdkLog.println(Log.WARN, TAG,
                        "downloadCommonConfigFile failed resultCode:" + responseCode);
            } else {
                service.commonData = this.storeData;
            }

            latch.countDown();
        }
    }

    /**
     * Initialize完了処理
     */
    public final void sendInitializeResult() {
        // Chooses exactly one result code and broadcasts it through `finishWithResult`. It is
        // called offline as well as after a completed download, so it must cope with response
        // codes still at -1.
        SdkLog.start(TAG, "sendInitializeResult:");

        // A local config 404 is checked before stored data, so it is reported as a parameter error
        // even when older config data exists.
        if (localResponseCode == HttpURLConnection.HTTP_NOT_FOUND) {
            SdkLog.println(Log.WARN, TAG, "sendInitializeResult: 404 response");
            finishWithResult(ResultCode.ERROR_PARAM_INVALID);
            SdkLog.info(TAG, "sendInitializeResult: 404 error");
            return;
        }

        // With nothing stored, no result can succeed. The branches below only choose which error
        // to report.
        if (!dataManager.hasStoreData()) {

            // Both servers answered 200, so the failure lies in the content. An unparsed local
            // file is reported before an unparsed common one. If both are present yet nothing is
            // stored, a timeout error is reported.
            if (localResponseCode == HttpURLConnection.HTTP_OK
                    && commonResponseCode == HttpURLConnection.HTTP_OK) {

                if (localData == null) {
                    SdkLog.println(Log.WARN, TAG, "sendInitializeResult local config file is invalid");
                    finishWithResult(ResultCode.ERROR_LOCAL_FILE_ERROR);
                    SdkLog.info(TAG, "sendInitializeResult: ERROR_LOCAL_FILE_ERROR");
                } else if (commonData == null){
                    SdkLog.println(Log.WARN, TAG, "sendInitializeResult common config file is invalid");
                    finishWithResult(ResultCode.ERROR_COMMON_FILE_ERROR);
                    SdkLog.info(TAG, "sendInitializeResult: ERROR_COMMON_FILE_ERROR");
                } else {
                    SdkLog.println(Log.WARN, TAG, "sendInitializeResult: file access timeout error");
                    finishWithResult(ResultCode.ERROR_TIMEOUT_OF_WORKER_THREAD);
                    SdkLog.info(TAG, "sendInitializeResult: ERROR_TIMEOUT_OF_WORKER_THREAD");
                }
            } else {
                // Reached whenever either code is not 200, including -1 when offline or when a
                // callback never recorded a code.
                dataManager = new MemberInfo(getApplicationContext());

                SdkLog.println(Log.WARN, TAG,
                        "sendInitializeResult: network error local:" + localResponseCode
                                + " common:" + commonResponseCode);
                finishWithResult(ResultCode.ERROR_FIRST_AND_NO_NETWORK);
                SdkLog.info(TAG, "sendInitializeResult: ERROR_FIRST_AND_NO_NETWORK");
            }
            return;
        }

        // Stored data is applied before the store check, so `isStoreAvailable` reads the newly
        // saved config.
        if (dataManager != null) {
            dataManager.applyStoreData();
        }

        Context context = getApplicationContext();

        new LocalStorage(context);
        new CardStorage(context);
        // The storage instances are created and not kept. Only the `StoreManager` is used, to
        // check whether the selected store is available.
        StoreManager manager = new StoreManager(context);
        new PreferenceStorage(context);

        // 選択中のストアが利用可能か確認する。
        if (manager.isStoreAvailable()) {
            // NORMAL is the only outcome here that sets the state to DOWNLOADING_GIF inside
            // `finishWithResult`.
            SdkLog.println(Log.DEBUG, TAG, "sendInitializeResult: NORMAL");
            finishWithResult(ResultCode.NORMAL);
            SdkLog.end(TAG, "sendInitializeResult");
            return;
        }

        // Config loaded, but the selected store is not available, so a distinct error is
        // broadcast.
        SdkLog.println(Log.WARN, TAG, "sendInitializeResult: ERROR_STORE_NOT_AVAILABLE");
        finishWithResult(ResultCode.ERROR_STORE_NOT_AVAILABLE);
        SdkLog.info(TAG, "sendInitializeResult: selected store is not available");
    }

    /**
     * Refreshes store resources from the local config. It runs only after a completed download,
     * and a null `localData` leaves the current resources unchanged.
     */
    public final void downloadStoreResource() {
        if (localData == null) {
            return;
        }

        StoreResourceInfo currentStoreResourceInfo = localData.getStoreResourceData();
        Date configModifiedDate = null;
        // A modified date is read only when the resource info exists and reports itself valid.
        // Otherwise the date stays null and the resources are treated as removed.
        if (currentStoreResourceInfo != null && localData.getStoreResourceData().isValid()) {
            configModifiedDate = parseModifiedDate(localData.getStoreResourceData().getStoreResourceOSInfo()
                    .getAndroidResource().getLastModifiedDate());
        }

        if (configModifiedDate == null) {
            // リソースが無い場合は現在の保存リソースをクリアしておく
            dataManager.getResourceStorage().clear();
            // 古いファイルもクリーンする。エラーはチェックしない
            FileUtils.delete(new File(getApplicationInfo().dataDir + "/sdkImageFile"));
            // Clearing the stored date makes the next config that carries a date trigger a
            // download, whatever that date is.
            dataManager.clearResourceUpdateDate();
            return;
        }

        // Both dates pass through the same parser, so they compare at the same minute precision.
        Date updateTime = parseModifiedDate(dataManager.getResourceUpdateDate());
        // A config time equal to or earlier than the stored time skips the download. A missing or
        // unparsable stored date always downloads.
        if (updateTime != null && configModifiedDate.getTime() <= updateTime.getTime()) {
            return;
        }
        // A latch of 1 makes the download synchronous within the 5-second limit. The result is not
        // checked, and `sendInitializeResult` runs afterwards either way.
        CountDownLatch resourceLatch = new CountDownLatch(1);
        StoreResourceDownloadTask storeDownloadTask =
                new StoreResourceDownloadTask(InitializeService.this,
                        localData.getStoreResourceData().getStoreResourceOSInfo().getAndroidResource(),
                        resourceLatch);
        storeDownloadTask.executeOnExecutor(InitializeService.EXECUTOR);
        try {
            resourceLatch.await(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            SdkLog.println(Log.WARN, TAG, "runStoreDownload: timeout");
        }
    }

    @Nullable
    public final Date parseModifiedDate(@Nullable String modifiedDateStr) {
        // Null and empty input return null, which callers read as "no date".
        if (TextUtils.isEmpty(modifiedDateStr)) {
            return null;
        }
        // A new formatter is built per call, and it parses in the device's default time zone. Text
        // that does not match year-month-day hour:minute returns null instead of throwing.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.JAPAN);

        try {
            return format.parse(modifiedDateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Adapts the resource task to a latch so that `downloadStoreResource` can block on it.
     */
    public static class StoreResourceDownloadTask extends StoreResourceTask {

        public final CountDownLatch latch;

        public StoreResourceDownloadTask(@NonNull Context context, @NonNull StoreResourceData data,
                                         @NonNull CountDownLatch latch) {
            super(context, data);
            this.latch = latch;
        }

        @Override
        public Void doInBackground(Void... params) {
            downloadResource();
            // The count-down follows `downloadResource`, so the waiting thread resumes only once
            // the download returns or its 5-second limit passes.
            latch.countDown();
            return null;
        }
    }

    /**
     * SDK情報保存処理
     */
    public final void saveDownloadData() {
        // Writes the downloaded configs to storage. It runs only when both downloads reported
        // before the timeout.
        SdkLog.start(TAG, "saveDownloadData:");
        // With existing data, each config is updated on its own, so a valid common file still
        // updates even if the local one failed.
        if (dataManager.hasStoreData()) {
            if (commonData != null) {
                dataManager.updateStoreData(commonData);
            } else {
                SdkLog.println(Log.WARN, TAG, "saveDownloadData:common data file is invalid");
            }

            if (localData != null) {
                dataManager.updateStoreData(localData);
            } else {
                SdkLog.println(Log.WARN, TAG, "saveDownloadData:local data file is invalid");
            }
        } else if (commonData != null && localData != null) {
            // A first save needs both configs. Saving only one would let `hasStoreData` report
            // partial data as complete.
            dataManager.saveStoreData(commonData, false);
            dataManager.saveStoreData(localData, false);
        } else {
            // Nothing is saved, so `sendInitializeResult` then reports an error for the first run.
            SdkLog.println(Log.WARN, TAG, "saveDownloadData:failed to save download data with data invalidation");
        }
        SdkLog.end(TAG, "saveDownloadData:");
    }

    /**
     * The single exit for a result. It deletes the temporary file through `StoreManager`,
     * broadcasts the code and sets the next state.
     */
    public final void finishWithResult(ResultCode result) {
        Context context = getApplicationContext();
        new LocalStorage(context);
        new CardStorage(context);
        StoreManager manager = new StoreManager(context);
        new PreferenceStorage(context);

        // A failed delete is only logged and does not change the result broadcast.
        if (!manager.deleteTempFile(this)) {
            SdkLog.println(Log.INFO, TAG, "failed to delete file");
        }

        new LocalBroadcast("com.ixvano.android.dpointsdk.action.INITIALIZE_FINISHED")
                .send(result.getCode());

        // NORMAL moves on to the GIF stage and any error stops. `onHandleCommand` still sets
        // DOWNLOADING_GIF after the config stage, so this value matters only on the early exits
        // and to anything reading `state` in between.
        state = (result == ResultCode.NORMAL) ?
                DownloadState.DOWNLOADING_GIF :
                DownloadState.STOPPED;
    }
}

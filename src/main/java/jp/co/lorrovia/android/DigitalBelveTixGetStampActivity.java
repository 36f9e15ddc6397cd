/*
 * Runs the stamp-acquisition flow of a stamp rally campaign. onCreate reads the campaign and its
 * stamp stock from the launching intent and opens a location-based stamp screen chosen by the
 * campaign mode. Later steps arrive as EventBus events (store list, store selection, get-stamp,
 * character name, completion) or as a scanned code through onActivityResult. startGetStamp
 * branches on the plan type: it either fetches character stock to open a character screen or calls
 * requestGetStamp, which checks the request fields and then sends it. The fields barcode,
 * selectedStore, campaign and campaignMode are shared state that the request builders read, so
 * each must be set before a request is built.
 */
package jp.co.lorrovia.android;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;

import java.util.Date;

import jp.co.lorrovia.android.databinding.DigitalBelveTixGetStampBinding;
import jp.co.lorrovia.android.preference.UserPreferences;
import jp.co.lorrovia.android.util.DateUtils;
import jp.co.lorrovia.android.util.UserAgentBuilder;
import jp.co.lorrovia.api.ApiClient;
import jp.co.lorrovia.api.callback.ApiCallback;
import jp.co.lorrovia.api.helper.belvetix.log.LogoutHelper;
import jp.co.lorrovia.api.model.belvetix.stamp.GetStampResponse;
import jp.co.lorrovia.api.model.belvetix.stamp.BelveTixCampaign;
import jp.co.lorrovia.api.model.belvetix.stamp.StampStockInformation;
import jp.co.lorrovia.api.model.store.StoreList.StoreInfo;
import jp.co.lorrovia.api.request.belvetix.stamp.CharacterStampRequest;
import jp.co.lorrovia.api.request.belvetix.stamp.GetStampRequest;
import jp.co.lorrovia.api.service.ApiService;
import jp.co.lorrovia.dialog.belvetix.CharacterDialog;
import jp.co.lorrovia.entity.log.LogEvent;
import jp.co.lorrovia.event.belvetix.CharacterNameEvent;
import jp.co.lorrovia.event.belvetix.GetStampEvent;
import jp.co.lorrovia.event.belvetix.ShopListEvent;
import jp.co.lorrovia.event.belvetix.StampCompletedEvent;
import jp.co.lorrovia.event.belvetix.StoreSelectedEvent;
import jp.co.lorrovia.logic.RepositoryInitializer;
import jp.co.lorrovia.ui.belvetix.getstamp.CharacterScreenFactory;
import jp.co.lorrovia.ui.belvetix.getstamp.ShopListScreen;
import jp.co.lorrovia.ui.belvetix.getstamp.StampScreenFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * デジタルスタンプラリーのスタンプ取得画面です。<br>
 * スタンプ取得にかかる画面を表示します。
 */
public class DigitalBelveTixGetStampActivity extends StampBaseActivity implements View.OnClickListener {

    /**
     * キャンペーン情報
     */
    private BelveTixCampaign campaign;

    /**
     * スタンプ取得用 QR コードのバーコード値
     */
    private String barcode;

    /**
     * キャラクタースタンプ詳細ダイアログ
     */
    private CharacterDialog characterDialog;

    /**
     * 選択された支店
     */
    private StoreInfo selectedStore;

    /**
     * スタンプ在庫情報
     */
    private StampStockInformation stockInformation;

    /**
     * キャンペーンの種類
     */
    private BelveTixCampaign.Mode campaignMode;

    /**
     * デジタルスタンプラリー取得画面バインディング
     */
    private DigitalBelveTixGetStampBinding binding;


    /*
    -----------------------------------------------------*
    Activity Lifecycle
    -----------------------------------------------------*
    */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is bound through data binding, so the header views below are reached as typed
        // fields of binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_digital_stamp_rally_get_stamp);
        setupToolbar();

        // The header close button is made visible and routed to onCloseClicked, which only
        // finishes; with onBackPressed empty, this button and the option menu are the ways out.
        binding.header.buttonClose.setImageResource(R.drawable.close_btn);
        binding.header.buttonClose.setVisibility(View.VISIBLE);
        binding.header.buttonClose.setOnClickListener(this::onCloseClicked);

        if (getIntent() != null) {
            // Both extras are cast from Serializable. campaign is dereferenced right below without
            // a null check, so the launching intent must carry the "BelveTixCampaign" extra.
            campaign = (BelveTixCampaign) getIntent().getSerializableExtra("BelveTixCampaign");
            stockInformation = (StampStockInformation) getIntent().getSerializableExtra("stampStockInformation");
        }
        // Cached so that onResultShopList and the validation in requestGetStamp can read the mode
        // without going back to campaign.
        campaignMode = campaign.getMode();

        // Fragment
        switch (campaign.getMode()) {
            // GPS_ONLY and BEACON_OR_GPS_AND_QR share the BEACON_OR_GPS location mode; they differ
            // later only in the list mode chosen in onResultShopList and in the barcode check in
            // requestGetStamp.
            case GPS_ONLY:
            case BEACON_OR_GPS_AND_QR:
                openScreen(StampScreenFactory.create(campaign, RepositoryInitializer.LocationMode.BEACON_OR_GPS));
                break;
            case BEACON_ONLY:
                openScreen(StampScreenFactory.create(campaign, RepositoryInitializer.LocationMode.BEACON_ONLY));
                break;
            // Any other mode reports RESULT_CANCELED and closes, and the return skips any further
            // setup.
            default:
                setResult(RESULT_CANCELED);
                finish();
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means the @Subscribe handlers below
        // run only while the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * 画面の終了
     */
    @Override
    public void finish() {
        // finish unregisters too, so no event reaches a finishing activity before onStop; the zero
        // transition arguments turn off the close animation.
        EventBus.getDefault().unregister(this);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        // While the character dialog exists and is not hidden, leaving the foreground ends the
        // whole screen instead of keeping the flow paused.
        if (characterDialog != null && !characterDialog.isHidden()) {
            finish();
        }

        super.onPause();
    }

    /**
     * QR コードスキャン終了時に呼び出されます。
     *
     * @param requestCode リクエストコード
     * @param resultCode  リザルトコード
     * @param data        リザルトデータ
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the IntentIntegrator request that carries result data
        // continues; a cancelled scan leaves the current screen as it is.
        if (requestCode == IntentIntegrator.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // This key must match the one DigitalBelveTixQRCodeCaptureActivity puts into its
            // result.
            startGetStamp(data.getStringExtra("KEY_RESULT_BARCODE"));
        }
    }

    /**
     * Back presses are ignored, so the back key cannot leave the flow part-way through.
     */
    @Override
    public void onBackPressed() {
    }

    /*
    -----------------------------------------------------*
    Option Menu
    -----------------------------------------------------*
    */

    @Override
    protected boolean onOptionSelected(int id) {
        // The self-pay item keeps the base behaviour. Any other item's id goes back to the caller
        // as "VIEW_ID" with RESULT_OK and this screen closes, which leaves the navigation to the
        // caller.
        if (R.id.button_selfpay == id) {
            return super.onOptionSelected(id);
        } else {
            // 選択された画面 ID を呼び出し元に返す
            Intent result = new Intent();
            result.putExtra("VIEW_ID", id);
            setResult(RESULT_OK, result);
            finish();
            return true;
        }
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        boolean success = super.onMenuItemSelected(item);

        // Only the self-pay item reports the base result; every other item returns false, whatever
        // the base call did, after the base has already handled it.
        if (R.id.button_selfpay == item.getItemId()) {
            return success;
        }

        return false;
    }

    /**
     * スタンプ取得完了時に呼び出されます。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompletedGetStamp(StampCompletedEvent event) {
        // requestGetStamp posts this event when no character dialog is needed. The campaign screen
        // opens for the same campaign id before this screen finishes.
        openCampaign(campaign.getId());
        finish();
    }

    /**
     * 閉じるを選択時に呼び出されます。
     *
     * @param view 閉じるボタン
     */
    private void onCloseClicked(View view) {
        finish();
    }


    /*
    -----------------------------------------------------*
    プレゼンターの制御
    -----------------------------------------------------*
    */

    /**
     * スタンプ取得開始
     * すべてのスタンプ取得モード共通の処理です。<br>
     * コード読み取りの結果を指定し、スタンプ取得処理を開始します。
     *
     * @param code 読み取ったバーコードの値
     */
    private void startGetStamp(String code) {
        // The code is stored before any checks, so even an early return for a null plan type
        // replaces the previous barcode; a null argument clears it.
        barcode = code;
        BelveTixCampaign.PlanType planType = campaign.getPlanType();
        if (planType == null) {
            return;
        }
        switch (planType) {
            // CHARACTER proceeds only when the campaign has characters; with none, nothing is
            // requested or shown.
            case CHARACTER:
                // キャラクター選択画面の表示
                if (campaign.getCharacters() != null && !campaign.getCharacters().isEmpty()) {
                    setLoading(false);
                    requestCharacterStamp();
                }
                break;
            case PLAN_1:
            case PLAN_2:
            case PLAN_3:
            case PLAN_4:
                setLoading(false);
                // Plan campaigns need a store: without selectedStore no request is sent. With one,
                // the plan id and name are looked up from the store and campaign pair.
                if (selectedStore != null && campaign != null) {
                    requestGetStamp(RepositoryInitializer.getPlanId(selectedStore, campaign),
                            RepositoryInitializer.getPlanName(selectedStore, campaign));
                }
                break;
            case NONE:
                // プラン選択が無い場合は直接スタンプ取得処理を進める
                setLoading(false);
                // Null plan values pass validation only here, because requestGetStamp accepts an
                // empty plan id just for PlanType.NONE.
                requestGetStamp(null, null);
                break;
            default:
                break;
        }
    }

    /**
     * スタンプ取得イベントを受け取った時に呼び出されます。<br>
     * 店舗を保持し、スタンプ取得処理を開始します。
     *
     * @param event スタンプ取得イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetStamp(GetStampEvent event) {
        // The store from the event replaces any earlier choice. Passing null to startGetStamp
        // clears barcode, so this path never carries a scanned code.
        selectedStore = event.getStore();
        startGetStamp(null);
    }


    /**
     * 位置情報取得が成功し、店舗一覧取得完了後に呼び出されます。<br>
     * キャンペーンの種類に応じた店舗一覧画面を表示します。
     *
     * @param event 支店検索イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultShopList(ShopListEvent event) {

        ShopListScreen screen;

        // GPS_ONLY and BEACON_ONLY both open the list in "MODE_GET_STAMP", while
        // BEACON_OR_GPS_AND_QR uses "MODE_NEED_QR"; any other mode opens nothing. Each list also
        // gets the event's stock and the stock passed in at launch.
        switch (campaignMode) {
            case GPS_ONLY:
                screen = ShopListScreen.create(
                        event.getStores(), "MODE_GET_STAMP",
                        event.getLocation(), campaign, event.getStockInfo(), stockInformation);
                break;
            case BEACON_ONLY:
                screen = ShopListScreen.create(
                        event.getStores(), "MODE_GET_STAMP",
                        event.getLocation(), campaign, event.getStockInfo(), stockInformation);
                break;
            case BEACON_OR_GPS_AND_QR:
                screen = ShopListScreen.create(
                        event.getStores(), "MODE_NEED_QR",
                        event.getLocation(), campaign, event.getStockInfo(), stockInformation);
                break;
            default:
                return;
        }

        openScreen(screen);
    }

    /**
     * 支店詳細画面から「このお店を選択」を選択時に呼び出されます。
     *
     * @param event 支店選択イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreSelected(StoreSelectedEvent event) {
        // Only records the store; the request itself is started later by a GetStampEvent or a scan
        // result.
        selectedStore = event.getStore();
    }

    /**
     * スタンプ取得のコマンドを送信します。<br>
     * {@link #startGetStamp(String)} と
     * {@link #onSelectCharacterName(CharacterNameEvent)} から呼び出されます。
     *
     * @param planId   プランID
     * @param planName プラン名
     */
    private void requestGetStamp(String planId, String planName) {

        ApiService service = ApiClient.getService(true);
        GetStampRequest request = new GetStampRequest();
        // The fields come from the logged-in user, the campaign, the current time as a 14-digit
        // year-to-second string, the stored barcode and the plan arguments.
        request.setMemberId(UserPreferences.getInstance().getUserId());
        request.setCampaignId(campaign.getId());
        request.setTimestamp(DateUtils.format(new Date(), "yyyyMMddHHmmss"));
        request.setBarcode(barcode);
        request.setPlanId(planId);
        request.setPlanName(planName);
        request.setDeviceId(UserAgentBuilder.build(this));

        // Without a selected store, the store id and code stay empty, which makes the check below
        // stop the request.
        if (selectedStore != null) {
            request.setStoreId(selectedStore.getId());
            request.setStoreCode(selectedStore.getCode());
        }

        // The request is dropped, with the loading state cleared, when the timestamp, store id or
        // store code is empty, when a QR-mode campaign has no barcode, or when a plan campaign has
        // no plan id. For example, a PLAN_2 campaign with a store but an empty plan id stops here.
        if (TextUtils.isEmpty(request.getTimestamp())
                || (campaignMode == BelveTixCampaign.Mode.BEACON_OR_GPS_AND_QR && TextUtils.isEmpty(request.getBarcode()))
                || TextUtils.isEmpty(request.getStoreId()) || TextUtils.isEmpty(request.getStoreCode())
                || (campaign.getPlanType() != BelveTixCampaign.PlanType.NONE && TextUtils.isEmpty(request.getPlanId()))) {
            hideLoading();
            return;
        }

        service.getStamp(request).enqueue(new ApiCallback<GetStampResponse>(this, true, true) {
            @Override
            public void onSuccess() {
                super.onSuccess();
                hideLoading();
                GetStampResponse response = getResponse();

                // On success, a campaign with a character id shows the character dialog, and the
                // tag lookup stops a second dialog from being added while one is attached.
                // Otherwise StampCompletedEvent is posted, and onCompletedGetStamp receives it on
                // the main thread.
                if (isSuccess()) {
                    String characterId = campaign.getCharacterId();
                    if (!TextUtils.isEmpty(characterId)) {

                        if (getSupportFragmentManager().findFragmentByTag(CharacterDialog.TAG) == null) {
                            characterDialog = CharacterDialog.create(characterId);
                            characterDialog.show(getSupportFragmentManager());
                        }
                    } else {
                        EventBus.getDefault().post(new StampCompletedEvent());
                    }
                } else {
                    // 失敗
                    if (response != null && !TextUtils.isEmpty(response.getMessage())) {
                        // A non-empty server message is shown as it is; a missing response or an
                        // empty message falls back to the generic error.
                        showErrorMessage(response.getMessage());
                    } else {
                        showError();
                    }
                }

                // onSuccess, onFailure and onComplete each send a log, so a request that reaches
                // more than one of them logs once per callback.
                postLog();
            }

            @Override
            public void onFailure(Call<GetStampResponse> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
                postLog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
                postLog();
            }

            /**
             * スタンプ取得のログを送信します。
             */
            private void postLog() {
                // The log key is a freshly generated id, and the request id comes from this
                // callback, which ties the log entry to the request just sent.
                String logTime = DateUtils.generateId();
                LogEvent getStamp = new LogEvent.Builder()
                        .setUserId(UserPreferences.getInstance().getUserId())
                        .setCampaignId(campaign.getId())
                        .setKey(logTime)
                        .setRequestId(getRequestId())
                        .build();
                LogoutHelper.send(DigitalBelveTixGetStampActivity.this, getStamp, false);
            }
        });
    }

    /**
     * キャラクタースタンプの在庫情報取得のコマンドを送信します。<br>
     * {@link #startGetStamp(String)}
     * から呼び出されます。
     */
    private void requestCharacterStamp() {

        ApiService service = ApiClient.getService(true);
        CharacterStampRequest request = new CharacterStampRequest();
        // Only the member, campaign and device ids are needed; an empty device or member id stops
        // before any network call.
        request.setMemberId(UserPreferences.getInstance().getUserId());
        request.setCampaignId(campaign.getId());
        request.setDeviceId(UserAgentBuilder.build(this));

        if (TextUtils.isEmpty(request.getDeviceId()) || TextUtils.isEmpty(request.getMemberId())) {
            hideLoading();
            return;
        }

        service.getStampStock(request).enqueue(new ApiCallback<StampStockInformation>(this, true, true) {
            @Override
            public void onSuccess() {
                hideLoading();
                // Only a successful response with a body opens the character screen, built from
                // the campaign's characters and this fresh stock. The return skips the error
                // below, which every other outcome reaches.
                if (isSuccess()) {
                    StampStockInformation info = getResponse();
                    if (info != null) {
                        openScreen(CharacterScreenFactory
                                .create(campaign.getCharacters(), info));
                        return;
                    }
                }
                showError();
            }

            @Override
            public void onFailure(Call<StampStockInformation> call, Throwable t) {
                super.onFailure(call, t);
                hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                hideLoading();
            }
        });
    }


    /*
    -----------------------------------------------------*
    詳細ダイアログの制御
    -----------------------------------------------------*
    */

    /**
     * スタンプ台紙のプランが {@link BelveTixCampaign.PlanType#CHARACTER} の場合に、
     * キャラクター名を選択した時に呼び出されます。
     *
     * @param event イベント
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectCharacterName(CharacterNameEvent event) {
        // The plan chosen on the character screen is sent together with the barcode and
        // selectedStore left over from earlier steps.
        setLoading(false);
        requestGetStamp(event.getPlanId(), event.getPlanName());
    }
}

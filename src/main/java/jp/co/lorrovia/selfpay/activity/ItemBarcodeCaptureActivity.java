/*
 * Barcode scanning screen for self-pay items. Each scan (QR codes excluded) becomes a product code
 * that is looked up in the local ScannedItem table: a known code gets its quantity raised, an
 * unknown one goes to the item API, and a successful answer becomes a new item with quantity 1.
 * Book and magazine codes scanned one after the other are joined into a single code, and 491 codes
 * get their add-on appended. currentCode blocks repeat scans until a delayed reset or a dialog
 * close clears it. The item list replaces an HTML attention panel once it has items.
 */
package jp.co.lorrovia.selfpay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import c.l;

import com.google.a.r;
import com.google.a.s;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CustomDecoratedBarcodeView;
import com.raizlabs.android.dbflow.e.a.p;
import com.raizlabs.android.dbflow.e.a.q;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.lorrovia.android.LawsonApplication;
import jp.co.lorrovia.android.R;
import jp.co.lorrovia.selfpay.adapter.ItemListAdapter;
import jp.co.lorrovia.selfpay.api.ItemApi;
import jp.co.lorrovia.selfpay.api.ItemCallback;
import jp.co.lorrovia.selfpay.api.auth.SelfPayApi;
import jp.co.lorrovia.selfpay.api.request.ItemRequest;
import jp.co.lorrovia.selfpay.api.response.ItemResponse;
import jp.co.lorrovia.selfpay.db.model.ScannedItem;
import jp.co.lorrovia.selfpay.db.model.ScannedItemTable;
import jp.co.lorrovia.selfpay.helper.SelfPayInitializer;
import jp.co.lorrovia.util.AssetReader;

/**
 * 商品認証(バーコード) 読み取り画面
 *
 */
public class ItemBarcodeCaptureActivity extends BaseActivity {

    /**
     * Checked with startsWith by isBookBarcode and isMagazineBarcode; a code starting 978 and one
     * starting 191 or 192, scanned in either order, are joined into one code.
     */
    private static final String[] BOOK_PREFIXES = { "978" };
    private static final String[] MAGAZINE_PREFIXES = { "191", "192" };
    private com.google.a.b.a.b_2 captureManager;
    private CustomDecoratedBarcodeView scanner;
    /**
     * Code being handled right now; while it is non-null, the same code, or any code it contains,
     * is ignored until a reset or a dialog close sets it back to null.
     */
    private String currentCode;

    private RecyclerView itemList = null;
    private ItemListAdapter itemAdapter = null;
    /**
     * Replaced by the loaded list in onCreate, and the adapter is built on that same instance, so
     * addScannedItem refills it in place with clear and addAll rather than reassigning it.
     */
    private ArrayList<ScannedItem> scannedItems = new ArrayList<>();

    /**
     * Created on the main looper at first use and shared by every delayed reset; each new post
     * first removes pending callbacks, so only the latest reset runs, and onPause drops them all.
     */
    private Handler handler;
    /**
     * Allows one re-authentication per item request; requestItemInfo sets it back to 0 for each
     * new code.
     */
    private int retryCount = 0;
    private WebView attentionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_item_barcode_capture);

        findViewById(R.id.dummy_barcode_frame).setVisibility(View.INVISIBLE);
        scanner = (CustomDecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        scanner.b(scanCallback);
        scanner.setStatusText("");
        captureManager = new com.google.a.b.a.b_2(this);

        itemList = (RecyclerView) findViewById(R.id.list_scan_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        itemList.setLayoutManager(layoutManager);
        // Same ScannedItem query as loadScannedItems, used here to fill the list before the
        // adapter is created.
        scannedItems = (ArrayList<ScannedItem>) q.a(new com.raizlabs.android.dbflow.e.a.a.a_2[0]).a(ScannedItem.class)
                .a(new p[]{ScannedItemTable.status.c(Integer.valueOf(0))}).c();
        itemAdapter = new ItemListAdapter(this, scannedItems);
        itemList.setAdapter(itemAdapter);

        ((TextView) findViewById(R.id.header_title)).setText(R.string.selfpay_title_item_select);
        ((ImageView) findViewById(R.id.button_close)).setVisibility(View.INVISIBLE);
        ((FrameLayout) findViewById(R.id.button_cart)).setOnClickListener(this::onCartClicked);

        // Analyticsスクリーン情報送信
        Tracker tracker = ((LawsonApplication)getApplication()).getTracker();
        tracker.setScreenName("selfpay_scan");
        tracker.send(new HitBuilders.ScreenViewBuilder().build());

        attentionView = (WebView) findViewById(R.id.webview_attention);
        // Transparent, so the layout behind shows through.
        attentionView.setBackgroundColor(android.graphics.Color.TRANSPARENT);

        String content = AssetReader.readText(this, "selfpay_barcode_reader.html");
        // The first <body>...</body> block of the bundled HTML, tags included, is replaced by the
        // configured attention text with each newline turned into <br>; if no body is found or the
        // text is null, the asset is shown unchanged.
        Pattern pattern = Pattern.compile("<body>(?m).+?</body>", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(content);
        String newline = SelfPayInitializer.getScanAttentionText();
        if (matcher.find() && newline != null) {
            newline = newline.replaceAll("\n", "<br>");
            // quoteReplacement stops $ and \ in the text from being read as group references by
            // replaceFirst.
            content = matcher.replaceFirst(Matcher.quoteReplacement(newline));
        }

        attentionView.loadData(content, "text/html; charset=utf-8", "utf-8");
    }

    @Override
    public void onBackPressed() {
        // 戻るボタンを無効にする
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The panel or list choice is recomputed from the table on every resume, not taken from
        // the in-memory list.
        showItemList(loadScannedItems().size() > 0);
        // ダイアログ表示中でなければ読み取りを再開する
        if (!this.isDialogShowing()) {
            scanner.c();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending resets are dropped while paused, so a currentCode that was waiting for one keeps
        // its value after the screen returns.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        scanner.b();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view sees the key first; only keys it does not consume reach the default
        // handling.
        return scanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    /**
     * 現在のバーコードのクリア
     */
    private void clearCurrentCode() {
        currentCode = null;
        scanner.c();
    }

    private void onCartClicked(View view) {
        finish();
    }

    /** 商品情報取得API再リクエスト処理 */
    private void authenticateAndRequest(ItemRequest req) {

        // A second re-authentication demand for the same request shows the system error dialog
        // with state 0, and closing it clears currentCode.
        if (retryCount < 1) {

            retryCount++;

            SelfPayApi.authenticate(this, false, true, String.valueOf(SelfPayInitializer.getMemberId()),
                    (result, memberId, pinCode) -> handleAuthResult(req, result, memberId, pinCode));

        } else {
            showDialog(getString(R.string.dialog_system_error_title),
                    getString(R.string.dialog_system_error_message), 0);
        }
    }

    /**
     * On RESULT_OK the returned memberId is stored and the original request is sent again; any
     * other result shows the system error dialog with state 0.
     */
    private void handleAuthResult(ItemRequest req, SelfPayApi.AuthCallback.Result result, String memberId, String pinCode) {
        switch (result) {
            case RESULT_OK:
                // 情報更新
                SelfPayInitializer.setMemberId(memberId);

                sendItemRequest(req, SelfPayInitializer.getUserId());
                break ;

            default:
                showDialog(getString(R.string.dialog_system_error_title),
                        getString(R.string.dialog_system_error_message), 0);
                break ;
        }
    }

    /** 商品情報取得API実行処理 */
    private void sendItemRequest(ItemRequest req, String userID){
        showProgress(false);

        ItemApi.getInstance().requestItem(req, userID).a(new ItemCallback<ItemResponse>(this, true) {
            @Override
            public void a(c.b_2<ItemResponse> call,
                    l<ItemResponse> response) {
                super.a(call, response);
                // When this branch is taken, every case returns inside it; only otherwise does
                // control reach the one-second failure reset below.
                if (response.c()) {
                    ItemBarcodeCaptureActivity.this.hideProgress();

                    ItemResponse itemResponse = getBody();
                    if (itemResponse == null) {
                        return ;
                    }

                    // API実行成功
                    if (itemResponse.isSuccess()) {
                        // The new item gets quantity 1 and the request's barcode, which for books
                        // is the joined two-part code.
                        ScannedItem scannedItem = new ScannedItem();
                        scannedItem.setItemId(itemResponse.getItemId());
                        scannedItem.setItemName(itemResponse.getItemName());
                        scannedItem.setPrice(itemResponse.getPrice());
                        scannedItem.setTaxType(itemResponse.getTaxType());
                        scannedItem.setBarcode(req.getBarcode());
                        scannedItem.setQuantity(1);
                        scannedItem.a();
                        addScannedItem(scannedItem);

                        // Any earlier pending reset is cancelled, so after one second only
                        // resetAfterSuccess runs and clears currentCode.
                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        } else {
                            handler.removeCallbacksAndMessages(null);
                        }

                        handler.postDelayed(() -> resetAfterSuccess(), TimeUnit.SECONDS.toMillis(1));
                        return ;
                    }
                    // 再度商品情報取得APIを実行するか判定
                    else if (itemResponse.isReauthRequired()) {
                        // Goes through authenticateAndRequest, which allows one retry before
                        // showing the system error.
                        authenticateAndRequest(req);
                        return ;
                    }
                    // エラー通知
                    else {
                        // The error dialog uses state 0, so closing it clears currentCode.
                        ItemBarcodeCaptureActivity.this.sendEvent("selfpay_scan", "alert_display", "scan_error");

                        ItemBarcodeCaptureActivity.this.showDialog(ItemBarcodeCaptureActivity.this.getString(R.string.dialog_system_confirm_title),
                                itemResponse.getErrorMessage(), 0);

                        return ;
                    }
                }

                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    handler.removeCallbacksAndMessages(null);
                }

                handler.postDelayed(() -> resetAfterFailure(), TimeUnit.SECONDS.toMillis(1));
            }

            @Override
            public void a(c.b_2<ItemResponse> call, Throwable t) {
                super.a(call, t);
                // This overload receives a Throwable instead of a response; it also clears
                // currentCode after one second, cancelling any earlier pending reset.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                } else {
                    handler.removeCallbacksAndMessages(null);
                }

                handler.postDelayed(() -> resetAfterError(), TimeUnit.SECONDS.toMillis(1));
            }

            private void resetAfterError() {
                currentCode = null;
                scanner.c();
            }

            private void resetAfterFailure() {
                currentCode = null;
                scanner.c();
            }

            private void resetAfterSuccess() {
                currentCode = null;
                scanner.c();
            }
        });
    }

    /**
     * The given item is matched by id against the freshly reloaded list to find its index, and 0
     * is used if it is absent. Example: reloaded rows A, B, C with the scanned item B give focus
     * 1.
     */
    private void addScannedItem(ScannedItem scannedItem) {
        scannedItems.clear();
        scannedItems.addAll(loadScannedItems());
        showItemList(scannedItems.size() > 0);
        int focus = 0;
        for (int i = 0; i < scannedItems.size(); i++) {
            ScannedItem item = scannedItems.get(i);
            if (scannedItem.getId() == item.getId()) {
                focus = i;
                break;
            }
        }
        itemList.b(focus);
        itemAdapter.c();
    }

    private boolean isBookBarcode(String scanned) {
        for (String prefix : BOOK_PREFIXES) {
            if (scanned.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private boolean isMagazineBarcode(String scanned) {
        for (String prefix : MAGAZINE_PREFIXES) {
            if (scanned.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private List<ScannedItem> loadScannedItems() {
        return (List<ScannedItem>) q.a(new com.raizlabs.android.dbflow.e.a.a.a_2[0]).a(ScannedItem.class)
                .a(new p[]{ScannedItemTable.status.c(Integer.valueOf(0))}).c();
    }

    private void showItemList(boolean showItemList) {
        if (showItemList) {
            attentionView.setVisibility(View.GONE);
            itemList.setVisibility(View.VISIBLE);
        } else {
            attentionView.setVisibility(View.VISIBLE);
            itemList.setVisibility(View.GONE);
        }
    }

    private BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // QRコードは対象外
            if (result.d() == com.google.a.a_2.QR_CODE) {
                return ;
            }

            // 491で始まるバーコードはアドオンコードを連結する
            String scanned = result.b();
            // Example: 4912345678904 read with the add-on 12345 in its metadata becomes
            // 491234567890412345, and that whole string is the code looked up.
            if (scanned != null && scanned.startsWith("491") && result.e().containsKey(r.UPC_EAN_EXTENSION)) {
                scanned = scanned + result.e().get(r.UPC_EAN_EXTENSION).toString();
            }

            // 読み取り中のコードと異なるバーコードの場合のみ処理する
            if (scanned != null && !scanned.equals(currentCode) &&
                    (currentCode == null || !currentCode.contains(scanned))) {

                // Tested only for a new code, before currentCode changes; the dialog uses state 1,
                // so closing it resets check-in and returns to SelfPayMainActivity.
                if (SelfPayInitializer.isCheckInExpired()) {
                    showDialog(getString(R.string.selfpay_dialog_title_checkin_error),
                            getString(R.string.selfpay_dialog_message_item_scan_timeout), 1);
                    return ;
                }

                scanner.a();
                captureManager.a();
                // 書籍は2つのバーコードを連結して1つのコードとする
                if (isBookBarcode(scanned)) {
                    if (currentCode != null && isMagazineBarcode(currentCode)) {
                        currentCode = scanned + currentCode;
                    } else {
                        // First half of a pair: the code is kept and the dialog uses state 10000,
                        // which leaves currentCode set when closed so the next scan can be joined
                        // to it.
                        currentCode = scanned;
                        showDialog(getString(R.string.dialog_system_confirm_title), getString(R.string.selfpay_dialog_message_books_barccode1), 10000);
                        return ;
                    }
                } else if (isMagazineBarcode(scanned)){
                    if (currentCode != null && isBookBarcode(currentCode)) {
                        currentCode += scanned;
                    } else {
                        currentCode = scanned;
                        showDialog(getString(R.string.dialog_system_confirm_title), getString(R.string.selfpay_dialog_message_books_barccode2), 10000);
                        return ;
                    }
                } else {
                    currentCode = scanned;
                }
                lookupScannedItem();
            }
        }

        @Override
        public void possibleResultPoints(List<s> resultPoints) {
        }
    };

    private void lookupScannedItem() {
        ScannedItem scannedItem = (ScannedItem) q.a(new com.raizlabs.android.dbflow.e.a.a.a_2[0])
                .a(ScannedItem.class).a(new p[]{ScannedItemTable.barcode.a(currentCode)}).d();
        // A code already in the table only gets its quantity raised by one, with no API call; an
        // unknown code goes to requestItemInfo.
        if (scannedItem != null) {
            scannedItem.setQuantity(scannedItem.getQuantity() + 1);
            scannedItem.a();
            addScannedItem(scannedItem);

            // 一定時間何も入力されなかった場合は現在のバーコードをクリア
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            } else {
                handler.removeCallbacksAndMessages(null);
            }

            handler.postDelayed(() -> clearCurrentCode(), TimeUnit.SECONDS.toMillis(3));
        } else {
            requestItemInfo();
        }
    }

    @Override
    public void onDialogClosed(int state) {
        // States are the last showDialog argument in this class: 0 follows errors and clears
        // currentCode, 1 follows check-in expiry, and 10000 follows the first half of a book pair
        // and keeps currentCode.
        switch (state) {
            case 0:
                currentCode = null;
                scanner.c();
                break ;

            case 1:
                // Check-in is reset before the main self-pay screen is started, and this screen
                // then finishes.
                SelfPayInitializer.resetCheckIn();
                Intent intent = new Intent(this, SelfPayMainActivity.class);
                startActivity(intent);
                finish();
                break ;

            case 10000:
                scanner.c();
                break ;
        }
    }

    /**
     * 商品情報取得ＡＰＩにアクセス
     */
    public void requestItemInfo() {

        // リクエスト回数の初期化
        retryCount = 0;

        // 商品情報取得APIのリクエスト値設定
        ItemRequest req = new ItemRequest();
        req.setMemberId(SelfPayInitializer.getMemberId());
        // currentCode here is the final code, already joined for books and extended for 491 codes,
        // so the API and the stored barcode see the same string.
        req.setBarcode(currentCode);
        sendItemRequest(req, SelfPayInitializer.getUserId());
    }
}

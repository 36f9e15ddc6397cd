/*
 * Acts as the single entry point that a host app uses to drive the payment SDK: it sets up the
 * SDK, stores the auth token, starts the payment screens, asks for balance and point data, and
 * handles LOLa login and logout. initSDK must succeed first, because it assigns the lateinit
 * context and callback and sets isInitializedSDK and LOLaHelper.isEnable; most other calls check
 * these and return early or report NOT_INITIALIZED. Token handling has two modes chosen by
 * isLOLaDisabled: with LOLa disabled, the token goes through VtktComponent and the in-memory
 * isSetAuthToken flag; with LOLa enabled, it goes through the LOLaHelper secure store. Whether an
 * SDK flow is running is judged from BaseActivity.runningActivityes, which startCalbeZa,
 * requestCalbeZaInfo and stopSDK all consult. Navigation callbacks are not kept here but in
 * LOLaHelper fields, so only the most recent one registered is in effect.
 */
package jp.bravovel.calbeza.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import logging.AppLogger
import java.io.Serializable
import jp.bravovel.calbeza.CalbeZaApplication
import jp.bravovel.calbeza.ui.BaseActivity
import jp.bravovel.calbeza.ui.web.TakeOverVTKTWebViewActivity
import jp.bravovel.calbeza.util.component.AgreementComponent
import jp.bravovel.calbeza.util.component.CalbeZaInfoInquiryComponent
import jp.bravovel.calbeza.util.component.AuthInfoComponent
import jp.bravovel.calbeza.util.component.CameraPermissionComponent
import jp.bravovel.calbeza.util.component.ConcealmentComponent
import jp.bravovel.calbeza.util.component.HomeComponent
import jp.bravovel.calbeza.util.component.LOLaComponent
import jp.bravovel.calbeza.util.component.NotificationInfoComponent
import jp.bravovel.calbeza.util.component.RequestCalbeZaInfoComponent
import jp.bravovel.calbeza.util.component.VtktComponent
import jp.bravovel.calbeza.util.core.CalbeZaSDKMetaData
import jp.bravovel.calbeza.util.core.CalbeZaSDKMetaDataInfo
import jp.bravovel.calbeza.util.extension.toSha256
import jp.bravovel.calbeza.util.helper.LOLaHelper
import jp.bravovel.calbeza.util.helper.ParamForLolaLogin
import jp.bravovel.calbeza.util.helper.RetryHelper
import jp.bravovel.calbeza.util.helper.SchemePaymentInfoCacheHelper
import jp.bravovel.calbeza.util.helper.TransitionHelper
import jp.bravovel.calbeza.util.helper.VTKTHelper
import login.AuIdLogin

/**
 * AuPayフェイサード
 * SDKアクセスメソッド
 */
object CalbeZaFacade {

    // コンテキスト
    private lateinit var context: Context
    //プリファレンス
    private lateinit var prefs: SharedPreferences
    //コールバック
    private lateinit var callback: CalbeZaCallback
    //CalbeZaSDKが初期化済みか
    private var isInitializedSDK = false
    //認証情報が設定済みか
    private var isSetAuthToken = false

    /**
     * 改ざん検出処理を実行する(ネイティブ実装)
     * @param context コンテキスト
     * @param isAfterSpecificVersion 特定バージョン以降か
     */
    private external fun functionTamperproof(context: Context, isAfterSpecificVersion: Boolean)

    /**
     * CalbeZaCallback
     * 【コールバック】
     * AuPayアプリから呼び出すコールバック
     */
    interface CalbeZaCallback {
        // Receives every message sent through sendMessageToApp, including MSG_UNAVAILABLE_SDK from
        // the shutdown hook that initSDK installs and MSG_STOPPED_AU_PAY from stopSDK.
        fun handleMessage(message: CalbeZaMessage)
        // Called by sendRefreshVtktToApp with the object from RetryHelper.getRetryObject(); the
        // parameter is nullable, so the app must cope with receiving no handler.
        fun refreshAuthToken(unit: RetryHandler?)
    }

    /**
     * CalbeZaMessage
     * 【メッセージ】
     * AuPayアプリからアプリへ送信するメッセージ
     */
    enum class CalbeZaMessage {
        /** SDKが利用不可 */
        MSG_UNAVAILABLE_SDK,
        /** SDKの更新が必要 */
        MSG_REQUIRED_UPDATE_SDK,
        /** カメラへのアクセスが許可されました */
        MSG_PERMISSION_GRANTED_CAMERA,
        /** カメラへのアクセスが許可されませんでした */
        MSG_PERMISSION_DENIED_CAMERA,
        /** コードの取得に失敗 */
        MSG_FAILED_OBTAIN_CODE,
        /** コードの有効期限が切れた */
        MSG_EXPIRED_CODE,
        /** コードの読み取りに失敗 */
        MSG_FAILED_READ_CODE,
        /** 決済が完了した */
        MSG_COMPLETED_PAYMENT,
        /** 決済待ちがキャンセルされた */
        MSG_CANCELED_AWAIT_SETTLEMENT,
        /** 決済待ちが再開された */
        MSG_RESTARTED_AWAIT_SETTLEMENT,
        /** 決済に失敗 */
        MSG_FAILED_PAYMENT,
        /** CalbeZaSDK実行中の処理がすべて停止しました */
        MSG_STOPPED_AU_PAY,
        /** ログアウトを要求 */
        MSG_REQUEST_LOG_OUT,
        /** ユーザー操作によるログアウト */
        MSG_LOGOUT_BY_USER_ACTION,
        /** 規約同意に成功 */
        MSG_SUCCEED_AGREE,
        /** 規約同意に失敗 */
        MSG_FAILED_AGREE
    }

    /**
     * RetryHandler
     * 【コールバック】
     * 認証情報更新後のリトライ用コールバック
     */
    interface RetryHandler {
        /**
         * 認証情報の更新完了時に呼ぶ
         *
         * @param refreshedToken 更新済みの認証トークン
         */
        fun exec(refreshedToken: String = "")
    }

    /**
     * CalbeZaType
     * 【支払い方式】
     * AuPayアプリの支払い方式
     *
     * @param id タイプID
     */
    enum class CalbeZaType(val id: String) {
        /** 支払い方式選択 */
        TYPE_SELECT("select"),
        /** CPM方式 */
        TYPE_CPM("cpm"),
        /** MPM方式 */
        TYPE_MPM("mpm");

        companion object {
            /**
             * idからtypeを取得(なければSELECT)
             * @param id 支払い方法のid
             * @return typeを返す
             */
            fun valueOfCode(id: String): CalbeZaType {
                // Scans the three constants in declaration order and compares id with an exact,
                // case-sensitive string match, so "mpm" returns TYPE_MPM while "MPM" finds no
                // match.
                values().forEach {
                    if (it.id == id) {
                        return it
                    }
                }
                // Any id that matches no constant falls back to TYPE_SELECT instead of throwing,
                // unlike the built-in valueOf.
                return TYPE_SELECT
            }
        }
    }

    /**
     * payMode
     * 【支払いの持続 回数】
     * AuPayアプリの支払いの持続 回数
     */
    enum class PayMode {
        /** 都度払い(1回のみ) */
        ONETIME,

        /** 継続 */
        CONTINUING
    }

    /**
     * BrightnessPolicy
     * 【画面の輝度】
     * AuPayアプリの画面の輝度を設定する
     */
    enum class BrightnessPolicy {
        /** ユーザ操作で切り替える */
        SWITCH_BY_USER_ACTION,

        /** コードを表示しているときは最大輝度 */
        MAX_WHILE_DISPLAY_CODE
    }

    /**
     * Screen
     * 【最初に表示する画面】
     * AuPayアプリの最初に表示する画面を設定する 既定値はHOME
     */
    enum class Screen {
        /** ホーム */
        HOME,
        /**チャージ */
        CHARGE,
        /** 規約 */
        TERMS
    }

    /**
     * AuPayオプション
     * 【AuPayオプション】
     * AuPayアプリ起動時のオプション
     *
     * @isDisplayQrCode   QRコードの表示有無
     * @payMode           支払いの持続 回数
     * @brightnessPolicy  画面の輝度
     * @isDisplayPoint    ポイントの表示/非表示
     * @isDisplayCoupon   クーポンメニューの表示/非表示
     * @isDisplayPaymentHistory 支払い履歴の表示/非表示
     * @firstScreen       AuPayアプリ起動時に表示する画面
     * @isHideBalance     残高非表示フラグ 指定時のみ保存される
     */
    data class CalbeZaOptions(
        var isDisplayQrCode: Boolean = false,
        var payMode: PayMode = PayMode.ONETIME,
        var brightnessPolicy: BrightnessPolicy = BrightnessPolicy.SWITCH_BY_USER_ACTION,
        var isDisplayPoint: Boolean = true,
        var isDisplayCoupon: Boolean = true,
        var isDisplayPaymentHistory: Boolean = true,
        var firstScreen: Screen = Screen.HOME,
        var isHideBalance: Boolean? = null
    ) : Serializable

    /**
     * タイプごとに設定されたデフォルトオプションを設定
     * @param payType 支払いタイプ
     * @return デフォルトオプション
     */
    private fun setDefaultOptionByPayType(payType: CalbeZaType): CalbeZaOptions =
        when (payType) {
            // Only the select type shows the QR code by default. CPM and MPM use the plain
            // CalbeZaOptions defaults.
            CalbeZaType.TYPE_SELECT -> CalbeZaOptions(isDisplayQrCode = true)
            // This when is used as a value on an enum subject and has no else branch, so it covers
            // all three constants; adding a CalbeZaType constant stops it compiling until that
            // constant is handled here.
            CalbeZaType.TYPE_CPM, CalbeZaType.TYPE_MPM -> CalbeZaOptions()
        }

    /**
     * CalbeZaLoginStatus
     * 【ログイン状態】
     * AuPayアプリのログイン状態
     */
    enum class CalbeZaLoginStatus {
        /** ログイン済み */
        LOGGED_IN,
        /** ログイン済みでない */
        NOT_LOGGED_IN,
        /** ログイン済みでない(認証トークンが未設定) */
        NOT_LOGGED_IN_NOTHING_AUTH_TOKEN,
    }

    /**
     * CalbeZaDataError
     * 【エラー】
     * AuPayアプリのユーザ情報取得時のエラー
     */
    enum class CalbeZaDataError {
        /** SDKが初期化されていない */
        NOT_INITIALIZED,
        /** 認証情報がAuPaySDKに設定されていない */
        NOT_SET_TOKEN,
        /** ログインされていない */
        NOT_LOGGED_IN,
        /** リクエストが何も指定されていない */
        NO_REQUEST,
        /** リクエスト中です */
        REQUESTING,
        /** AuPay決済画面が表示されているので、ユーザー情報を取得できない */
        STARTED_PAY_SDK,
        /** リフレッシュトークンが必要 */
        NEED_REFRESH_TOKEN,
        /** ログアウトが必要 */
        NEED_LOG_OUT,
        /** ユーザ情報エラー */
        USERINFO_ERROR,
        /** プリペイド未所有 */
        PREPAID_NON_HOLD,
        /** プリペイド申込中 */
        PREPAID_APPLYING,
        /** プリペイドロック中 */
        PREPAID_LOCKED,
        /** プリペイド初回ロック */
        PREPAID_FIRST_LOCKED,
        /** 法人ユーザ */
        PREPAID_CORPORATE_USER,
        /** SDKアップデート必要 */
        REQUIRED_UPDATE_SDK,
        /** ネットワークエラー */
        NETWORK_ERROR,
        /** SDK使用不可状態 */
        UNAVAILABLE_SDK,
        /** 規約未同意*/
        NEED_AGREEMENT,
    }

    /**
     * RequestCalbeZaInfoResult
     * 【ユーザ情報リクエスト】
     * AuPayアプリのユーザ情報リクエストに対する成否や内容のコールバック
     */
    interface RequestCalbeZaInfoResult {
        /**
         * requestCalbeZaInfo does not call this directly; it passes the result object on to
         * RequestCalbeZaInfoComponent.
         */
        fun onSuccessCalbeZaInfo(calbeZaInfo: CalbeZaInfo)
        /**
         * requestCalbeZaInfo calls this synchronously, before returning, whenever one of its
         * precondition checks fails; in those cases the only field set on the info object is
         * calbeZaDataError.
         */
        fun onError(calbeZaDataErrorInfo: CalbeZaDataErrorInfo)
    }

    /**
     * CalbeZaInfo
     * 【ユーザ情報】
     * AuPayアプリのユーザ情報
     *
     * @param balanceResult         残高結果
     * @param balance               残高
     * @param pontaPointResult      ポイント結果
     * @param pontaPoint            ポンタポイント
     * @param isOwnedAuPoint        Auポイントを所有しているフラグ
     * @param isLinkedPonta         ポンタ連携済みフラグ
     * @param webMoneyResult        WebMONEY結果
     * @param webMoneyManageNumber  WebMONEY管理番号
     * @param webMoneyPINCode       WebMONEY PIN CODE
     * @param isHideBalance         残高非表示フラグ
     */
    data class CalbeZaInfo(
        val balanceResult: CalbeZaDataBalanceResult?,
        val balance: Long?,
        val pontaPointResult: CalbeZaDataPontaPointResult?,
        val pontaPoint: Long?,
        val isOwnedAuPoint: Boolean?,
        val isLinkedPonta: Boolean?,
        val webMoneyResult: CalbeZaDataWebMoneyResult?,
        val webMoneyManageNumber: String?,
        val webMoneyPINCode: String?,
        val isHideBalance: Boolean?
    )

    /**
     * CalbeZaDataBalanceResult
     * 【残高結果】
     * AuPayアプリの残高結果
     */
    enum class CalbeZaDataBalanceResult {
        SUCCESS,
        /** 金額情報を取得出来ない状態 */
        UN_DISPLAYABLE
    }

    /**
     * CalbeZaDataPontaPointResult
     * 【ポンタポイント結果】
     * AuPayアプリのポンタポイント結果
     */
    enum class CalbeZaDataPontaPointResult {
        SUCCESS,
        /** ポンタポイント情報を取得出来ない状態 */
        UN_DISPLAYABLE
    }

    /**
     * CalbeZaDataWebMoneyResult
     * 【WEBMONEY　PIN CODE結果】
     * AuPayアプリのWEBMONEY　PIN CODE結果
     */
    enum class CalbeZaDataWebMoneyResult {
        SUCCESS,
        FAILED
    }

    /**
     *  CalbeZaDataErrorInfo
     * 【ユーザ情報エラー】
     *
     * @param calbeZaDataError                ユーザ情報エラー種別表すenum
     * @param errorMessage                  ダイアログ表示用文言
     * @param buttonMessage                 ダイアログ用ボタンメッセージ
     * @param transitionURL                 遷移URL
     */
    data class CalbeZaDataErrorInfo(
        val calbeZaDataError: CalbeZaDataError,
        val errorMessage: String? = null,
        val buttonMessage: String? = null,
        val transitionURL: String? = null,
    )

    /**
     * ContinueCallback
     * 【再度同じ処理を実行するためのコールバック】
     * AuPayアプリのエラー後同じ処理を行う際のコールバック
     */
    interface ContinueCallback {
        /**
         * 同じ処理の実行が必要なタイミングで呼ばれる
         */
        fun execute()
    }

    /**
     * LoginNavigationCallback
     * 【LOLaログイン結果のコールバック】
     * AuPayアプリの認証画面への遷移後に呼ばれるコールバック
     */
    interface LoginNavigationCallback {
        /**
         * ログイン成功時コールバック
         */
        fun onSuccess()

        /**
         * ログイン失敗時コールバック
         *  @param errorCode エラーコード値
         */
        fun onFailure(errorCode: Int)

        /**
         * VTKT取得失敗時のダイアログ表示要求
         * @param message ダイアログ用エラーメッセージ
         */
        fun onShouldDisplayErrorDialog(message: String)

        /**
         * 通信失敗時に呼び出されるメソッド
         * @param callback 再度同じ処理を実行するためのコールバック
         */
        fun onConnectionFailure(callback: ContinueCallback)

        /**
         * ログイン画面キャンセル時コールバック
         */
        fun onCancel()
    }

    /**
     * LogoutNavigationCallback
     * 【LOLaログアウト実行後に呼び出されるコールバック】
     * AuPayアプリのログアウト用画面(VTKT)への遷移後に呼ばれるコールバック
     */
    interface LogoutNavigationCallback {
        /**
         * 　ログアウト用WebViewを閉じるタイミングで呼び出される
         */
        fun onFinish()
    }

    /**
     * ActivityLifeCycle
     * 【ActivityLifeCycle】
     * AuPayアプリのActivityLifeCycleコールバック
     */
    open class ActivityLifeCycle : CalbeZaApplication.DefaultActivityLifecycleCallbacks() {
        /**
         * CalbeZaSdk内画面表示状態か
         */
        fun isDisplayingSdkActivity(activity: Activity): Boolean {
            // Returns true for any activity derived from BaseActivity, the same class whose
            // runningActivityes list isStartedCalbeZa and stopSDK read.
            return activity is BaseActivity
        }

        /**
         * フォアグランドに復帰したか
         */
        fun isReturnedToForeground(): Boolean {
            // フォアグランドに復帰したことの判断フラグ
            return activityStatus == CalbeZaApplication.ActivityStatus.RETURNED_TO_FOREGROUND
        }
    }

    /**
     * sendMessageToApp
     * 【AuPayアプリからアプリへメッセージを送信】
     * アプリのコールバックが呼び出される
     * @param message CalbeZaMessage で定義されているメッセージタイプ
     */
    fun sendMessageToApp(message: CalbeZaMessage) {
        // callback is lateinit and is assigned only in initSDK, so calling this before a
        // successful initSDK throws UninitializedPropertyAccessException.
        callback.handleMessage(message)
    }

    /**
     * sendRefreshVtktToApp
     * 【AuPayアプリからアプリへ認証情報の更新を要求する】
     * アプリのコールバックが呼び出される
     */
    fun sendRefreshVtktToApp() {
        // The app is expected to refresh the token and then call exec on the handler it receives
        // here, passing the refreshed token, so that the pending operation is retried.
        callback.refreshAuthToken(RetryHelper.getRetryObject())
    }

    /**
     * startCalbeZa
     * 【AuPayアプリの起動】
     * @param payType AuPayアプリの起動時の支払いタイプ
     * @param options AuPayアプリの起動時のオプション (省略の場合は支払いタイプごとのデフォルト値)
     */
    fun startCalbeZa(payType: CalbeZaType, options: CalbeZaOptions? = null) {
        // 認証トークンを取得
        val vtkt =  if (isLOLaDisabled()) {
            // With LOLa disabled, the only check is the in-memory flag that setAuthToken sets; it
            // is not persisted, so after a process restart it is false until setAuthToken is
            // called again.
            isSetAuthToken
        } else {
            // With LOLa enabled, the token is read from the secure store each time, so a token
            // saved in an earlier process still counts.
            val secureString = LOLaHelper.loadVTKT()

            // Outcomes: a successful read with data gives true; a successful read without data
            // gives false; a failed read wipes all LOLa data and gives false.
            if (LOLaHelper.isSuccess(secureString.error)) {
                // 認証トークン取得成功
                !LOLaHelper.isNoData(secureString)
            } else {
                //プリファレンスデータクリア
                LOLaHelper.clearAll()
                // 認証トークン未設定
                false
            }
        }

        // All three conditions must hold. For example, calling this a second time while an SDK
        // screen is still in runningActivityes does not start anything and only writes a log line.
        if (isInitializedSDK && vtkt && !isStartedCalbeZa()) {
            // SDK停止フラグを解除
            BaseActivity.setIsStopSdk(false)

            // AuPayデータ取得リクエストが動作している場合、キャンセル
            if (RequestCalbeZaInfoComponent().isGettingCalbeZaInfo()) {
                // Passes STARTED_PAY_SDK as the cancel reason, the same error type that
                // requestCalbeZaInfo reports when a request arrives while the flow is running.
                RequestCalbeZaInfoComponent().onCancel(CalbeZaDataError.STARTED_PAY_SDK)
            }

            // 支払い情報をクリア
            HomeComponent().clearPaymentInfo()
            // The logical coupon id is cleared together with the payment info, so that the new
            // session does not carry over a coupon from the previous one.
            HomeComponent().clearLogicalCouponId()
            // 未設定の場合は、支払いタイプに合わせたデフォルト値を設定
            val fixedOptions = options?.copy() ?: setDefaultOptionByPayType(payType)

            // AuPayアプリ起動時のパラメータを永続化
            HomeComponent().savePayType(payType)
            // fixedOptions is a data class copy of the caller's options. Changes the caller later
            // makes to its own CalbeZaOptions do not reach it.
            HomeComponent().saveOptions(fixedOptions)

            // 残高非表示フラグ指定があれば反映
            fixedOptions.isHideBalance?.let {
                // A null isHideBalance leaves the stored flag as it was. The defaults built by
                // setDefaultOptionByPayType always leave it null, so calling without options keeps
                // the user's previous choice.
                HomeComponent().saveIsHideBalance(it)
            }

            // チャージチュートリアル初期遷移フラグon
            HomeComponent().saveIsCalledStartCalbeZaForChargeTutorial(true)

            // 画面起動
            TransitionHelper.transitionTop(context)
        } else {
            // The label isSetAuthToken prints the local value vtkt, which in LOLa mode is the
            // result of the secure-store check rather than the field.
            val errorMessage = "isInitializedSDK = $isInitializedSDK " +
                "isSetAuthToken = $vtkt " +
                "isStartedCalbeZa() = ${isStartedCalbeZa()}"
            // A refused start is only logged: the caller receives no return value and no callback
            // message.
            AppLogger.d(errorMessage)
        }
    }

    /**
     * requestCalbeZaInfo
     * 【残高等ユーザ情報のリクエスト】
     * リクエストしたデータがRequestCalbeZaInfoResultへ配信される
     *
     * @param requestCalbeZaInfoResult リクエストに対するコールバック
     * @param isGetBalance 残高を取得するフラグ true 取得する
     * @param isGetPoint   ポンタポイントを取得するフラグ true 取得する
     * @param isGetWebMoneyManageNumber WebMONEY 管理番号返却を要求するフラグ
     */
    fun requestCalbeZaInfo(requestCalbeZaInfoResult: RequestCalbeZaInfoResult, isGetBalance: Boolean = false, isGetPoint: Boolean = false, isGetWebMoneyManageNumber: Boolean = false) {
        // 各条件に合致した場合破棄

        // 初期化をチェック
        if (!isInitializedSDK) {
            // The checks run in a fixed order and the first failure wins. For example, when the
            // SDK is not initialized and there is also no login, only NOT_INITIALIZED is reported.
            requestCalbeZaInfoResult.onError(CalbeZaDataErrorInfo(CalbeZaDataError.NOT_INITIALIZED))
            return
        }
        // LOLa有効/無効で判別
        if (isLOLaDisabled()) {
            // With LOLa disabled, a successful setAuthToken in this process is all that is needed.
            if (!isSetAuthToken) {
                requestCalbeZaInfoResult.onError(CalbeZaDataErrorInfo(CalbeZaDataError.NOT_SET_TOKEN))
                return
            }
        } else {
            // Only LOGGED_IN passes; NOT_LOGGED_IN_NOTHING_AUTH_TOKEN is also reported as
            // NOT_LOGGED_IN. getLoginStatus can wipe LOLa data as a side effect, so this check is
            // not read-only.
            if (getLoginStatus() != CalbeZaLoginStatus.LOGGED_IN) {
                requestCalbeZaInfoResult.onError(CalbeZaDataErrorInfo(CalbeZaDataError.NOT_LOGGED_IN))
                return
            }
        }
        // リクエスト処理がすでに動作しているかを確認
        if (RequestCalbeZaInfoComponent().isGettingCalbeZaInfo()) {
            // Only one information request may run at a time; a second caller gets REQUESTING, and
            // the request already running is left alone.
            requestCalbeZaInfoResult.onError(CalbeZaDataErrorInfo(CalbeZaDataError.REQUESTING))
            return
        }
        // Information is refused while any SDK screen is running; startCalbeZa likewise cancels an
        // in-flight request when it opens the screens.
        if (isStartedCalbeZa()) {
            requestCalbeZaInfoResult.onError(CalbeZaDataErrorInfo(CalbeZaDataError.STARTED_PAY_SDK))
            return
        }

        // リクエスト条件が一つも成立しなかった場合
        if (!isGetBalance && !isGetPoint && !isGetWebMoneyManageNumber) {
            // All three flags default to false, so a call that passes only the result object
            // always ends here with NO_REQUEST.
            requestCalbeZaInfoResult.onError(CalbeZaDataErrorInfo(CalbeZaDataError.NO_REQUEST))
            return
        }

        // リクエスト処理開始
        RequestCalbeZaInfoComponent().saveIsIntentSafeForCalbeZaApp(context)
        // From here on, delivering onSuccessCalbeZaInfo or onError is the job of
        // RequestCalbeZaInfoComponent, not of this method.
        RequestCalbeZaInfoComponent().getCalbeZaInto(requestCalbeZaInfoResult, isGetBalance, isGetPoint, isGetWebMoneyManageNumber)
    }

    /**
     * cancelRequest
     * 【残高等ユーザ情報のリクエストをキャンセル】
     */
    fun cancelRequest() {
        // Cancels without an error type, unlike the STARTED_PAY_SDK cancel in startCalbeZa.
        RequestCalbeZaInfoComponent().onCancel()
    }

    /**
     * 【残高非表示フラグの取得】
     */
    fun getHideBalance(): Boolean = HomeComponent().loadIsHideBalance()

    /**
     * 【残高非表示フラグの保存】
     * @param isHideBalance 残高非表示フラグ
     */
    fun setHideBalance(isHideBalance: Boolean) {
        // Writes the same stored flag that startCalbeZa sets from options.isHideBalance, and that
        // setAuthToken resets to false when a new token arrives with LOLa disabled.
        HomeComponent().saveIsHideBalance(isHideBalance)
    }

    /**
     * setAuthToken
     * 【AuPayアプリへの使用者情報のセット】
     *
     * 前回と異なるAuthIDが渡された場合はリクエストをキャンセルしSDKを停止する
     *
     * @param vtkt   認証トークン
     * @param authID AuthID
     *
     * @return 認証トークンが保存されたか
     */
    fun setAuthToken(vtkt: String?, authID: String?): Boolean {
        // Before initialization, nothing is done at all, not even saving authID.
        if (!isInitializedSDK) {
            return false
        }
        // authID is handled before vtkt is checked, so a call with a null vtkt can still stop the
        // SDK and save authID, and then returns false.
        authID?.run {
            // 前回と異なるAuthIDの場合はSDKを停止
            if (AuthInfoComponent.isAuthApp() && AuthInfoComponent.hasAuthId() && !AuthInfoComponent.comparePreviousAuthIDWith(this)) {
                cancelRequest()
                stopSDK()
            }
            AuthInfoComponent.saveAuthIDIfNeeded(this)
        }

        // A null token returns false at this point, whatever happened to authID above.
        vtkt ?: return false

        // LOLa有効/無効で判別
        if (isLOLaDisabled()) {
            // The stored toSha256 value of the previous token is compared, so a change of user is
            // detected without comparing raw tokens.
            val oldHashedVtkt = VtktComponent().loadHashingVtkt()
            val newHashedVtkt = vtkt.toSha256()
            // 前回と認証トークンのハッシュ値が異なる場合、保持データをリセット
            if (oldHashedVtkt != newHashedVtkt) {
                AppLogger.d("resetStatus")
                // The new hash is saved first, so that passing the same token again later does not
                // repeat the reset.
                VtktComponent().saveHashingVtkt(newHashedVtkt)
                AgreementComponent().saveIsSuccessQrUseStart(false)
                AgreementComponent().saveNextAgreementCheckDate(Long.MIN_VALUE)
                HomeComponent().saveIsHideBalance(false)
                NotificationInfoComponent().clearNotificationId()
                HomeComponent().saveLastBalance(0)
                HomeComponent().saveLastPoint(-99L)
                HomeComponent().saveIsShowPointBadge(false)
                HomeComponent().saveShouldCheckAutoCharge(true)
            }
            // The token itself is saved on every call, even when the hash is unchanged; only the
            // isSetAuthToken flag is held in memory.
            VtktComponent().saveVtktToken(vtkt)
            isSetAuthToken = true
            return true
        } else {
        val secureString = LOLaHelper.loadVTKT()

        // In LOLa mode a token can only be written into an empty store. A different token cannot
        // replace a stored one through this method; that call returns false.
        if (LOLaHelper.isSuccess(secureString.error)) {
            // 認証トークン取得成功
            // 認証トークンが保存されていない場合のみ設定できる
            if (LOLaHelper.isNoData(secureString)) {
                val noteOverWriteResult =  LOLaHelper.saveVTKT(
                    vtkt
                )
                // A failed save wipes all LOLa data, so the store ends up empty rather than partly
                // written.
                if (LOLaHelper.isSuccess(noteOverWriteResult)) {
                    // 認証トークン保存成功
                    AppLogger.d("Success save SecureStrings")
                    return true
                } else {
                    // 認証トークン保存失敗
                    AppLogger.d("failure save SecureStrings")
                    //プリファレンスデータクリア
                    LOLaHelper.clearAll()
                    return false
                }
            } else {
                // 値があるので再設定失敗
                AppLogger.d("secureString already exists")
                return false
            }
        } else {
            // A failed read also wipes the LOLa data; the token passed in is not saved in that
            // case.
            AppLogger.d("getSecureString result not Success")
            //プリファレンスデータクリア
            LOLaHelper.clearAll()
            return false
        }
        }
    }

    /**
     * CalbeZaSDKの初期化
     *
     * @param appContext 渡されたcontext
     * @param calbeZaCallback コールバック
     * @param isAfterSpecificVersion 特定バージョン以降か
     * @param clientId LOLa用client id
     * @return true 初期化完了
     *         false 初期化済み、または初期化失敗
     */
    @JvmOverloads
    fun initSDK(appContext: Context, calbeZaCallback: CalbeZaCallback, isAfterSpecificVersion: Boolean = false, clientId: String? = null): Boolean {
        // Repeated calls return false without changing anything, so the context and callback from
        // the first successful call stay in place.
        if (isInitializedSDK) return false

        // メタデータからLOLa有効設定を取得
        val metaData = CalbeZaSDKMetaData(appContext).load()
        // The metadata value is read with a safe cast, so a missing key or a value that is not a
        // Boolean becomes null, and null is treated as enabled.
        val enableLOLa = metaData?.get(CalbeZaSDKMetaDataInfo.ENABLE_LOLA.value) as? Boolean

        AppLogger.d("initSDK enableLOLa_$enableLOLa")

        // LOLa有効時(未指定含む)はLOLaを初期化
        if (enableLOLa == true || enableLOLa == null) {
            AppLogger.d("initSDK start LOLa.init, client id is $clientId")

            // When LOLa is enabled, clientId is required. A null clientId or a failed LOLa init
            // returns false with isInitializedSDK still false, so later calls report
            // NOT_INITIALIZED.
            if (clientId != null) {
                val initStatus = LOLaHelper.init(appContext, clientId)

                if (!LOLaHelper.isSuccess(initStatus)) {
                    AppLogger.d("initSDK LOLa init is Failed")
                    return false
                }
            } else {
                return false
            }
        }

        // For example, metadata false gives isEnable false, and every LOLa-only method then
        // returns early; null or true gives isEnable true. This line is skipped when the early
        // returns above are taken.
        LOLaHelper.isEnable = enableLOLa ?: true

        // コンテキスト保持
        this.context = appContext
        // This assigns the lateinit callback; before this line, sendMessageToApp would throw.
        this.callback = calbeZaCallback

        //CalbeZaSDKアプリケーションクラス初期化
        CalbeZaApplication.initSDKApplication(context)
        // Assigned here because prefs is lateinit, so initSDK must run before prefs is read.
        prefs = PreferenceManager.getDefaultSharedPreferences(context)

        // MD5ハッシュ値生成処理実行
        ConcealmentComponent.setMd5HashingConcealment(appContext, isAfterSpecificVersion)

        // 改ざん検出セットアップ
        functionTamperproof(context, isAfterSpecificVersion)

        // Set only after the native functionTamperproof call returns; if an earlier step throws,
        // the SDK stays uninitialized and initSDK can be called again.
        isInitializedSDK = true
        // OSのカメラ設定ダイアログのタイトルを保存
        CameraPermissionComponent().saveCameraSettingDialogTitle(appContext = appContext)
        //シャットダウンコールバックセット
        BaseActivity.shutdown = object : BaseActivity.ShutdownInterface {
            // When BaseActivity calls this hook, the app receives MSG_UNAVAILABLE_SDK through its
            // callback.
            override fun notifyToApp() {
                //メッセージ配信
                sendMessageToApp(CalbeZaMessage.MSG_UNAVAILABLE_SDK)
            }
        }

        // strangeCat確認用
        AppLogger.d("strangeCat is ${ConcealmentComponent.getConcealment()}")
        // strangeDog確認用
        AppLogger.d("strangeDog is ${ConcealmentComponent.md5HashingConcealment}")

        // true is returned only on this path, after every setup step above has run.
        return true
    }

    /**
     * 【認証トークン引き継ぎ要否の確認】
     *
     * LOLa無効時はfalseを返す
     * リフレッシュトークンがなく、引き継ぎも完了していない場合はtrueを返す
     * それ以外は引き継ぎ完了フラグを保存してfalseを返す
     *
     * @return true 認証トークン引き継ぎが必要
     */
    fun isNeedImportASTCredential(): Boolean {
        // With LOLa disabled, a takeover is never required and no flag is saved.
        if (isLOLaDisabled()) return false

        AppLogger.d("isNeedImportASTCredential")
        // LOLaにてログイン確認をする
        val isLoggedIn = LOLaHelper.hasRefreshToken()
        // 引き継ぎ済か
        val isTakeOver = LOLaComponent().loadCompletedTakeOverFlg()
        // A takeover is needed only when there is neither a refresh token nor a saved takeover
        // flag.
        if (!isLoggedIn && !isTakeOver) {
            AppLogger.d("isNeedImportASTCredential Need Take Over")
            return true
        }
        // Once saved, the flag keeps this method returning false. For example, a refresh token
        // present once saves true; if the refresh token is later gone, isTakeOver is true and
        // false is still returned.
        LOLaComponent().saveCompletedTakeOverFlg(true)
        return false
    }

    /**
     * 【認証トークンの引き継ぎ】
     *
     * 引き継ぎ用WebViewActivityを起動する
     *
     * @param tokenType 認証トークンの種別
     * @param astToken  認証トークン
     * @param callback  ログイン結果のコールバック
     */
    fun takeOverAstToken(activity: Activity, tokenType: String, astToken: String, callback: LoginNavigationCallback?) {
        // With LOLa disabled this is a no-op: the callback is not stored and no activity starts.
        if (isLOLaDisabled()) {
            return
        }
        AppLogger.d("takeOverAstToken tokenType_$tokenType")
        // コールバックを設定する
        LOLaHelper.loginNavigationCallback = callback

        // 引き継ぎ用WebViewActivityの起動
        val intent =
                Intent(activity, TakeOverVTKTWebViewActivity::class.java)
        // setFlags replaces any existing flags with SINGLE_TOP, so if the takeover activity is
        // already on top of the task it is reused rather than stacked again.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        // The token type and token are passed under the extra keys "tokenType" and "token".
        intent.putExtra("tokenType", tokenType)
        intent.putExtra("token", astToken)
        activity.startActivity(intent)
    }

    /**
     * 【LOLaログイン】
     *
     * VTKT取得用WebViewActivityを起動し、ログイン処理を行う
     *
     * @param oidcParam ログイン用パラメータ
     * @param callback  ログイン結果のコールバック
     */
    @JvmOverloads
    fun login(activity: Activity, oidcParam: AuIdLogin.AuIdLoginRequest? = null, callback: LoginNavigationCallback?) {
        if (isLOLaDisabled()) {
            return
        }
        AppLogger.d("login")
        // oidcParam may be null; it is always wrapped, so this replaces any registration
        // parameters left by registerId.
        LOLaHelper.paramForLolaLogin = ParamForLolaLogin(oidcParam)

        // This is a single shared field, so a later login, registerId or takeOverAstToken replaces
        // the callback set here.
        LOLaHelper.loginNavigationCallback = callback
        VTKTHelper.startGetVTKTWebViewActivity(activity)
    }

    /**
     * 【新規会員登録】
     *
     * メールアドレスでの新規会員登録URLを設定し、VTKT取得用WebViewActivityを起動する
     */
    fun registerId(activity: Activity, callback: LoginNavigationCallback?) {
        if (isLOLaDisabled()) {
            return
        }
        // Builds the registration URL from the context stored by initSDK, using the mail-address
        // registration type.
        val registerUrl = LOLaHelper.createNewMemberRegistrationUrl(context, LOLaHelper.NewMemberRegistrationType.MAIL_ADDRESS)
        // customUrl and isRegister = true distinguish this flow from login, which sets only
        // oidcParam.
        LOLaHelper.paramForLolaLogin = ParamForLolaLogin(
            customUrl = registerUrl,
            isRegister = true
        )

        LOLaHelper.loginNavigationCallback = callback
        VTKTHelper.startGetVTKTWebViewActivity(activity)
    }

    /**
    　* 【ログイン状態取得】
     */
    fun getLoginStatus(): CalbeZaLoginStatus {
        // With LOLa disabled this is NOT_LOGGED_IN even after setAuthToken succeeded.
        // requestCalbeZaInfo checks isSetAuthToken in that mode instead.
        if (isLOLaDisabled()) {
            return CalbeZaLoginStatus.NOT_LOGGED_IN
        }
        // Having no refresh token also wipes all LOLa data, so asking for the status can itself
        // delete a stored VTKT.
        if (!LOLaHelper.hasRefreshToken()) {
            AppLogger.d("getLoginStatus NOT_LOGGED_IN")
            LOLaHelper.clearAll()
            return CalbeZaLoginStatus.NOT_LOGGED_IN
        }
        val secureString = LOLaHelper.loadVTKT()
        // A failed secure-store read is treated like a logout: the data is wiped and NOT_LOGGED_IN
        // is returned.
        if (!LOLaHelper.isSuccess(secureString.error)) {
            AppLogger.d("getLoginStatus NOT_LOGGED_IN result is Failure")
            LOLaHelper.clearAll()
            return CalbeZaLoginStatus.NOT_LOGGED_IN
        }
        val authToken = secureString.data
        // A refresh token with a null or empty VTKT gives NOT_LOGGED_IN_NOTHING_AUTH_TOKEN, and in
        // this case nothing is cleared.
        return if (authToken.isNullOrEmpty()) {
            AppLogger.d("getLoginStatus NOT_LOGGED_IN_NOTHING_AUTH_TOKEN")
            CalbeZaLoginStatus.NOT_LOGGED_IN_NOTHING_AUTH_TOKEN
        } else {
            AppLogger.d("getLoginStatus LOGGED_IN")
            CalbeZaLoginStatus.LOGGED_IN
        }
    }

    /**
    　* 【ログアウト】
     *
     * VTKT削除用WebViewActivityを起動する
     */
    fun logout(activity: Activity, logoutNavigationCallback: LogoutNavigationCallback) {
        if (isLOLaDisabled()) {
            return
        }
        // The callback is kept in a shared LOLaHelper field, to be called later when the logout
        // WebView closes.
        LOLaHelper.logoutNavigationCallback = logoutNavigationCallback
        VTKTHelper.startRemoveVTKTWebViewActivity(activity)
    }

    /**
     * getLoginImageButton
     * 【ログイン用ボタン画像の取得】
     *
     * @return LOLa無効時はnull
     */
    fun getLoginImageButton(): AuIdLogin.LoginImageButton? {
        if (isLOLaDisabled()) {
            AppLogger.d("getLoginImageButton LOLa機能オフ nullを返却")

            // With LOLa disabled the result is null, so callers must handle a missing button.
            return null
        }
        return LOLaHelper.loadLoginImageButton()
    }

    /**
     * SDKを停止し、稼働中の全画面を終了する
     */
    fun stopSDK() {
        // Before initialization this does nothing and sends no message.
        if (!isInitializedSDK) {
            return
        }
        with(BaseActivity) {
            // Set before the activities finish. startCalbeZa resets it to false.
            setIsStopSdk(true)
            // 管理されている全てのActivityインスタンスを破棄する
            if (runningActivityes.size == 0) {
                // MSG_STOPPED_AU_PAY is sent here only when no screen is running; when screens are
                // running, this method does not send it.
                sendMessageToApp(CalbeZaMessage.MSG_STOPPED_AU_PAY)
            }
            runningActivityes.forEach {
                // Activities that are already finishing are skipped, so finish is not requested
                // twice.
                if (!it.isFinishing) {
                    it.finish()
                }
            }

            //機能によって保持しているデータを削除
            HomeComponent().clearOnMemory()
            // The cached data is cleared right away, without waiting for the finished activities
            // to be destroyed.
            HomeComponent().clearLogicalCouponId()
            CalbeZaInfoInquiryComponent().clearAll()
            AgreementComponent().clearOnMemory()
            SchemePaymentInfoCacheHelper.clear()
        }
    }

    /**
     * CalbeZaSDKのフローが動作中かを確認
     *
     * @return true　動作中 false 動作していない
     */
    private fun isStartedCalbeZa(): Boolean = (BaseActivity.runningActivityes.size != 0)

    /**
     * Reads LOLaHelper.isEnable, which initSDK sets from the manifest metadata.
     */
    private fun isLOLaDisabled() = !LOLaHelper.isEnable

}

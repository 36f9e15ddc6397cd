/*
 * Defines one LolaErrorMapper for each SDK outcome, each built by entry from the fixed app id, a
 * result code, a user message and a two-digit salt. Several entries share a result code, for
 * example 51 on five server entries and 55 on six storage entries, but every salt is distinct, so
 * the salt, not the code, tells entries apart. All entries are static finals created once when the
 * class loads.
 */
package lola;

/**
 * The SDK's result entries. Code 0 is success; the numbers match the codes the app reads
 * (LOLaResultCode and CalbezaStatus).
 */
public final class ErrorCodes {

    /**
     * This is a compile-time constant, so it is already set when the entry fields below call entry
     * during class initialization.
     */
    private static final String APP_ID = "LL";

    private ErrorCodes() {
    }

    /**
     * Every entry below is made through this method, which keeps the app id the same on all of
     * them.
     */
    private static LolaErrorMapper entry(int code, String message, String salt) {
        return new LolaErrorMapper(APP_ID, code, message, salt);
    }

    /**
     * Code 0 with an empty message; the success constructor of LolaManager.Outcome picks this
     * entry.
     */
    public static final LolaErrorMapper SUCCESS = entry(0, "", "00");
    public static final LolaErrorMapper INVALID_PARAMETER = entry(1, "パラメータが不正です。", "01");
    public static final LolaErrorMapper INVALID_STATE = entry(2, "現在の状態では実行できません。", "02");
    public static final LolaErrorMapper INVALID_ENVIRONMENT = entry(3, "環境設定が不正です。", "03");
    /**
     * Shares code 3 with INVALID_ENVIRONMENT; only the salt differs, 04 against 03.
     */
    public static final LolaErrorMapper INVALID_LINK_PREFIX = entry(3, "リンク設定が不正です。", "04");
    public static final LolaErrorMapper NOT_INITIALIZED = entry(4, "初期化されていません。", "05");
    public static final LolaErrorMapper BUSY = entry(5, "処理を実行中です。", "06");
    public static final LolaErrorMapper UNSUPPORTED_ABI = entry(6, "この端末には対応していません。", "07");
    public static final LolaErrorMapper FAILURE = entry(8, "処理に失敗しました。", "08");
    public static final LolaErrorMapper USER_CANCEL = entry(54, "ログイン操作がキャンセルされました。", "09");
    public static final LolaErrorMapper REQUEST_ERROR = entry(53, "通信に失敗しました。", "10");
    public static final LolaErrorMapper SERVER_ERROR = entry(51, "サーバーエラーが発生しました。", "11");
    public static final LolaErrorMapper SERVER_CLIENT_ERROR = entry(52, "再度ログインしてください。", "12");
    /**
     * Code 4 is the same number NOT_INITIALIZED uses, so a caller that reads only the code cannot
     * tell these two apart.
     */
    public static final LolaErrorMapper SERVER_INTERNAL_ERROR = entry(4, "サーバーが混雑しています。", "13");
    public static final LolaErrorMapper UNEXPECTED_SERVER_ERROR = entry(51, "サーバーエラーが発生しました。", "14");
    public static final LolaErrorMapper UNEXPECTED_SERVER_STATUS_1 = entry(51, "サーバーエラーが発生しました。", "15");
    public static final LolaErrorMapper UNEXPECTED_SERVER_STATUS_2 = entry(51, "サーバーエラーが発生しました。", "16");
    public static final LolaErrorMapper UNEXPECTED_SERVER_STATUS_3 = entry(51, "サーバーエラーが発生しました。", "17");
    public static final LolaErrorMapper UNEXPECTED_SERVER_STATUS_4 = entry(51, "サーバーエラーが発生しました。", "18");
    public static final LolaErrorMapper SECURE_STORAGE_ERROR = entry(55, "保存データを削除してください。", "20");
    public static final LolaErrorMapper SECURE_STORAGE_ERROR_1 = entry(55, "保存データを削除してください。", "21");
    public static final LolaErrorMapper SECURE_STORAGE_ERROR_2 = entry(55, "保存データを削除してください。", "22");
    public static final LolaErrorMapper SECURE_STORAGE_ERROR_3 = entry(55, "保存データを削除してください。", "23");
    public static final LolaErrorMapper SECURE_STORAGE_ERROR_4 = entry(55, "保存データを削除してください。", "24");
    public static final LolaErrorMapper SECURE_STORAGE_ERROR_5 = entry(55, "保存データを削除してください。", "25");
    public static final LolaErrorMapper NO_TOKEN = entry(52, "再度ログインしてください。", "30");
    public static final LolaErrorMapper UNEXPECTED_ERROR = entry(8, "予期しないエラーが発生しました。", "40");
    public static final LolaErrorMapper UNEXPECTED_CODE_2 = entry(8, "予期しないエラーが発生しました。", "41");
    public static final LolaErrorMapper UNEXPECTED_CODE_2_DETAIL_1 = entry(8, "予期しないエラーが発生しました。", "42");
    public static final LolaErrorMapper UNEXPECTED_CODE_3 = entry(8, "予期しないエラーが発生しました。", "43");
}

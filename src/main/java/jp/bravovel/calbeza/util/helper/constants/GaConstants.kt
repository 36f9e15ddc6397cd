/*
 * Holds the fixed keys and texts used to tag tracking events: integer custom dimension slots, and
 * Japanese strings that name user actions, click categories and screens. The four enums are nested
 * rather than inner, so callers reach them as GaConstants.Action.OK without building a
 * GaConstants. Each constant's text is read through its property (key, action, category or
 * screen), because the constant's own name differs from the text it carries. Some texts hold %s
 * format specifiers that must be filled, for example with String.format, before the text is
 * complete; the rest are final as written.
 */
package jp.bravovel.calbeza.util.helper.constants

/**
 * The outer class has no state or methods of its own and serves only as a namespace for the enums
 * below.
 */
class GaConstants {
    // 各トラッキングに設定するカスタムディメンションkeyと値のenum
    enum class CustomDimension(val key: Int) {
        /**
         * Keys run from 1 to 5 with no gaps or repeats. The enum does not enforce uniqueness, so a
         * new dimension must take a number not already listed here.
         */
        BUILT_IN_APP_INFO(1),
        PAYMENT_AMOUNT(2),
        MERCHANT_ID(3),
        USER_STATUS(4),
        STORE_ID(5)
    }

    // GAアクション（ユーザー操作）enum
    enum class Action(val action: String) {
        AGREED(action = "許可する"),
        SHOW_AGREEMENT(action = "規約を表示する"),
        CHECK_HERE_LINK(action = "確認はこちらリンク"),
        /**
         * GONE carries the ON→OFF text and VISIBLE carries the OFF→ON text, so each constant is
         * named for the state of the balance display after the switch.
         */
        BALANCE_CHANGE_GONE(action = "残高表示切替（ON→OFF）"),
        BALANCE_CHANGE_VISIBLE(action = "残高表示切替（OFF→ON）"),
        UPDATE(action = "更新するボタン"),
        NEXT(action = "同意して次へ"),
        CONFIRM_AGREEMENT(action = "利用規約を確認する"),
        INPUT_CLEAR(action = "入力クリアボタン"),
        /**
         * One %s is filled with a caller value, so String.format(LINK_TAP.action, "abc") gives
         * "リンク文字タップ_abc". If the text is sent without formatting, the literal %s stays in it.
         */
        LINK_TAP(action = "リンク文字タップ_%s"),
        POINT_EXCLUSION_LINK_TAP(action = "ポイント除外リンクタップ_%s"),
        POINT_AREA_OUT_LINK_TAP(action = "ポイントエリア外注釈リンク_%s"),
        POINT_AREA_IN_LINK_TAP(action = "ポイントエリア内注釈リンク_%s"),
        POINT_AREA_ACCORDION_OPEN(action = "ポイントエリア_アコーディオン開き時"),
        POINT_AREA_ACCORDION_CLOSE(action = "ポイントエリア_アコーディオン閉じ時"),
        PAGE_UPDATE(action = "ページ更新"),
        /**
         * A literal percent sign added to any text that gets formatted must be written %%, or
         * String.format reads it as a specifier.
         */
        CAMPAIGN_BANNER(action = "キャンペーンバナー_%s"),
        CAMPAIGN_ACCORDION_OPEN(action = "キャンペーンエリア_アコーディオン開き時"),
        CAMPAIGN_ACCORDION_CLOSE(action = "キャンペーンエリア_アコーディオン閉じ時"),
        /**
         * These two texts differ only in the suffix after the last underscore, 許可 versus 不許可, so
         * the result of the camera permission request decides which constant applies.
         */
        MPM_PERMISSION_RESULT_GRANTED(action = "カメラ起動未許可時_許可"),
        MPM_PERMISSION_RESULT_DENIED(action = "カメラ起動未許可時_不許可"),
        ERROR_BUTTON_TAP(action = "エラーボタン_%s"),
        OTHER_CHARGE(action = "その他チャージ"),
        PURPOSE_CHARGE(action = "汎用チャージボタン"),
        NOTIFICATION(action = "お知らせボタン"),
        X_CLOSE(action = "×閉じ"),
        OK(action = "OK"),
        HOME_MPM_TAB(action = "HOME画面_コード読取タブ"),
        HOME_CPM_TAB(action = "HOME画面_コード表示タブ"),
        NOT_CHARGE(action = "今はチャージしない"),
        CHARGE(action = "チャージする"),
        REAL_TIME_CHARGE_RETRY(action = "au PAYリアルタイムチャージ画面_リトライ"),
        DISPLAY_ATM_CHARGE_EXPLANATION(action = "使い方を確認する"),
        POSA_CHARGE_EXPLANATION(action = "au PAY チャージカードとは？"),
        POSA_INPUT_CODE_NUMBER(action = "コード番号を手入力"),

        COUPON_LIST(action = "クーポン一覧"),
        COUPON_DETAIL(action = "クーポン詳細"),
        COUPON_DELETE(action = "クーポン削除"),
        DIALOG_COUPON_CONDITION_CHECK_OK(action = "ダイアログ_クーポンセット_OK"),
        DIALOG_COUPON_ERROR_OK(action = "ダイアログ_クーポン取得エラー_OK"),
        /**
         * The choice between these two depends only on whether a coupon was set when the payment
         * was confirmed.
         */
        MPM_CONFIRM_PAY_COUPON_SET(action = "支払いを確定_クーポンあり"),
        MPM_CONFIRM_PAY_COUPON_NOT_SET(action = "支払いを確定_クーポンなし"),
        POINT_AREA(action = "ポイントエリア"),
        PREPAID_CHARGE_AU_PAY_CHARGE(action = "チャージ画面_au PAY カード_クレカチャージ"),
        PREPAID_CHARGE_AU_PAY_APPLY_AU(action = "チャージ画面_au PAY カード_クレカ申込画面_au"),
        PREPAID_CHARGE_AU_PAY_APPLY_UQ(action = "チャージ画面_au PAY カード_クレカ申込画面_UQ"),
        PREPAID_CHARGE_AU_PAY_APPLY_OPEN(action = "チャージ画面_au PAY カード_クレカ申込画面_オープン"),
        PREPAID_CHARGE_AU_PAY_OTHER_CHARGE_RECOMMEND(action = "チャージ画面_au PAY カード_他チャージ推奨LP"),
        PREPAID_CHARGE_AU_PAY_OTHER(action = "チャージ画面_au PAY カード_その他"),
        PREPAID_CHARGE_AU_PAY_ERROR(action = "チャージ画面_au PAY カード_エラー"),
        CHARGE_SMART_LOAN(action = "チャージ画面_au PAY スマートローン"),
        PAYMENT_HISTORY(action = "決済履歴"),
        LOGOUT_USER_OPERATION(action = "ログアウト（ユーザ操作）"),
        LOGOUT_AUTHORIZATION_ERROR(action = "ログアウト（認可エラー）"),
        LOGOUT_UNAUTHENTICATED_AUTO_CHARGE(action = "ログアウト（オートチャージ未認証）"),
    }

    // カテゴリーenum
    enum class Category(val category: String) {
        /**
         * Like Screen.AGREEMENT, this text takes one %s argument before it is complete.
         */
        AGREEMENT(category = "【click】規約画面_%s"),
        HOME(category = "【click】HOME画面"),
        HOME_ERROR(category = "【click】HOME画面_エラー表示"),
        HOME_ERROR_BARCODE_EXPIRED(category = "【click】HOME画面_バーコード期限切れ"),
        /**
         * Many Category texts match a Screen text with the same constant name plus the 【click】
         * prefix, for example HOME_ERROR_NOT_AGREED in both enums. The enums are separate types,
         * so nothing keeps such a pair in step when one side is edited.
         */
        HOME_ERROR_NOT_AGREED(category = "【click】HOME画面_QR規約未同意エラー時"),
        HOME_ERROR_NON_AGREEMENT(category = "【click】HOME画面_QR規約非同意エラー時"),
        HOME_MPM_REQUEST_PERMISSION(category = "【click】HOME画面_カメラ起動許可ポップアップ"),
        HOME_ERROR_PERMISSION_DENIED(category = "【click】HOME画面_カメラ起動許可拒否"),
        HOME_ERROR_MPM_READ(category = "【click】HOME画面_無効なQR読み取り時"),
        HOME_OTHER_CHARGE(category = "【click】HOME画面_その他チャージ"),
        HOME_PURPOSE_CHARGE(category = "【click】HOME画面_汎用チャージボタン"),
        MPM_CONFIRM_INPUT(category = "【click】MPM確認画面（金額入力あり）"),
        MPM_CONFIRM(category = "【click】MPM確認画面（金額入力なし）"),
        SETTLEMENT(category = "【click】決済完了画面"),
        SETTLEMENT_ERROR(category = "【click】決済完了画面_決済エラー"),
        REAL_TIME_CHARGE(category = "【click】au PAYリアルタイムチャージ画面"),
        TUTORIAL_CHARGE(category = "【click】チュートリアル_チャージする"),
        TUTORIAL_NOT_CHARGE(category = "【click】チュートリアル_今はチャージしない"),
        SEVEN_CHARGE_QR_READ(category = "【click】セブン銀行ATMチャージQR読取画面"),
        LAWSON_CHARGE_QR_READ(category = "【click】ローソン銀行ATMチャージQR読取画面"),
        POSA_CHARGE_CODE_READ(category = "【click】POSAコード読取画面"),

        OTHER_CHARGE(category = "【click】その他チャージ画面"),
        COMMON(category = "【click】共通"),
    }

    // 画面スクリーン enum
    enum class Screen(val screen: String) {
        /**
         * This text takes one %s argument, so String.format(AGREEMENT.screen, "x") gives "規約画面_x".
         */
        AGREEMENT(screen = "規約画面_%s"),
        HOME_CPM(screen = "HOME画面_CPM"),
        HOME_MPM(screen = "HOME画面_MPM"),
        HOME_NOT_DISPLAYABLE(screen = "HOME画面_表示不可"),
        HOME_FORCE_VERSION_UP(screen = "HOME画面_強制バージョンアップ"),
        HOME_ERROR_PUBLIC(screen = "HOME画面_共通エラー時"),
        HOME_MPM_BARCODE_READING(screen = "HOME画面_コード読み込み時"),
        HOME_CPM_BARCODE_EXPIRED(screen = "HOME画面_バーコード期限切れ"),
        HOME_ERROR_NOT_AGREED(screen = "HOME画面_QR規約未同意エラー時"),
        HOME_ERROR_NON_AGREEMENT(screen = "HOME画面_QR規約非同意エラー時"),
        HOME_MPM_REQUEST_PERMISSION(screen = "HOME画面_カメラ起動許可ポップアップ"),
        HOME_ERROR_PERMISSION_DENIED(screen = "HOME画面_カメラ起動許可拒否"),
        HOME_ERROR_MPM_READ(screen = "HOME画面_無効なQR読み取り時"),

        HOME_COUPON_DIALOG_CONDITION_CHECK(screen = "HOME画面_クーポンセットダイアログ"),
        HOME_COUPON_DIALOG_COUPON_ACQUISITION_ERROR(screen = "HOME画面_クーポン取得エラーダイアログ"),
        HOME_POINT_ACQUISITION_ERROR(screen = "HOME画面_ポイント取得エラー"),
        MPM_CONFIRM_INPUT(screen = "MPM確認画面（金額入力あり）"),
        MPM_CONFIRM_COUPON_SET(screen = "MPM確認画面_クーポンあり"),
        MPM_CONFIRM_COUPON_NOT_SET(screen = "MPM確認画面_クーポンなし"),
        SETTLEMENT(screen = "決済完了画面"),
        SETTLEMENT_GONE_API_AREA(screen = "決済完了画面_エリアトルツメ"),
        SETTLEMENT_ERROR(screen = "決済完了画面_決済エラー"),
        SETTLEMENT_VISIBLE_CAMPAIGN(screen = "決済完了画面_キャンペーンポイント"),
        /**
         * This is the only text here with two %s specifiers. They are filled in argument order,
         * and calling String.format with only one argument throws MissingFormatArgumentException.
         */
        SETTLEMENT_VISIBLE_CAMPAIGN_TITLE(screen = "決済完了画面_キャンペーンポイントタイトル_%s_%s"),
        SETTLEMENT_VISIBLE_POINT_EXCLUSION(screen = "決済完了画面_ポイント除外"),
        SETTLEMENT_COUPON_ERROR(screen = "決済完了画面_クーポンエラー"),
        LAWSON_BANK_CHARGE_EXPLANATION(screen = "ローソンATMチャージ＿説明"),
        LAWSON_BANK_CHARGE_EXPLANATION_CONFIRM(screen = "ローソンATMチャージ_確認用_説明"),
        LAWSON_BANK_CHARGE_CAMERA(screen = "ローソンATMチャージ＿カメラ"),
        LAWSON_BANK_CHARGE_REQUEST_PERMISSION(screen = "ローソン銀行ATMチャージ読取画面_カメラ起動許可ポップアップ"),
        LAWSON_BANK_CHARGE_PERMISSION_DENIED_POP_UP(screen = "ローソン銀行ATMチャージ読取画面_カメラ未許諾ポップアップ"),
        LAWSON_BANK_CHARGE_EXPLANATION_COMPLETE(screen = "ローソンATMチャージ＿完了"),
        SEVEN_BANK_CHARGE_EXPLANATION(screen = "セブンATMチャージ＿説明"),
        SEVEN_BANK_CHARGE_EXPLANATION_CONFIRM(screen = "セブンATMチャージ_確認用_説明"),
        SEVEN_BANK_CHARGE_CAMERA(screen = "セブンATMチャージ＿カメラ"),
        SEVEN_BANK_CHARGE_REQUEST_PERMISSION(screen = "セブン銀行ATMチャージ読取画面_カメラ起動許可ポップアップ"),
        SEVEN_BANK_CHARGE_PERMISSION_DENIED_POP_UP(screen = "セブン銀行ATMチャージ読取画面_カメラ未許諾ポップアップ"),
        SEVEN_BANK_CHARGE_EXPLANATION_COMPLETE(screen = "セブンATMチャージ＿完了"),
        NOTIFICATION(screen = "お知らせ画面"),
        REAL_TIME_CHARGE_AUTHENTICATION(screen = "au PAYリアルタイムチャージ登録導線_認証ページ画面"),
        REAL_TIME_CHARGE_AUTHENTICATION_COMPLETE(screen = "au PAYリアルタイムチャージ登録導線_認証ページ完了画面"),
        REAL_TIME_CHARGE_AUTHENTICATION_NETWORK_ERROR(screen = "au PAYリアルタイムチャージ登録導線_ダイアログ_通信失敗エラー"),
        REAL_TIME_CHARGE_AUTHENTICATION_ERROR(screen = "au PAYリアルタイムチャージ登録導線_ダイアログ_認証エラー"),
        TUTORIAL(screen = "チュートリアル画面"),
        POSA_CHARGE(screen = "POSAコード読取画面"),
        COUPON_LIST(screen = "クーポン一覧画面"),
        COUPON_DETAIL(screen = "クーポン詳細画面"),
        OTHER_CHARGE(screen = "その他チャージ画面"),
        PAYMENT_HISTORY(screen = "決済履歴画面"),
        COMMON_ERROR_NEED_REQUEST_LOGOUT(screen = "共通_認可エラーポップアップ"),
        /**
         * This last constant has no trailing comma, unlike the last ones in Action and Category,
         * so a constant added after it needs a comma on this line first.
         */
        COMMON_LOGOUT(screen = "共通_ログアウトポップアップ")
    }
}

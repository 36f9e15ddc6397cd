package jp.co.lorrovia.presentation.scenes.lid.exauth

/**
 * メールマガジン選択リスト用データ
 * @property checked 選択有無
 * @property title タイトル
 */
data class RegisterFormMailMagazineUiModel(val checked: Boolean, val title: String)

/*
 * Fulfils the (Exception) -> Unit function type with an empty body, discarding its argument.
 */
package jp.co.lorrovia.presentation.scenes.notice

/**
 * 受け取ったエラーに対して何もしない(エラーを無視する)ことを表すオブジェクト
 */
internal object IgnoreErrorHandler : (Exception) -> Unit {
	override fun invoke(ignored:Exception) {
		// エラーは無視する
	}
}

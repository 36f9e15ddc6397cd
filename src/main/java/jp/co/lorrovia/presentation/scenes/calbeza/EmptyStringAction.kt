/*
 * Does nothing with the string; usable where a String callback is required.
 */
package jp.co.lorrovia.presentation.scenes.calbeza

/**
 * 無処理
 */
private object EmptyStringAction : (String) -> Unit {

    override fun invoke(it: String) {
    }
}

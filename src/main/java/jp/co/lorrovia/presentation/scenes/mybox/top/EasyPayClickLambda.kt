/*
 * Ignores its Unit argument and calls observeViewModels on the fragment's easyPayDelegator.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

internal class EasyPayClickLambda(val fragment: MyBoxTopFragment) :
    kotlin.jvm.functions.Function1<kotlin.Unit, kotlin.Unit> {
    override operator fun invoke(it: kotlin.Unit) {
        fragment.easyPayDelegator.observeViewModels()
    }
}

package jp.co.lorrovia.presentation.scenes.zenrinsearchstore

import kotlin.Unit
import kotlin.jvm.internal.AdaptedFunctionReference

// same behavior as `fragment::handleException`
internal class HandleExceptionFunctionReference(fragment: ZenrinSearchStoreFragment) :
    AdaptedFunctionReference(
        1,
        fragment,
        ZenrinSearchStoreFragment::class.java,
        "handleException",
        "handleException(Ljava/lang/Throwable;Landroid/content/DialogInterface\$OnClickListener;Landroid/content/DialogInterface\$OnCancelListener;)V",
        0
    ), Function1<Throwable, Unit> {
    /**
     * The listener arguments are not passed, so handleException runs with their defaults. Arity 1
     * matches Function1.
     */
    override fun invoke(p1: Throwable) {
        (receiver as ZenrinSearchStoreFragment).handleException(p1)
    }
}

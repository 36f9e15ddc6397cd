/*
 * Defers one call of an observer's block with a fixed argument, packaged as a Runnable.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

class CallbackRunnable<T>(
    private val owner: RegisterFormWithExternalAuthFragment.BlockObserver<T>,
    private val argument: T
) : Runnable {

    override fun run() {
        owner.block.invoke(argument)
    }
}

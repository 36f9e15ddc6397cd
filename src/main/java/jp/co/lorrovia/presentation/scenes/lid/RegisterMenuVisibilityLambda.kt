package jp.co.lorrovia.presentation.scenes.lid

class RegisterMenuVisibilityLambda(private val fragment: RegisterMenuFragment) : Function1<Boolean, Unit> {
    override fun invoke(isEnable: Boolean) {
        // True dismisses the progress dialog. False calls onActionDone instead.
        if (isEnable) fragment.dismissProgress() else fragment.onActionDone()
    }
}

package jp.co.lorrovia.presentation.scenes.lid

class RegisterMenuVisibilityLambda(private val fragment: RegisterMenuFragment) : Function1<Boolean, Unit> {
    override fun invoke(isEnable: Boolean) {
        // True (no request running) calls onActionDone. False shows the progress instead.
        if (isEnable) fragment.onActionDone() else fragment.showProgress()
    }
}

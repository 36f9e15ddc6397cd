package jp.co.lorrovia.presentation.scenes.home

import jp.co.lorrovia.utils.DeviceUtils2

// HomeFragment class body lambdas

internal class OpenUrlLambda(private val fragment: HomeFragment) : Function1<String, Unit> {
    override fun invoke(url: String) {
        // Started for a result with request code 0.
        // A URL that gives no intent opens nothing.
        fragment.startActivityForResult(
            DeviceUtils2.parseWebPluginIntent(url) ?: return,
            0
        )
    }
}

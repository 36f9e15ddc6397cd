/*
 * Gives access to the application's Resources through a Koin-injected holder that wraps the
 * Application and is resolved lazily on first use.
 */
package jp.bravovel.calbeza.util.component

import android.app.Application
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * リソース参照
 *
 *
 * ※アプリケーションコンテキストを使用しているため、実質シングルトンインスタンスと遜色なし
 */
class ResourceComponent : KoinComponent {

    /**
     * リソース
     */
    class Resources(private val applicationContext: Application) {
        fun getResources(): android.content.res.Resources? = applicationContext.resources
    }

    /**
     * リソースを参照するのみ
     */
    private val resource: Resources by inject()

    /**
     * Nullable only because the holder declares a nullable return type.
     */
    fun resources(): android.content.res.Resources? = resource.getResources()
}

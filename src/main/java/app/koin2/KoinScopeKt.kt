package app.koin2

import android.content.ComponentCallbacks
import app.koin.KoinHolder
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

fun getKoin2(hostFragment: ComponentCallbacks?): Koin {
    // Any host that is not a KoinComponent, including null, uses KoinHolder's application-wide instance.
    return when (hostFragment) {
        is KoinComponent -> hostFragment.getKoin()
        else -> KoinHolder.getKoinApplication().koin
    }
}

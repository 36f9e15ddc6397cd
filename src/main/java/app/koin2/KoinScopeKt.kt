package app.koin2

import android.content.ComponentCallbacks
import app.koin.KoinHolder
import org.koin.core.Koin as e_2
import org.koin.core.component.KoinComponent as i

fun getKoin2(hostFragment: ComponentCallbacks?): e_2 {
    // Any host that is not an i, including null, uses KoinHolder's application-wide instance.
    return when (hostFragment) {
        is i -> hostFragment.getKoin()
        else -> KoinHolder.getKoinApplication().koin
    }
}

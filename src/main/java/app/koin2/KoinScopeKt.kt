package app.koin2

import android.content.ComponentCallbacks
import app.koin.KoinHolder
import org.koin.core.e_2
import org.koin.core.i

fun getKoin2(hostFragment: ComponentCallbacks?): e_2 {
    // Any host that is not an i, including null, uses KoinHolder's application-wide instance.
    return when (hostFragment) {
        is i -> hostFragment.koin
        else -> KoinHolder.getKoinApplication().koinApplication
    }
}

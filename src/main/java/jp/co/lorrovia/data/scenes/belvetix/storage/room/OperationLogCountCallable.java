/*
 * Declares a package-private Callable whose work runs when call() is invoked.
 */
package jp.co.lorrovia.data.scenes.belvetix.storage.room;

import java.util.concurrent.Callable;

class OperationLogCountCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}

/*
 * call() runs throw null, so every call ends in a NullPointerException.
 */
package jp.co.lorrovia.data.scenes.mybox.room;

import java.util.concurrent.Callable;

class NullThrowingCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}

/*
 * Callable whose call() always fails: throwing a null reference raises NullPointerException.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class NullThrowingCallable implements Callable {

    @Override // java.util.concurrent.Callable
    public Object call() {
        throw null;
    }
}

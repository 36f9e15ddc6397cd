/*
 * call ends each time by throwing a NullPointerException, since Java throws one for throw null.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class PlaceholderCallableTwo implements Callable<Object> {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}

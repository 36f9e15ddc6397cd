/*
 * call throws a NullPointerException on every call, which is what Java does for throw null.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class PlaceholderCallableThree implements Callable<Object> {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        throw null;
    }
}

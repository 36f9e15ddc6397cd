package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class EmptyCallable implements Callable {

    // Always fails with a NullPointerException.
    @Override
    public final Object call() {
        // Throwing a null reference is what raises the exception. This method never returns a
        // value.
        throw null;
    }
}

package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class EmptyCallableAlt implements Callable {

    // Always fails with a NullPointerException.
    @Override
    public final Object call() {
        throw null;
    }
}

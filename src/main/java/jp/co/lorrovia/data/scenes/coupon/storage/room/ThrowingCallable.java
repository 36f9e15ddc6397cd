package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class ThrowingCallable implements Callable {
    // Always fails with a NullPointerException.
    @Override
    public final Object call() {
        // Throwing a null reference is what produces the NullPointerException.
        throw null;
    }
}

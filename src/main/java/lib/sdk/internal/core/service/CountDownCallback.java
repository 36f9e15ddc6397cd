package lib.sdk.internal.core.service;

import java.util.concurrent.CountDownLatch;

/** Tells a waiting command that one of its tasks finished. */
public class CountDownCallback {
    private final CountDownLatch latch;

    public CountDownCallback(CountDownLatch latch) {
        this.latch = latch;
    }

    public void onFinished() {
        latch.countDown();
    }
}

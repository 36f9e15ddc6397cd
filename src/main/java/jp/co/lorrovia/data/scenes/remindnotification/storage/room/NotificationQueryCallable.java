/*
 * Raw-typed Callable implementation with a single call() method returning Object.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage.room;

import java.util.concurrent.Callable;

class NotificationQueryCallable implements Callable {

    @Override
    public final Object call() {
        throw null;
    }
}

/*
 * Its call always throws NullPointerException, because Java throws that for throw null.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import java.util.concurrent.Callable;

class NullCallable implements Callable {
    @Override
    public final Object call() {
        throw null;
    }
}

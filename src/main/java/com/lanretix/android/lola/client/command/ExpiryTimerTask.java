/*
 * A TimerTask subclass, so its instances can be scheduled on a java.util.Timer.
 */
package com.lanretix.android.lola.client.command;

import java.util.TimerTask;

class ExpiryTimerTask extends TimerTask {
    public ExpiryTimerTask() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}

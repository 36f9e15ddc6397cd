/*
 * A package-private Runnable whose run method reads the shared LOLaCommand instance.
 */
package com.lanretix.android.lola.client.command;

class StubRunnable implements Runnable {
    StubRunnable() {
    }

    @Override
    public final void run() {
        LOLaCommand command = LOLaCommand.value;
        throw null;
    }
}

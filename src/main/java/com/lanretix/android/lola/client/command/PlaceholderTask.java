/*
 * A package-private Runnable type with a no-argument constructor.
 */
package com.lanretix.android.lola.client.command;

class PlaceholderTask implements Runnable {
    public PlaceholderTask() {
        throw null;
    }

    @Override
    public final void run() {
        throw null;
    }
}

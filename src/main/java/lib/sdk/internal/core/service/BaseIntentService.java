package lib.sdk.internal.core.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's start-up services: each start's intent becomes a command bundle (buildCommandBundle)
 * run on the worker thread (onHandleCommand); a start that comes while the running command may not
 * be interrupted (isInterruptible false) is dropped, else it runs after it. EXECUTOR runs the
 * commands' download tasks.
 */
public abstract class BaseIntentService extends IntentService {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    private volatile boolean running;

    public BaseIntentService(String name) {
        super(name);
    }

    @NonNull
    public abstract Bundle buildCommandBundle(@NonNull Intent intent);

    public abstract void onHandleCommand(@Nullable Bundle bundle);

    public boolean isInterruptible() {
        return true;
    }

    /** The latest start dropped while a command ran; the service stops with it once that command ends. */
    private volatile int droppedStartId = -1;

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (running && !isInterruptible()) {
            Log.d(getClass().getSimpleName(), "not interruptible: start dropped");
            droppedStartId = startId;
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        running = true;
        try {
            onHandleCommand(intent == null ? null : buildCommandBundle(intent));
        } finally {
            running = false;
        }
        if (droppedStartId != -1) {
            stopSelf(droppedStartId);
        }
    }
}

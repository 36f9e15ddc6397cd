package lib.points.sdk.core.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's background services: each start's intent is turned into a command (extractCommand)
 * that runs on the service's worker thread (onHandleCommand); a start that comes while a command
 * is still running (isIdle false) is dropped. EXECUTOR runs the commands' API tasks.
 */
public abstract class BaseIntentService extends IntentService {
    public static final Executor EXECUTOR = Executors.newCachedThreadPool();

    public BaseIntentService(String name) {
        super(name);
    }

    @Nullable
    public abstract Bundle extractCommand(@NonNull Intent intent);

    public abstract void onHandleCommand(@Nullable Bundle command);

    /** Whether no command is running now. */
    public boolean isIdle() {
        return true;
    }

    /** The latest start dropped while a command ran; the service stops with it once that command ends. */
    private volatile int droppedStartId = -1;

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        if (!isIdle()) {
            Log.d(getClass().getSimpleName(), "busy: start dropped");
            droppedStartId = startId;
            return START_NOT_STICKY;
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        onHandleCommand(intent == null ? null : extractCommand(intent));
        if (droppedStartId != -1) {
            stopSelf(droppedStartId);
        }
    }
}

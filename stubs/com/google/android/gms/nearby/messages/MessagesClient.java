/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.HasApiKey;
import com.google.android.gms.common.api.internal.ApiKey;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Client of the device's Nearby Messages service. The service is one per process: a message
 * published through any client is found by every subscription whose filter matches it; a
 * subscription is told (on the main thread) of the matching messages already published.
 */
public class MessagesClient implements HasApiKey<MessagesOptions> {

    private static final Api<MessagesOptions> API = new Api<>("Nearby.MESSAGES_API",
            new Api.AbstractClientBuilder<Api.Client, MessagesOptions>() {
            }, new Api.ClientKey<Api.Client>());

    private static final Object LOCK = new Object();
    private static final Set<Message> PUBLISHED = new LinkedHashSet<>();
    private static final Map<MessageListener, SubscribeOptions> SUBSCRIPTIONS = new LinkedHashMap<>();

    private final MessagesOptions options;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** @param activity the screen the client serves (the service is the same for every screen) */
    public MessagesClient(Activity activity, MessagesOptions options) {
        this.options = options;
    }

    @Override
    public ApiKey<MessagesOptions> getApiKey() {
        return ApiKey.getSharedApiKey(API, options, null);
    }

    public Task<Void> subscribe(MessageListener listener, SubscribeOptions subscribeOptions) {
        ArrayList<Message> found = new ArrayList<>();
        synchronized (LOCK) {
            SUBSCRIPTIONS.put(listener, subscribeOptions);
            for (Message message : PUBLISHED) {
                if (subscribeOptions.filter.matches(message)) {
                    found.add(message);
                }
            }
        }
        for (Message message : found) {
            deliver(listener, message, true);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> unsubscribe(MessageListener listener) {
        synchronized (LOCK) {
            SUBSCRIPTIONS.remove(listener);
        }
        return Tasks.forResult(null);
    }

    /** Makes the message visible to nearby subscribers (e.g. a test standing in for a beacon). */
    public Task<Void> publish(Message message) {
        for (MessageListener listener : matchingSubscribers(message, true)) {
            deliver(listener, message, true);
        }
        return Tasks.forResult(null);
    }

    /** Withdraws a published message; subscribers that found it are told it is lost. */
    public Task<Void> unpublish(Message message) {
        for (MessageListener listener : matchingSubscribers(message, false)) {
            deliver(listener, message, false);
        }
        return Tasks.forResult(null);
    }

    private static ArrayList<MessageListener> matchingSubscribers(Message message, boolean publish) {
        ArrayList<MessageListener> listeners = new ArrayList<>();
        synchronized (LOCK) {
            boolean changed = publish ? PUBLISHED.add(message) : PUBLISHED.remove(message);
            if (!changed) {
                return listeners;
            }
            for (Map.Entry<MessageListener, SubscribeOptions> entry : SUBSCRIPTIONS.entrySet()) {
                if (entry.getValue().filter.matches(message)) {
                    listeners.add(entry.getKey());
                }
            }
        }
        return listeners;
    }

    private void deliver(MessageListener listener, Message message, boolean found) {
        mainHandler.post(() -> {
            synchronized (LOCK) {
                if (!SUBSCRIPTIONS.containsKey(listener)) {
                    return;
                }
            }
            if (found) {
                listener.onFound(message);
            } else {
                listener.onLost(message);
            }
        });
    }
}

/*
 * Stand-in for Google Play services Nearby Messages (not served by any registry): a device service;
 * it finds no beacons unless a test publishes one.
 */
package com.google.android.gms.nearby.messages;

import com.google.android.gms.common.api.Api;

public final class MessagesOptions implements Api.ApiOptions.Optional {

    public final int permissions;

    MessagesOptions(Builder builder) {
        this.permissions = builder.permissions;
    }

    public static class Builder {

        private int permissions = -1;

        public Builder setPermissions(int permissions) {
            this.permissions = permissions;
            return this;
        }

        public MessagesOptions build() {
            return new MessagesOptions(this);
        }
    }
}

// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry).
// Only the members the app calls. It talks to no LINE server: a login started through it never
// returns a LINE credential unless a test hands one back.
package com.linecorp.linesdk;

import android.os.Parcel;
import android.os.Parcelable;

/** The credential a successful LINE login returns. */
public class LineCredential implements Parcelable {
    private final LineAccessToken accessToken;

    public LineCredential(LineAccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public LineAccessToken getAccessToken() {
        return accessToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(accessToken, flags);
    }

    public static final Creator<LineCredential> CREATOR = new Creator<LineCredential>() {
        @Override
        public LineCredential createFromParcel(Parcel in) {
            return new LineCredential(in.readParcelable(LineAccessToken.class.getClassLoader()));
        }

        @Override
        public LineCredential[] newArray(int size) {
            return new LineCredential[size];
        }
    };
}

// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry).
// Only the members the app calls. It talks to no LINE server: a login started through it never
// returns a LINE credential unless a test hands one back.
package com.linecorp.linesdk;

import android.os.Parcel;
import android.os.Parcelable;

/** A LINE access token. */
public class LineAccessToken implements Parcelable {
    private final String tokenString;
    private final long expiresInMillis;
    private final long issuedClientTimeMillis;

    public LineAccessToken(String tokenString, long expiresInMillis, long issuedClientTimeMillis) {
        this.tokenString = tokenString;
        this.expiresInMillis = expiresInMillis;
        this.issuedClientTimeMillis = issuedClientTimeMillis;
    }

    public String getTokenString() {
        return tokenString;
    }

    public long getExpiresInMillis() {
        return expiresInMillis;
    }

    public long getIssuedClientTimeMillis() {
        return issuedClientTimeMillis;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tokenString);
        dest.writeLong(expiresInMillis);
        dest.writeLong(issuedClientTimeMillis);
    }

    public static final Creator<LineAccessToken> CREATOR = new Creator<LineAccessToken>() {
        @Override
        public LineAccessToken createFromParcel(Parcel in) {
            return new LineAccessToken(in.readString(), in.readLong(), in.readLong());
        }

        @Override
        public LineAccessToken[] newArray(int size) {
            return new LineAccessToken[size];
        }
    };
}

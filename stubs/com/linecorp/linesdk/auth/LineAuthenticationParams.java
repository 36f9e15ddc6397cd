// Stand-in for the LINE SDK for Android (com.linecorp.linesdk:linesdk 5.x; not served by any registry).
// Only the members the app calls. It talks to no LINE server: a login started through it never
// returns a LINE credential unless a test hands one back.
package com.linecorp.linesdk.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.linecorp.linesdk.Scope;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** What a LINE login asks for: its scopes. */
public class LineAuthenticationParams implements Parcelable {
    private final List<Scope> scopes;

    private LineAuthenticationParams(Builder builder) {
        scopes = builder.scopes == null ? Collections.<Scope>emptyList() : new ArrayList<>(builder.scopes);
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        List<String> codes = new ArrayList<>();
        for (Scope scope : scopes) {
            codes.add(scope.getCode());
        }
        dest.writeStringList(codes);
    }

    public static final Creator<LineAuthenticationParams> CREATOR = new Creator<LineAuthenticationParams>() {
        @Override
        public LineAuthenticationParams createFromParcel(Parcel in) {
            List<String> codes = new ArrayList<>();
            in.readStringList(codes);
            List<Scope> scopes = new ArrayList<>();
            for (String code : codes) {
                scopes.add("openid".equals(code) ? Scope.OPENID_CONNECT : Scope.PROFILE);
            }
            return new Builder().scopes(scopes).build();
        }

        @Override
        public LineAuthenticationParams[] newArray(int size) {
            return new LineAuthenticationParams[size];
        }
    };

    public static final class Builder {
        private List<Scope> scopes;

        public Builder scopes(List<Scope> scopes) {
            this.scopes = scopes;
            return this;
        }

        public LineAuthenticationParams build() {
            return new LineAuthenticationParams(this);
        }
    }
}

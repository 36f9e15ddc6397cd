package dpoint.sdk.internal.core.error;

import androidx.annotation.Nullable;

/** A failed point API call: the HTTP status (0 when no reply came) and the reply's result code, if any. */
public class ApiError {
    private final int httpStatus;
    @Nullable
    private final String resultCode;

    public ApiError(int httpStatus, @Nullable String resultCode) {
        this.httpStatus = httpStatus;
        this.resultCode = resultCode;
    }

    @Nullable
    public String getResultCode() {
        return resultCode;
    }

    /** True when the server could not be reached or did not answer 200. */
    public boolean isCommunicationError() {
        return httpStatus != 200;
    }
}

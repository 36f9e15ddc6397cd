package lib.points.sdk.core.error;

import androidx.annotation.Nullable;

/** A failed point API call: its HTTP status (0: no answer) and the API's result code, if any. */
public class ErrorInfo {
    public final int httpStatus;
    @Nullable
    public final String resultCode;

    public ErrorInfo(int httpStatus, @Nullable String resultCode) {
        this.httpStatus = httpStatus;
        this.resultCode = resultCode;
    }

    /** No answer came (network error): worth trying again. */
    public boolean isNetworkError() {
        return httpStatus == 0;
    }

    @Override
    public String toString() {
        return "http=" + httpStatus + " result=" + resultCode;
    }
}

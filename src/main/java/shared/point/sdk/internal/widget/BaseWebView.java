package shared.point.sdk.internal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.NonNull;

/** The SDK's web view: its pages see the SDK's mark added to the system user agent. */
public abstract class BaseWebView extends WebView {

    public BaseWebView(Context context) {
        super(context);
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void setupUserAgent(@NonNull Context context, @NonNull String userAgent);

    /** Adds userAgent to the system one (once). */
    public void setSdkUserAgent(@NonNull String userAgent) {
        final String current = getSettings().getUserAgentString();
        if (current == null || !current.endsWith(" " + userAgent)) {
            getSettings().setUserAgentString((current == null ? "" : current) + " " + userAgent);
        }
    }
}

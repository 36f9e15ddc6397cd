/*
 * Defines four callbacks for start, intermediate image, success and failure, each taking a leading
 * string and an Extras holder of two maps.
 */
package listener;

import app.marker.Binding;
import java.util.HashMap;
import java.util.Map;

@Deprecated
public interface ImageListener<INFO> {

    public static class Extras {
        @Binding
        public Map<String, Object> pipe;
        @Binding
        public HashMap view;

        /**
         * A null map prints as the text null.
         */
        public final String toString() {
            return "pipe: " + this.pipe + ", view: " + this.view;
        }
    }

    void onIntermediateImageSet(String str, @Binding INFO info, Extras extras);

    void onFailure(String str, Throwable throwable, @Binding Extras extras);

    void onStart(String str, @Binding Extras extras);

    void onSuccess(String str, Object obj, @Binding Extras extras);
}

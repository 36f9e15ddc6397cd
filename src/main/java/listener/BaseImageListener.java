/*
 * Gives every ImageListener callback an empty body, so a subclass overrides only the events it
 * needs; each call here returns at once.
 */
package listener;

import app.marker.Binding;

@Deprecated
public class BaseImageListener<INFO> implements ImageListener<INFO> {
    static {
        new BaseImageListener<>();
    }

    @Override
    public void onIntermediateImageSet(String str, @Binding INFO info, ImageListener.Extras extras) {
    }

    @Override
    public void onFailure(String str, Throwable throwable, ImageListener.Extras extras) {
    }

    @Override
    public void onStart(String str, ImageListener.Extras extras) {
    }

    @Override
    public void onSuccess(String str, Object obj, @Binding ImageListener.Extras extras) {
    }
}

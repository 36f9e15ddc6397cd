/*
 * Fans each image event out to every listener in a shared list, calling them in list order with
 * the same arguments. All four callbacks follow one pattern: read the size once, fetch each entry
 * by index, skip null entries, and catch any Exception so one failing listener does not stop the
 * rest.
 */
package listener;

import app.marker.Binding;
import java.util.ArrayList;

public class ForwardingImageListener<I> extends BaseImageListener<I> {
    /**
     * Raw list with a starting capacity of 2; entries are cast to ImageListener on use, so a
     * wrong-typed entry raises a ClassCastException that the dispatch loop catches.
     */
    public final ArrayList listeners = new ArrayList(2);

    @Override
    public final void onIntermediateImageSet(String str, @Binding I info, ImageListener.Extras extras) {
        // The size is read once, so a listener added during dispatch is not called this round, and
        // a removal makes later get calls throw IndexOutOfBoundsException, which the catch below
        // absorbs.
        int size = this.listeners.size();
        for (int index = 0; index < size; index++) {
            try {
                ImageListener imageListener = (ImageListener) this.listeners.get(index);
                if (imageListener != null) {
                    imageListener.onIntermediateImageSet(str, info, extras);
                }
            } catch (Exception e) {
                // Enters and leaves this object's monitor with an empty body; the exception is
                // otherwise dropped and the loop moves on to the next index.
                synchronized (this) {
                }
            }
        }
    }

    @Override
    public final void onFailure(String str, Throwable throwable, ImageListener.Extras extras) {
        int size = this.listeners.size();
        for (int index = 0; index < size; index++) {
            try {
                ImageListener imageListener = (ImageListener) this.listeners.get(index);
                if (imageListener != null) {
                    imageListener.onFailure(str, throwable, extras);
                }
            } catch (Exception e) {
                synchronized (this) {
                }
            }
        }
    }

    @Override
    public final void onStart(String str, ImageListener.Extras extras) {
        int size = this.listeners.size();
        for (int index = 0; index < size; index++) {
            try {
                ImageListener imageListener = (ImageListener) this.listeners.get(index);
                if (imageListener != null) {
                    imageListener.onStart(str, extras);
                }
            } catch (Exception e) {
                synchronized (this) {
                }
            }
        }
    }

    @Override
    public final void onSuccess(String str, Object obj, ImageListener.Extras extras) {
        int size = this.listeners.size();
        for (int index = 0; index < size; index++) {
            try {
                ImageListener imageListener = (ImageListener) this.listeners.get(index);
                if (imageListener != null) {
                    imageListener.onSuccess(str, obj, extras);
                }
            } catch (Exception e) {
                synchronized (this) {
                }
            }
        }
    }
}

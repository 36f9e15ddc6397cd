/*
 * Adapts a view click to the binding's callback and adds the stored source id, so one listener
 * type can serve several bound views. Handler turns that internal callback into onLinkClick by
 * default.
 */
package callback;

/**
 * Data binding click callback: forwards onClick to the binding with the id of the bound view.
 */
public final class ClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Identifies which bound view fired; it is passed back unchanged on each click.
     */
    final int mSourceId;

    public ClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }

    /**
     * Adds no methods of its own and only renames Listener.
     */
    public interface ClickListenerHandler extends Listener {
    }

    public interface Handler extends Listener {
        void onLinkClick(int sourceId, android.view.View sender);

        @Override
        default void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            onLinkClick(sourceId, callbackArg_0);
        }
    }
}

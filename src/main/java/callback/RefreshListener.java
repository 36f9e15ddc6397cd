/*
 * Adapts a swipe-to-refresh event to one of two listener shapes. The constructor that is called
 * decides which shape is used, and the stored source id is passed along.
 */
package callback;

/**
 * Data binding swipe-to-refresh callback: forwards onRefresh to the binding with the source id.
 */
public final class RefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bound once at construction to whichever listener method was given, so onRefresh does not
     * need to know which shape it holds.
     */
    final java.util.function.IntConsumer mCallback;
    final int mSourceId;

    public RefreshListener(OnRefreshListener listener, int sourceId) {
        // Binds the internal refresh callback of an OnRefreshListener.
        mCallback = listener::_internalCallbackOnRefresh;
        mSourceId = sourceId;
    }

    public RefreshListener(Listener listener, int sourceId) {
        // Binds onRefreshClick of a Listener instead.
        mCallback = listener::onRefreshClick;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        // Each refresh passes the same source id to the bound method.
        mCallback.accept(mSourceId);
    }

    public interface OnRefreshListener {
        void _internalCallbackOnRefresh(int sourceId);
    }

    public interface Listener {
        void onRefreshClick(int sourceId);
    }
}

package callback;

/**
 * Data binding swipe-to-refresh callback: forwards onRefresh to the binding with the source id.
 */
public final class CouponRefreshListener implements androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    final OnRefreshListener mListener;
    final int mSourceId;

    public CouponRefreshListener(OnRefreshListener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        mListener.onRefresh(mSourceId);
    }

    /**
     * A binding overrides one of the two methods; each defaults to the other.
     */
    public interface OnRefreshListener {
        default void onRefresh(int sourceId) {
            _internalCallbackOnRefresh(sourceId);
        }

        default void _internalCallbackOnRefresh(int sourceId) {
            onRefresh(sourceId);
        }
    }
}

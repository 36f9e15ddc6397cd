/*
 * Forwards a compound button's checked change to the handler, passing only the new checked state.
 * The stored source id is kept but is never passed on.
 */
package callback;

/**
 * Data binding check callback: forwards the new checked state to the binding.
 */
public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedChangeHandler mListener;
    final int mSourceId;

    public OnCheckedChangeListener(CheckedChangeHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean checked) {
        // Only the boolean reaches the handler; buttonView and mSourceId are dropped.
        mListener._internalCallbackCheckedChanged(checked);
    }

    public interface CheckedChangeHandler {
        void _internalCallbackCheckedChanged(boolean checked);
    }
}

/*
 * Adapts a compound button's checked change to a callback that receives only the new state. The
 * button and the stored source id are both dropped on the way.
 */
package callback;

/**
 * Data binding check callback: forwards the new checked state to the binding.
 */
public final class CompoundCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public CompoundCheckListener(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean callbackArg_0) {
        // The button argument is not forwarded, so the callback cannot tell which button changed.
        mListener.onCheckedChanged(callbackArg_0);
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(boolean callbackArg_0);
    }
}

package callback;

/**
 * Data binding check callback: forwards the new checked state to the binding.
 */
public final class CheckedChangeCallback implements android.widget.CompoundButton.OnCheckedChangeListener {
    final Listener mListener;
    final int mSourceId;

    public CheckedChangeCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChange(isChecked);
    }

    public interface Listener {
        void onCheckedChange(boolean isChecked);
    }
}

package listener;

/**
 * Check-change listener of a data-bound compound button: hands the new checked state to the
 * binding that created it.
 */
public final class CompoundCheckListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    final CheckedChangeCallback mListener;
    final int mSourceId;

    public CompoundCheckListener(CheckedChangeCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        mListener.onCheckedChanged(isChecked);
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(boolean selected);
    }
}

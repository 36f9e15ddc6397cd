package app.listeners;

import android.view.View;

import jp.bravovel.calbeza.ui.charge.PosaCaptureActivity;

/**
 * Id 0 calls onCreate$lambda$2, and any other id calls onCreate$lambda$7.
 */
public final class PosaCaptureClickListener implements View.OnClickListener {
    public final int id;
    public final PosaCaptureActivity activity;

    public PosaCaptureClickListener(PosaCaptureActivity posaCaptureActivity, int id) {
        this.id = id;
        this.activity = posaCaptureActivity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        PosaCaptureActivity posaCaptureActivity = this.activity;
        switch (id) {
            default: {
                PosaCaptureActivity.onCreate$lambda$7(posaCaptureActivity, view);
                return;
            }
            case 0: 
        }
        PosaCaptureActivity.onCreate$lambda$2(posaCaptureActivity, view);
    }
}

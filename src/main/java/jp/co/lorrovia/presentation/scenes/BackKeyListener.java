/*
 * Key listener that swallows back-key presses on whichever view it is attached to.
 */
package jp.co.lorrovia.presentation.scenes;

import android.view.KeyEvent;
import android.view.View;

public final class BackKeyListener implements View.OnKeyListener {

    // 戻るキーの押下を消費する
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Back-key ACTION_UP and every other key return false and continue.
        return keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_DOWN;
    }
}

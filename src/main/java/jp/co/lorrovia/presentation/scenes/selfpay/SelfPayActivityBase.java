/*
 * Base for the self-pay activity that injects it once its context becomes available. The
 * constructor registers a SelfPayContextListener that calls inject. The injected20 flag keeps
 * later calls from injecting twice.
 */
package jp.co.lorrovia.presentation.scenes.selfpay;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class SelfPayActivityBase extends ActivityBase {
    public boolean injected20 = false;

    public SelfPayActivityBase() {
        super();
        addOnContextAvailableListener(new SelfPayContextListener(this));
    }

    @Override
    public final void inject() {
        if (!injected20) {
            // The cast requires the concrete class to be SelfPayActivity, or injection fails with
            // ClassCastException.
            injected20 = true;
            ((SelfPayActivityComponent) generatedComponent()).injectSelfPayActivity((SelfPayActivity) this);
        }
    }
}

/*
 * Activity base whose constructor registers a listener so inject() runs once a context is
 * available; the injected3 flag limits injection into VelraLixActivity to the first call.
 */
package jp.co.lorrovia.presentation.scenes.velralix;

import jp.co.lorrovia.presentation.scenes.ActivityBase;

public abstract class HiltVelraLixActivity extends ActivityBase {
	public boolean injected3 = false;

	public HiltVelraLixActivity() {
		this.addOnContextAvailableListener(new VelraLixContextListener(this));
	}

	@Override
	public final void inject() {
		if (!this.injected3) {
			this.injected3 = true;
			((VelraLixActivityComponent) this.generatedComponent()).injectVelraLixActivity((VelraLixActivity) this);
		}

	}
}

/*
 * Raw Callable whose call() never returns: throw null raises NullPointerException.
 */
package jp.co.lorrovia.data.scenes.coupon.storage.room;

import java.util.concurrent.Callable;

class NullThrowingCallableStub implements Callable {

	@Override
	public Object call() {
		throw null;
	}

}

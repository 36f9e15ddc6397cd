/*
 * Wraps a basket-count change as a one-argument function whose argument is the coroutine
 * continuation. Whoever invokes it runs the DAO's default setCount implementation with the
 * captured DAO, jan code and count.
 */
package jp.co.lorrovia.data.scenes.selfpay.storage.room;

import jp.co.lorrovia.data.storage.room.EncryptedString;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class BasketItemFunction1 implements Function1 {
    public final BasketItemDaoImpl dao;
    public final EncryptedString janCode;
    public final int count;

    public BasketItemFunction1(BasketItemDaoImpl dao, EncryptedString janCode, int count) {
        this.dao = dao;
        this.janCode = janCode;
        this.count = count;
    }

    @Override
    public Object invoke(Object continuation) {
        return BasketItemDao.DefaultImpls.setCount(this.dao, this.janCode, this.count, (Continuation) continuation);
    }
}

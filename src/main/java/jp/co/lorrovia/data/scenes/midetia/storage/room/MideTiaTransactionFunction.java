/*
 * Kotlin Function1 that takes a Continuation and forwards the stored campaign list, with the DAO
 * as receiver, to a default method on MideTiaDao, returning whatever that suspend call returns.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

// Runs one of the DAO's default transaction methods, chosen by mode.
public final class MideTiaTransactionFunction implements Function1 {
    public final int mode;

    public final MideTiaCampaignDaoImpl dao;

    /**
     * Stored as List but cast back to ArrayList on invoke; the constructor only accepts ArrayList,
     * so the cast holds.
     */
    public final List campaigns;

    /**
     * Mode 0 runs replaceAll; every other value runs updateAll.
     */
    public MideTiaTransactionFunction(MideTiaCampaignDaoImpl dao, ArrayList campaigns, int mode) {
        this.mode = mode;
        this.dao = dao;
        this.campaigns = campaigns;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (mode) {
            case 0:
                // The argument must be a Continuation; anything else throws ClassCastException.
                Continuation cont = (Continuation) argument;
                // getClass makes a null DAO fail with NullPointerException before the static
                // default method runs.
                this.dao.getClass();
                return MideTiaDao.DefaultImpls.replaceAll(this.dao, (ArrayList) this.campaigns, cont);
            default:
                Continuation cont1 = (Continuation) argument;
                this.dao.getClass();
                return MideTiaDao.DefaultImpls.updateAll(this.dao, (ArrayList) this.campaigns, cont1);
        }
    }
}

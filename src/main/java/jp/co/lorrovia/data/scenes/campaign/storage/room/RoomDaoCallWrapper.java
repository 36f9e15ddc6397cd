/*
 * Packs one DAO call into a Kotlin single-argument function so it can be run later with a
 * coroutine continuation. The constructor fixes which call runs (callId), the DAO object it acts
 * on and its single argument. invoke then switches on callId, casts the receiver and argument to
 * the types that call expects, and hands them with the continuation to a static helper, returning
 * the helper's result unchanged. Kotlin compiles interface default methods into static methods on
 * a nested DefaultImpls class that take the receiver as their first parameter, which is how most
 * helpers here are reached.
 */
package jp.co.lorrovia.data.scenes.campaign.storage.room;

import java.util.ArrayList;
import java.util.List;

import jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDao;
import jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDaoImpl;
import jp.co.lorrovia.data.scenes.coupon.storage.room.LdcpCouponDao;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponDaoImpl;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao2;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDaoImpl;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDaoImpl2;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao2;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDaoImpl;
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDaoImpl2;
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao;
import jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDao;
import jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDaoImpl;
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDao;
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDaoImpl;
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDao;
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDaoImpl;
import jp.co.lorrovia.data.scenes.home.storage.room.AlertDao;
import jp.co.lorrovia.data.scenes.home.storage.room.AlertDaoImpl;
import jp.co.lorrovia.data.scenes.home.storage.room.NewProductDao;
import jp.co.lorrovia.data.scenes.home.storage.room.NewProductDaoImpl;
import jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDao;
import jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDaoImpl;
import jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao;
import jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao_Impl;
import jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDao;
import jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDaoImpl;
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDao;
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDaoImpl;
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDao;
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDaoImpl;
import jp.co.lorrovia.data.scenes.mybox.room.NortaRioDao;
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.ConfigDao;
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigDao;
import jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDao;
import jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDaoImpl;
import jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDao;
import jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDaoImpl;
import jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDao;
import jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDaoImpl;
import jp.co.lorrovia.data.storage.room.EncryptedString;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * Calls the DAO default method selected by {@code callId} on the given receiver and argument,
 * passing the continuation it is invoked with.
 */
public final class RoomDaoCallWrapper implements Function1 {

    /**
     * The three values are stored without checks. A wrong callId, a receiver of another DAO class
     * or an argument of the wrong type therefore only shows up as a ClassCastException when invoke
     * runs.
     */
    public RoomDaoCallWrapper(int callId, Object receiver, Object argument) {
        this.callId = callId;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * The parameter o is the continuation and is passed as the last argument to every helper. Each
     * invoke repeats the same call with the same receiver and argument, so invoking twice runs the
     * DAO operation twice.
     */
    @Override
    public final Object invoke(Object o) {
        // For example, callId 12 with a NewProductDaoImpl receiver and an ArrayList argument calls
        // NewProductDao.DefaultImpls.replaceAll(dao, list, o). Values 0 to 21 each have a case;
        // every other value, negatives included, falls to the default branch.
        switch (callId) {
            case 0 -> {
                // This case and cases 7, 18 and 19 cast the receiver to a type without the Impl
                // suffix that the other cases use.
                LastReceivedCampaignDao dao = (LastReceivedCampaignDao)receiver;
                return LastReceivedCampaignDao.DefaultImpls.allCampaignsExist(dao, (ArrayList) argument, (Continuation) o);
            }
            case 1 -> {
                ProductStockDaoImpl dao = (ProductStockDaoImpl)receiver;
                return ProductStockDao.DefaultImpls.replaceAllInTransaction(dao, (ArrayList) argument, (Continuation) o);
            }
            case 2 -> {
                CouponFilterTagDaoImpl dao = (CouponFilterTagDaoImpl)receiver;
                return CouponFilterTagDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 3 -> {
                CouponDaoImpl dao = (CouponDaoImpl)receiver;
                return LdcpCouponDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 4 -> {
                CouponStateDaoImpl dao = (CouponStateDaoImpl)receiver;
                return CouponStateDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 5 -> {
                CouponFilterTagDaoImpl2 dao = (CouponFilterTagDaoImpl2)receiver;
                // Cases 5, 8, 16, 17, 19 and 21 accept any List. The remaining list cases require
                // an ArrayList, so passing a list of another class to, say, case 2 throws
                // ClassCastException.
                return CouponFilterTagDao2.DefaultImpls.replaceAll(dao, (List) argument, (Continuation) o);
            }
            case 6 -> {
                CouponStateDaoImpl2 dao = (CouponStateDaoImpl2)receiver;
                return CouponStateDao2.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 7 -> {
                SpecialCouponDao dao = (SpecialCouponDao)receiver;
                return SpecialCouponDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 8 -> {
                TrialCouponDaoImpl dao = (TrialCouponDaoImpl)receiver;
                return TrialCouponDao.DefaultImpls.replaceAll(dao, (List) argument, (Continuation) o);
            }
            case 9 -> {
                BelraRixDaoImpl dao = (BelraRixDaoImpl)receiver;
                return BelraRixDao.DefaultImpls.insertAllInTransaction(dao, (ArrayList) argument, (Continuation) o);
            }
            case 10 -> {
                BelraRixStateDaoImpl dao = (BelraRixStateDaoImpl)receiver;
                return BelraRixStateDao.DefaultImpls.insertAllInTransaction(dao, (ArrayList) argument, (Continuation) o);
            }
            case 11 -> {
                AlertDaoImpl dao = (AlertDaoImpl)receiver;
                return AlertDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 12 -> {
                NewProductDaoImpl dao = (NewProductDaoImpl)receiver;
                return NewProductDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 13 -> {
                OtherFunctionDaoImpl dao = (OtherFunctionDaoImpl)receiver;
                return OtherFunctionDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 14 -> {
                PickupBannerDao_Impl dao = (PickupBannerDao_Impl)receiver;
                return PickupBannerDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
            case 15 -> {
                LotteryHistoryDaoImpl dao = (LotteryHistoryDaoImpl)receiver;
                return LotteryHistoryDao.DefaultImpls.insertAllHistoriesInTransaction(dao, (ArrayList) argument, (Continuation) o);
            }
            case 16 -> {
                MileageCampaignDaoImpl dao = (MileageCampaignDaoImpl)receiver;
                return MileageCampaignDao.DefaultImpls.replaceAll(dao, (List) argument, (Continuation) o);
            }
            case 17 -> {
                MileageCampaignStatusDaoImpl dao = (MileageCampaignStatusDaoImpl)receiver;
                return MileageCampaignStatusDao.DefaultImpls.replaceAll(dao, (List) argument, (Continuation) o);
            }
            case 18 -> {
                NortaRioDao dao = (NortaRioDao)receiver;
                return NortaRioDao.DefaultImpls.insertAllTransactional(dao, (ArrayList) argument, (Continuation) o);
            }
            case 19 -> {
                ConfigDao dao = (ConfigDao)receiver;
                // The only helper taken from a DaoTransactions class rather than DefaultImpls; it
                // lives on CouponRemindNotificationConfigDao while the receiver is cast to
                // ConfigDao.
                return CouponRemindNotificationConfigDao.DaoTransactions.replaceAll(dao, (List) argument, (Continuation) o);
            }
            case 20 -> {
                BasketItemDaoImpl dao = (BasketItemDaoImpl)receiver;
                // The only case whose argument is not a collection: a single EncryptedString is
                // passed to incrementCount.
                return BasketItemDao.DefaultImpls.incrementCount(dao, (EncryptedString) argument, (Continuation) o);
            }
            case 21 -> {
                TermsRevisionDaoImpl dao = (TermsRevisionDaoImpl)receiver;
                return TermsRevisionDao.DefaultImpls.replaceAll(dao, (List) argument, (Continuation) o);
            }
            // Reached by 22 and by any callId not matched above, so an unexpected id is treated as
            // a TopicsDaoImpl call, and any other receiver fails the cast.
            default -> {
                TopicsDaoImpl dao = (TopicsDaoImpl)receiver;
                return TopicsDao.DefaultImpls.replaceAll(dao, (ArrayList) argument, (Continuation) o);
            }
        }
    }

    /**
     * Selects the branch in invoke; 0 to 21 have their own cases and anything else takes the
     * default.
     */
    public final int callId;
    /**
     * DAO object the call acts on; the class it must have is decided by callId.
     */
    public final Object receiver;
    /**
     * Single input of the call: a list of rows for most ids, an EncryptedString for 20.
     */
    public final Object argument;
}

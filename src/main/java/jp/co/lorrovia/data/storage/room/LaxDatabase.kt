/*
 * Declares a Room database: its entity tables and one view, the schema version, converters shared
 * by the whole database, one abstract accessor per DAO for Room's generated subclass to implement,
 * and the chain of automatic migrations from version 12 to 27. Some steps carry specs that drop
 * tables or rewrite rows. Others clear intervals, after the schema change, through the static
 * logger field, which must be set before the database is first opened for those calls to take
 * effect. Both query overrides pass each query unchanged to RoomDatabase.
 */
package jp.co.lorrovia.data.storage.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.DeleteTable
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import app.config2.IntervalPresets
import app.di.provider.IntervalChecker
import jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockEntity
import jp.co.lorrovia.data.scenes.velralix.storage.room.LsoBasketItemEntity
import jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDao
import jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDao
import jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemEntity
import jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignDao
import jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignEntity
import jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignDao
import jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponContentEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponStatusEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao2
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao2
import jp.co.lorrovia.data.scenes.coupon.storage.room.AppCouponFilterTagDefinitionEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagEntity2
import jp.co.lorrovia.data.scenes.coupon.storage.room.LdcpCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointItemEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupEntity
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDao
import jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupEntity
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDao
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixEntity
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDao
import jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateEntity
import jp.co.lorrovia.data.scenes.home.storage.room.AlertDao
import jp.co.lorrovia.data.scenes.home.storage.room.AlertEntity
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaDao
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaInformationEntity
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageDao
import jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageEntity
import jp.co.lorrovia.data.scenes.home.storage.room.NewProductDao
import jp.co.lorrovia.data.scenes.home.storage.room.HomeNewProductEntity
import jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDao
import jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionEntity
import jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao
import jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerEntity
import jp.co.lorrovia.data.scenes.torsavik.storage.room.TorsaVikHistoryEntity
import jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDao
import jp.co.lorrovia.data.scenes.logmonitoring.storage.room.UidMonitoringLogEntity
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDao
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDetailDao
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignContentEntity
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignEntity
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDao
import jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusEntity
import jp.co.lorrovia.data.scenes.mybox.room.MyBoxDao
import jp.co.lorrovia.data.scenes.mybox.room.MyBoxItemEntity
import jp.co.lorrovia.data.scenes.mybox.room.NortaRioDao
import jp.co.lorrovia.data.scenes.mybox.room.NortaRioInfoItemEntity
import jp.co.lorrovia.data.scenes.notice.storage.room.NoticeDao
import jp.co.lorrovia.data.scenes.notice.storage.room.NoticeEntity
import jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaCampaignEntity
import jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaDao
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigDao
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigEntity
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationDao
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationEntity
import jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogDao
import jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogEntity
import jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDao
import jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionEntity
import jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDao
import jp.co.lorrovia.data.scenes.topics.storage.room.TopicsEntity

/**
 * Each entity and the view are part of the schema at the declared version. Adding, removing or
 * changing one means raising version and adding a matching AutoMigration entry, which Room builds
 * from the exported schema files of both versions. Steps are chained: a device at version 20 runs
 * 20→21 through 26→27 in order, and each step's spec callbacks run after that step's schema
 * changes. The list covers only steps from version 12 upward.
 */
@Database(
    entities = [
        TorsaVikHistoryEntity::class,
        OperationLogEntity::class,
        TrialCouponItemEntity::class,
        CouponStateItemEntity::class,
        SpecialCouponItemEntity::class,
        NonPointMemberCouponItemEntity::class,
        FlyerCouponItemEntity::class,
        BonusPointItemEntity::class,
        SpecialPointGroupEntity::class,
        SpecialPointStateEntity::class,
        SpecialPointStateGroupEntity::class,
        BasketItemEntity::class,
        NoticeEntity::class,
        MyBoxItemEntity::class,
        NortaRioInfoItemEntity::class,
        UidMonitoringLogEntity::class,
        LsoBasketItemEntity::class,
        ProductStockEntity::class,
        MileageCampaignContentEntity::class,
        MileageCampaignStatusEntity::class,
        MideTiaCampaignEntity::class,
        CampaignCouponContentEntity::class,
        CampaignCouponStatusEntity::class,
        OtherFunctionEntity::class,
        PickupBannerEntity::class,
        HomeNewProductEntity::class,
        AlertEntity::class,
        TopicsEntity::class,
        AppCouponFilterTagDefinitionEntity::class,
        CouponFilterTagEntity2::class,
        TermsRevisionEntity::class,
        BelraRixEntity::class,
        BelraRixStateEntity::class,
        EventAreaInformationEntity::class,
        EventAreaItemImageEntity::class,
        CouponRemindNotificationEntity::class,
        CouponRemindNotificationConfigEntity::class,
        ReadCampaignEntity::class,
        LastReceivedCampaignEntity::class,
    ],
    views = [
        MileageCampaignEntity::class,
    ],
    version = 27,
    autoMigrations = [
        AutoMigration(from = 12, to = 13, spec = LaxDatabase.DeletePickupsMigrationSpec::class),
        AutoMigration(from = 13, to = 14, spec = LaxDatabase.OneLogMigrationSpec::class),
        AutoMigration(from = 14, to = 15),
        AutoMigration(from = 15, to = 16),
        AutoMigration(from = 16, to = 17, spec = LaxDatabase.OneLogMigrationSpecB::class),
        AutoMigration(from = 17, to = 18, spec = LaxDatabase.TwoLogMigrationSpecB::class),
        AutoMigration(from = 18, to = 19),
        AutoMigration(from = 19, to = 20),
        AutoMigration(from = 20, to = 21),
        AutoMigration(from = 21, to = 22),
        AutoMigration(from = 22, to = 23, spec = LaxDatabase.DeleteSelfpayNoticesMigrationSpec::class),
        AutoMigration(from = 23, to = 24),
        AutoMigration(from = 24, to = 25),
        AutoMigration(from = 25, to = 26, spec = LaxDatabase.TwoLogMigrationSpec::class),
        AutoMigration(from = 26, to = 27, spec = LaxDatabase.NotificationFeedMigrationSpec::class),
    ]
)
/**
 * Converters listed here apply to every entity and DAO in this database, so the column types they
 * handle need no per-entity annotation.
 */
@TypeConverters(OffsetDateTimeConverter::class, EncryptedValueConverters::class)
abstract class LaxDatabase : RoomDatabase() {
    companion object {
        /**
         * The migration specs below read this static field. Room creates specs that take no
         * constructor arguments on its own, so they reach the field through the companion. If it
         * is still null when a migration runs, the clearInterval calls are skipped without error.
         * Migrations run when the database is first opened, so assign it before the first DAO use.
         */
        @JvmField
        var logger: IntervalChecker? = null
    }

    // Room generates an implementation for each abstract DAO property. Property names do not
    // follow the DAO types; for example, campaignNoticeDao returns LastReceivedCampaignDao and
    // flyerDao returns CouponStateDao. Choose an accessor by its return type.
    abstract val campaignDao: ReadCampaignDao
    abstract val campaignNoticeDao: LastReceivedCampaignDao
    abstract val velraLixDao: ProductStockDao
    // This type is fully qualified because the imported BasketItemDao from selfpay has the same
    // simple name and is the one selfPayDao returns.
    abstract val velraLixItemDao: jp.co.lorrovia.data.scenes.velralix.storage.room.BasketItemDao
    abstract val couponDao: CouponFilterTagDao
    abstract val couponExtraDao: BonusPointDao
    abstract val couponItemDao: SpecialPointGroupDao
    abstract val couponRecordDao: SpecialPointStateGroupDao
    abstract val couponStateDao: TrialCouponDao
    abstract val entityDao: SpecialCouponDao
    abstract val belraRixDao: BelraRixDao
    abstract val belraRixItemDao: BelraRixStateDao
    abstract val flyerDao: CouponStateDao
    abstract val homeBannerDao: LdcpCouponDao
    abstract val homeCampaignDao: PickupBannerDao
    abstract val homeDao: NonPointMemberCouponDao
    abstract val homeFeedDao: EventAreaItemImageDao
    abstract val homeItemDao: SpecialPointStateDao
    abstract val homeMenuDao: NewProductDao
    abstract val homeNoticeDao: AlertDao
    abstract val homeSettingDao: EventAreaDao
    abstract val homeTabDao: OtherFunctionDao
    abstract val torsaVikDao: LotteryHistoryDao
    abstract val mileageCampaignDao: MileageCampaignDao
    abstract val mileageCampaignItemDao: MileageCampaignDetailDao
    abstract val mileageCampaignPointDao: MileageCampaignStatusDao
    abstract val myBoxDao: MyBoxDao
    abstract val myBoxItemDao: NortaRioDao
    abstract val noticeDao: NoticeDao
    abstract val nonPointMemberDao: FlyerCouponDao
    abstract val mideTiaDao: MideTiaDao
    abstract val remindDao: CouponRemindNotificationConfigDao
    abstract val remindSettingDao: CouponRemindNotificationDao
    abstract val selfPayDao: BasketItemDao
    // This returns CouponStateDao2, a separate type from the CouponStateDao behind flyerDao.
    abstract val specialCouponDao: CouponStateDao2
    abstract val belveTixDao: OperationLogDao
    abstract val termsRevisionDao: TermsRevisionDao
    abstract val topicsDao: TopicsDao
    abstract val trialDao: CouponFilterTagDao2

    // Marked final so that no subclass, including the one Room generates, can override it. It
    // forwards the query and cancellation signal to RoomDatabase and returns that cursor, which
    // the caller must close.
    final override fun query(query: SupportSQLiteQuery, cancellationSignal: CancellationSignal?): Cursor {
        query.sql
        return super.query(query, cancellationSignal)
    }

    // Does the same forwarding for raw SQL with bind arguments. args may be null when the
    // statement has no placeholders.
    final override fun query(query: String, args: Array<out Any?>?): Cursor {
        return super.query(query, args)
    }

    // Room needs a spec naming any table that disappears between two schema versions. This one
    // lets the 12→13 step drop pickups along with all of its rows.
    @DeleteTable(tableName = "pickups")
    class DeletePickupsMigrationSpec : AutoMigrationSpec

    // Does the same for the 22→23 step, which drops selfpay_notices and every row in it.
    @DeleteTable(tableName = "selfpay_notices")
    class DeleteSelfpayNoticesMigrationSpec : AutoMigrationSpec

    // Runs after Room applies the 26→27 schema changes. The UPDATE has no WHERE clause, so every
    // row already in notifications gets feed_type 'information' and publisher '1', stored as text.
    // Rows inserted later are untouched, as are databases created directly at version 27. If
    // either column is missing from the version-27 table, execSQL throws and opening the database
    // fails.
    class NotificationFeedMigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            db.execSQL(
                """
                UPDATE notifications
                SET feed_type = 'information', publisher = '1'
                """
            )
        }
    }

    // Used by the 13→14 step to clear thirtyMinuteAltInterval from MainIntervals after that step's
    // schema changes. Like each interval spec here, it changes nothing in SQLite, so a failure
    // later in the same open does not undo the clear. Fresh installs created at version 27 never
    // run it.
    class OneLogMigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            with(IntervalPresets.MainIntervals) {
                logger?.clearInterval(thirtyMinuteAltInterval)
            }
        }
    }

    // Used by the 16→17 step to clear dailyInterval from MainIntervals.
    class OneLogMigrationSpecB : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            with(IntervalPresets.MainIntervals) {
                logger?.clearInterval(dailyInterval)
            }
        }
    }

    // Used by the 25→26 step. with() brings ThirtyAndFiveMinuteIntervals into scope, so both names
    // resolve against that preset and not against MainIntervals.
    class TwoLogMigrationSpec : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            with(IntervalPresets.ThirtyAndFiveMinuteIntervals) {
                logger?.clearInterval(thirtyMinuteInterval)
                logger?.clearInterval(fiveMinuteInterval)
            }
        }
    }

    // Used by the 17→18 step. An upgrade from version 12 clears thirtyMinuteAltInterval twice,
    // once at 13→14 and once here. A device already at version 14 to 17 clears it only here.
    class TwoLogMigrationSpecB : AutoMigrationSpec {
        override fun onPostMigrate(db: SupportSQLiteDatabase) {
            with(IntervalPresets.MainIntervals) {
                logger?.clearInterval(thirtyMinuteAltInterval)
                logger?.clearInterval(fiveMinuteFourthInterval)
            }
        }
    }
}

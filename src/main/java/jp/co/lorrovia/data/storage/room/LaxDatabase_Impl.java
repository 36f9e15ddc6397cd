/*
 * Backs LaxDatabase with a concrete Room database: it creates, drops, checks and empties a fixed
 * set of SQLite tables plus one view, and hands out one lazily built DAO per interface. Room calls
 * createOpenHelper first. The RoomOpenHelper delegate built there runs createAllTables on a new
 * file, the migrations from getAutoMigrations on an older one, and dropAllTables before a full
 * rebuild; onValidateSchema then checks the result before onOpen stores the connection and starts
 * change tracking. The table lists in createAllTables, dropAllTables, createInvalidationTracker
 * and clearAllTables must stay in step. Every DAO getter shares this object's monitor and caches
 * its result in a volatile field.
 */
package jp.co.lorrovia.data.storage.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.lorrovia.data.scenes.logmonitoring.storage.room.UidMonitoringLogDao;

/**
 * Final subclass of LaxDatabase that supplies its abstract DAO getters and schema hooks. The
 * unchecked and deprecation warnings are silenced for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LaxDatabase_Impl extends LaxDatabase {
  // Cache for getMideTiaDao, null until that getter first runs. Being volatile, a value written
  // under the lock is seen by threads that read it on the unlocked fast path. Callers should go
  // through the getter: the field is public, but reading it directly before the first call yields
  // null.
  public volatile jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaCampaignDaoImpl mideTiaDao;

  // Holds the CouponDaoImpl that getHomeBannerDao creates and returns under the LdcpCouponDao
  // type. It stays null until that getter first runs.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.CouponDaoImpl campaignCouponContentDao;

  // Holds the CouponStateDaoImpl that getFlyerDao returns as CouponStateDao. Do not confuse it
  // with couponStateDao, which holds a different class, CouponStateDaoImpl2.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDaoImpl campaignCouponStatusDao;

  // Filled by getHomeMenuDao, which returns it typed as NewProductDao.
  public volatile jp.co.lorrovia.data.scenes.home.storage.room.NewProductDaoImpl homeNewProductDao;

  // Filled by getTopicsDao. Like every field here, it is written once under the lock and only read
  // after that.
  public volatile jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDaoImpl topicsDao;

  // Holds the CouponFilterTagDaoImpl returned by getCouponDao. couponFilterTagDao further down
  // holds the separate CouponFilterTagDaoImpl2.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDaoImpl appCouponFilterTagDefinitionDao;

  // Filled by getTermsRevisionDao on its first call.
  public volatile jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDaoImpl termsRevisionDao;

  // Filled by getBelraRixDao. The existing comment on that getter covers how it is created.
  public volatile jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDaoImpl belraRixDao;

  // Filled by getBelraRixItemDao, which returns it typed as BelraRixStateDao.
  public volatile jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDaoImpl belraRixStateDao;

  // Holds an EventAreaInformationDao instance, which getHomeSettingDao returns under the
  // EventAreaDao interface.
  public volatile jp.co.lorrovia.data.scenes.home.storage.room.EventAreaInformationDao homeEventAreaInformationDao;

  // Filled by getHomeFeedDao, typed there as EventAreaItemImageDao.
  public volatile jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageDaoImpl homeEventAreaItemImageDao;

  // Filled by getRemindSettingDao, which returns it as CouponRemindNotificationDao.
  public volatile jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationDaoImpl couponRemindNotificationDao;

  // Holds a ConfigDao instance, which getRemindDao returns as CouponRemindNotificationConfigDao.
  public volatile jp.co.lorrovia.data.scenes.remindnotification.storage.room.ConfigDao couponRemindNotificationConfigDao;

  // Holds a ReadCampaignDao2, which getCampaignDao returns as ReadCampaignDao.
  public volatile jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignDao2 readCampaignDao;

  // Holds a LastReceivedCampaignDao2, which getCampaignNoticeDao returns as
  // LastReceivedCampaignDao.
  public volatile jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignDao2 lastReceivedCampaignDao;

  // Filled by getTorsaVikDao, typed there as LotteryHistoryDao.
  public volatile jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDaoImpl torsaVikHistoryDao;

  // Filled by getBelveTixDao, which returns it as OperationLogDao.
  public volatile jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogDaoImpl operationLogDao;

  // Holds the TrialCouponDaoImpl that getCouponStateDao returns as TrialCouponDao. The getter name
  // and the returned type differ, so look a DAO up by its return type.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDaoImpl trialCouponDao;

  // Holds a CouponStateDaoImpl2, which getSpecialCouponDao returns as CouponStateDao2.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDaoImpl2 couponStateDao;

  // Holds a SpecialCouponDao2, which getEntityDao returns as SpecialCouponDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao2 specialCouponDao;

  // Filled by getHomeDao, which returns it as NonPointMemberCouponDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponDaoImpl nonPointMemberCouponDao;

  // Filled by getNonPointMemberDao, which returns it as FlyerCouponDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponDaoImpl flyerCouponDao;

  // Holds a SpecialPointsDaoImpl, which getCouponExtraDao returns as BonusPointDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointsDaoImpl bonusPointItemDao;

  // Filled by getCouponItemDao, which returns it as SpecialPointGroupDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupDaoImpl bonusPointGroupItemDao;

  // Filled by getHomeItemDao, which returns it as SpecialPointStateDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateDaoImpl bonusPointStateItemDao;

  // Filled by getCouponRecordDao, which returns it as SpecialPointStateGroupDao.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDaoImpl bonusPointGroupStateItemDao;

  // Filled by getHomeTabDao, which returns it as OtherFunctionDao.
  public volatile jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDaoImpl homeOtherFunctionDao;

  // Holds a PickupBannerDao_Impl, which getHomeCampaignDao returns as PickupBannerDao.
  public volatile jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao_Impl homePickupBannerDao;

  // Filled by getHomeNoticeDao, which returns it as AlertDao.
  public volatile jp.co.lorrovia.data.scenes.home.storage.room.AlertDaoImpl homeAlertDao;

  // Holds a CouponFilterTagDaoImpl2, which getTrialDao returns as CouponFilterTagDao2.
  public volatile jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDaoImpl2 couponFilterTagDao;

  // Holds the selfpay BasketItemDaoImpl returned by getSelfPayDao. A velralix class with the same
  // simple name lives in lsoBasketItemDao.
  public volatile jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDaoImpl basketItemDao;

  // Filled by getNoticeDao on its first call.
  public volatile jp.co.lorrovia.data.scenes.notice.storage.room.NoticeDaoImpl noticeDao;

  // Holds the MyBoxDaoImpl returned by getMyBoxDao. Despite its name, this is not the field behind
  // getMyBoxItemDao.
  public volatile jp.co.lorrovia.data.scenes.mybox.room.MyBoxDaoImpl myBoxItemDao;

  // Holds the NortaRioDao2 returned by getMyBoxItemDao as NortaRioDao.
  public volatile jp.co.lorrovia.data.scenes.mybox.room.NortaRioDao2 nortaRioInfoItemDao;

  // Holds the velralix BasketItemDaoImpl returned by getVelraLixItemDao. The fully qualified type
  // keeps it apart from the selfpay class of the same simple name.
  public volatile jp.co.lorrovia.data.scenes.velralix.storage.room.BasketItemDaoImpl lsoBasketItemDao;

  // Filled by getVelraLixDao, which returns it as ProductStockDao.
  public volatile jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDaoImpl productStockDao;

  // Holds a MileageCampaignDetailDaoImpl, which getMileageCampaignItemDao returns as
  // MileageCampaignDetailDao.
  public volatile jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDetailDaoImpl mileageCampaignContentDao;

  // Holds a MileageCampaignStatusDaoImpl, which getMileageCampaignPointDao returns as
  // MileageCampaignStatusDao.
  public volatile jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDaoImpl mileageCampaignStatusDao;

  // Filled by getMileageCampaignDao, which returns it as MileageCampaignDao.
  public volatile jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDaoImpl mileageCampaignDao;

  // Builds the SupportSQLiteOpenHelper that Room opens the file through. The RoomOpenHelper
  // callback carries the schema version, the delegate hooks and two hash strings, and the factory
  // from the configuration turns name plus callback into a helper. No SQL runs here; the
  // callback's hooks fire only when a readable or writable database is first requested from the
  // returned helper.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 27 is the current schema version. A file stored at a lower version is moved up by the
    // migrations from getAutoMigrations, and a new file gets createAllTables. Raising this number
    // without adding a matching migration leaves older files with no upgrade path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      // Runs on a file with no schema yet, and also after dropAllTables during a destructive
      // reset. Each CREATE TABLE and CREATE INDEX carries IF NOT EXISTS, but the CREATE VIEW does
      // not. RoomOpenHelper validates the result right after, so every table here must match its
      // block in onValidateSchema column for column.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // An id declared INTEGER PRIMARY KEY still receives a row id when none is supplied, and
        // AUTOINCREMENT stops ids of deleted rows from being reused. point is NOT NULL without a
        // default, so an insert must supply it; lottery_date may stay null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `torsavik_lottery_histories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `lottery_date` TEXT, `point` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Every column other than id is nullable here, created_at and updated_at included, whereas
        // most other tables make those two NOT NULL. The validation block for operation_logs marks
        // them notNull false to match.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `operation_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `service_type_code` TEXT, `type_code` TEXT, `json_text` TEXT, `created_at` TEXT, `updated_at` TEXT)");
        // use_point, coupon_limit_cnt and total_coupon_cnt are stored as TEXT here. coupon_states
        // keeps use_point and coupon_limit_cnt as INTEGER NOT NULL, so the same field has
        // different storage types in the two tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `trial_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `coupon_code` TEXT, `coupon_type` TEXT, `coupon_name` TEXT, `use_point` TEXT, `thumbnail_image` TEXT, `display_start_at` TEXT, `reserve_end_at` TEXT, `display_end_at` TEXT, `coupon_explain` TEXT, `notandum` TEXT, `quantity_limit_flag` TEXT, `coupon_limit_cnt` TEXT, `total_coupon_cnt` TEXT, `lid_limited` TEXT, `reservable_tag` TEXT, `stock_status` TEXT, `reserve_ticket_stop_flag` TEXT, `alcohol_coupon` TEXT, `lawson_credit_member_view_flag` TEXT, `other_credit_member_view_flag` TEXT, `lawson_cash_member_view_flag` TEXT, `other_cash_member_view_flag` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Unique on coupon_code: a plain insert of a code already present fails. coupon_code is
        // nullable, and SQLite treats NULLs as distinct in a unique index, so several rows with no
        // code can coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_trial_coupons_coupon_code` ON `trial_coupons` (`coupon_code`)");
        // request_no, deal_id and coupon_code are NOT NULL, as are the integer columns
        // coupon_limit_cnt and use_point, none of which has a default. An insert that leaves any
        // of these five out is rejected by SQLite.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `request_no` TEXT NOT NULL, `deal_id` TEXT NOT NULL, `coupon_code` TEXT NOT NULL, `coupon_type` TEXT, `coupon_name` TEXT, `thumbnail_image` TEXT, `display_start_at` TEXT, `reserve_end_at` TEXT, `display_end_at` TEXT, `coupon_explain` TEXT, `notandum` TEXT, `quantity_limit_flag` TEXT, `coupon_limit_cnt` INTEGER NOT NULL, `total_coupon_cnt` TEXT, `lid_limited` TEXT, `reservable_tag` TEXT, `alcohol_coupon` TEXT, `request_status` TEXT, `reserve_at` TEXT, `reserve_limit_at` TEXT, `reserve_cancel_at` TEXT, `reserve_ticket_stop_flag` TEXT, `barcode_no` TEXT, `barcode_no2` TEXT, `ticket_at` TEXT, `ticket_limit_at` TEXT, `use_at` TEXT, `use_store_code` TEXT, `use_store_name` TEXT, `use_point` INTEGER NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // The triple request_no, deal_id, coupon_code identifies a row. For example,
        // ('R1','D1','C1') and ('R1','D2','C1') can coexist, while a second ('R1','D1','C1') fails
        // a plain insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_coupon_states_request_no_deal_id_coupon_code` ON `coupon_states` (`request_no`, `deal_id`, `coupon_code`)");
        // Shares most of trial_coupons' columns but lacks reserve_end_at, stock_status and the
        // four member view flags. It adds method_of_limit_quantity and pattern_of_quantity_limit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `coupon_code` TEXT, `coupon_type` TEXT, `coupon_name` TEXT, `use_point` TEXT, `thumbnail_image` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `coupon_explain` TEXT, `notandum` TEXT, `quantity_limit_flag` TEXT, `coupon_limit_cnt` TEXT, `total_coupon_cnt` TEXT, `lid_limited` TEXT, `reservable_tag` TEXT, `reserve_ticket_stop_flag` TEXT, `alcohol_coupon` TEXT, `method_of_limit_quantity` TEXT, `pattern_of_quantity_limit` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Same rule as trial_coupons: a duplicate coupon_code is rejected, while rows with a null
        // coupon_code are not deduplicated.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_special_coupons_coupon_code` ON `special_coupons` (`coupon_code`)");
        // Has the same columns as flyer_coupons plus divide_type. Flags and discount fields are
        // TEXT, and only created_at and updated_at are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `non_point_member_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT, `tag_text` TEXT, `disp_type` TEXT, `coupon_name` TEXT, `thumbnail_image` TEXT, `barcode` TEXT, `barcode_no` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `coupon_explain` TEXT, `notandum` TEXT, `divide_type` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `coupon_used_flag` TEXT, `coupon_get_flag` TEXT, `coupon_stock_flag` TEXT, `discount_type` TEXT, `discount_value` TEXT)");
        // campaign_id is unique but nullable, so the index stops repeats of a real campaign id
        // while several rows without one can still pile up.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_non_point_member_coupons_campaign_id` ON `non_point_member_coupons` (`campaign_id`)");
        // created_at and updated_at sit in the middle of the column list. TableInfo compares
        // columns by name, so their position in this statement does not affect validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `flyer_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT, `tag_text` TEXT, `disp_type` TEXT, `coupon_name` TEXT, `thumbnail_image` TEXT, `barcode` TEXT, `barcode_no` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `coupon_explain` TEXT, `notandum` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL, `coupon_used_flag` TEXT, `coupon_get_flag` TEXT, `coupon_stock_flag` TEXT, `discount_type` TEXT, `discount_value` TEXT)");
        // One row per non-null campaign_id, the same arrangement as non_point_member_coupons.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_flyer_coupons_campaign_id` ON `flyer_coupons` (`campaign_id`)");
        // campaign_id is NOT NULL here and made unique by the next statement. entry_possible_count
        // and get_point are nullable INTEGERs, so an absent value stays null rather than becoming
        // 0.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_points` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `entry_possible_count` INTEGER, `campaign_name` TEXT, `list_sentence` TEXT, `thumbnail_url` TEXT, `campaign_start_date` TEXT, `campaign_end_date` TEXT, `get_point_type` TEXT, `get_point` INTEGER, `detail_headline` TEXT, `detail_explain` TEXT, `detail_notice` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One special_points row per campaign; a plain insert of an existing campaign_id fails.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_special_points_campaign_id` ON `special_points` (`campaign_id`)");
        // Group rows carry both campaign_id and group_id as NOT NULL. get_point_group is INTEGER
        // NOT NULL with no default, so every insert must provide it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_point_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `get_point_group` INTEGER NOT NULL, `group_thumbnail_url` TEXT, `group_name` TEXT, `group_notice` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // A campaign can hold many groups, for example (C1,G1) and (C1,G2), but each (campaign,
        // group) pair only once. Column order in this index is campaign_id then group_id, matching
        // the validator.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_special_point_groups_campaign_id_group_id` ON `special_point_groups` (`campaign_id`, `group_id`)");
        // Holds per-campaign state: the unique index below allows one row per campaign_id.
        // got_point and get_point_date may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_point_states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `get_point_status` TEXT, `got_point` INTEGER, `get_point_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Unique on campaign_id, which is NOT NULL here, so there are no null exceptions.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_special_point_states_campaign_id` ON `special_point_states` (`campaign_id`)");
        // Keyed like special_point_groups by campaign_id and group_id, with entry_status as the
        // only payload column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `special_point_state_groups` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `group_id` TEXT NOT NULL, `entry_status` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One state row per (campaign_id, group_id) pair, mirroring
        // index_special_point_groups_campaign_id_group_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_special_point_state_groups_campaign_id_group_id` ON `special_point_state_groups` (`campaign_id`, `group_id`)");
        // No index besides the primary key, so the schema alone allows two rows with the same
        // jan_code. count is TEXT NOT NULL, and price fields are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `basket_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `jan_code` TEXT NOT NULL, `product_name` TEXT, `price` TEXT, `price_without_tax` TEXT, `scan_date` TEXT, `count` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Has no secondary index, so nothing at the schema level stops the same message_id from
        // being stored twice. read_flg, existing_flg and priority_no are nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` TEXT, `send_date` TEXT, `title` TEXT, `message` TEXT, `category` TEXT, `target_url` TEXT, `priority_no` INTEGER, `campaign_id` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `read_flg` INTEGER, `existing_flg` INTEGER, `image_url` TEXT, `feed_type` TEXT, `publisher` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Every column is NOT NULL, limited_at included, so an insert must fill all seven non-id
        // fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `myboxes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `coupon_type` TEXT NOT NULL, `coupon_code` TEXT NOT NULL, `request_no` TEXT NOT NULL, `deal_id` TEXT NOT NULL, `limited_at` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // The four-column key means the same coupon_code can appear under different coupon_type,
        // request_no or deal_id values. Only a repeat of all four is rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_myboxes_coupon_type_coupon_code_request_no_deal_id` ON `myboxes` (`coupon_type`, `coupon_code`, `request_no`, `deal_id`)");
        // pay_no and disp_order are INTEGER NOT NULL, and pay_no alone is unique via the next
        // statement. Several rows may therefore share a disp_order value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pay_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `pay_no` INTEGER NOT NULL, `disp_order` INTEGER NOT NULL, `pay_name` TEXT NOT NULL, `pay_icon` TEXT NOT NULL, `use_flag` TEXT NOT NULL, `start_type` TEXT NOT NULL, `start_url` TEXT, `disp_start_date` TEXT, `disp_end_date` TEXT, `package_id` TEXT, `install_tracking` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Unique on pay_no; a second row with the same number fails a plain insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_pay_campaigns_pay_no` ON `pay_campaigns` (`pay_no`)");
        // Carries the same service_type_code, type_code and json_text trio as operation_logs, but
        // here all are NOT NULL. It adds action_name and operation_time, also NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `uid_monitoring_logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `service_type_code` TEXT NOT NULL, `type_code` TEXT NOT NULL, `json_text` TEXT NOT NULL, `action_name` TEXT NOT NULL, `operation_time` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // id here is declared PRIMARY KEY AUTOINCREMENT NOT NULL, so the validator expects notNull
        // true for id in this table. Tables whose id lacks NOT NULL expect false instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `lso_basket_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_cd` TEXT NOT NULL, `count` TEXT, `product_name` TEXT, `price` TEXT, `thumbnail_url` TEXT, `category` TEXT, `coupon_cd` TEXT, `discount_amount` TEXT, `is_discount_applied` TEXT, `bonuspoint_amount` TEXT, `is_bonuspoint_applied` TEXT, `product_reserve_end` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One basket row per product_cd. A plain insert of a product_cd already present fails, so
        // a second unit of the same product has to go through the existing row.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_lso_basket_items_product_cd` ON `lso_basket_items` (`product_cd`)");
        // product_max_count and reserved_count are NOT NULL DEFAULT 0, so an insert that omits
        // them stores 0. The validator holds that default as the string "0". hour is INTEGER NOT
        // NULL with no default.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `product_stocks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `product_cd` TEXT NOT NULL, `product_max_count` INTEGER NOT NULL DEFAULT 0, `reserved_count` INTEGER NOT NULL DEFAULT 0, `update_date` TEXT, `receive_date` TEXT NOT NULL, `hour` INTEGER NOT NULL, `stock_detail` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One stock row per product, receive_date and hour. For example, ('P1', d, 9) and ('P1',
        // d, 10) coexist, while a repeat of either is rejected.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_product_stocks_product_cd_receive_date_hour` ON `product_stocks` (`product_cd`, `receive_date`, `hour`)");
        // campaign_id is NOT NULL and unique via the next statement. Most descriptive fields are
        // nullable; campaign_type and display_priority are nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mileage_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `campaign_type` INTEGER, `campaign_name` TEXT, `thumbnail_url` TEXT, `entry_start_date` TEXT, `entry_end_date` TEXT, `display_priority` INTEGER, `giftget_start_date` TEXT, `giftget_end_date` TEXT, `campaign_image_url` TEXT, `campaign_explain` TEXT, `detail_notice` TEXT, `detail_page_url` TEXT, `my_page_url` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Unique campaign_id here makes each campaign appear once on the left side of
        // view_mileage_campaign_detail.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mileage_campaigns_campaign_id` ON `mileage_campaigns` (`campaign_id`)");
        // Per-campaign progress: entry_status and get_stamp are the two columns the view pulls in,
        // and both may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mileage_campaigns_statuses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `entry_status` TEXT, `get_stamp` INTEGER, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Unique campaign_id here keeps the view's LEFT OUTER JOIN from matching more than one
        // status row per campaign.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_mileage_campaigns_statuses_campaign_id` ON `mileage_campaigns_statuses` (`campaign_id`)");
        // kikaku_no is the NOT NULL business key, made unique by the next statement. Numeric
        // fields such as gift_point, stamp_count and smartphone_lottery_flg are nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `midetia_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `kikaku_no` TEXT NOT NULL, `kikaku_name` TEXT, `campaign_start_time` TEXT, `campaign_end_time` TEXT, `exchange_end_time` TEXT, `gift_point` INTEGER, `gift_name` TEXT, `sheet_image` TEXT, `stamp_image` TEXT, `detail_page_url` TEXT, `stamp_copyright` TEXT, `thumbnail_image` TEXT, `stamp_count` INTEGER, `display_priority` INTEGER, `apli_main_image` TEXT, `apli_ex_text_up` TEXT, `apli_ex_text_under` TEXT, `campaign_disp_end_time` TEXT, `smartphone_lottery_flg` INTEGER, `mypage_url` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One midetia_campaigns row per kikaku_no.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_midetia_campaigns_kikaku_no` ON `midetia_campaigns` (`kikaku_no`)");
        // campaign_id, gift_id and coupon_code are all NOT NULL and together form the unique key
        // in the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldcp_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `campaign_id` TEXT NOT NULL, `gift_id` TEXT NOT NULL, `coupon_code` TEXT NOT NULL, `apli_coupon_name` TEXT, `thumbnail_image` TEXT, `coupon_start_date` TEXT, `coupon_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // A (campaign_id, gift_id, coupon_code) triple appears once; the same coupon_code may
        // recur under another gift or campaign.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ldcp_coupons_campaign_id_gift_id_coupon_code` ON `ldcp_coupons` (`campaign_id`, `gift_id`, `coupon_code`)");
        // create_at and created_at are two separate columns, and only created_at is NOT NULL.
        // coupon_barcode is NOT NULL and unique, while the campaign, gift and coupon references
        // here are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ldcp_coupon_states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `coupon_barcode` TEXT NOT NULL, `coupon_barcode_number` TEXT, `campaign_id` TEXT, `gift_id` TEXT, `coupon_code` TEXT, `trading_id` TEXT, `create_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One state row per coupon_barcode.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_ldcp_coupon_states_coupon_barcode` ON `ldcp_coupon_states` (`coupon_barcode`)");
        // id is declared NOT NULL, so the validator expects notNull true. The layout matches
        // pickup_banners column for column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `other_functions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `no` TEXT, `title` TEXT, `image` TEXT, `url` TEXT, `start` TEXT, `end` TEXT, `apli` TEXT, `platform` TEXT, `app_version` TEXT, `carrier_number` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Plain index without UNIQUE, so several rows may share a no value; the validator marks it
        // unique false.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_other_functions_no` ON `other_functions` (`no`)");
        // Same columns as other_functions, kept in a separate table with its own index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pickup_banners` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `no` TEXT, `title` TEXT, `image` TEXT, `url` TEXT, `start` TEXT, `end` TEXT, `apli` TEXT, `platform` TEXT, `app_version` TEXT, `carrier_number` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Non-unique, as on other_functions; duplicate no values are allowed.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_pickup_banners_no` ON `pickup_banners` (`no`)");
        // No secondary index. tax_included_price is a nullable INTEGER, and only the two
        // timestamps are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_products` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thumbnail_url` TEXT, `name` TEXT, `tax_included_price` INTEGER, `release_date` TEXT, `web_url` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // No index, and no no or image column, unlike other_functions; category is the extra
        // field.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `alerts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `url` TEXT, `category` TEXT, `start` TEXT, `end` TEXT, `apli` TEXT, `platform` TEXT, `app_version` TEXT, `carrier_number` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Carries section_name and section_no in addition to the banner-style columns, with no
        // index on any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `section_name` TEXT, `section_no` TEXT, `no` TEXT, `title` TEXT, `image` TEXT, `url` TEXT, `start` TEXT, `end` TEXT, `apli` TEXT, `platform` TEXT, `app_version` TEXT, `carrier_number` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Only a nullable name besides the timestamps; nothing stops two rows from sharing a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_coupon_filter_tag_definitions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // campaign_id and tag are NOT NULL, but there is no unique index, so the same (campaign,
        // tag) pair may be stored twice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_filter_tags` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `tag` TEXT NOT NULL, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // No index; type, title, url and revision_datetime are all nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `terms_revisions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `title` TEXT, `url` TEXT, `revision_datetime` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // campaign_id is NOT NULL and unique through the next statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_coupons` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `tag_text` TEXT, `event_type` TEXT, `coupon_name` TEXT, `thumbnail_image` TEXT, `coupon_explain` TEXT, `display_start_at` TEXT, `display_end_at` TEXT, `notandum` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One event_coupons row per campaign_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_coupons_campaign_id` ON `event_coupons` (`campaign_id`)");
        // barcode is NOT NULL, and together with campaign_id it forms the unique key; barcode_no
        // and issued_at may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_coupon_states` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `barcode` TEXT NOT NULL, `barcode_no` TEXT, `issued_at` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One campaign can hold several barcodes, for example (C1,B1) and (C1,B2), but each pair
        // only once.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_event_coupon_states_campaign_id_barcode` ON `event_coupon_states` (`campaign_id`, `barcode`)");
        // No index; all descriptive and date fields are nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_area_informations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `end_date` TEXT, `early_deadline` TEXT, `tag_text` TEXT, `disp_start_date` TEXT, `disp_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // event_group_id is INTEGER NOT NULL with no FOREIGN KEY clause, so SQLite does not check
        // it against any other table. The validator's empty foreign-key set matches that.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_area_item_images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_group_id` INTEGER NOT NULL, `item_image` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // coupon_end_date is NOT NULL and unique; push timing and target fields are nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_remind_notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `coupon_end_date` TEXT NOT NULL, `push_send_date` TEXT, `push_send_start_time` TEXT, `system_push_id` TEXT, `lid_login_type` INTEGER, `target_url` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One reminder row per coupon_end_date; a second row for the same end date fails a plain
        // insert.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_coupon_remind_notifications_coupon_end_date` ON `coupon_remind_notifications` (`coupon_end_date`)");
        // No index, so nothing at the schema level limits this config table to a single row; day
        // and interval are nullable INTEGERs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `coupon_remind_notification_configs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `push_onoff` TEXT, `message` TEXT, `day` INTEGER, `start` TEXT, `interval` INTEGER, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // Records campaign ids with an optional type and display window; campaign_id is NOT NULL
        // and unique.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `campaign_type` INTEGER, `disp_start_date` TEXT, `disp_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One read_campaigns row per campaign_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_read_campaigns_campaign_id` ON `read_campaigns` (`campaign_id`)");
        // Same column layout as read_campaigns, in a separate table with its own unique index.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `last_received_campaigns` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `campaign_type` INTEGER, `disp_start_date` TEXT, `disp_end_date` TEXT, `created_at` TEXT NOT NULL, `updated_at` TEXT NOT NULL)");
        // One last_received_campaigns row per campaign_id.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_last_received_campaigns_campaign_id` ON `last_received_campaigns` (`campaign_id`)");
        // The left outer join keeps every mileage_campaigns row. When a campaign has no status
        // row, entry_status and get_stamp come back NULL. Both tables have a NOT NULL unique
        // campaign_id, so each campaign yields exactly one view row. This text must equal the
        // ViewInfo SQL in onValidateSchema, which compares the stored statement as a string.
        _db.execSQL("CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
        // Room's bookkeeping table, holding the identity hash of the schema that created this
        // file.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single row. The hash string here must equal
        // the first hash passed to RoomOpenHelper at the end of this delegate, which Room checks
        // against the stored row when it opens an existing file.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1d4b68921f38e75a953bf7d9b4fcb39')");
      }

      // Used for a destructive reset instead of a migration: it removes each table and the view,
      // then tells the callbacks, and RoomOpenHelper follows it with createAllTables. All stored
      // data is lost on this path.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drops run on a file where some of these tables never existed, such as
        // one created at an older version.
        _db.execSQL("DROP TABLE IF EXISTS `torsavik_lottery_histories`");
        _db.execSQL("DROP TABLE IF EXISTS `operation_logs`");
        // Dropping a table also removes its indices in SQLite, so no DROP INDEX statements are
        // needed for the unique indices created above.
        _db.execSQL("DROP TABLE IF EXISTS `trial_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_states`");
        _db.execSQL("DROP TABLE IF EXISTS `special_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `non_point_member_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `flyer_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `special_points`");
        _db.execSQL("DROP TABLE IF EXISTS `special_point_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `special_point_states`");
        _db.execSQL("DROP TABLE IF EXISTS `special_point_state_groups`");
        _db.execSQL("DROP TABLE IF EXISTS `basket_items`");
        _db.execSQL("DROP TABLE IF EXISTS `notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `myboxes`");
        _db.execSQL("DROP TABLE IF EXISTS `pay_campaigns`");
        _db.execSQL("DROP TABLE IF EXISTS `uid_monitoring_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `lso_basket_items`");
        _db.execSQL("DROP TABLE IF EXISTS `product_stocks`");
        _db.execSQL("DROP TABLE IF EXISTS `mileage_campaigns`");
        _db.execSQL("DROP TABLE IF EXISTS `mileage_campaigns_statuses`");
        _db.execSQL("DROP TABLE IF EXISTS `midetia_campaigns`");
        _db.execSQL("DROP TABLE IF EXISTS `ldcp_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `ldcp_coupon_states`");
        _db.execSQL("DROP TABLE IF EXISTS `other_functions`");
        _db.execSQL("DROP TABLE IF EXISTS `pickup_banners`");
        _db.execSQL("DROP TABLE IF EXISTS `new_products`");
        _db.execSQL("DROP TABLE IF EXISTS `alerts`");
        _db.execSQL("DROP TABLE IF EXISTS `topics`");
        _db.execSQL("DROP TABLE IF EXISTS `app_coupon_filter_tag_definitions`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_filter_tags`");
        _db.execSQL("DROP TABLE IF EXISTS `terms_revisions`");
        _db.execSQL("DROP TABLE IF EXISTS `event_coupons`");
        _db.execSQL("DROP TABLE IF EXISTS `event_coupon_states`");
        _db.execSQL("DROP TABLE IF EXISTS `event_area_informations`");
        _db.execSQL("DROP TABLE IF EXISTS `event_area_item_images`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_remind_notifications`");
        _db.execSQL("DROP TABLE IF EXISTS `coupon_remind_notification_configs`");
        _db.execSQL("DROP TABLE IF EXISTS `read_campaigns`");
        _db.execSQL("DROP TABLE IF EXISTS `last_received_campaigns`");
        // SQLite does not drop a view when its base tables go. Without this line the view would
        // survive, and the CREATE VIEW in createAllTables, which has no IF NOT EXISTS, would then
        // fail on the existing name.
        _db.execSQL("DROP VIEW IF EXISTS `view_mileage_campaign_detail`");
        // mCallbacks holds the callbacks given to the database builder and may be null when none
        // were added.
        if (mCallbacks != null) {
          // Each callback receives onDestructiveMigration in list order, after every table and the
          // view are already gone.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called once a new file has its schema, after createAllTables and validation, so callbacks
      // here can already query every table.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // A null callback list means no builder callbacks were registered; in that case the method
        // does nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on each open, after creation or migration have finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection must be stored before the tracker is set up, since
        // internalInitInvalidationTracker prepares change tracking on this same database.
        mDatabase = _db;
        // Sets up the invalidation tracker's bookkeeping on the open connection, so writes to
        // tracked tables start notifying observers.
        internalInitInvalidationTracker(_db);
        // User callbacks run last, so their onOpen code already sees mDatabase assigned and change
        // tracking in place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before the migrations. dropFtsSyncTriggers removes full-text-search sync triggers so
      // migrations can alter tables without them firing. This schema declares no FTS tables, so
      // the call has none of its own to remove.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing needs restoring after migration, because no FTS tables or triggers are declared in
      // this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks each table and then the view against what this class expects, in the same order as
      // createAllTables, and returns at the first mismatch. The message names the table, the
      // entity class, and the expected and found descriptions, so the differing column or index
      // can be read off. Only when everything matches does it return a passing result;
      // RoomOpenHelper fails the open on a failing one.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Map capacity equals the column count, 5 here. Each Column is built from name, declared
        // type, notNull, primary key position, default value and origin.
        final HashMap<String, TableInfo.Column> _columnsTorsavikLotteryHistories = new HashMap<String, TableInfo.Column>(5);
        // id is notNull false with primary key position 1, matching INTEGER PRIMARY KEY
        // AUTOINCREMENT without NOT NULL. A position above 0 marks the column as part of the key.
        _columnsTorsavikLotteryHistories.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorsavikLotteryHistories.put("lottery_date", new TableInfo.Column("lottery_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // point is notNull true because the table declares it NOT NULL. Changing this flag or the
        // SQL without the other makes validation fail.
        _columnsTorsavikLotteryHistories.put("point", new TableInfo.Column("point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorsavikLotteryHistories.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTorsavikLotteryHistories.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign-key and index sets are empty because this table declares neither, and both
        // sets still take part in the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTorsavikLotteryHistories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTorsavikLotteryHistories = new HashSet<TableInfo.Index>(0);
        // Expected description of the table, assembled from the column map and the two sets.
        final TableInfo _infoTorsavikLotteryHistories = new TableInfo("torsavik_lottery_histories", _columnsTorsavikLotteryHistories, _foreignKeysTorsavikLotteryHistories, _indicesTorsavikLotteryHistories);
        // TableInfo.read inspects the live table on this connection. A table that does not exist
        // reads back with no columns and so cannot equal the expected one.
        final TableInfo _existingTorsavikLotteryHistories = TableInfo.read(_db, "torsavik_lottery_histories");
        // Compares table name, columns, foreign keys and indices; a difference in any one of them
        // fails the check.
        if (!_infoTorsavikLotteryHistories.equals(_existingTorsavikLotteryHistories)) {
          // The message format is table name, the entity class in parentheses, then the Expected
          // and Found dumps on separate lines.
          return new RoomOpenHelper.ValidationResult(false, "torsavik_lottery_histories(jp.co.lorrovia.data.scenes.torsavik.storage.room.TorsaVikHistoryEntity).\n"
                  + " Expected:\n" + _infoTorsavikLotteryHistories + "\n"
                  + " Found:\n" + _existingTorsavikLotteryHistories);
        }
        // Six columns, all with notNull false, including the timestamps that most other tables
        // require.
        final HashMap<String, TableInfo.Column> _columnsOperationLogs = new HashMap<String, TableInfo.Column>(6);
        _columnsOperationLogs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationLogs.put("service_type_code", new TableInfo.Column("service_type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationLogs.put("type_code", new TableInfo.Column("type_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationLogs.put("json_text", new TableInfo.Column("json_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // created_at is notNull false here, matching the operation_logs SQL, which lacks NOT NULL
        // on the timestamps.
        _columnsOperationLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOperationLogs.put("updated_at", new TableInfo.Column("updated_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOperationLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOperationLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOperationLogs = new TableInfo("operation_logs", _columnsOperationLogs, _foreignKeysOperationLogs, _indicesOperationLogs);
        final TableInfo _existingOperationLogs = TableInfo.read(_db, "operation_logs");
        if (!_infoOperationLogs.equals(_existingOperationLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "operation_logs(jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogEntity).\n"
                  + " Expected:\n" + _infoOperationLogs + "\n"
                  + " Found:\n" + _existingOperationLogs);
        }
        // 25 columns in all. Only created_at and updated_at are notNull true; every other field,
        // coupon_code included, may be null.
        final HashMap<String, TableInfo.Column> _columnsTrialCoupons = new HashMap<String, TableInfo.Column>(25);
        _columnsTrialCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("coupon_type", new TableInfo.Column("coupon_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("use_point", new TableInfo.Column("use_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("reserve_end_at", new TableInfo.Column("reserve_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("coupon_explain", new TableInfo.Column("coupon_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("notandum", new TableInfo.Column("notandum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("quantity_limit_flag", new TableInfo.Column("quantity_limit_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("coupon_limit_cnt", new TableInfo.Column("coupon_limit_cnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("total_coupon_cnt", new TableInfo.Column("total_coupon_cnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("lid_limited", new TableInfo.Column("lid_limited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("reservable_tag", new TableInfo.Column("reservable_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("stock_status", new TableInfo.Column("stock_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("reserve_ticket_stop_flag", new TableInfo.Column("reserve_ticket_stop_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("alcohol_coupon", new TableInfo.Column("alcohol_coupon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("lawson_credit_member_view_flag", new TableInfo.Column("lawson_credit_member_view_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("other_credit_member_view_flag", new TableInfo.Column("other_credit_member_view_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("lawson_cash_member_view_flag", new TableInfo.Column("lawson_cash_member_view_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("other_cash_member_view_flag", new TableInfo.Column("other_cash_member_view_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrialCoupons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrialCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrialCoupons = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique, column list and sort orders. Here unique is true on
        // coupon_code ascending, and the name must match the one in CREATE UNIQUE INDEX.
        _indicesTrialCoupons.add(new TableInfo.Index("index_trial_coupons_coupon_code", true, Arrays.asList("coupon_code"), Arrays.asList("ASC")));
        final TableInfo _infoTrialCoupons = new TableInfo("trial_coupons", _columnsTrialCoupons, _foreignKeysTrialCoupons, _indicesTrialCoupons);
        final TableInfo _existingTrialCoupons = TableInfo.read(_db, "trial_coupons");
        if (!_infoTrialCoupons.equals(_existingTrialCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "trial_coupons(jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponItemEntity).\n"
                  + " Expected:\n" + _infoTrialCoupons + "\n"
                  + " Found:\n" + _existingTrialCoupons);
        }
        // 33 columns in all. The three key columns plus coupon_limit_cnt, use_point and the
        // timestamps are notNull true.
        final HashMap<String, TableInfo.Column> _columnsCouponStates = new HashMap<String, TableInfo.Column>(33);
        _columnsCouponStates.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("request_no", new TableInfo.Column("request_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("deal_id", new TableInfo.Column("deal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("coupon_type", new TableInfo.Column("coupon_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("reserve_end_at", new TableInfo.Column("reserve_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("coupon_explain", new TableInfo.Column("coupon_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("notandum", new TableInfo.Column("notandum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("quantity_limit_flag", new TableInfo.Column("quantity_limit_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // coupon_limit_cnt is expected as INTEGER notNull true, while trial_coupons and
        // special_coupons hold a column of the same name as nullable TEXT.
        _columnsCouponStates.put("coupon_limit_cnt", new TableInfo.Column("coupon_limit_cnt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("total_coupon_cnt", new TableInfo.Column("total_coupon_cnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("lid_limited", new TableInfo.Column("lid_limited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("reservable_tag", new TableInfo.Column("reservable_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("alcohol_coupon", new TableInfo.Column("alcohol_coupon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("request_status", new TableInfo.Column("request_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("reserve_at", new TableInfo.Column("reserve_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("reserve_limit_at", new TableInfo.Column("reserve_limit_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("reserve_cancel_at", new TableInfo.Column("reserve_cancel_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("reserve_ticket_stop_flag", new TableInfo.Column("reserve_ticket_stop_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("barcode_no", new TableInfo.Column("barcode_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("barcode_no2", new TableInfo.Column("barcode_no2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("ticket_at", new TableInfo.Column("ticket_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("ticket_limit_at", new TableInfo.Column("ticket_limit_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("use_at", new TableInfo.Column("use_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("use_store_code", new TableInfo.Column("use_store_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("use_store_name", new TableInfo.Column("use_store_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // use_point is INTEGER notNull true here, where trial_coupons and special_coupons store it
        // as nullable TEXT.
        _columnsCouponStates.put("use_point", new TableInfo.Column("use_point", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponStates.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponStates = new HashSet<TableInfo.Index>(1);
        // Column order in the list must follow the CREATE INDEX order (request_no, deal_id,
        // coupon_code), each ASC; a reordered list counts as a different index.
        _indicesCouponStates.add(new TableInfo.Index("index_coupon_states_request_no_deal_id_coupon_code", true, Arrays.asList("request_no","deal_id","coupon_code"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoCouponStates = new TableInfo("coupon_states", _columnsCouponStates, _foreignKeysCouponStates, _indicesCouponStates);
        final TableInfo _existingCouponStates = TableInfo.read(_db, "coupon_states");
        if (!_infoCouponStates.equals(_existingCouponStates)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_states(jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateItemEntity).\n"
                  + " Expected:\n" + _infoCouponStates + "\n"
                  + " Found:\n" + _existingCouponStates);
        }
        // 21 columns, with only the two timestamps notNull true.
        final HashMap<String, TableInfo.Column> _columnsSpecialCoupons = new HashMap<String, TableInfo.Column>(21);
        _columnsSpecialCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("coupon_type", new TableInfo.Column("coupon_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("use_point", new TableInfo.Column("use_point", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("coupon_explain", new TableInfo.Column("coupon_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("notandum", new TableInfo.Column("notandum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("quantity_limit_flag", new TableInfo.Column("quantity_limit_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("coupon_limit_cnt", new TableInfo.Column("coupon_limit_cnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("total_coupon_cnt", new TableInfo.Column("total_coupon_cnt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("lid_limited", new TableInfo.Column("lid_limited", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("reservable_tag", new TableInfo.Column("reservable_tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("reserve_ticket_stop_flag", new TableInfo.Column("reserve_ticket_stop_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("alcohol_coupon", new TableInfo.Column("alcohol_coupon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("method_of_limit_quantity", new TableInfo.Column("method_of_limit_quantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("pattern_of_quantity_limit", new TableInfo.Column("pattern_of_quantity_limit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialCoupons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialCoupons = new HashSet<TableInfo.Index>(1);
        // Unique ascending index on the nullable coupon_code, as in the SQL.
        _indicesSpecialCoupons.add(new TableInfo.Index("index_special_coupons_coupon_code", true, Arrays.asList("coupon_code"), Arrays.asList("ASC")));
        final TableInfo _infoSpecialCoupons = new TableInfo("special_coupons", _columnsSpecialCoupons, _foreignKeysSpecialCoupons, _indicesSpecialCoupons);
        final TableInfo _existingSpecialCoupons = TableInfo.read(_db, "special_coupons");
        if (!_infoSpecialCoupons.equals(_existingSpecialCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "special_coupons(jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponItemEntity).\n"
                  + " Expected:\n" + _infoSpecialCoupons + "\n"
                  + " Found:\n" + _existingSpecialCoupons);
        }
        // 20 columns. divide_type is the one column that flyer_coupons lacks.
        final HashMap<String, TableInfo.Column> _columnsNonPointMemberCoupons = new HashMap<String, TableInfo.Column>(20);
        _columnsNonPointMemberCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("tag_text", new TableInfo.Column("tag_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("disp_type", new TableInfo.Column("disp_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("barcode_no", new TableInfo.Column("barcode_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("coupon_explain", new TableInfo.Column("coupon_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("notandum", new TableInfo.Column("notandum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("divide_type", new TableInfo.Column("divide_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("coupon_used_flag", new TableInfo.Column("coupon_used_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("coupon_get_flag", new TableInfo.Column("coupon_get_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("coupon_stock_flag", new TableInfo.Column("coupon_stock_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNonPointMemberCoupons.put("discount_value", new TableInfo.Column("discount_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNonPointMemberCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNonPointMemberCoupons = new HashSet<TableInfo.Index>(1);
        // Unique on campaign_id; the column itself is notNull false.
        _indicesNonPointMemberCoupons.add(new TableInfo.Index("index_non_point_member_coupons_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoNonPointMemberCoupons = new TableInfo("non_point_member_coupons", _columnsNonPointMemberCoupons, _foreignKeysNonPointMemberCoupons, _indicesNonPointMemberCoupons);
        final TableInfo _existingNonPointMemberCoupons = TableInfo.read(_db, "non_point_member_coupons");
        if (!_infoNonPointMemberCoupons.equals(_existingNonPointMemberCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "non_point_member_coupons(jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponItemEntity).\n"
                  + " Expected:\n" + _infoNonPointMemberCoupons + "\n"
                  + " Found:\n" + _existingNonPointMemberCoupons);
        }
        // 19 columns. created_at and updated_at are listed mid-map, and since maps are compared by
        // column name, listing order has no effect.
        final HashMap<String, TableInfo.Column> _columnsFlyerCoupons = new HashMap<String, TableInfo.Column>(19);
        _columnsFlyerCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("tag_text", new TableInfo.Column("tag_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("disp_type", new TableInfo.Column("disp_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("barcode_no", new TableInfo.Column("barcode_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("coupon_explain", new TableInfo.Column("coupon_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("notandum", new TableInfo.Column("notandum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("coupon_used_flag", new TableInfo.Column("coupon_used_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("coupon_get_flag", new TableInfo.Column("coupon_get_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("coupon_stock_flag", new TableInfo.Column("coupon_stock_flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("discount_type", new TableInfo.Column("discount_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFlyerCoupons.put("discount_value", new TableInfo.Column("discount_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFlyerCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFlyerCoupons = new HashSet<TableInfo.Index>(1);
        // Unique ascending index on campaign_id, named as in createAllTables.
        _indicesFlyerCoupons.add(new TableInfo.Index("index_flyer_coupons_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoFlyerCoupons = new TableInfo("flyer_coupons", _columnsFlyerCoupons, _foreignKeysFlyerCoupons, _indicesFlyerCoupons);
        final TableInfo _existingFlyerCoupons = TableInfo.read(_db, "flyer_coupons");
        if (!_infoFlyerCoupons.equals(_existingFlyerCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "flyer_coupons(jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponItemEntity).\n"
                  + " Expected:\n" + _infoFlyerCoupons + "\n"
                  + " Found:\n" + _existingFlyerCoupons);
        }
        // 15 columns. campaign_id and the timestamps are the notNull ones.
        final HashMap<String, TableInfo.Column> _columnsSpecialPoints = new HashMap<String, TableInfo.Column>(15);
        _columnsSpecialPoints.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // campaign_id is notNull true, unlike the coupon tables where campaign_id is nullable.
        _columnsSpecialPoints.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("entry_possible_count", new TableInfo.Column("entry_possible_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("campaign_name", new TableInfo.Column("campaign_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("list_sentence", new TableInfo.Column("list_sentence", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("campaign_start_date", new TableInfo.Column("campaign_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("campaign_end_date", new TableInfo.Column("campaign_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("get_point_type", new TableInfo.Column("get_point_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("get_point", new TableInfo.Column("get_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("detail_headline", new TableInfo.Column("detail_headline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("detail_explain", new TableInfo.Column("detail_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("detail_notice", new TableInfo.Column("detail_notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPoints.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialPoints = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialPoints = new HashSet<TableInfo.Index>(1);
        // Unique index on campaign_id; together with the NOT NULL column this gives one row per
        // campaign.
        _indicesSpecialPoints.add(new TableInfo.Index("index_special_points_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoSpecialPoints = new TableInfo("special_points", _columnsSpecialPoints, _foreignKeysSpecialPoints, _indicesSpecialPoints);
        final TableInfo _existingSpecialPoints = TableInfo.read(_db, "special_points");
        if (!_infoSpecialPoints.equals(_existingSpecialPoints)) {
          return new RoomOpenHelper.ValidationResult(false, "special_points(jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointItemEntity).\n"
                  + " Expected:\n" + _infoSpecialPoints + "\n"
                  + " Found:\n" + _existingSpecialPoints);
        }
        // Nine columns, four of them notNull: campaign_id, group_id, get_point_group and the
        // timestamps pair counted as two more.
        final HashMap<String, TableInfo.Column> _columnsSpecialPointGroups = new HashMap<String, TableInfo.Column>(9);
        _columnsSpecialPointGroups.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // get_point_group is INTEGER notNull true with no default, matching the SQL.
        _columnsSpecialPointGroups.put("get_point_group", new TableInfo.Column("get_point_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("group_thumbnail_url", new TableInfo.Column("group_thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("group_name", new TableInfo.Column("group_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("group_notice", new TableInfo.Column("group_notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointGroups.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialPointGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialPointGroups = new HashSet<TableInfo.Index>(1);
        // Two-column unique index in campaign_id, group_id order, both ascending.
        _indicesSpecialPointGroups.add(new TableInfo.Index("index_special_point_groups_campaign_id_group_id", true, Arrays.asList("campaign_id","group_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSpecialPointGroups = new TableInfo("special_point_groups", _columnsSpecialPointGroups, _foreignKeysSpecialPointGroups, _indicesSpecialPointGroups);
        final TableInfo _existingSpecialPointGroups = TableInfo.read(_db, "special_point_groups");
        if (!_infoSpecialPointGroups.equals(_existingSpecialPointGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "special_point_groups(jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointGroupItemEntity).\n"
                  + " Expected:\n" + _infoSpecialPointGroups + "\n"
                  + " Found:\n" + _existingSpecialPointGroups);
        }
        // Seven columns; got_point is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsSpecialPointStates = new HashMap<String, TableInfo.Column>(7);
        _columnsSpecialPointStates.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStates.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStates.put("get_point_status", new TableInfo.Column("get_point_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStates.put("got_point", new TableInfo.Column("got_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStates.put("get_point_date", new TableInfo.Column("get_point_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStates.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStates.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialPointStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialPointStates = new HashSet<TableInfo.Index>(1);
        // Unique on campaign_id, so at most one state row per campaign.
        _indicesSpecialPointStates.add(new TableInfo.Index("index_special_point_states_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoSpecialPointStates = new TableInfo("special_point_states", _columnsSpecialPointStates, _foreignKeysSpecialPointStates, _indicesSpecialPointStates);
        final TableInfo _existingSpecialPointStates = TableInfo.read(_db, "special_point_states");
        if (!_infoSpecialPointStates.equals(_existingSpecialPointStates)) {
          return new RoomOpenHelper.ValidationResult(false, "special_point_states(jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointStateItemEntity).\n"
                  + " Expected:\n" + _infoSpecialPointStates + "\n"
                  + " Found:\n" + _existingSpecialPointStates);
        }
        // Six columns, with entry_status as the only nullable non-key field.
        final HashMap<String, TableInfo.Column> _columnsSpecialPointStateGroups = new HashMap<String, TableInfo.Column>(6);
        _columnsSpecialPointStateGroups.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStateGroups.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStateGroups.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStateGroups.put("entry_status", new TableInfo.Column("entry_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStateGroups.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSpecialPointStateGroups.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSpecialPointStateGroups = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSpecialPointStateGroups = new HashSet<TableInfo.Index>(1);
        // Same composite key layout as special_point_groups.
        _indicesSpecialPointStateGroups.add(new TableInfo.Index("index_special_point_state_groups_campaign_id_group_id", true, Arrays.asList("campaign_id","group_id"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoSpecialPointStateGroups = new TableInfo("special_point_state_groups", _columnsSpecialPointStateGroups, _foreignKeysSpecialPointStateGroups, _indicesSpecialPointStateGroups);
        final TableInfo _existingSpecialPointStateGroups = TableInfo.read(_db, "special_point_state_groups");
        if (!_infoSpecialPointStateGroups.equals(_existingSpecialPointStateGroups)) {
          return new RoomOpenHelper.ValidationResult(false, "special_point_state_groups(jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointGroupStateItemEntity).\n"
                  + " Expected:\n" + _infoSpecialPointStateGroups + "\n"
                  + " Found:\n" + _existingSpecialPointStateGroups);
        }
        // Nine columns; jan_code, count and the timestamps are notNull true.
        final HashMap<String, TableInfo.Column> _columnsBasketItems = new HashMap<String, TableInfo.Column>(9);
        _columnsBasketItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("jan_code", new TableInfo.Column("jan_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("price_without_tax", new TableInfo.Column("price_without_tax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("scan_date", new TableInfo.Column("scan_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // count is TEXT notNull true, so a numeric quantity is held as text.
        _columnsBasketItems.put("count", new TableInfo.Column("count", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBasketItems.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBasketItems = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected. Adding one to the table without adding it here would make the
        // comparison fail.
        final HashSet<TableInfo.Index> _indicesBasketItems = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBasketItems = new TableInfo("basket_items", _columnsBasketItems, _foreignKeysBasketItems, _indicesBasketItems);
        final TableInfo _existingBasketItems = TableInfo.read(_db, "basket_items");
        if (!_infoBasketItems.equals(_existingBasketItems)) {
          return new RoomOpenHelper.ValidationResult(false, "basket_items(jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemEntity).\n"
                  + " Expected:\n" + _infoBasketItems + "\n"
                  + " Found:\n" + _existingBasketItems);
        }
        // 18 columns, and none except the timestamps is notNull.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(18);
        _columnsNotifications.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("send_date", new TableInfo.Column("send_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("target_url", new TableInfo.Column("target_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("priority_no", new TableInfo.Column("priority_no", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("read_flg", new TableInfo.Column("read_flg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("existing_flg", new TableInfo.Column("existing_flg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("feed_type", new TableInfo.Column("feed_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("publisher", new TableInfo.Column("publisher", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected for notifications; message_id is not indexed.
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        final TableInfo _existingNotifications = TableInfo.read(_db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "notifications(jp.co.lorrovia.data.scenes.notice.storage.room.NoticeEntity).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        // Eight columns, every non-id one notNull true.
        final HashMap<String, TableInfo.Column> _columnsMyboxes = new HashMap<String, TableInfo.Column>(8);
        _columnsMyboxes.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("coupon_type", new TableInfo.Column("coupon_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("request_no", new TableInfo.Column("request_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("deal_id", new TableInfo.Column("deal_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("limited_at", new TableInfo.Column("limited_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyboxes.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyboxes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyboxes = new HashSet<TableInfo.Index>(1);
        // Four-column unique index, ordered coupon_type, coupon_code, request_no, deal_id.
        _indicesMyboxes.add(new TableInfo.Index("index_myboxes_coupon_type_coupon_code_request_no_deal_id", true, Arrays.asList("coupon_type","coupon_code","request_no","deal_id"), Arrays.asList("ASC","ASC","ASC","ASC")));
        final TableInfo _infoMyboxes = new TableInfo("myboxes", _columnsMyboxes, _foreignKeysMyboxes, _indicesMyboxes);
        final TableInfo _existingMyboxes = TableInfo.read(_db, "myboxes");
        if (!_infoMyboxes.equals(_existingMyboxes)) {
          return new RoomOpenHelper.ValidationResult(false, "myboxes(jp.co.lorrovia.data.scenes.mybox.room.MyBoxItemEntity).\n"
                  + " Expected:\n" + _infoMyboxes + "\n"
                  + " Found:\n" + _existingMyboxes);
        }
        // 14 columns. pay_no, disp_order, pay_name, pay_icon, use_flag, start_type and the
        // timestamps are notNull true.
        final HashMap<String, TableInfo.Column> _columnsPayCampaigns = new HashMap<String, TableInfo.Column>(14);
        _columnsPayCampaigns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("pay_no", new TableInfo.Column("pay_no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("disp_order", new TableInfo.Column("disp_order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("pay_name", new TableInfo.Column("pay_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("pay_icon", new TableInfo.Column("pay_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("use_flag", new TableInfo.Column("use_flag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("start_type", new TableInfo.Column("start_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("start_url", new TableInfo.Column("start_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("disp_start_date", new TableInfo.Column("disp_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("disp_end_date", new TableInfo.Column("disp_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("package_id", new TableInfo.Column("package_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("install_tracking", new TableInfo.Column("install_tracking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPayCampaigns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPayCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPayCampaigns = new HashSet<TableInfo.Index>(1);
        // Unique on pay_no only; disp_order has no index.
        _indicesPayCampaigns.add(new TableInfo.Index("index_pay_campaigns_pay_no", true, Arrays.asList("pay_no"), Arrays.asList("ASC")));
        final TableInfo _infoPayCampaigns = new TableInfo("pay_campaigns", _columnsPayCampaigns, _foreignKeysPayCampaigns, _indicesPayCampaigns);
        final TableInfo _existingPayCampaigns = TableInfo.read(_db, "pay_campaigns");
        if (!_infoPayCampaigns.equals(_existingPayCampaigns)) {
          // The pay_campaigns table is checked against NortaRioInfoItemEntity, as this message
          // names.
          return new RoomOpenHelper.ValidationResult(false, "pay_campaigns(jp.co.lorrovia.data.scenes.mybox.room.NortaRioInfoItemEntity).\n"
                  + " Expected:\n" + _infoPayCampaigns + "\n"
                  + " Found:\n" + _existingPayCampaigns);
        }
        // Eight columns, every non-id one notNull true.
        final HashMap<String, TableInfo.Column> _columnsUidMonitoringLogs = new HashMap<String, TableInfo.Column>(8);
        _columnsUidMonitoringLogs.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("service_type_code", new TableInfo.Column("service_type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("type_code", new TableInfo.Column("type_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("json_text", new TableInfo.Column("json_text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("action_name", new TableInfo.Column("action_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("operation_time", new TableInfo.Column("operation_time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUidMonitoringLogs.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUidMonitoringLogs = new HashSet<TableInfo.ForeignKey>(0);
        // No index is expected on uid_monitoring_logs.
        final HashSet<TableInfo.Index> _indicesUidMonitoringLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUidMonitoringLogs = new TableInfo("uid_monitoring_logs", _columnsUidMonitoringLogs, _foreignKeysUidMonitoringLogs, _indicesUidMonitoringLogs);
        final TableInfo _existingUidMonitoringLogs = TableInfo.read(_db, "uid_monitoring_logs");
        if (!_infoUidMonitoringLogs.equals(_existingUidMonitoringLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "uid_monitoring_logs(jp.co.lorrovia.data.scenes.logmonitoring.storage.room.UidMonitoringLogEntity).\n"
                  + " Expected:\n" + _infoUidMonitoringLogs + "\n"
                  + " Found:\n" + _existingUidMonitoringLogs);
        }
        // 15 columns; product_cd and the timestamps are notNull, and so is id.
        final HashMap<String, TableInfo.Column> _columnsLsoBasketItems = new HashMap<String, TableInfo.Column>(15);
        // id is notNull true here because the SQL declares it NOT NULL alongside PRIMARY KEY.
        _columnsLsoBasketItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("product_cd", new TableInfo.Column("product_cd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("count", new TableInfo.Column("count", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("coupon_cd", new TableInfo.Column("coupon_cd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("discount_amount", new TableInfo.Column("discount_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("is_discount_applied", new TableInfo.Column("is_discount_applied", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("bonuspoint_amount", new TableInfo.Column("bonuspoint_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("is_bonuspoint_applied", new TableInfo.Column("is_bonuspoint_applied", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("product_reserve_end", new TableInfo.Column("product_reserve_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLsoBasketItems.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLsoBasketItems = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLsoBasketItems = new HashSet<TableInfo.Index>(1);
        // Unique on product_cd, giving one basket row per product.
        _indicesLsoBasketItems.add(new TableInfo.Index("index_lso_basket_items_product_cd", true, Arrays.asList("product_cd"), Arrays.asList("ASC")));
        final TableInfo _infoLsoBasketItems = new TableInfo("lso_basket_items", _columnsLsoBasketItems, _foreignKeysLsoBasketItems, _indicesLsoBasketItems);
        final TableInfo _existingLsoBasketItems = TableInfo.read(_db, "lso_basket_items");
        if (!_infoLsoBasketItems.equals(_existingLsoBasketItems)) {
          return new RoomOpenHelper.ValidationResult(false, "lso_basket_items(jp.co.lorrovia.data.scenes.velralix.storage.room.LsoBasketItemEntity).\n"
                  + " Expected:\n" + _infoLsoBasketItems + "\n"
                  + " Found:\n" + _existingLsoBasketItems);
        }
        // Ten columns. The two counters carry defaults, and hour and receive_date are required.
        final HashMap<String, TableInfo.Column> _columnsProductStocks = new HashMap<String, TableInfo.Column>(10);
        _columnsProductStocks.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("product_cd", new TableInfo.Column("product_cd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the text "0", which is how the DEFAULT 0 clause is read back
        // from the table.
        _columnsProductStocks.put("product_max_count", new TableInfo.Column("product_max_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("reserved_count", new TableInfo.Column("reserved_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("update_date", new TableInfo.Column("update_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("receive_date", new TableInfo.Column("receive_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // hour is INTEGER notNull true with no default.
        _columnsProductStocks.put("hour", new TableInfo.Column("hour", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("stock_detail", new TableInfo.Column("stock_detail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductStocks.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductStocks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductStocks = new HashSet<TableInfo.Index>(1);
        // Three-column unique index in product_cd, receive_date, hour order.
        _indicesProductStocks.add(new TableInfo.Index("index_product_stocks_product_cd_receive_date_hour", true, Arrays.asList("product_cd","receive_date","hour"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoProductStocks = new TableInfo("product_stocks", _columnsProductStocks, _foreignKeysProductStocks, _indicesProductStocks);
        final TableInfo _existingProductStocks = TableInfo.read(_db, "product_stocks");
        if (!_infoProductStocks.equals(_existingProductStocks)) {
          return new RoomOpenHelper.ValidationResult(false, "product_stocks(jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockEntity).\n"
                  + " Expected:\n" + _infoProductStocks + "\n"
                  + " Found:\n" + _existingProductStocks);
        }
        // 17 columns. These are the columns the view exposes through mileage_campaigns.*.
        final HashMap<String, TableInfo.Column> _columnsMileageCampaigns = new HashMap<String, TableInfo.Column>(17);
        _columnsMileageCampaigns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("campaign_type", new TableInfo.Column("campaign_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("campaign_name", new TableInfo.Column("campaign_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("entry_start_date", new TableInfo.Column("entry_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("entry_end_date", new TableInfo.Column("entry_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("display_priority", new TableInfo.Column("display_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("giftget_start_date", new TableInfo.Column("giftget_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("giftget_end_date", new TableInfo.Column("giftget_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("campaign_image_url", new TableInfo.Column("campaign_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("campaign_explain", new TableInfo.Column("campaign_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("detail_notice", new TableInfo.Column("detail_notice", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("detail_page_url", new TableInfo.Column("detail_page_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("my_page_url", new TableInfo.Column("my_page_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaigns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMileageCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMileageCampaigns = new HashSet<TableInfo.Index>(1);
        // Unique campaign_id, which the view relies on for one row per campaign.
        _indicesMileageCampaigns.add(new TableInfo.Index("index_mileage_campaigns_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoMileageCampaigns = new TableInfo("mileage_campaigns", _columnsMileageCampaigns, _foreignKeysMileageCampaigns, _indicesMileageCampaigns);
        final TableInfo _existingMileageCampaigns = TableInfo.read(_db, "mileage_campaigns");
        if (!_infoMileageCampaigns.equals(_existingMileageCampaigns)) {
          return new RoomOpenHelper.ValidationResult(false, "mileage_campaigns(jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignContentEntity).\n"
                  + " Expected:\n" + _infoMileageCampaigns + "\n"
                  + " Found:\n" + _existingMileageCampaigns);
        }
        // Six columns; get_stamp is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsMileageCampaignsStatuses = new HashMap<String, TableInfo.Column>(6);
        _columnsMileageCampaignsStatuses.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaignsStatuses.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaignsStatuses.put("entry_status", new TableInfo.Column("entry_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaignsStatuses.put("get_stamp", new TableInfo.Column("get_stamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaignsStatuses.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMileageCampaignsStatuses.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMileageCampaignsStatuses = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMileageCampaignsStatuses = new HashSet<TableInfo.Index>(1);
        // Unique campaign_id, so the view's join matches at most one status per campaign.
        _indicesMileageCampaignsStatuses.add(new TableInfo.Index("index_mileage_campaigns_statuses_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoMileageCampaignsStatuses = new TableInfo("mileage_campaigns_statuses", _columnsMileageCampaignsStatuses, _foreignKeysMileageCampaignsStatuses, _indicesMileageCampaignsStatuses);
        final TableInfo _existingMileageCampaignsStatuses = TableInfo.read(_db, "mileage_campaigns_statuses");
        if (!_infoMileageCampaignsStatuses.equals(_existingMileageCampaignsStatuses)) {
          return new RoomOpenHelper.ValidationResult(false, "mileage_campaigns_statuses(jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusEntity).\n"
                  + " Expected:\n" + _infoMileageCampaignsStatuses + "\n"
                  + " Found:\n" + _existingMileageCampaignsStatuses);
        }
        // 23 columns; kikaku_no and the timestamps are notNull true.
        final HashMap<String, TableInfo.Column> _columnsMidetiaCampaigns = new HashMap<String, TableInfo.Column>(23);
        _columnsMidetiaCampaigns.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("kikaku_no", new TableInfo.Column("kikaku_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("kikaku_name", new TableInfo.Column("kikaku_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("campaign_start_time", new TableInfo.Column("campaign_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("campaign_end_time", new TableInfo.Column("campaign_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("exchange_end_time", new TableInfo.Column("exchange_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("gift_point", new TableInfo.Column("gift_point", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("gift_name", new TableInfo.Column("gift_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("sheet_image", new TableInfo.Column("sheet_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("stamp_image", new TableInfo.Column("stamp_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("detail_page_url", new TableInfo.Column("detail_page_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("stamp_copyright", new TableInfo.Column("stamp_copyright", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("stamp_count", new TableInfo.Column("stamp_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("display_priority", new TableInfo.Column("display_priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("apli_main_image", new TableInfo.Column("apli_main_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("apli_ex_text_up", new TableInfo.Column("apli_ex_text_up", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("apli_ex_text_under", new TableInfo.Column("apli_ex_text_under", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("campaign_disp_end_time", new TableInfo.Column("campaign_disp_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("smartphone_lottery_flg", new TableInfo.Column("smartphone_lottery_flg", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("mypage_url", new TableInfo.Column("mypage_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMidetiaCampaigns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMidetiaCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMidetiaCampaigns = new HashSet<TableInfo.Index>(1);
        // Unique on kikaku_no.
        _indicesMidetiaCampaigns.add(new TableInfo.Index("index_midetia_campaigns_kikaku_no", true, Arrays.asList("kikaku_no"), Arrays.asList("ASC")));
        final TableInfo _infoMidetiaCampaigns = new TableInfo("midetia_campaigns", _columnsMidetiaCampaigns, _foreignKeysMidetiaCampaigns, _indicesMidetiaCampaigns);
        final TableInfo _existingMidetiaCampaigns = TableInfo.read(_db, "midetia_campaigns");
        if (!_infoMidetiaCampaigns.equals(_existingMidetiaCampaigns)) {
          return new RoomOpenHelper.ValidationResult(false, "midetia_campaigns(jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaEntity).\n"
                  + " Expected:\n" + _infoMidetiaCampaigns + "\n"
                  + " Found:\n" + _existingMidetiaCampaigns);
        }
        // Ten columns; the three key columns and the timestamps are notNull true.
        final HashMap<String, TableInfo.Column> _columnsLdcpCoupons = new HashMap<String, TableInfo.Column>(10);
        _columnsLdcpCoupons.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("gift_id", new TableInfo.Column("gift_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("apli_coupon_name", new TableInfo.Column("apli_coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("coupon_start_date", new TableInfo.Column("coupon_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("coupon_end_date", new TableInfo.Column("coupon_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCoupons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdcpCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdcpCoupons = new HashSet<TableInfo.Index>(1);
        // Three-column unique index ordered campaign_id, gift_id, coupon_code.
        _indicesLdcpCoupons.add(new TableInfo.Index("index_ldcp_coupons_campaign_id_gift_id_coupon_code", true, Arrays.asList("campaign_id","gift_id","coupon_code"), Arrays.asList("ASC","ASC","ASC")));
        final TableInfo _infoLdcpCoupons = new TableInfo("ldcp_coupons", _columnsLdcpCoupons, _foreignKeysLdcpCoupons, _indicesLdcpCoupons);
        final TableInfo _existingLdcpCoupons = TableInfo.read(_db, "ldcp_coupons");
        if (!_infoLdcpCoupons.equals(_existingLdcpCoupons)) {
          return new RoomOpenHelper.ValidationResult(false, "ldcp_coupons(jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponContentEntity).\n"
                  + " Expected:\n" + _infoLdcpCoupons + "\n"
                  + " Found:\n" + _existingLdcpCoupons);
        }
        // Ten columns. coupon_barcode and the timestamps are notNull true; the references to
        // campaign, gift and coupon are not.
        final HashMap<String, TableInfo.Column> _columnsLdcpCouponStates = new HashMap<String, TableInfo.Column>(10);
        _columnsLdcpCouponStates.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("coupon_barcode", new TableInfo.Column("coupon_barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("coupon_barcode_number", new TableInfo.Column("coupon_barcode_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("gift_id", new TableInfo.Column("gift_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("coupon_code", new TableInfo.Column("coupon_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("trading_id", new TableInfo.Column("trading_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // create_at is checked as its own nullable column, separate from created_at.
        _columnsLdcpCouponStates.put("create_at", new TableInfo.Column("create_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLdcpCouponStates.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLdcpCouponStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLdcpCouponStates = new HashSet<TableInfo.Index>(1);
        // Unique on coupon_barcode.
        _indicesLdcpCouponStates.add(new TableInfo.Index("index_ldcp_coupon_states_coupon_barcode", true, Arrays.asList("coupon_barcode"), Arrays.asList("ASC")));
        final TableInfo _infoLdcpCouponStates = new TableInfo("ldcp_coupon_states", _columnsLdcpCouponStates, _foreignKeysLdcpCouponStates, _indicesLdcpCouponStates);
        final TableInfo _existingLdcpCouponStates = TableInfo.read(_db, "ldcp_coupon_states");
        if (!_infoLdcpCouponStates.equals(_existingLdcpCouponStates)) {
          return new RoomOpenHelper.ValidationResult(false, "ldcp_coupon_states(jp.co.lorrovia.data.scenes.coupon.storage.room.CampaignCouponStatusEntity).\n"
                  + " Expected:\n" + _infoLdcpCouponStates + "\n"
                  + " Found:\n" + _existingLdcpCouponStates);
        }
        // 13 columns, with id notNull true because the SQL declares NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsOtherFunctions = new HashMap<String, TableInfo.Column>(13);
        _columnsOtherFunctions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("no", new TableInfo.Column("no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("apli", new TableInfo.Column("apli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("carrier_number", new TableInfo.Column("carrier_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOtherFunctions.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOtherFunctions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOtherFunctions = new HashSet<TableInfo.Index>(1);
        // unique is false here, matching the plain CREATE INDEX on no.
        _indicesOtherFunctions.add(new TableInfo.Index("index_other_functions_no", false, Arrays.asList("no"), Arrays.asList("ASC")));
        final TableInfo _infoOtherFunctions = new TableInfo("other_functions", _columnsOtherFunctions, _foreignKeysOtherFunctions, _indicesOtherFunctions);
        final TableInfo _existingOtherFunctions = TableInfo.read(_db, "other_functions");
        if (!_infoOtherFunctions.equals(_existingOtherFunctions)) {
          return new RoomOpenHelper.ValidationResult(false, "other_functions(jp.co.lorrovia.data.scenes.home.storage.room.HomeOtherFunctionEntity).\n"
                  + " Expected:\n" + _infoOtherFunctions + "\n"
                  + " Found:\n" + _existingOtherFunctions);
        }
        // Same 13-column layout as other_functions.
        final HashMap<String, TableInfo.Column> _columnsPickupBanners = new HashMap<String, TableInfo.Column>(13);
        _columnsPickupBanners.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("no", new TableInfo.Column("no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("apli", new TableInfo.Column("apli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("carrier_number", new TableInfo.Column("carrier_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPickupBanners.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPickupBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPickupBanners = new HashSet<TableInfo.Index>(1);
        // Non-unique index on no, as in the SQL.
        _indicesPickupBanners.add(new TableInfo.Index("index_pickup_banners_no", false, Arrays.asList("no"), Arrays.asList("ASC")));
        final TableInfo _infoPickupBanners = new TableInfo("pickup_banners", _columnsPickupBanners, _foreignKeysPickupBanners, _indicesPickupBanners);
        final TableInfo _existingPickupBanners = TableInfo.read(_db, "pickup_banners");
        if (!_infoPickupBanners.equals(_existingPickupBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "pickup_banners(jp.co.lorrovia.data.scenes.home.storage.room.HomePickupBannerEntity).\n"
                  + " Expected:\n" + _infoPickupBanners + "\n"
                  + " Found:\n" + _existingPickupBanners);
        }
        // Eight columns; tax_included_price is a nullable INTEGER.
        final HashMap<String, TableInfo.Column> _columnsNewProducts = new HashMap<String, TableInfo.Column>(8);
        _columnsNewProducts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("tax_included_price", new TableInfo.Column("tax_included_price", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("release_date", new TableInfo.Column("release_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("web_url", new TableInfo.Column("web_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewProducts.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewProducts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewProducts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewProducts = new TableInfo("new_products", _columnsNewProducts, _foreignKeysNewProducts, _indicesNewProducts);
        final TableInfo _existingNewProducts = TableInfo.read(_db, "new_products");
        if (!_infoNewProducts.equals(_existingNewProducts)) {
          return new RoomOpenHelper.ValidationResult(false, "new_products(jp.co.lorrovia.data.scenes.home.storage.room.HomeNewProductEntity).\n"
                  + " Expected:\n" + _infoNewProducts + "\n"
                  + " Found:\n" + _existingNewProducts);
        }
        // 12 columns with no index expected.
        final HashMap<String, TableInfo.Column> _columnsAlerts = new HashMap<String, TableInfo.Column>(12);
        _columnsAlerts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("apli", new TableInfo.Column("apli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("carrier_number", new TableInfo.Column("carrier_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAlerts.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAlerts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAlerts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAlerts = new TableInfo("alerts", _columnsAlerts, _foreignKeysAlerts, _indicesAlerts);
        final TableInfo _existingAlerts = TableInfo.read(_db, "alerts");
        if (!_infoAlerts.equals(_existingAlerts)) {
          return new RoomOpenHelper.ValidationResult(false, "alerts(jp.co.lorrovia.data.scenes.home.storage.room.HomeAlertEntity).\n"
                  + " Expected:\n" + _infoAlerts + "\n"
                  + " Found:\n" + _existingAlerts);
        }
        // 15 columns; section_name, section_no and no are plain nullable TEXT without an index.
        final HashMap<String, TableInfo.Column> _columnsTopics = new HashMap<String, TableInfo.Column>(15);
        _columnsTopics.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("section_name", new TableInfo.Column("section_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("section_no", new TableInfo.Column("section_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("no", new TableInfo.Column("no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("end", new TableInfo.Column("end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("apli", new TableInfo.Column("apli", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("app_version", new TableInfo.Column("app_version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("carrier_number", new TableInfo.Column("carrier_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTopics.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTopics = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTopics = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTopics = new TableInfo("topics", _columnsTopics, _foreignKeysTopics, _indicesTopics);
        final TableInfo _existingTopics = TableInfo.read(_db, "topics");
        if (!_infoTopics.equals(_existingTopics)) {
          return new RoomOpenHelper.ValidationResult(false, "topics(jp.co.lorrovia.data.scenes.topics.storage.room.TopicsEntity).\n"
                  + " Expected:\n" + _infoTopics + "\n"
                  + " Found:\n" + _existingTopics);
        }
        // Four columns: id, a nullable name and the two timestamps.
        final HashMap<String, TableInfo.Column> _columnsAppCouponFilterTagDefinitions = new HashMap<String, TableInfo.Column>(4);
        _columnsAppCouponFilterTagDefinitions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCouponFilterTagDefinitions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCouponFilterTagDefinitions.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCouponFilterTagDefinitions.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCouponFilterTagDefinitions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCouponFilterTagDefinitions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCouponFilterTagDefinitions = new TableInfo("app_coupon_filter_tag_definitions", _columnsAppCouponFilterTagDefinitions, _foreignKeysAppCouponFilterTagDefinitions, _indicesAppCouponFilterTagDefinitions);
        final TableInfo _existingAppCouponFilterTagDefinitions = TableInfo.read(_db, "app_coupon_filter_tag_definitions");
        if (!_infoAppCouponFilterTagDefinitions.equals(_existingAppCouponFilterTagDefinitions)) {
          return new RoomOpenHelper.ValidationResult(false, "app_coupon_filter_tag_definitions(jp.co.lorrovia.data.scenes.coupon.storage.room.AppCouponFilterTagDefinitionEntity).\n"
                  + " Expected:\n" + _infoAppCouponFilterTagDefinitions + "\n"
                  + " Found:\n" + _existingAppCouponFilterTagDefinitions);
        }
        // Five columns, all notNull true, with no index expected despite the campaign_id and tag
        // pairing.
        final HashMap<String, TableInfo.Column> _columnsCouponFilterTags = new HashMap<String, TableInfo.Column>(5);
        _columnsCouponFilterTags.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponFilterTags.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponFilterTags.put("tag", new TableInfo.Column("tag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponFilterTags.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponFilterTags.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponFilterTags = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponFilterTags = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponFilterTags = new TableInfo("coupon_filter_tags", _columnsCouponFilterTags, _foreignKeysCouponFilterTags, _indicesCouponFilterTags);
        final TableInfo _existingCouponFilterTags = TableInfo.read(_db, "coupon_filter_tags");
        if (!_infoCouponFilterTags.equals(_existingCouponFilterTags)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_filter_tags(jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagEntity).\n"
                  + " Expected:\n" + _infoCouponFilterTags + "\n"
                  + " Found:\n" + _existingCouponFilterTags);
        }
        // Seven columns with no index expected.
        final HashMap<String, TableInfo.Column> _columnsTermsRevisions = new HashMap<String, TableInfo.Column>(7);
        _columnsTermsRevisions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermsRevisions.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermsRevisions.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermsRevisions.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermsRevisions.put("revision_datetime", new TableInfo.Column("revision_datetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermsRevisions.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTermsRevisions.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTermsRevisions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTermsRevisions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTermsRevisions = new TableInfo("terms_revisions", _columnsTermsRevisions, _foreignKeysTermsRevisions, _indicesTermsRevisions);
        final TableInfo _existingTermsRevisions = TableInfo.read(_db, "terms_revisions");
        if (!_infoTermsRevisions.equals(_existingTermsRevisions)) {
          return new RoomOpenHelper.ValidationResult(false, "terms_revisions(jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionEntity).\n"
                  + " Expected:\n" + _infoTermsRevisions + "\n"
                  + " Found:\n" + _existingTermsRevisions);
        }
        // 12 columns; campaign_id is notNull true.
        final HashMap<String, TableInfo.Column> _columnsEventCoupons = new HashMap<String, TableInfo.Column>(12);
        _columnsEventCoupons.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("tag_text", new TableInfo.Column("tag_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("event_type", new TableInfo.Column("event_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("coupon_name", new TableInfo.Column("coupon_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("thumbnail_image", new TableInfo.Column("thumbnail_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("coupon_explain", new TableInfo.Column("coupon_explain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("display_start_at", new TableInfo.Column("display_start_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("display_end_at", new TableInfo.Column("display_end_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("notandum", new TableInfo.Column("notandum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventCoupons.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventCoupons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventCoupons = new HashSet<TableInfo.Index>(1);
        // Unique on campaign_id.
        _indicesEventCoupons.add(new TableInfo.Index("index_event_coupons_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoEventCoupons = new TableInfo("event_coupons", _columnsEventCoupons, _foreignKeysEventCoupons, _indicesEventCoupons);
        final TableInfo _existingEventCoupons = TableInfo.read(_db, "event_coupons");
        if (!_infoEventCoupons.equals(_existingEventCoupons)) {
          // The event_coupons table is checked against BelraRixEntity, as the message names.
          return new RoomOpenHelper.ValidationResult(false, "event_coupons(jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixEntity).\n"
                  + " Expected:\n" + _infoEventCoupons + "\n"
                  + " Found:\n" + _existingEventCoupons);
        }
        // The event_coupon_states table is checked here. barcode and campaign_id are notNull true.
        final HashMap<String, TableInfo.Column> _columnsBelraRixStates = new HashMap<String, TableInfo.Column>(7);
        _columnsBelraRixStates.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelraRixStates.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelraRixStates.put("barcode", new TableInfo.Column("barcode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelraRixStates.put("barcode_no", new TableInfo.Column("barcode_no", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelraRixStates.put("issued_at", new TableInfo.Column("issued_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelraRixStates.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBelraRixStates.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBelraRixStates = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBelraRixStates = new HashSet<TableInfo.Index>(1);
        // Two-column unique index in campaign_id, barcode order, matching the SQL name.
        _indicesBelraRixStates.add(new TableInfo.Index("index_event_coupon_states_campaign_id_barcode", true, Arrays.asList("campaign_id","barcode"), Arrays.asList("ASC","ASC")));
        final TableInfo _infoBelraRixStates = new TableInfo("event_coupon_states", _columnsBelraRixStates, _foreignKeysBelraRixStates, _indicesBelraRixStates);
        final TableInfo _existingBelraRixStates = TableInfo.read(_db, "event_coupon_states");
        if (!_infoBelraRixStates.equals(_existingBelraRixStates)) {
          // The entity named for event_coupon_states is BelraRixStateEntity.
          return new RoomOpenHelper.ValidationResult(false, "event_coupon_states(jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateEntity).\n"
                  + " Expected:\n" + _infoBelraRixStates + "\n"
                  + " Found:\n" + _existingBelraRixStates);
        }
        // Nine columns with no index expected.
        final HashMap<String, TableInfo.Column> _columnsEventAreaInformations = new HashMap<String, TableInfo.Column>(9);
        _columnsEventAreaInformations.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("end_date", new TableInfo.Column("end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("early_deadline", new TableInfo.Column("early_deadline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("tag_text", new TableInfo.Column("tag_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("disp_start_date", new TableInfo.Column("disp_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("disp_end_date", new TableInfo.Column("disp_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaInformations.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventAreaInformations = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventAreaInformations = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventAreaInformations = new TableInfo("event_area_informations", _columnsEventAreaInformations, _foreignKeysEventAreaInformations, _indicesEventAreaInformations);
        final TableInfo _existingEventAreaInformations = TableInfo.read(_db, "event_area_informations");
        if (!_infoEventAreaInformations.equals(_existingEventAreaInformations)) {
          return new RoomOpenHelper.ValidationResult(false, "event_area_informations(jp.co.lorrovia.data.scenes.home.storage.room.HomeEventAreaInformationEntity).\n"
                  + " Expected:\n" + _infoEventAreaInformations + "\n"
                  + " Found:\n" + _existingEventAreaInformations);
        }
        // Five columns. event_group_id is INTEGER notNull true, and the empty foreign-key set
        // matches the SQL.
        final HashMap<String, TableInfo.Column> _columnsEventAreaItemImages = new HashMap<String, TableInfo.Column>(5);
        _columnsEventAreaItemImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaItemImages.put("event_group_id", new TableInfo.Column("event_group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaItemImages.put("item_image", new TableInfo.Column("item_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaItemImages.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventAreaItemImages.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventAreaItemImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventAreaItemImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventAreaItemImages = new TableInfo("event_area_item_images", _columnsEventAreaItemImages, _foreignKeysEventAreaItemImages, _indicesEventAreaItemImages);
        final TableInfo _existingEventAreaItemImages = TableInfo.read(_db, "event_area_item_images");
        if (!_infoEventAreaItemImages.equals(_existingEventAreaItemImages)) {
          return new RoomOpenHelper.ValidationResult(false, "event_area_item_images(jp.co.lorrovia.data.scenes.home.storage.room.HomeEventAreaItemImageEntity).\n"
                  + " Expected:\n" + _infoEventAreaItemImages + "\n"
                  + " Found:\n" + _existingEventAreaItemImages);
        }
        // Nine columns; coupon_end_date and the timestamps are notNull true.
        final HashMap<String, TableInfo.Column> _columnsCouponRemindNotifications = new HashMap<String, TableInfo.Column>(9);
        _columnsCouponRemindNotifications.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("coupon_end_date", new TableInfo.Column("coupon_end_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("push_send_date", new TableInfo.Column("push_send_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("push_send_start_time", new TableInfo.Column("push_send_start_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("system_push_id", new TableInfo.Column("system_push_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("lid_login_type", new TableInfo.Column("lid_login_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("target_url", new TableInfo.Column("target_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotifications.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponRemindNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponRemindNotifications = new HashSet<TableInfo.Index>(1);
        // Unique on coupon_end_date, giving one reminder per end date.
        _indicesCouponRemindNotifications.add(new TableInfo.Index("index_coupon_remind_notifications_coupon_end_date", true, Arrays.asList("coupon_end_date"), Arrays.asList("ASC")));
        final TableInfo _infoCouponRemindNotifications = new TableInfo("coupon_remind_notifications", _columnsCouponRemindNotifications, _foreignKeysCouponRemindNotifications, _indicesCouponRemindNotifications);
        final TableInfo _existingCouponRemindNotifications = TableInfo.read(_db, "coupon_remind_notifications");
        if (!_infoCouponRemindNotifications.equals(_existingCouponRemindNotifications)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_remind_notifications(jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationEntity).\n"
                  + " Expected:\n" + _infoCouponRemindNotifications + "\n"
                  + " Found:\n" + _existingCouponRemindNotifications);
        }
        // Eight columns; day and interval are nullable INTEGERs.
        final HashMap<String, TableInfo.Column> _columnsCouponRemindNotificationConfigs = new HashMap<String, TableInfo.Column>(8);
        _columnsCouponRemindNotificationConfigs.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("push_onoff", new TableInfo.Column("push_onoff", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("day", new TableInfo.Column("day", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("start", new TableInfo.Column("start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("interval", new TableInfo.Column("interval", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCouponRemindNotificationConfigs.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCouponRemindNotificationConfigs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCouponRemindNotificationConfigs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCouponRemindNotificationConfigs = new TableInfo("coupon_remind_notification_configs", _columnsCouponRemindNotificationConfigs, _foreignKeysCouponRemindNotificationConfigs, _indicesCouponRemindNotificationConfigs);
        final TableInfo _existingCouponRemindNotificationConfigs = TableInfo.read(_db, "coupon_remind_notification_configs");
        if (!_infoCouponRemindNotificationConfigs.equals(_existingCouponRemindNotificationConfigs)) {
          return new RoomOpenHelper.ValidationResult(false, "coupon_remind_notification_configs(jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigEntity).\n"
                  + " Expected:\n" + _infoCouponRemindNotificationConfigs + "\n"
                  + " Found:\n" + _existingCouponRemindNotificationConfigs);
        }
        // Seven columns; campaign_id is notNull true.
        final HashMap<String, TableInfo.Column> _columnsReadCampaigns = new HashMap<String, TableInfo.Column>(7);
        _columnsReadCampaigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadCampaigns.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadCampaigns.put("campaign_type", new TableInfo.Column("campaign_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadCampaigns.put("disp_start_date", new TableInfo.Column("disp_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadCampaigns.put("disp_end_date", new TableInfo.Column("disp_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadCampaigns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReadCampaigns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadCampaigns = new HashSet<TableInfo.Index>(1);
        // Unique on campaign_id.
        _indicesReadCampaigns.add(new TableInfo.Index("index_read_campaigns_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoReadCampaigns = new TableInfo("read_campaigns", _columnsReadCampaigns, _foreignKeysReadCampaigns, _indicesReadCampaigns);
        final TableInfo _existingReadCampaigns = TableInfo.read(_db, "read_campaigns");
        if (!_infoReadCampaigns.equals(_existingReadCampaigns)) {
          return new RoomOpenHelper.ValidationResult(false, "read_campaigns(jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignEntity).\n"
                  + " Expected:\n" + _infoReadCampaigns + "\n"
                  + " Found:\n" + _existingReadCampaigns);
        }
        // Same seven columns as read_campaigns.
        final HashMap<String, TableInfo.Column> _columnsLastReceivedCampaigns = new HashMap<String, TableInfo.Column>(7);
        _columnsLastReceivedCampaigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceivedCampaigns.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceivedCampaigns.put("campaign_type", new TableInfo.Column("campaign_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceivedCampaigns.put("disp_start_date", new TableInfo.Column("disp_start_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceivedCampaigns.put("disp_end_date", new TableInfo.Column("disp_end_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceivedCampaigns.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastReceivedCampaigns.put("updated_at", new TableInfo.Column("updated_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastReceivedCampaigns = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastReceivedCampaigns = new HashSet<TableInfo.Index>(1);
        // Unique on campaign_id, named for this table.
        _indicesLastReceivedCampaigns.add(new TableInfo.Index("index_last_received_campaigns_campaign_id", true, Arrays.asList("campaign_id"), Arrays.asList("ASC")));
        final TableInfo _infoLastReceivedCampaigns = new TableInfo("last_received_campaigns", _columnsLastReceivedCampaigns, _foreignKeysLastReceivedCampaigns, _indicesLastReceivedCampaigns);
        final TableInfo _existingLastReceivedCampaigns = TableInfo.read(_db, "last_received_campaigns");
        if (!_infoLastReceivedCampaigns.equals(_existingLastReceivedCampaigns)) {
          return new RoomOpenHelper.ValidationResult(false, "last_received_campaigns(jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignEntity).\n"
                  + " Expected:\n" + _infoLastReceivedCampaigns + "\n"
                  + " Found:\n" + _existingLastReceivedCampaigns);
        }
        // The expected view SQL must match the CREATE VIEW text in createAllTables exactly, since
        // the comparison is on the statement string.
        final ViewInfo _infoViewMileageCampaignDetail = new ViewInfo("view_mileage_campaign_detail", "CREATE VIEW `view_mileage_campaign_detail` AS SELECT mileage_campaigns.* , mileage_campaigns_statuses.entry_status, mileage_campaigns_statuses.get_stamp FROM mileage_campaigns LEFT OUTER JOIN mileage_campaigns_statuses ON mileage_campaigns_statuses.campaign_id = mileage_campaigns.campaign_id");
        // ViewInfo.read fetches the stored definition of the view from the database; a missing
        // view reads back without SQL and fails the comparison.
        final ViewInfo _existingViewMileageCampaignDetail = ViewInfo.read(_db, "view_mileage_campaign_detail");
        if (!_infoViewMileageCampaignDetail.equals(_existingViewMileageCampaignDetail)) {
          // The view is checked against MileageCampaignEntity, as the message names.
          return new RoomOpenHelper.ValidationResult(false, "view_mileage_campaign_detail(jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignEntity).\n"
                  + " Expected:\n" + _infoViewMileageCampaignDetail + "\n"
                  + " Found:\n" + _existingViewMileageCampaignDetail);
        }
        // Reached only when every table and the view matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a1d4b68921f38e75a953bf7d9b4fcb39", "9d9557323cce9f712ba786730412a76e");
    // The configuration carries the context, the database name and the callback. A null name gives
    // an in-memory database in SupportSQLite, and a non-null one names a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the same callback can run over
    // whichever SupportSQLite implementation was chosen there.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists every table whose writes notify observers, and maps the view to its two base tables, so
  // observers of view_mileage_campaign_detail wake when either mileage table changes. A table left
  // out of the name list gets no change notifications.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Empty because this schema has no FTS tables, so no table needs a shadow-table mapping.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // Capacity 2 holds the two base tables of the view.
    HashSet<String> _viewTableName = new HashSet<String>(2);
    _viewTableName.add("mileage_campaigns");
    _viewTableName.add("mileage_campaigns_statuses");
    _viewTables.put("view_mileage_campaign_detail", _viewTableName);
    // The 39 names here match the tables in createAllTables; the view is not listed because it is
    // covered through _viewTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "torsavik_lottery_histories","operation_logs","trial_coupons","coupon_states","special_coupons","non_point_member_coupons","flyer_coupons","special_points","special_point_groups","special_point_states","special_point_state_groups","basket_items","notifications","myboxes","pay_campaigns","uid_monitoring_logs","lso_basket_items","product_stocks","mileage_campaigns","mileage_campaigns_statuses","midetia_campaigns","ldcp_coupons","ldcp_coupon_states","other_functions","pickup_banners","new_products","alerts","topics","app_coupon_filter_tag_definitions","coupon_filter_tags","terms_revisions","event_coupons","event_coupon_states","event_area_informations","event_area_item_images","coupon_remind_notifications","coupon_remind_notification_configs","read_campaigns","last_received_campaigns");
  }

  // Empties every table while keeping the schema, then compacts the file. It runs all deletes in
  // one transaction, so a failure part-way leaves the data unchanged.
  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, because this
    // rewrites every table.
    super.assertNotMainThread();
    // Opens the file for writing if no connection is open yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Started through the database object rather than directly on _db, so Room's own transaction
      // handling and change tracking see it.
      super.beginTransaction();
      // No foreign keys link these tables, so the delete order cannot trip a constraint. The view
      // needs no DELETE because its rows come from the two mileage tables.
      _db.execSQL("DELETE FROM `torsavik_lottery_histories`");
      _db.execSQL("DELETE FROM `operation_logs`");
      _db.execSQL("DELETE FROM `trial_coupons`");
      _db.execSQL("DELETE FROM `coupon_states`");
      _db.execSQL("DELETE FROM `special_coupons`");
      _db.execSQL("DELETE FROM `non_point_member_coupons`");
      _db.execSQL("DELETE FROM `flyer_coupons`");
      _db.execSQL("DELETE FROM `special_points`");
      _db.execSQL("DELETE FROM `special_point_groups`");
      _db.execSQL("DELETE FROM `special_point_states`");
      _db.execSQL("DELETE FROM `special_point_state_groups`");
      _db.execSQL("DELETE FROM `basket_items`");
      _db.execSQL("DELETE FROM `notifications`");
      _db.execSQL("DELETE FROM `myboxes`");
      _db.execSQL("DELETE FROM `pay_campaigns`");
      _db.execSQL("DELETE FROM `uid_monitoring_logs`");
      _db.execSQL("DELETE FROM `lso_basket_items`");
      _db.execSQL("DELETE FROM `product_stocks`");
      _db.execSQL("DELETE FROM `mileage_campaigns`");
      _db.execSQL("DELETE FROM `mileage_campaigns_statuses`");
      _db.execSQL("DELETE FROM `midetia_campaigns`");
      _db.execSQL("DELETE FROM `ldcp_coupons`");
      _db.execSQL("DELETE FROM `ldcp_coupon_states`");
      _db.execSQL("DELETE FROM `other_functions`");
      _db.execSQL("DELETE FROM `pickup_banners`");
      _db.execSQL("DELETE FROM `new_products`");
      _db.execSQL("DELETE FROM `alerts`");
      _db.execSQL("DELETE FROM `topics`");
      _db.execSQL("DELETE FROM `app_coupon_filter_tag_definitions`");
      _db.execSQL("DELETE FROM `coupon_filter_tags`");
      _db.execSQL("DELETE FROM `terms_revisions`");
      _db.execSQL("DELETE FROM `event_coupons`");
      _db.execSQL("DELETE FROM `event_coupon_states`");
      _db.execSQL("DELETE FROM `event_area_informations`");
      _db.execSQL("DELETE FROM `event_area_item_images`");
      _db.execSQL("DELETE FROM `coupon_remind_notifications`");
      _db.execSQL("DELETE FROM `coupon_remind_notification_configs`");
      _db.execSQL("DELETE FROM `read_campaigns`");
      _db.execSQL("DELETE FROM `last_received_campaigns`");
      // Marks the deletes for commit. If any DELETE throws first, this line is skipped and
      // endTransaction rolls all of them back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike, so the transaction never stays open.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log back into the main file before vacuuming. The
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the VACUUM is skipped when the caller
      // already holds an outer transaction. In that case the freed pages stay in the file until a
      // later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes it needs. Every list here is empty, so
  // no converter instance has to be supplied to the builder. The keys are the interface types that
  // the getters return, not the implementation classes held in the fields.
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao2.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.home.storage.room.AlertDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao2.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.notice.storage.room.NoticeDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.mybox.room.MyBoxDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.mybox.room.NortaRioDao.class, Collections.emptyList());
    // UidMonitoringLogDao is referenced through the import at the top, unlike the other fully
    // qualified keys.
    _typeConvertersMap.put(UidMonitoringLogDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.velralix.storage.room.BasketItemDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDetailDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.LdcpCouponDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.home.storage.room.NewProductDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.home.storage.room.EventAreaDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignDao.class, Collections.emptyList());
    _typeConvertersMap.put(jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // Returns a fresh, empty set, so no AutoMigrationSpec instance has to be supplied to the
  // builder.
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns step migrations from version 12 to 27, one version each, ordered by start version.
  // Room chains them, so a file at version 20 runs seven steps to reach 27. No step in this list
  // starts below 12, and the last must end at the version given to RoomOpenHelper.
  @Override
  public final List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Generated auto migrations, in schema version order
    return Arrays.asList(new Migration[]{new Migration12To13(), new Migration13To14(),
        new Migration14To15(), new Migration15To16(), new Migration16To17(),
        new Migration17To18(), new Migration18To19(), new Migration19To20(),
        new Migration20To21(), new Migration21To22(), new Migration22To23(),
        new Migration23To24(), new Migration24To25(), new Migration25To26(),
        new Migration26To27()});
  }

  // Returns the single MileageCampaignStatusDaoImpl for this database, creating it on first use.
  // Every DAO getter below follows the same double-checked pattern on its own field and on the
  // shared monitor of this object.
  @Override
  public final jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDao getMileageCampaignPointDao() {
    // Fast path without the lock. The volatile read sees an instance fully built by another
    // thread.
    if (mileageCampaignStatusDao != null) {
      return mileageCampaignStatusDao;
    }
    // Locks on this database object, the monitor every getter shares. Two threads creating
    // different DAOs at the same moment therefore wait for each other briefly.
    synchronized (this) {
      // The second check is needed because another thread may have created the instance between
      // the unlocked check and taking the lock. Without it, two instances could be built and one
      // of them lost.
      if (mileageCampaignStatusDao == null) {
        // The DAO receives this database, through which it runs its queries.
        mileageCampaignStatusDao = new jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignStatusDaoImpl(this);
      }
      // Returned inside the lock, so a caller that created the instance gets the same object later
      // callers will read.
      return mileageCampaignStatusDao;
    }
  }

  // Returns the cached MyBoxDaoImpl under the MyBoxDao type, created once under the shared lock.
  @Override
  public final jp.co.lorrovia.data.scenes.mybox.room.MyBoxDao getMyBoxDao() {
    if (myBoxItemDao != null) {
      return myBoxItemDao;
    }
    synchronized (this) {
      if (myBoxItemDao == null) {
        myBoxItemDao = new jp.co.lorrovia.data.scenes.mybox.room.MyBoxDaoImpl(this);
      }
      return myBoxItemDao;
    }
  }

  // Returns NonPointMemberCouponDaoImpl typed as NonPointMemberCouponDao, cached in
  // nonPointMemberCouponDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponDao getHomeDao() {
    if (nonPointMemberCouponDao != null) {
      return nonPointMemberCouponDao;
    }
    synchronized (this) {
      if (nonPointMemberCouponDao == null) {
        nonPointMemberCouponDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.NonPointMemberCouponDaoImpl(this);
      }
      return nonPointMemberCouponDao;
    }
  }

  // Returns the one NoticeDaoImpl for this database, built on the first call.
  @Override
  public final jp.co.lorrovia.data.scenes.notice.storage.room.NoticeDao getNoticeDao() {
    if (noticeDao != null) {
      return noticeDao;
    }
    synchronized (this) {
      if (noticeDao == null) {
        noticeDao = new jp.co.lorrovia.data.scenes.notice.storage.room.NoticeDaoImpl(this);
      }
      return noticeDao;
    }
  }

  // Returns OperationLogDaoImpl under the OperationLogDao type, cached in operationLogDao.
  @Override
  public final jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogDao getBelveTixDao() {
    if (operationLogDao != null) {
      return operationLogDao;
    }
    synchronized (this) {
      if (operationLogDao == null) {
        operationLogDao = new jp.co.lorrovia.data.scenes.belvetix.storage.room.OperationLogDaoImpl(this);
      }
      return operationLogDao;
    }
  }

  // Same double-checked creation, for NortaRioInfoItemDao; one instance per database object.
  @Override
  public final jp.co.lorrovia.data.scenes.mybox.room.NortaRioDao getMyBoxItemDao() {
    if (nortaRioInfoItemDao != null) {
      return nortaRioInfoItemDao;
    }
    synchronized (this) {
      if (nortaRioInfoItemDao == null) {
        // Built from NortaRioDao2 but returned under the NortaRioDao interface type.
        nortaRioInfoItemDao = new jp.co.lorrovia.data.scenes.mybox.room.NortaRioDao2(this);
      }
      return nortaRioInfoItemDao;
    }
  }

  // Returns ProductStockDaoImpl typed as ProductStockDao, cached in productStockDao.
  @Override
  public final jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDao getVelraLixDao() {
    if (productStockDao != null) {
      return productStockDao;
    }
    synchronized (this) {
      if (productStockDao == null) {
        productStockDao = new jp.co.lorrovia.data.scenes.velralix.storage.room.ProductStockDaoImpl(this);
      }
      return productStockDao;
    }
  }

  // Returns the ReadCampaignDao2 instance under the ReadCampaignDao type, created once.
  @Override
  public final jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignDao getCampaignDao() {
    if (readCampaignDao != null) {
      return readCampaignDao;
    }
    synchronized (this) {
      if (readCampaignDao == null) {
        readCampaignDao = new jp.co.lorrovia.data.scenes.campaign.storage.room.ReadCampaignDao2(this);
      }
      return readCampaignDao;
    }
  }

  // Same double-checked creation, for MideTiaDao; one instance per database object.
  @Override
  public final jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaDao getMideTiaDao() {
    if (mideTiaDao != null) {
      return mideTiaDao;
    }
    synchronized (this) {
      if (mideTiaDao == null) {
        // The implementation class is MideTiaCampaignDaoImpl, returned under the MideTiaDao
        // interface.
        mideTiaDao = new jp.co.lorrovia.data.scenes.midetia.storage.room.MideTiaCampaignDaoImpl(this);
      }
      return mideTiaDao;
    }
  }

  // Returns SpecialCouponDao2 under the SpecialCouponDao type, cached in specialCouponDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao getEntityDao() {
    if (specialCouponDao != null) {
      return specialCouponDao;
    }
    synchronized (this) {
      if (specialCouponDao == null) {
        specialCouponDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialCouponDao2(this);
      }
      return specialCouponDao;
    }
  }

  // Returns the one TermsRevisionDaoImpl for this database.
  @Override
  public final jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDao getTermsRevisionDao() {
    if (termsRevisionDao != null) {
      return termsRevisionDao;
    }
    synchronized (this) {
      if (termsRevisionDao == null) {
        termsRevisionDao = new jp.co.lorrovia.data.scenes.termsrevision.storage.room.TermsRevisionDaoImpl(this);
      }
      return termsRevisionDao;
    }
  }

  // Returns the one TopicsDaoImpl for this database.
  @Override
  public final jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDao getTopicsDao() {
    if (topicsDao != null) {
      return topicsDao;
    }
    synchronized (this) {
      if (topicsDao == null) {
        topicsDao = new jp.co.lorrovia.data.scenes.topics.storage.room.TopicsDaoImpl(this);
      }
      return topicsDao;
    }
  }

  // Returns TrialCouponDaoImpl typed as TrialCouponDao, cached in trialCouponDao; the method name
  // says coupon state, but the returned type is the trial coupon DAO.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDao getCouponStateDao() {
    if (trialCouponDao != null) {
      return trialCouponDao;
    }
    synchronized (this) {
      if (trialCouponDao == null) {
        trialCouponDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.TrialCouponDaoImpl(this);
      }
      return trialCouponDao;
    }
  }

  // Returns CouponFilterTagDaoImpl typed as CouponFilterTagDao, from
  // appCouponFilterTagDefinitionDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao getCouponDao() {
    if (appCouponFilterTagDefinitionDao != null) {
      return appCouponFilterTagDefinitionDao;
    }
    synchronized (this) {
      if (appCouponFilterTagDefinitionDao == null) {
        appCouponFilterTagDefinitionDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDaoImpl(this);
      }
      return appCouponFilterTagDefinitionDao;
    }
  }

  // Returns the selfpay BasketItemDaoImpl, cached in basketItemDao.
  @Override
  public final jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDao getSelfPayDao() {
    if (basketItemDao != null) {
      return basketItemDao;
    }
    synchronized (this) {
      if (basketItemDao == null) {
        basketItemDao = new jp.co.lorrovia.data.scenes.selfpay.storage.room.BasketItemDaoImpl(this);
      }
      return basketItemDao;
    }
  }

  // Returns SpecialPointGroupDaoImpl typed as SpecialPointGroupDao, from bonusPointGroupItemDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupDao getCouponItemDao() {
    if (bonusPointGroupItemDao != null) {
      return bonusPointGroupItemDao;
    }
    synchronized (this) {
      if (bonusPointGroupItemDao == null) {
        bonusPointGroupItemDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointGroupDaoImpl(this);
      }
      return bonusPointGroupItemDao;
    }
  }

  // Returns SpecialPointStateGroupDaoImpl typed as SpecialPointStateGroupDao, from
  // bonusPointGroupStateItemDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDao getCouponRecordDao() {
    if (bonusPointGroupStateItemDao != null) {
      return bonusPointGroupStateItemDao;
    }
    synchronized (this) {
      if (bonusPointGroupStateItemDao == null) {
        bonusPointGroupStateItemDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateGroupDaoImpl(this);
      }
      return bonusPointGroupStateItemDao;
    }
  }

  // Returns SpecialPointsDaoImpl under the BonusPointDao type, from bonusPointItemDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.BonusPointDao getCouponExtraDao() {
    if (bonusPointItemDao != null) {
      return bonusPointItemDao;
    }
    synchronized (this) {
      if (bonusPointItemDao == null) {
        bonusPointItemDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointsDaoImpl(this);
      }
      return bonusPointItemDao;
    }
  }

  // Returns SpecialPointStateDaoImpl typed as SpecialPointStateDao, from bonusPointStateItemDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateDao getHomeItemDao() {
    if (bonusPointStateItemDao != null) {
      return bonusPointStateItemDao;
    }
    synchronized (this) {
      if (bonusPointStateItemDao == null) {
        bonusPointStateItemDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.SpecialPointStateDaoImpl(this);
      }
      return bonusPointStateItemDao;
    }
  }

  // Returns CouponDaoImpl under the LdcpCouponDao type, from campaignCouponContentDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.LdcpCouponDao getHomeBannerDao() {
    if (campaignCouponContentDao != null) {
      return campaignCouponContentDao;
    }
    synchronized (this) {
      if (campaignCouponContentDao == null) {
        campaignCouponContentDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.CouponDaoImpl(this);
      }
      return campaignCouponContentDao;
    }
  }

  // Returns CouponStateDaoImpl typed as CouponStateDao, from campaignCouponStatusDao; the
  // CouponStateDao2 variant comes from getSpecialCouponDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao getFlyerDao() {
    if (campaignCouponStatusDao != null) {
      return campaignCouponStatusDao;
    }
    synchronized (this) {
      if (campaignCouponStatusDao == null) {
        campaignCouponStatusDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDaoImpl(this);
      }
      return campaignCouponStatusDao;
    }
  }

  // Returns CouponFilterTagDaoImpl2 typed as CouponFilterTagDao2, from couponFilterTagDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDao2 getTrialDao() {
    if (couponFilterTagDao != null) {
      return couponFilterTagDao;
    }
    synchronized (this) {
      if (couponFilterTagDao == null) {
        couponFilterTagDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.CouponFilterTagDaoImpl2(this);
      }
      return couponFilterTagDao;
    }
  }

  // Returns ConfigDao under the CouponRemindNotificationConfigDao type, from
  // couponRemindNotificationConfigDao.
  @Override
  public final jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigDao getRemindDao() {
    if (couponRemindNotificationConfigDao != null) {
      return couponRemindNotificationConfigDao;
    }
    synchronized (this) {
      if (couponRemindNotificationConfigDao == null) {
        couponRemindNotificationConfigDao = new jp.co.lorrovia.data.scenes.remindnotification.storage.room.ConfigDao(this);
      }
      return couponRemindNotificationConfigDao;
    }
  }

  // Returns CouponRemindNotificationDaoImpl under its interface type, from
  // couponRemindNotificationDao.
  @Override
  public final jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationDao getRemindSettingDao() {
    if (couponRemindNotificationDao != null) {
      return couponRemindNotificationDao;
    }
    synchronized (this) {
      if (couponRemindNotificationDao == null) {
        couponRemindNotificationDao = new jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationDaoImpl(this);
      }
      return couponRemindNotificationDao;
    }
  }

  // Returns CouponStateDaoImpl2 typed as CouponStateDao2, from couponStateDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDao2 getSpecialCouponDao() {
    if (couponStateDao != null) {
      return couponStateDao;
    }
    synchronized (this) {
      if (couponStateDao == null) {
        couponStateDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.CouponStateDaoImpl2(this);
      }
      return couponStateDao;
    }
  }

  // Same double-checked creation, for BelraRixDao; one instance per database object.
  @Override
  public final jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDao getBelraRixDao() {
    if (belraRixDao != null) {
      return belraRixDao;
    }
    synchronized (this) {
      if (belraRixDao == null) {
        // The implementation class is BelraRixDaoImpl, returned under BelraRixDao.
        belraRixDao = new jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixDaoImpl(this);
      }
      return belraRixDao;
    }
  }

  // Same double-checked creation, for BelraRixStateDao; one instance per database object.
  @Override
  public final jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDao getBelraRixItemDao() {
    if (belraRixStateDao != null) {
      return belraRixStateDao;
    }
    synchronized (this) {
      if (belraRixStateDao == null) {
        // The implementation class is BelraRixStateDaoImpl, returned under BelraRixStateDao.
        belraRixStateDao = new jp.co.lorrovia.data.scenes.belrarix.storage.room.BelraRixStateDaoImpl(this);
      }
      return belraRixStateDao;
    }
  }

  // Returns FlyerCouponDaoImpl typed as FlyerCouponDao, from flyerCouponDao.
  @Override
  public final jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponDao getNonPointMemberDao() {
    if (flyerCouponDao != null) {
      return flyerCouponDao;
    }
    synchronized (this) {
      if (flyerCouponDao == null) {
        flyerCouponDao = new jp.co.lorrovia.data.scenes.coupon.storage.room.FlyerCouponDaoImpl(this);
      }
      return flyerCouponDao;
    }
  }

  // Returns AlertDaoImpl typed as AlertDao, from homeAlertDao.
  @Override
  public final jp.co.lorrovia.data.scenes.home.storage.room.AlertDao getHomeNoticeDao() {
    if (homeAlertDao != null) {
      return homeAlertDao;
    }
    synchronized (this) {
      if (homeAlertDao == null) {
        homeAlertDao = new jp.co.lorrovia.data.scenes.home.storage.room.AlertDaoImpl(this);
      }
      return homeAlertDao;
    }
  }

  // Returns an EventAreaInformationDao instance under the EventAreaDao type, from
  // homeEventAreaInformationDao.
  @Override
  public final jp.co.lorrovia.data.scenes.home.storage.room.EventAreaDao getHomeSettingDao() {
    if (homeEventAreaInformationDao != null) {
      return homeEventAreaInformationDao;
    }
    synchronized (this) {
      if (homeEventAreaInformationDao == null) {
        homeEventAreaInformationDao = new jp.co.lorrovia.data.scenes.home.storage.room.EventAreaInformationDao(this);
      }
      return homeEventAreaInformationDao;
    }
  }

  // Returns EventAreaItemImageDaoImpl typed as EventAreaItemImageDao, from
  // homeEventAreaItemImageDao.
  @Override
  public final jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageDao getHomeFeedDao() {
    if (homeEventAreaItemImageDao != null) {
      return homeEventAreaItemImageDao;
    }
    synchronized (this) {
      if (homeEventAreaItemImageDao == null) {
        homeEventAreaItemImageDao = new jp.co.lorrovia.data.scenes.home.storage.room.EventAreaItemImageDaoImpl(this);
      }
      return homeEventAreaItemImageDao;
    }
  }

  // Returns NewProductDaoImpl typed as NewProductDao, from homeNewProductDao.
  @Override
  public final jp.co.lorrovia.data.scenes.home.storage.room.NewProductDao getHomeMenuDao() {
    if (homeNewProductDao != null) {
      return homeNewProductDao;
    }
    synchronized (this) {
      if (homeNewProductDao == null) {
        homeNewProductDao = new jp.co.lorrovia.data.scenes.home.storage.room.NewProductDaoImpl(this);
      }
      return homeNewProductDao;
    }
  }

  // Returns OtherFunctionDaoImpl typed as OtherFunctionDao, from homeOtherFunctionDao.
  @Override
  public final jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDao getHomeTabDao() {
    if (homeOtherFunctionDao != null) {
      return homeOtherFunctionDao;
    }
    synchronized (this) {
      if (homeOtherFunctionDao == null) {
        homeOtherFunctionDao = new jp.co.lorrovia.data.scenes.home.storage.room.OtherFunctionDaoImpl(this);
      }
      return homeOtherFunctionDao;
    }
  }

  // Returns PickupBannerDao_Impl typed as PickupBannerDao, from homePickupBannerDao.
  @Override
  public final jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao getHomeCampaignDao() {
    if (homePickupBannerDao != null) {
      return homePickupBannerDao;
    }
    synchronized (this) {
      if (homePickupBannerDao == null) {
        homePickupBannerDao = new jp.co.lorrovia.data.scenes.home.storage.room.PickupBannerDao_Impl(this);
      }
      return homePickupBannerDao;
    }
  }

  // Same double-checked creation, for TorsaVikHistoryDao; one instance per database object.
  @Override
  public final jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDao getTorsaVikDao() {
    if (torsaVikHistoryDao != null) {
      return torsaVikHistoryDao;
    }
    synchronized (this) {
      if (torsaVikHistoryDao == null) {
        // The implementation class is LotteryHistoryDaoImpl, returned under the LotteryHistoryDao
        // interface.
        torsaVikHistoryDao = new jp.co.lorrovia.data.scenes.torsavik.storage.room.LotteryHistoryDaoImpl(this);
      }
      return torsaVikHistoryDao;
    }
  }

  // Returns LastReceivedCampaignDao2 under the LastReceivedCampaignDao type, from
  // lastReceivedCampaignDao.
  @Override
  public final jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignDao getCampaignNoticeDao() {
    if (lastReceivedCampaignDao != null) {
      return lastReceivedCampaignDao;
    }
    synchronized (this) {
      if (lastReceivedCampaignDao == null) {
        lastReceivedCampaignDao = new jp.co.lorrovia.data.scenes.campaign.storage.room.LastReceivedCampaignDao2(this);
      }
      return lastReceivedCampaignDao;
    }
  }

  // Returns the velralix BasketItemDaoImpl under its BasketItemDao interface, from
  // lsoBasketItemDao. It is distinct from the selfpay basket DAO.
  @Override
  public final jp.co.lorrovia.data.scenes.velralix.storage.room.BasketItemDao getVelraLixItemDao() {
    if (lsoBasketItemDao != null) {
      return lsoBasketItemDao;
    }
    synchronized (this) {
      if (lsoBasketItemDao == null) {
        lsoBasketItemDao = new jp.co.lorrovia.data.scenes.velralix.storage.room.BasketItemDaoImpl(this);
      }
      return lsoBasketItemDao;
    }
  }

  // Returns MileageCampaignDetailDaoImpl typed as MileageCampaignDetailDao, from
  // mileageCampaignContentDao.
  @Override
  public final jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDetailDao getMileageCampaignItemDao() {
    if (mileageCampaignContentDao != null) {
      return mileageCampaignContentDao;
    }
    synchronized (this) {
      if (mileageCampaignContentDao == null) {
        mileageCampaignContentDao = new jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDetailDaoImpl(this);
      }
      return mileageCampaignContentDao;
    }
  }

  // Returns MileageCampaignDaoImpl typed as MileageCampaignDao, from mileageCampaignDao; the
  // status DAO comes from getMileageCampaignPointDao instead.
  @Override
  public final jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDao getMileageCampaignDao() {
    if (mileageCampaignDao != null) {
      return mileageCampaignDao;
    }
    synchronized (this) {
      if (mileageCampaignDao == null) {
        mileageCampaignDao = new jp.co.lorrovia.data.scenes.mileagecampaign.storage.room.MileageCampaignDaoImpl(this);
      }
      return mileageCampaignDao;
    }
  }
}

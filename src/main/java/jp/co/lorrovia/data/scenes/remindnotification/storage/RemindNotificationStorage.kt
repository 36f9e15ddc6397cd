/*
 * Serves the coupon reminder feature from local storage. It keeps a single reminder config row and
 * a table of scheduled reminder entries in the Room database, and passes call-interval checks to
 * the interval checker. It also builds lists of coupons whose reminders are due: each coupon
 * getter reads candidates from the database, the coupon DAO or MyBox, narrows them by type or
 * state, keeps those that pass isNotificationDue, and sorts them by end date. isNotificationDue
 * reads the stored config on every call, so every coupon list comes back empty until
 * updateCouponCard has stored a config with a day count. Scheduled entries are added by
 * deleteCoupon, removed per end date by saveCoupon, and pruned by push date in
 * clearExpiredCoupons.
 */
package jp.co.lorrovia.data.scenes.remindnotification.storage

import androidx.annotation.VisibleForTesting
import app.coupon4.CouponDao
import coupon.mapping.CampaignCouponMapper
import javax.inject.Inject
import coupon3.BelraRixMapper
import app.di.provider.IntervalChecker
import app.config2.IntervalInfoParams
import jp.co.lorrovia.data.scenes.remindnotification.storage.room.CouponRemindNotificationConfigEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import jp.co.lorrovia.domain.scenes.coupon.entity.CampaignCoupon
import jp.co.lorrovia.domain.scenes.coupon.entity.FlyerCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import jp.co.lorrovia.domain.scenes.belrarix.entity.BelraRix
import jp.co.lorrovia.utils.DateHolder
import app.mybox.MyBoxRepository
import app.viewmodel.PointLocalDataSource
import app.coupon.remind.LoginType
import app.coupon.remind.RemindNotification
import app.coupon.remind.RemindNotificationConfig
import app.remind.mapper.RemindNotificationMapper
import coupon4.CouponRepository
import java.time.OffsetDateTime

/**
 * リマインド通知ストレージ実装
 *
 * [CouponRepository]の実装クラス。
 *
 * Room を使用したリマインド通知データの永続化とビジネスロジックの実装を提供します。
 *
 * **主な機能:**
 * - リマインド設定の管理（取得、保存、更新、削除）
 * - API呼び出し間隔の制御
 * - 通知対象クーポンの抽出（通知期限ベース）
 * - MyBox、ポイントメンバー、フライヤークーポンの取得
 * - 期限切れのリマインド通知情報の削除
 *
 * **アーキテクチャ:**
 * - Room Database: クーポンデータの永続化
 * - LocalDataSource: 既存のローカルデータソース統合
 * - IntervalChecker: API呼び出し間隔管理
 *
 * @property db Roomデータベース
 * @property apiCallIntervalManager API呼び出し間隔管理
 * @property couponLocal クーポンローカルデータソース
 * @property pointLocal ポイントローカルデータソース
 * @property myboxLocal MyBoxローカルデータソース
 */
class RemindNotificationStorage @Inject constructor(
    val db: LaxDatabase,
    val apiCallIntervalManager: IntervalChecker,
    val couponLocal: CouponDao,
    val pointLocal: PointLocalDataSource,
    val myboxLocal: MyBoxRepository
) : CouponRepository {

    /**
     * API呼び出し間隔が経過しているかチェック
     *
     * @param intervalInfo 間隔設定情報
     * @return API呼び出し間隔管理の判定結果
     */
    override fun hasCouponItem(intervalInfo: IntervalInfoParams): Boolean {
        // Hands the decision wholly to the interval checker; this class reads and keeps no
        // interval state of its own.
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    /**
     * API呼び出しを記録
     *
     * API呼び出し間隔管理に呼び出しの記録を追加します。
     *
     * @param intervalInfo 間隔設定情報
     */
    override fun addCouponItem(intervalInfo: IntervalInfoParams) {
        // Only records the call; pairing it with a hasCouponItem check on the same intervalInfo is
        // up to the caller.
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    /**
     * リマインド設定情報を取得
     *
     * データベースからリマインド設定情報を取得します。
     *
     * @return リマインド設定情報、存在しない場合はnull
     */
    override suspend fun fetchCouponCard(): RemindNotificationConfig? {
        // データベースからリマインド設定を取得
        val couponRemindSetting = db.remindDao.getAll().firstOrNull()

        // リマインド設定が存在しない場合はnullを返す
        if (couponRemindSetting == null)
            // Only the first row from getAll is read, and updateCouponCard writes one row with id
            // 0. While this returns null, isNotificationDue is false for every coupon, so all
            // due-coupon lists stay empty.
            return null

        // リマインド設定情報に変換して返却
        return RemindNotificationConfig(
            pushOnOff = couponRemindSetting.pushOnOff,
            message = couponRemindSetting.message,
            day = couponRemindSetting.day,
            start = couponRemindSetting.start,
            interval = couponRemindSetting.interval,
        )
    }

    /**
     * リマインド通知情報を削除
     *
     * 指定されたリマインド通知情報と同じ日付のデータをデータベースから削除します。
     *
     * @param item 対象のリマインド通知情報
     */
    override suspend fun saveCoupon(item: RemindNotification) {
        // 既存のリマインド通知設定を削除
        RemindNotificationMapper.toEntity(item).let {
            // The item goes through the mapper so its end date takes the same string form the
            // stored entities use. Every stored entry with that end date is deleted, whatever its
            // other fields hold.
            db.remindSettingDao.deleteByCouponEndDate(it.couponEndDate)
        }
    }

    /**
     * 非ポイントメンバーのクーポン一覧を取得
     *
     * MyBoxに登録された非ポイントメンバー向けクーポンのうち、通知対象となるものを取得します。
     *
     * @param now 基準日時
     * @return 通知対象の非ポイントメンバークーポンリスト
     */
    override suspend fun getNonPointMemberCoupons(now: OffsetDateTime): List<NonPointMemberCouponItem> {
        // MyBoxに保存された非ポイントメンバー向けクーポンリストを取得
        val nonPointMemberCoupons = db.myBoxDao.getAll().sortedBy { it.createdAt }
            .filter { it.couponType == "2" }
            .map { it.couponCode }

        // The MyBox rows are sorted by createdAt, but the codes are only used for membership
        // tests, so that order never reaches the output. The early return skips the coupon DAO
        // read when MyBox has no rows of type code "2".
        if (nonPointMemberCoupons.isEmpty()) {
            return emptyList()
        }

        // MyBox coupon codes are matched against each coupon's campaignId; a coupon must also be
        // visible and not enabled to stay.
        val couponItems = couponLocal.getNonPointMemberCoupons()
            .filter { it.isVisible && !it.isEnabled }
            .filter { it.campaignId in nonPointMemberCoupons }

        // 通知期限が来ているクーポンに絞り込み
        return couponItems
            .filter {
                // If parsing yields null, isNotificationDue returns false and the coupon is
                // dropped. The sort compares the raw expiry strings, which for fixed-width
                // yyyyMMddHHmmss values gives chronological order.
                isNotificationDue(
                    now,
                    DateHolder.DateTimeUtils.parseDateTime(
                        it.expiryDate,
                        "yyyyMMddHHmmss",
                        true
                    )
                )
            }
            .sortedBy { it.expiryDate }
    }

    /**
     * リマインド通知情報を取得
     *
     * @return リマインド通知情報リスト
     */
    override suspend fun getCoupons(): List<RemindNotification> {
        // End and push dates are stored as yyyyMMdd strings and parsed back here. The login type
        // is rebuilt from its stored code.
        return db.remindSettingDao.getAll().map { entity ->
            RemindNotification(
                couponEndDate = DateHolder.DateTimeUtils.parseDateTime(entity.couponEndDate, "yyyyMMdd", true),
                pushSendDate = DateHolder.DateTimeUtils.parseDateTime(entity.pushSendDate, "yyyyMMdd", true),
                pushSendStartTime = entity.pushSendStartTime,
                systemPushId = entity.systemPushId,
                lidLoginType = LoginType.fromCode(entity.lidLoginType),
                targetUrl = entity.targetUrl,
            )
        }
    }

    /**
     * スペシャルクーポン一覧を取得
     *
     * ポイントメンバー向けのスペシャルクーポンから通知対象となるものを取得します。
     * 利用状況リストに該当するクーポンや検証済みのクーポンは除外されます。
     *
     * @param now 基準日時
     * @return スペシャルクーポンアイテムリスト
     */
    override suspend fun getSpecialCoupons(now: OffsetDateTime): List<SpecialCouponItem> {
        // Whether the point card is usable decides which set of point coupons the DAO returns;
        // only those with isValid are kept.
        val isPointMember = pointLocal.get().isUsable()
        val couponList = couponLocal.getPointCoupons(isPointMember)
            .filter { it.isValid }
        // isUsableAt checks each coupon against this usage state list, and coupons it accepts are
        // dropped; coupons that need verification are dropped as well.
        val useCoupons = couponLocal.getCouponState()

        // 通知期限が来ているクーポンに絞り込み
        return couponList
            .filter { !it.isUsableAt(useCoupons) && !it.isVerifyRequired }
            .filter {
                isNotificationDue(
                    now,
                    DateHolder.DateTimeUtils.parseDateTime(
                        it.expiryDate,
                        "yyyyMMddHHmmss",
                        true
                    )
                )
            }
            .sortedBy { it.expiryDate }
    }

    /**
     * リマインド設定情報を更新
     *
     * リマインド設定情報をデータベースに保存または更新します。
     *
     * @param item 更新するリマインド設定情報
     */
    override suspend fun updateCouponCard(item: RemindNotificationConfig) {
        // Always writes exactly one row with id 0 through replaceAll, keeping the single-row shape
        // that fetchCouponCard relies on. createdAt and updatedAt both take the current time on
        // every call.
        db.remindDao.replaceAll(
            listOf(
                CouponRemindNotificationConfigEntity(
                    id = 0,
                    pushOnOff = item.pushOnOff,
                    message = item.message,
                    day = item.day,
                    start = item.start,
                    interval = item.interval,
                    createdAt = OffsetDateTime.now(),
                    updatedAt = OffsetDateTime.now(),
                )
            )
        )
    }

    /**
     * リマインド通知情報を登録
     *
     * 指定されたリマインド通知情報をデータベースに登録します。
     *
     * @param item 登録するリマインド通知情報
     */
    override suspend fun deleteCoupon(item: RemindNotification) {
        // Adds the mapped entity to the scheduled reminder table; in this class, saveCoupon and
        // clearExpiredCoupons are the paths that remove such rows.
        db.remindSettingDao.insertAll(
            listOf(
                RemindNotificationMapper.toEntity(item)
            )
        )
    }

    /**
     * 返品可能な非ポイントメンバーのクーポン一覧を取得
     *
     * @param now 基準日時
     * @return 通知対象の非ポイントメンバークーポンリスト
     */
    override suspend fun getNonPointMemberCouponItems(now: OffsetDateTime): List<NonPointMemberCouponItem> {
        // MyBoxに保存された非ポイントメンバー向けクーポンリストを取得
        val nonPointMemberCoupons = db.myBoxDao.getAll().sortedBy { it.createdAt }
            .filter { it.couponType == "2" }
            .map { it.couponCode }

        // Same MyBox lookup and early exit as getNonPointMemberCoupons.
        if (nonPointMemberCoupons.isEmpty()) {
            return emptyList()
        }

        // Unlike getNonPointMemberCoupons, visibility and enabled state are not checked; only
        // isRefundable and the campaignId match decide which coupons remain.
        val couponItems = couponLocal.getNonPointMemberCoupons()
            .filter { it.isRefundable }
            .filter { it.campaignId in nonPointMemberCoupons }

        // 通知期限が来ているクーポンに絞り込み
        return couponItems
            .filter {
                isNotificationDue(
                    now,
                    DateHolder.DateTimeUtils.parseDateTime(
                        it.expiryDate,
                        "yyyyMMddHHmmss",
                        true
                    )
                )
            }
            .sortedBy { it.expiryDate }
    }

    /**
     * キャンペーンクーポンリストを取得
     *
     * キャンペーンコンテンツデータベースと状態データベースを結合し、
     * 通知期限が来ているキャンペーンクーポンをフィルタリングして返します。
     *
     * @param now 基準日時
     * @return 通知対象のキャンペーンクーポンリスト
     */
    override suspend fun getCampaignCouponList(now: OffsetDateTime): List<CampaignCoupon> {
        // The content list may be null, which orEmpty below turns into an empty list.
        val dao = db.homeBannerDao.getAll()
        // Status rows are indexed by campaignId, couponCode and giftId joined with "+". If two
        // status rows share a key, associateBy keeps the later one.
        val statuses = db.flyerDao.getAll().associateBy {
            "${it.campaignId}+${it.couponCode}+${it.giftId}"
        }

        return dao.orEmpty().mapNotNull { item ->
            val key =
                "${item.campaignId}+${item.couponCode}+${item.giftId}"
            // A content row with no status row under the same key yields null and is dropped by
            // mapNotNull, so only coupons present in both tables are mapped.
            statuses[key]?.let { status ->
                CampaignCouponMapper.toCampaignCoupon(
                    contentEntity = item,
                    statusEntity = status
                )
            }
        }.filter {
            // A coupon must be valid at now and have a due useEndDate. A null useEndDate fails
            // isNotificationDue, so no null end date reaches the sort.
            it.isValidAt(now) && isNotificationDue(now, it.useEndDate)
        }.sortedBy { it.useEndDate }
    }

    /**
     * Keeps point coupons that are valid, need no verification and are due. Of those, it returns
     * only coupons whose note equals the couponCode of a MyBox coupon that withCouponStates
     * resolves against that list and the coupon settings.
     */
    override suspend fun getSpecialCouponList(now: OffsetDateTime): List<SpecialCouponItem> {
        val isPointMember = pointLocal.get().isUsable()
        val couponList = couponLocal.getPointCoupons(isPointMember)
        val hocotokuCouponSetting = couponLocal.getCouponSettings()
        val mybox = myboxLocal.getCoupons()
        val filteredList = couponList
            .filter { it.isValid }
            .filter { !it.isVerifyRequired }
            .filter {
                isNotificationDue(
                    now,
                    DateHolder.DateTimeUtils.parseDateTime(
                        it.expiryDate,
                        "yyyyMMddHHmmss",
                        true
                    )
                )
            }
        // MyBox coupons for which withCouponStates returns null are skipped; if none remain, the
        // result is empty.
        val hocotokuCouponList = mybox.mapNotNull { it.withCouponStates(filteredList, hocotokuCouponSetting) }
        if (hocotokuCouponList.isEmpty()) {
            return emptyList()
        }
        // A point coupon's note is compared with couponCode. Because filter walks filteredList, a
        // coupon matched by several MyBox entries still appears only once.
        return filteredList.filter { filtered ->
            hocotokuCouponList.any { it.couponCode == filtered.note }
        }.sortedBy { it.expiryDate }
    }

    /**
     * Deletes scheduled reminder rows by comparing their push date with the date of now in
     * yyyyMMdd form; where the cut falls is set by deleteBeforePushDate.
     */
    override suspend fun clearExpiredCoupons(now: OffsetDateTime) {
        // 基準日時を日付文字列に変換できた場合のみ削除する
        DateHolder.DateTimeUtils.formatOrNull("yyyyMMdd", now)?.let {
            // If formatting returns null, nothing is deleted and no error is raised.
            db.remindSettingDao.deleteBeforePushDate(date = it)
        }
    }

    /**
     * イベントクーポンリストを取得
     *
     * DBのイベントクーポン情報とクーポン一覧レスポンス情報から、
     * チケットがあるイベントクーポンのうち通知対象となるものを返します。
     *
     * ## 処理フロー
     * 1. イベントクーポンメタ情報とクーポン一覧レスポンス情報をDBから取得
     * 2. エンティティをドメインモデルに変換
     * 3. チケットがないイベントクーポンを除外
     * 4. 表示中かつ通知期限が来ているクーポンに絞り込み
     *
     * @param now 基準日時
     * @return 通知対象のイベントクーポンリスト
     */
    override suspend fun getEventCoupons(now: OffsetDateTime): List<BelraRix> {
        // イベントクーポンメタ情報をDBから取得
        val entityList = db.belraRixDao.getAll()

        // クーポン一覧レスポンス情報をDBから取得
        val couponInfoEntityList = db.belraRixItemDao.getAll()

        // エンティティをドメインモデルに変換
        val belraRixList = entityList.map {
            // Every meta row is mapped first; filtering happens only afterwards.
            BelraRixMapper.toBelraRix(it)
        }

        // チケットがないイベントクーポンを除外
        val filteredBelraRixList = belraRixList.filter { belraRix ->
            val couponCode = belraRix.campaignId
            // An event coupon is kept when at least one coupon info row with its campaignId has a
            // non-empty barcode. The local couponCode holds the campaignId, and each event coupon
            // scans the whole info list.
            couponInfoEntityList.any {
                it.campaignId == couponCode && it.barcode.isNotEmpty()
            }
        }

        // 通知期限が来ているクーポンに絞り込み
        return filteredBelraRixList.filter {
            // Only coupons displayed at now and with a due displayEndAt remain; a null
            // displayEndAt fails the due check.
            it.isDisplayedAt(now) && isNotificationDue(now, it.displayEndAt)
        }.sortedBy { it.displayEndAt }
    }

    /**
     * フライヤークーポンリストを取得
     *
     * MyBoxに登録された表示可能なフライヤークーポンを取得し、通知期限が来ているクーポンをフィルタリングして返します。
     *
     * @param now 基準日時
     * @return 通知対象のフライヤークーポンリスト
     */
    override suspend fun getFlyerCoupons(now: OffsetDateTime): List<FlyerCouponItem> {
        // MyBoxに保存されたフライヤークーポンのキャンペーンIDを取得
        val isPontaCoupons = db.myBoxDao.getAll().sortedBy { it.createdAt }
            .filter { it.couponType == "3" }
            .map { it.couponCode }

        // Same pattern as getNonPointMemberCoupons, using MyBox rows of type code "3", with an
        // early return when there are none.
        if (isPontaCoupons.isEmpty()) {
            return emptyList()
        }

        // Only FlyerCouponItem instances from the non-point-member list count, and they must be
        // visible and not enabled.
        val couponItems = couponLocal.getNonPointMemberCoupons().filterIsInstance<FlyerCouponItem>()
            .filter { it.isVisible && !it.isEnabled }
            .filter { it.campaignId in isPontaCoupons }

        // 通知期限が来ているクーポンに絞り込み
        return couponItems
            .filter {
                // A parse result of null makes the coupon not due; the raw expiry strings set the
                // sort order.
                isNotificationDue(
                    now,
                    DateHolder.DateTimeUtils.parseDateTime(
                        it.expiryDate,
                        "yyyyMMddHHmmss",
                        true
                    )
                )
            }
            .sortedBy { it.expiryDate }
    }

    /**
     * フライヤークーポンアイテムリストを取得
     *
     * MyBoxに登録された返品可能なフライヤークーポンを取得し、通知期限が来ているクーポンをフィルタリングして返します。
     *
     * @param now 基準日時
     * @return 通知対象のフライヤークーポンアイテムリスト
     */
    override suspend fun getFlyerCouponItems(now: OffsetDateTime): List<FlyerCouponItem> {
        // MyBoxに保存されたフライヤークーポンのキャンペーンIDを取得
        val isPontaCoupons = db.myBoxDao.getAll().sortedBy { it.createdAt }
            .filter { it.couponType == "3" }
            .map { it.couponCode }

        // Same MyBox lookup and early exit as getFlyerCoupons.
        if (isPontaCoupons.isEmpty()) {
            return emptyList()
        }

        // Refundable flyer items only; visibility and enabled state are not checked here.
        val couponItems = couponLocal.getNonPointMemberCoupons().filterIsInstance<FlyerCouponItem>()
            .filter { it.isRefundable }
            .filter { it.campaignId in isPontaCoupons }

        // 通知期限が来ているクーポンに絞り込み
        return couponItems
            .filter {
                isNotificationDue(
                    now,
                    DateHolder.DateTimeUtils.parseDateTime(
                        it.expiryDate,
                        "yyyyMMddHHmmss",
                        true
                    )
                )
            }
            .sortedBy { it.expiryDate }
    }

    /**
     * 通知期限が来ているかどうかを判定
     *
     * 有効期限の日付が、基準日時の日付にリマインド設定の日数を加算した日付以降であるかを判定します。
     * 有効期限がnullの場合、リマインド設定または日数が存在しない場合はfalseを返します。
     *
     * @param now 基準日時
     * @param expiryDate 有効期限日時
     * @return 通知期限が来ている場合true、そうでない場合false
     */
    @VisibleForTesting
    internal suspend fun isNotificationDue(now: OffsetDateTime, expiryDate: OffsetDateTime?): Boolean {
        // Compares calendar dates only, each taken in its own offset. With day = 3 and now on day
        // D, an expiry on D+3 or any later day is due, while one on D+2 is not. The config is read
        // from the database on every call, so each filtered coupon costs one read.
        if (expiryDate == null) {
            // A null expiry is rejected before the config read, so no database access happens for
            // it.
            return false
        }

        // リマインド設定情報を取得
        val remindSetting = fetchCouponCard()
            ?: return false // リマインド設定がない場合は通知しない

        // 日数を取得 (nullの場合は通知しない)
        val notificationDays = remindSetting.day
            ?: return false

        // 基準日時の日付に日数を加算した日付と有効期限の日付を比較
        return expiryDate.toLocalDate() >= now.toLocalDate().plusDays(notificationDays.toLong())
    }
}

/*
 * Keeps the stored coupon reminder notifications in step with a reminder config and with consent
 * events. saveConsentTimestamp is the main path: it checks a stored interval marker, loads the
 * config through fetchConfig, and then either rebuilds reminders through registerReminders or
 * clears pending ones when push is not ON. registerReminders gets one seed per coupon date from
 * buildReminderMap. fetchConsentTimestamp and clearConsent clear pending reminders by login type.
 * Stored state is read and written through localStore; unregisterCommand decides which stored
 * reminders are handed to saveCoupon, and registerCommand decides which new ones are stored.
 */
package jp.co.lorrovia.domain.scenes.remindnotification.model

import androidx.annotation.VisibleForTesting
import app.config2.IntervalPresets
import app.consent.ConsentRepository
import coupon4.CouponCardFetcher
import coupon4.CouponRepository
import java.time.OffsetDateTime
import javax.inject.Inject
import jp.co.lorrovia.extensions.formatDate
import jp.co.lorrovia.extensions.parseTime
import jp.co.lorrovia.utils.DateHolder
import jp.co.lorrovia.utils.DateUtil
import jp.co.lorrovia.domain.scenes.coupon.entity.NonPointMemberCouponItem
import jp.co.lorrovia.domain.scenes.coupon.entity.SpecialCouponItem
import app.coupon.remind.LoginType
import app.coupon.remind.RemindNotification
import app.coupon.remind.RemindNotificationConfig
import app.coupon.remind.RemindNotificationTemp

/**
 * The injected registerCommand and unregisterCommand are passed into registerReminders by
 * saveConsentTimestamp, while the PushSwitch-off branch, fetchConsentTimestamp and clearConsent
 * use the unregisterCommand field directly.
 */
class RemindNotificationScheduler @Inject constructor(
    private val localStore: CouponRepository,
    private val remoteStore: CouponCardFetcher,
    private val registerCommand: ReminderRule,
    private val unregisterCommand: ReminderFilter,
) : ConsentRepository {

    /**
     * リモートからリマインド通知設定を取得
     */
    suspend fun fetchConfig(): RemindNotificationConfig? {
        // The remote card is requested only when hasCouponItem reports the hourly marker as
        // present; otherwise the stored card is returned unchanged.
        return if (!localStore.hasCouponItem(IntervalPresets.HourlyIntervals.hourlyInterval)) {
            localStore.fetchCouponCard()
        } else {
            // runCatching swallows a failed fetch, so a network error falls through to the stored
            // card and leaves both the card and the marker untouched.
            val result = runCatching { remoteStore.fetchCard() }
            if (result.isSuccess) {
                localStore.updateCouponCard(result.getOrThrow())
                localStore.addCouponItem(IntervalPresets.HourlyIntervals.hourlyInterval)
            }
            localStore.fetchCouponCard()
        }
    }

    /**
     * リマインダーのmapを構築する
     */
    @VisibleForTesting
    suspend fun buildReminderMap(): Map<String, RemindNotificationTemp> {
        // Keys are yyyyMMdd date strings, so coupons ending on the same day share one entry, and a
        // later source overwrites an earlier one. For example, a special coupon written at the end
        // replaces a flyer coupon that has the same date.
        val map = mutableMapOf<String, RemindNotificationTemp>()

        localStore.getFlyerCouponItems(OffsetDateTime.now()).forEach {
            // Items whose date is null are skipped, so only coupons with a parseable expiry
            // produce a seed.
            val key = it.validFrom?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyyMMdd", date) } ?: return@forEach
            map[key] = RemindNotificationTemp(key, LoginType.LOGIN_REQUIRED, "exampleapp://mybox.example")
        }
        localStore.getNonPointMemberCouponItems(OffsetDateTime.now()).forEach {
            val key = it.validFrom?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyyMMdd", date) } ?: return@forEach
            map[key] = RemindNotificationTemp(key, LoginType.LOGIN_REQUIRED, "exampleapp://mybox.example")
        }
        localStore.getFlyerCoupons(OffsetDateTime.now()).forEach {
            val key = it.validFrom?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyyMMdd", date) } ?: return@forEach
            map[key] = RemindNotificationTemp(key, LoginType.LOGIN_REQUIRED, "exampleapp://mybox.example")
        }
        localStore.getNonPointMemberCoupons(OffsetDateTime.now()).forEach {
            val key = it.validFrom?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyyMMdd", date) } ?: return@forEach
            map[key] = RemindNotificationTemp(key, LoginType.LOGIN_REQUIRED, "exampleapp://mybox.example")
        }
        localStore.getEventCoupons(OffsetDateTime.now()).forEach {
            // Event and campaign coupons are keyed by formatOrNull, so a value it cannot format is
            // skipped. They also store the raw end value instead of the key string as the first
            // argument.
            val displayEndAt = it.displayEndAt ?: return@forEach
            val key = DateUtil.formatOrNull("yyyyMMdd", displayEndAt) ?: return@forEach
            map[key] = RemindNotificationTemp(displayEndAt, LoginType.LOGIN_REQUIRED, "exampleapp://mybox.example")
        }
        localStore.getCampaignCouponList(OffsetDateTime.now()).forEach {
            val useEndDate = it.useEndDate ?: return@forEach
            val key = DateUtil.formatOrNull("yyyyMMdd", useEndDate) ?: return@forEach
            map[key] = RemindNotificationTemp(useEndDate, LoginType.CARD_LINKAGE_REQUIRED, "exampleapp://mybox.example")
        }
        localStore.getSpecialCoupons(OffsetDateTime.now()).forEach {
            val key = it.validFrom?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyyMMdd", date) } ?: return@forEach
            map[key] = RemindNotificationTemp(key, LoginType.CARD_LINKAGE_REQUIRED, "exampleapp://coupon.example")
        }
        localStore.getSpecialCouponList(OffsetDateTime.now()).forEach {
            val key = it.validFrom?.let { date -> DateHolder.DateTimeUtils.formatDate("yyyyMMdd", date) } ?: return@forEach
            map[key] = RemindNotificationTemp(key, LoginType.CARD_LINKAGE_REQUIRED, "exampleapp://mybox.example")
        }

        return map
    }

    /**
     * 条件を満たしたリマインダーを登録・解除する
     */
    @VisibleForTesting
    suspend fun registerReminders(
        config: RemindNotificationConfig,
        registerCommand: ReminderRule,
        unregisterCommand: ReminderFilter,
        now: OffsetDateTime
    ) {
        // The seed map is built before any stored reminder is touched, so all three steps below
        // work against one snapshot of coupons.
        val remindNotificationSeedMap = buildReminderMap()

        // 配信日を過ぎたリマインダーを削除
        localStore.getCoupons()
            .filter { notification ->
                notification.pushSendDate
                    ?.let { now.toLocalDate() > it.toLocalDate() } ?: return@filter false
            }
            .forEach { localStore.saveCoupon(it) }

        // 配信前のリマインダーを解除して削除
        localStore.getCoupons()
            .filter { notification ->
                notification.pushSendDate?.let {
                    // A reminder is cleared only if it is still pending: on a later day, or on
                    // today before config.start. A missing start value or an unparsable one keeps
                    // it.
                    when {
                        it.toLocalDate() > now.toLocalDate() -> true
                        it.toLocalDate() == now.toLocalDate() -> {
                            // The current time is turned into HHmm text before parsing; for
                            // example, 9:05 gives "0905". It is compared against start with the
                            // same parser, so at 9:05 with start "1000" the reminder still counts
                            // as pending.
                            val currentTime = parseTime(String.format("%02d%02d", now.hour, now.minute)) ?: return@filter false
                            val startTime = parseTime(config.start ?: return@filter false) ?: return@filter false
                            if (currentTime >= startTime) {
                                false
                            } else {
                                true
                            }
                        }
                        else -> false
                    } } ?: false
            }
            .forEach { notification ->
                if (unregisterCommand.isRemindable(notification) == true) {
                    // isRemindable returning null is treated like false, so the reminder stays
                    // stored.
                    localStore.saveCoupon(notification)
                }
            }

        // リマインドを積む
        remindNotificationSeedMap.entries
            .filter { entity ->
                entity.value.couponEndDate?.let { endDate ->
                    config.day?.let { remindDay ->
                        val remindDate = endDate.minusDays(remindDay.toLong())
                        // The remind date is the end date minus config.day days. With an end date
                        // 10 days ahead and day 3, the remind date is 7 days ahead, so the entry
                        // is kept. On the remind day itself, an entry is kept only while the
                        // current HHmm is before start.
                        when {
                            remindDate.toLocalDate() > now.toLocalDate() -> true
                            remindDate.toLocalDate() == now.toLocalDate() -> {
                                val currentTime = parseTime(String.format("%02d%02d", now.hour, now.minute)) ?: return@filter false
                                val startTime = parseTime(config.start ?: return@filter false) ?: return@filter false
                                if (currentTime >= startTime) {
                                    false
                                } else {
                                    true
                                }
                            }
                            else -> false
                        }
                    }
                } ?: false
            }
            .forEach { entity ->
                // 通知配信のメッセージがなければ設定しない
                if (config.message.isNullOrBlank()) return

                // This point is reached only with a non-blank message; the check above returns
                // from registerReminders entirely, so none of the seeds is stored. systemPushId is
                // the month without padding plus a two-digit day, so month 3 day 5 gives "305" and
                // month 11 day 4 gives "1104".
                val remindNotification = RemindNotification(
                    couponEndDate = entity.value.couponEndDate,
                    pushSendDate = config.day?.let { remindDay -> entity.value.couponEndDate?.minusDays(remindDay.toLong()) },
                    pushSendStartTime = config.start,
                    systemPushId = config.day?.let { remindDay -> entity.value.couponEndDate?.minusDays(remindDay.toLong()) }?.let { date -> String.format("%d%02d", date.month.value, date.dayOfMonth) },
                    lidLoginType = entity.value.lidLoginType,
                    targetUrl = entity.value.targetUrl,
                )
                // Only a true answer from shouldRemind stores the notification; false or null
                // drops it.
                if (registerCommand.shouldRemind(
                        remindNotification = remindNotification,
                        config = config,
                    ) == true
                ) {
                    // The store's deleteCoupon is the one that inserts (RemindNotificationStorage).
                    localStore.deleteCoupon(remindNotification)
                }
            }
    }

    /**
     * リマインド通知の情報が返ってきたらリマインダーの登録もしくは解除をする
     */
    override suspend fun saveConsentTimestamp(timestamp: OffsetDateTime) {
        // Without the seconds marker the method does nothing, including no config fetch.
        if (!localStore.hasCouponItem(IntervalPresets.HourlyIntervals.secondsInterval)) {
            return
        }

        // The marker is written before fetchConfig, so it stays recorded even when no config comes
        // back and the method exits.
        localStore.addCouponItem(IntervalPresets.HourlyIntervals.secondsInterval)

        val config = fetchConfig() ?: return

        // pushOnOff is matched against each PushSwitch label; a value matching none falls into the
        // else branch, as OFF does.
        return when (RemindNotificationConfig.PushSwitch.values().find { it.label == config.pushOnOff }) {
            RemindNotificationConfig.PushSwitch.ON -> {
                // The consent timestamp serves as "now", so every date and start-time comparison
                // in registerReminders is made against it.
                registerReminders(
                    config = config,
                    registerCommand = registerCommand,
                    unregisterCommand = unregisterCommand,
                    now = timestamp,
                )
            }
            else -> {
                // nullか、RemindNotificationConfig.PushSwitch.OFFのとき
                localStore.getCoupons().forEach { notification ->
                    when {
                        // Only future reminders, or today's reminders before start, are cleared.
                        // Each one that isRemindable accepts is passed to saveCoupon.
                        notification.pushSendDate?.let { it.toLocalDate() > timestamp.toLocalDate() } == true -> {
                            if (unregisterCommand.isRemindable(notification) == true) {
                                localStore.saveCoupon(notification)
                            }
                        }
                        notification.pushSendDate?.let { it.toLocalDate() == timestamp.toLocalDate() } == true -> {
                            // If either time fails to parse or start is missing, only this
                            // notification is skipped and the loop continues.
                            val currentTime = parseTime(String.format("%02d%02d", timestamp.hour, timestamp.minute)) ?: return@forEach
                            val startTime = parseTime(config.start ?: return@forEach) ?: return@forEach
                            if (currentTime >= startTime) return@forEach
                            if (unregisterCommand.isRemindable(notification) == true) {
                                localStore.saveCoupon(notification)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * ログインまたはカード連携が必要なリマインダーを解除して削除する
     */
    override suspend fun fetchConsentTimestamp() {
        // Reminders whose login type is LOGIN_REQUIRED or CARD_LINKAGE_REQUIRED are candidates;
        // any other code, or a null one, leaves the reminder alone.
        localStore.getCoupons().forEach { notification ->
            val loginType = LoginType.fromCode(notification.lidLoginType?.code)
            when {
                loginType == LoginType.LOGIN_REQUIRED || loginType == LoginType.CARD_LINKAGE_REQUIRED -> {
                    // Reminders for which isScheduledInFuture returns false are left stored; only
                    // pending ones go to isRemindable and then saveCoupon.
                    if (!notification.isScheduledInFuture()) {
                        return@forEach
                    } else if (unregisterCommand.isRemindable(notification) == true) {
                        localStore.saveCoupon(notification)
                    }
                }
            }
        }
    }

    /**
     * カード連携が必要なリマインダーを解除して削除する
     */
    override suspend fun clearConsent() {
        // Same flow as fetchConsentTimestamp, narrowed to CARD_LINKAGE_REQUIRED, so login-only
        // reminders survive.
        localStore.getCoupons().forEach { notification ->
            val loginType = LoginType.fromCode(notification.lidLoginType?.code)
            when {
                loginType == LoginType.CARD_LINKAGE_REQUIRED -> {
                    if (!notification.isScheduledInFuture()) {
                        return@forEach
                    } else if (unregisterCommand.isRemindable(notification) == true) {
                        localStore.saveCoupon(notification)
                    }
                }
            }
        }
    }
}

/**
 * The date a coupon's reminder is keyed by: the end of its validity (expiryDate, yyyyMMddHHmmss),
 * as the remind entries hold couponEndDate.
 */
private val NonPointMemberCouponItem.validFrom: OffsetDateTime?
    get() = DateUtil.toOffsetDateTime(expiryDate, "yyyyMMddHHmmss", true)

/**
 * Same parse as NonPointMemberCouponItem.validFrom, so special coupons are keyed by the same
 * yyyyMMdd date, and a null result makes buildReminderMap skip the item.
 */
private val SpecialCouponItem.validFrom: OffsetDateTime?
    get() = DateUtil.toOffsetDateTime(expiryDate, "yyyyMMddHHmmss", true)

/*
 * Room insertion adapter for the midetia_campaigns table. Room calls createQuery to compile one
 * INSERT OR ABORT statement with 23 placeholders, then calls bind for each entity being inserted,
 * filling placeholders 1 to 23 in the same order as the column list. Most fields are copied as
 * they are, while created_at and updated_at are first formatted to text by
 * OffsetDateTimeConverter. Any null field, or null formatted timestamp, is stored as SQL NULL.
 */
package jp.co.lorrovia.data.scenes.midetia.storage.room;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import jp.co.lorrovia.data.storage.room.LaxDatabase;
import jp.co.lorrovia.data.storage.room.OffsetDateTimeConverter;

/**
 * Binds one MideTiaCampaignEntity to the 23-column insert statement.
 */
class MideTiaCampaignInsertAdapter extends EntityInsertionAdapter {
    /**
     * Kept so bind can reach the DAO's converter field before formatting the two timestamp
     * columns.
     */
    public final MideTiaCampaignDaoImpl dao;

    public MideTiaCampaignInsertAdapter(final MideTiaCampaignDaoImpl daoImpl, final LaxDatabase laxDatabase) {
        // Room uses this database to compile and reuse the statement built from createQuery.
        super(laxDatabase);
        this.dao = daoImpl;
    }

    @Override
    public final String createQuery() {
        final StringBuilder sb = new StringBuilder();
        // With OR ABORT, an insert that breaks a key or constraint fails and throws instead of
        // replacing the existing row; adding a column means adding one placeholder here and one
        // bind step at the matching index.
        sb.append("INSERT OR ABORT INTO `midetia_campaigns` (`id`,`kikaku_no`,`kikaku_name`,`campaign_start_time`,`campaign_end_time`,`exchange_end_time`,`gift_point`,`gift_name`,`sheet_image`,`stamp_image`,`detail_page_url`,`stamp_copyright`,`thumbnail_image`,`stamp_count`,`display_priority`,`apli_main_image`,`apli_ex_text_up`,`apli_ex_text_under`,`campaign_disp_end_time`,`smartphone_lottery_flg`,`mypage_url`,`created_at`,`updated_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        return sb.toString();
    }

    @Override
    public final void bind(final SupportSQLiteStatement statement, final Object item) {
        // Room passes in the items given to insert; anything that is not a MideTiaCampaignEntity
        // throws ClassCastException here.
        final MideTiaCampaignEntity mideTia = (MideTiaCampaignEntity)item;
        // Each column repeats one pattern: a null value binds NULL, otherwise the value is bound
        // at its 1-based position, so a null entityId goes in as NULL at index 1.
        if (mideTia.entityId == null) {
            statement.bindNull(1);
        }
        else {
            statement.bindLong(1, mideTia.entityId);
        }
        if (mideTia.getKikakuNo() == null) {
            statement.bindNull(2);
        }
        else {
            statement.bindString(2, mideTia.getKikakuNo());
        }
        if (mideTia.getKikakuName() == null) {
            statement.bindNull(3);
        }
        else {
            statement.bindString(3, mideTia.getKikakuName());
        }
        // The three campaign times are bound as the raw strings held on the entity, with no
        // parsing or formatting, unlike columns 22 and 23.
        if (mideTia.campaignStartTimeRaw == null) {
            statement.bindNull(4);
        }
        else {
            statement.bindString(4, mideTia.campaignStartTimeRaw);
        }
        if (mideTia.campaignEndTimeRaw == null) {
            statement.bindNull(5);
        }
        else {
            statement.bindString(5, mideTia.campaignEndTimeRaw);
        }
        if (mideTia.exchangeEndTimeRaw == null) {
            statement.bindNull(6);
        }
        else {
            statement.bindString(6, mideTia.exchangeEndTimeRaw);
        }
        // Numeric fields such as gift point, stamp count and display priority are bound with
        // bindLong.
        if (mideTia.giftPointRaw == null) {
            statement.bindNull(7);
        }
        else {
            statement.bindLong(7, mideTia.giftPointRaw);
        }
        if (mideTia.getGiftName() == null) {
            statement.bindNull(8);
        }
        else {
            statement.bindString(8, mideTia.getGiftName());
        }
        if (mideTia.getSheetImage() == null) {
            statement.bindNull(9);
        }
        else {
            statement.bindString(9, mideTia.getSheetImage());
        }
        if (mideTia.getStampImage() == null) {
            statement.bindNull(10);
        }
        else {
            statement.bindString(10, mideTia.getStampImage());
        }
        if (mideTia.getDetailPageUrl() == null) {
            statement.bindNull(11);
        }
        else {
            statement.bindString(11, mideTia.getDetailPageUrl());
        }
        if (mideTia.getStampCopyright() == null) {
            statement.bindNull(12);
        }
        else {
            statement.bindString(12, mideTia.getStampCopyright());
        }
        if (mideTia.getThumbnailImage() == null) {
            statement.bindNull(13);
        }
        else {
            statement.bindString(13, mideTia.getThumbnailImage());
        }
        if (mideTia.getStampCount() == null) {
            statement.bindNull(14);
        }
        else {
            statement.bindLong(14, mideTia.getStampCount());
        }
        if (mideTia.displayPriority == null) {
            statement.bindNull(15);
        }
        else {
            statement.bindLong(15, mideTia.displayPriority);
        }
        if (mideTia.getApliMainImage() == null) {
            statement.bindNull(16);
        }
        else {
            statement.bindString(16, mideTia.getApliMainImage());
        }
        if (mideTia.getApliExTextUp() == null) {
            statement.bindNull(17);
        }
        else {
            statement.bindString(17, mideTia.getApliExTextUp());
        }
        if (mideTia.getApliExTextUnder() == null) {
            statement.bindNull(18);
        }
        else {
            statement.bindString(18, mideTia.getApliExTextUnder());
        }
        if (mideTia.campaignDisplayEndTimeRaw == null) {
            statement.bindNull(19);
        }
        else {
            statement.bindString(19, mideTia.campaignDisplayEndTimeRaw);
        }
        // The lottery flag is cast to long before binding, so it is stored as an integer value.
        if (mideTia.getSmartphoneLotteryFlg() == null) {
            statement.bindNull(20);
        }
        else {
            statement.bindLong(20, (long)mideTia.getSmartphoneLotteryFlg());
        }
        if (mideTia.myPageUrl == null) {
            statement.bindNull(21);
        }
        else {
            statement.bindString(21, mideTia.myPageUrl);
        }
        // getClass only makes a null converter field fail with NullPointerException;
        // formatDateTime itself is called statically.
        this.dao.converter.getClass();
        final String formatDateTime = OffsetDateTimeConverter.formatDateTime(mideTia.createdAt);
        // If formatDateTime returns null, column 22 receives NULL.
        if (formatDateTime == null) {
            statement.bindNull(22);
        }
        else {
            statement.bindString(22, formatDateTime);
        }
        this.dao.converter.getClass();
        // updatedAt gets the same formatting and null handling, bound to the last placeholder, 23.
        final String formatDateTime2 = OffsetDateTimeConverter.formatDateTime(mideTia.updatedAt);
        if (formatDateTime2 == null) {
            statement.bindNull(23);
        }
        else {
            statement.bindString(23, formatDateTime2);
        }
    }
}

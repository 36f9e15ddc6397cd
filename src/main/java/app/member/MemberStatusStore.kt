package app.member

import repository.UnstaffedTutorialTexts
import app.config2.IntervalInfoParams
import app.notice.NoticeContent
import java.time.OffsetDateTime

/**
 * Holds one cached member state with an expiry. getExpiresAt may return null, and isEmpty reports
 * whether any cache entry is stored at all.
 */
interface MemberStatusStore {

    /**
     * プライマリを設定する
     */
    fun setPrimary(primary: UnstaffedTutorialTexts)


    /**
     * キャッシュを取得する
     */
    fun get(): NoticeContent


    /**
     * キャッシュを追加する
     * @param info キャッシュ
     */
    fun add(info: IntervalInfoParams)


    /**
     * キャッシュを破棄する
     */
    fun clear()


    /**
     * キャッシュが存在するか取得する
     * @param info キャッシュ
     */
    fun contains(info: IntervalInfoParams): Boolean


    /**
     * 有効期限を取得する
     * @return 有効期限
     */
    fun getExpiresAt(): OffsetDateTime?


    /**
     * 有効期限を設定する
     * @param expiresAt 有効期限
     */
    fun setExpiresAt(expiresAt: OffsetDateTime)


    /**
     * キャッシュが存在するか取得する
     * @return true キャッシュが存在する false キャッシュが存在しない
     */
    fun isEmpty(): Boolean
}

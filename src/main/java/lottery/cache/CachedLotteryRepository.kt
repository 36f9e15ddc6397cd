/*
 * Implements the lottery cache by passing interval checks straight to the injected
 * IntervalChecker, keeping the scratch count as an int in a SecurePrefs file, and storing lottery
 * history rows through the Room database's torsaVikDao. saveCount and loadResult share the
 * SCRATCH_COUNT key, so a count written by one is what the other reads back. The history methods
 * suspend and hand lists directly to and from the DAO.
 */
package lottery.cache

import android.content.Context
import app.config2.IntervalInfoParams
import app.di.provider.IntervalChecker
import app.lottery.TimedValue
import app.prefs2.SecurePrefs
import app.scan.ScanLotteryCache
import javax.inject.Inject
import jp.co.lorrovia.data.scenes.torsavik.storage.room.TorsaVikHistoryEntity
import jp.co.lorrovia.data.storage.room.LaxDatabase
import java.time.OffsetDateTime
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * ScanLotteryCache の実装クラス。
 *
 * Room データベースと SharedPreferences を使用して
 * スクラッチくじデータと抽選結果を永続化する。
 *
 * @param context アプリケーションコンテキスト
 * @param database Room データベース
 * @param apiCallIntervalManager API呼び出し間隔管理
 */
class CachedLotteryRepository @Inject constructor(
    @ApplicationContext context: Context,
    private val database: LaxDatabase,
    private val apiCallIntervalManager: IntervalChecker
) : ScanLotteryCache {
    /**
     * Created once per instance from the application context; the fixed CACHE_FILE_NAME means
     * every instance opens the same prefs file.
     */
    private val prefs = SecurePrefs(context, CACHE_FILE_NAME)

    /**
     * 用途別の間隔調整
     */
    override fun isIntervalPassed(intervalInfo: IntervalInfoParams): Boolean {
        // Delegates unchanged; recordInterval and clearInterval below forward the same
        // IntervalInfoParams to the same manager.
        return apiCallIntervalManager.isIntervalPassed(intervalInfo)
    }

    override fun recordInterval(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.recordInterval(intervalInfo)
    }

    override fun clearInterval(intervalInfo: IntervalInfoParams) {
        apiCallIntervalManager.clearInterval(intervalInfo)
    }

    override fun saveCount(count: Int) {
        prefs.putInt(count, SCRATCH_COUNT)
    }

    /**
     * ローカルに保存されたくじ履歴を削除する。
     */
    override suspend fun clearInstantWins() {
        database.torsaVikDao.deleteAllHistories()
    }

    /**
     * 保存された抽選結果を読み込む。
     *
     * @return 保存された星数を持つ結果。保存データがない場合は星数 0
     */
    override fun loadResult(): CachedLotteryResult {
        // With nothing stored, for example before any saveCount call, the null read falls back to
        // 0 stars.
        val afterStarPoint = prefs.getInt(SCRATCH_COUNT) ?: 0

        return CachedLotteryResult(afterStarPoint = afterStarPoint)
    }

    /**
     * スクラッチカード結果をローカルに保存する。
     *
     * @param lotteryResult 保存する抽選結果
     */
    override suspend fun saveLotteryResults(lotteryResult: List<TimedValue>) {
        database.torsaVikDao.insertAllHistories(
            lotteryResult.map { entity ->
                val createdAt = OffsetDateTime.now()

                TorsaVikHistoryEntity(
                    id = null,
                    expiresAt = entity.expiresAt,
                    count = entity.count,
                    createdAt = createdAt,
                    updatedAt = createdAt,
                )
            },
        )
    }

    /**
     * ローカルに保存された抽選結果を読み込む。
     *
     * @return Room から直接取得した抽選結果データ
     */
    override suspend fun loadLotteryResults(): List<TimedValue> {
        // Rows come back as TimedValue with no mapping step, unlike the save path.
        return database.torsaVikDao.getAllHistories()
    }

    companion object {
        private const val CACHE_FILE_NAME = "1EB05767-2C41-457B-9431-87756EFF2986"
        private const val SCRATCH_COUNT = "a"
    }
}

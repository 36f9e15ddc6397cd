package jp.co.lorrovia.domain.scenes.calbeza

import jp.co.lorrovia.domain.scenes.calbeza.LolaResult.LolaResultAuthRequired
import jp.co.lorrovia.domain.scenes.calbeza.LolaResult.LolaResultExpired
import jp.co.lorrovia.domain.scenes.calbeza.LolaResult.LolaResultSuspended
import jp.co.lorrovia.domain.scenes.calbeza.LolaResult.LolaResultTimeout

/** 対処方法が異なるエラーか。 */
val LolaResult.isNotRetryable: Boolean
    get() =
        !(this == LolaResultSuspended // 停止されている。
            || this == LolaResultExpired // 有効期限切れ。
            || this == LolaResultAuthRequired // 認証が必要。
            || this == LolaResultTimeout) // タイムアウトが発生した。

package jp.co.lorrovia.presentation.scenes.home

/**
 * 予約トップを開くURLスキームを受け取り、予約画面を開く
 */
internal class UnitEventHandler(private val fragment: HomeFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // The Unit value carries nothing; every emission opens the reservation screen.
        fragment.startVelraLix()
    }
}

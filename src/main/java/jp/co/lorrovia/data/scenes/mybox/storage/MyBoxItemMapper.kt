/*
 * A Function whose behavior is fixed by index at construction. target must be a MyBoxStorageImpl
 * for index 0 or 1 and a SelfPayScanItemBarcodeViewModel otherwise, or apply throws
 * ClassCastException.
 */
package jp.co.lorrovia.data.scenes.mybox.storage

import androidx.arch.core.util.Function
import jp.co.lorrovia.data.scenes.mybox.room.MyBoxItemEntity
import jp.co.lorrovia.presentation.scenes.selfpay.shopping.scanitem.SelfPayScanItemBarcodeViewModel

internal class MyBoxItemMapper(private val target: Any, private val index: Int) : Function<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any?): Any? {
        // index 0, 1: エンティティ一覧を MyBoxItem に変換 / それ以外: スキャン画面の表示可否を判定
        return when (index) {
            0, 1 -> with(target as MyBoxStorageImpl) {
                (input as List<MyBoxItemEntity>).map { it.entityToItem() }
            }
            else -> {
                val viewModel = target as SelfPayScanItemBarcodeViewModel
                // && short-circuits, so input is not touched when isEnabled() is false; an empty
                // list also gives false.
                viewModel.selfPayRepository.isEnabled() && (input as List<*>).size > 0
            }
        }
    }
}

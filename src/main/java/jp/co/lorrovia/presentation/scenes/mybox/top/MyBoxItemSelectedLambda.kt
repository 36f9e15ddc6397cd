/*
 * For each selected My Box item, launches a coroutine on the view model that builds a
 * DeleteMyBoxItemTask and invokes it.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

import jp.co.lorrovia.domain.scenes.mybox.entity.MyBoxItem
import kotlinx.coroutines.launch

internal class MyBoxItemSelectedLambda(private val viewModel: MyBoxTopViewModel) : (MyBoxItem) -> Unit {
    override fun invoke(myBoxItem: MyBoxItem) {
        viewModel.launch { DeleteMyBoxItemTask(myBoxItem, viewModel)() }
    }
}

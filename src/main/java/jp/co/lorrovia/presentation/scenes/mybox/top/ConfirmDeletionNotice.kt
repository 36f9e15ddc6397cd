/*
 * Invoking this suspends while the deletion-notice view model's model commits.
 */
package jp.co.lorrovia.presentation.scenes.mybox.top

class ConfirmDeletionNotice(private val viewModel: MyBoxDeletionNoticeViewModel) {

    suspend operator fun invoke() {
        viewModel.model.commit()
    }
}

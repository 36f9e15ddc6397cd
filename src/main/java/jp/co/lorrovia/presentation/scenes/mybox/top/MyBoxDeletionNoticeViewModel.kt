package jp.co.lorrovia.presentation.scenes.mybox.top

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.mybox.repository.MyBoxRepository

/**
 * MyBoxの削除お知らせ用ViewModel
 */
@HiltViewModel
class MyBoxDeletionNoticeViewModel @Inject constructor(val model: MyBoxRepository) :
    ViewModel()

/*
 * Dialog button listeners grouped as nested classes. One opens the VelraLix activity through
 * MainActivity's NavController. The other optionally logs out, then resets the external-auth
 * registration form's view model. Neither reads its dialog or which parameter, so every button it
 * is attached to behaves the same.
 */
package jp.co.lorrovia.presentation.scenes

import android.content.DialogInterface

import jp.co.lorrovia.android.R
import jp.co.lorrovia.presentation.scenes.velralix.top.VelraLixTopFragment
import jp.co.lorrovia.presentation.scenes.lid.exauth.RegisterFormWithExternalAuthFragment

/**
 * ダイアログのボタン押下時の処理
 */
class NavigationDialogClickListener {
    /**
     * 1)クリック&コレクト画面へ遷移するダイアログボタンリスナー
     */
    class KddsBarcodeStoreList(val mainActivity: MainActivity, val fromHomeTab: Boolean) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            with(mainActivity) {
                // A home-tab origin passes null arguments; any other origin passes the bundle from
                // createArgsForKddsStore.
                navController.navigate(
                    R.id.action_global_velraLixActivity,
                    if (fromHomeTab) null else VelraLixTopFragment.createArgsForKddsStore()
                )
            }
        }
    }

    /**
     * 2)外部認証連携の会員登録フォームで、必要に応じてログアウトしてから初期状態に戻すダイアログボタンリスナー
     */
    class SigninRegister(private val withLogout: Boolean, private val fragment: RegisterFormWithExternalAuthFragment) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Logout runs before the reset; requireContext throws IllegalStateException if the
            // fragment is no longer attached.
            if (withLogout) {
                fragment.viewModel.logout(fragment.requireContext())
            }
            fragment.viewModel.resetToInitial()
        }
    }
}

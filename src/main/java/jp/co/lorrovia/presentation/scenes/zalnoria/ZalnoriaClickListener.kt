/*
 * Routes clicks on the registration screen. The register button checks registrability and fetches
 * card info in a coroutine, the about label opens a web page, and the decline button logs the
 * choice, clears cached state and navigates to registration. Any other view id is ignored.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

import android.content.Intent
import android.net.Uri
import jp.co.lorrovia.android.R
import jp.co.lorrovia.domain.scenes.logmonitoring.entity.UidLog
import kotlinx.coroutines.launch
import app.captcha.base.LinkedAccountType

internal class ZalnoriaClickListener(private val fragment: ZalnoriaFragment) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        when (viewId) {
            R.id.btnRegister -> {
                val model = fragment.viewModel
                // Loading is set before launch so the indicator shows at once. The finally block
                // clears it even when the check throws or returns false.
                model.isLoading.value = true
                model.launch {
                    try {
                        // Card info is fetched only when the registrability check passes.
                        if (model.checkRegistrable()) {
                            model.fetchCardInfo()
                        }
                    } finally {
                        model.isLoading.value = false
                    }
                }
            }
            R.id.labelAboutZalnoria -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.convenience.example/lab/app/art/1397178_8411.html")
                )
                fragment.startActivity(intent)
            }
            R.id.btnNoRegister -> {
                val model = fragment.viewModel
                // This uses the same log selection as RegisterCompleteAction, so keep the two in
                // step, and build the log before clearCache below.
                val uidLog = when (model.registerModel.loadState) {
                    LinkedAccountType.Ponta ->
                        UidLog(
                            actionName = "[LawApp]PointCardSelectPonta_P"
                        )
                    LinkedAccountType.DAccount ->
                        UidLog(
                            actionName = "[LawApp]PointCardSelectDpoint_D"
                        )
                    else -> UidLog(
                        typeCode = UidLog.TypeCode.ZALNORIA_KETAI,
                        actionName = UidLog.actionNameFor(fragment.pointCard)
                    )
                }
                model.saveUidLog(uidLog)

                model.registerModel.clearCache()
                fragment.navigateToRegister()
            }
        }
    }
}

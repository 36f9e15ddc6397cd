package app.di.factory

import app.storage2.TokenStore
import app.ui.contract.TextHolder
import javax.inject.Inject

/**
 * 登录状态的缓存读写
 */
class LoginStatusAttribute @Inject constructor(val local: TextHolder) : TokenStore {
    //缓存text
    override fun remove(value: String) = local.setText(value)

    //value 非空且不等于缓存text 时返回 true
    override fun contains(value: String) = local.getText().let { value.length > 0 && it != value }
}

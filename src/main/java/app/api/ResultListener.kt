/*
 * Contract for receiving a Named result and supplying a StringValue.
 */
package app.api

import app.bluetooth.Named
import app.token.StringValue

interface ResultListener {

    fun onResult(named: Named)

    fun get(): StringValue
}

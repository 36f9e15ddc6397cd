/*
 * Wraps a nullable string and returns it unchanged as the Named title.
 */
package app.token

import app.bluetooth.Named

class StringValue(val value: String?): Named {

    override val title: String? get() = value
}

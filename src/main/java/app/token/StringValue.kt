package app.token

import app.bluetooth.Named

class StringValue(val value: String?): Named {

    /**
     * The title is the wrapped value itself, so it is null when value is null.
     */
    override fun getTitle(): String? = value
}

/*
 * Creates a TriggerMarker once, in the initializer that runs when StaticInitTrigger is first
 * accessed.
 */
package jp.co.lorrovia.utils

object StaticInitTrigger {

    init {
        TriggerMarker()
    }

    internal class TriggerMarker
}

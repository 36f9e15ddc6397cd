/*
 * Holds a groupie Section as its receiver and acts as a one-argument function whose every call is
 * delegated to that section's update.
 */
package jp.co.lorrovia.presentation.scenes.lid.exauth

import com.xwray.groupie.Section
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ItemsUpdateRef(group: Section) : FunctionReferenceImpl(1, group, Section::class.java, "update", "update(Ljava/util/Collection;)V", 0), Function1<Collection<out com.xwray.groupie.Group>, Any?> {
    override fun invoke(p0: Collection<out com.xwray.groupie.Group>): Any? {
        return (receiver as Section).update(p0)
    }
}

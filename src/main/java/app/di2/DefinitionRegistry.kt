package app.di2

import dsl.NullScope
import org.koin.core.definition.b_2
import org.koin.core.definition.f_2

class DefinitionRegistry(
    val allowOverride: Boolean,
    val createdAtStart: Boolean
) {
    val definitions = ArrayList<b_2<*>>()
    val secondaryTypes = ArrayList<NullScope>()
    
    // A public function to add a definition to the registry.
    fun <T> registerDefinition(definition: b_2<T>, options: f_2) {
        // Each flag is set when either the options or the registry enable it.
        definition.d.a = options.a || allowOverride
        definition.d.b = options.b || createdAtStart
        // Flags are set before the definition is stored, so every entry in the list already
        // carries the registry-level defaults.
        definitions.add(definition)
    }
    
}

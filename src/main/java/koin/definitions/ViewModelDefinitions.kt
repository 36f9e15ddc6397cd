package koin.definitions

import org.koin.core.definition.BeanDefinition

/**
 * Property key under which a [BeanDefinition] is tagged as a ViewModel.
 */
internal const val VIEW_MODEL_DEFINITION_ID = "isViewModel"

/**
 * Tags [source] as presenting a ViewModel definition.
 */
internal fun markViewModel(source: BeanDefinition<*>) {
    // Overwrites any earlier value under this key; only true is written here.
    source.properties.data[VIEW_MODEL_DEFINITION_ID] = true
}

/*
 * Creates a DefinitionRegistry(false, false), runs the caller's block on it, and returns it.
 */
package dsl

import app.di2.DefinitionRegistry

object ConfigBuilders {
  @JvmStatic
  fun configure(builder: (DefinitionRegistry).() -> Unit): DefinitionRegistry {
    return DefinitionRegistry(false, false).apply(builder)
  }
}

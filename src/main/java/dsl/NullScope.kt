package dsl

/**
 * Scope without an id; all instances are equal.
 */
class NullScope {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is NullScope
  }

  /**
   * Constant hash matches equals, since all instances are equal.
   */
  override fun hashCode(): Int = 0

  override fun toString(): String = "Scope['null']"
}

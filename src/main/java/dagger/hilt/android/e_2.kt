/*
 * Singleton holding field a, fixed at 0; @JvmField exposes it to Java as a static field.
 */
package dagger.hilt.android

object e_2 {
  @JvmField
  val a = 0
}

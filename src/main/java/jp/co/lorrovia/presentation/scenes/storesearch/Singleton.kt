/*
 * Declares an empty object with no state or members.
 */
package jp.co.lorrovia.presentation.scenes.storesearch

object Singleton

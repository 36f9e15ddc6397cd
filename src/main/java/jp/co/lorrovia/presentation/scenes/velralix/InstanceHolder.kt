/*
 * Declares an empty singleton object with no members or state.
 */
package jp.co.lorrovia.presentation.scenes.velralix

object InstanceHolder

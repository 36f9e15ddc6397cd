/*
 * An internal singleton with no members or body at all.
 */
package jp.co.lorrovia.data.scenes.home.translator

internal object EntityTranslatorHolder

/*
 * Declares an empty singleton object; it has no properties or functions.
 */
package jp.co.lorrovia.data.scenes.velralix.translator

object BasketTranslator

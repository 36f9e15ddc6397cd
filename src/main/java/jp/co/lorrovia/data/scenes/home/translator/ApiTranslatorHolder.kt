/*
 * An empty singleton that declares no members at all.
 */
package jp.co.lorrovia.data.scenes.home.translator

object ApiTranslatorHolder {

}

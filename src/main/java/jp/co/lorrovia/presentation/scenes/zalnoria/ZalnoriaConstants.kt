/*
 * An empty class with an empty companion object and no members.
 */
package jp.co.lorrovia.presentation.scenes.zalnoria

class ZalnoriaConstants {
    companion object
}
